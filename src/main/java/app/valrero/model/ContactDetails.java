/*
 * Holds a practitioner's address and contact data as plain strings, read and written only through
 * getter and setter pairs. Several fields have two sets of accessor names, so two names can read
 * or write the same field. For example, setPlotNo and setAddress1 both write valB. Some fields can
 * be written under one name but read only under another. Nothing is derived or checked: each field
 * is null until a setter runs and returns exactly what was stored.
 */
package app.valrero.model;

public class ContactDetails {
    /**
     * The fields are package-private, so other classes in app.valrero.model can bypass the
     * accessors. No accessor trims, validates or converts, so empty or null strings pass through
     * unchanged.
     */
    String valA;
    String valB;
    String valC;
    String valD;
    String valE;
    String valF;
    String valG;
    String valH;
    String valI;
    String valJ;
    String valK;
    String valL;
    String valM;
    String valN;
    String valO;
    String valP;
    String valQ;
    String valR;
    String valS;
    String valT;
    String valU;
    String valV;
    String valW;
    String valX;

    public String getAltEmailId() {
        return valV;
    }

    public void setAltEmailId(String s) {
        this.valV = s;
    }

    public String getAltMobileNo1() {
        return valR;
    }

    public void setAltMobileNo1(String s) {
        this.valR = s;
    }

    public String getAltMobileNo2() {
        return valS;
    }

    public void setAltMobileNo2(String s) {
        this.valS = s;
    }

    /**
     * valD is also written by setAddress3, and no getAddress3 exists, so a value stored through
     * setAddress3 comes back only through getArea.
     */
    public String getArea() {
        return valD;
    }

    public void setArea(String s) {
        this.valD = s;
    }

    /**
     * The area id in valW is kept apart from the area name in valX, so setting one never updates
     * the other.
     */
    public String getAreaId() {
        return valW;
    }

    public void setAreaId(String s) {
        this.valW = s;
    }

    /**
     * valX is written by both setAreaValue and setAreaName; setAreaName("North") makes
     * getAreaValue() return "North".
     */
    public String getAreaValue() {
        return valX;
    }

    public void setAreaValue(String s) {
        this.valX = s;
    }

    public String getCity() {
        return valF;
    }

    public void setCity(String s) {
        this.valF = s;
    }

    public String getColony() {
        return valC;
    }

    public void setColony(String s) {
        this.valC = s;
    }

    /**
     * setDistrictId writes this same field valI, and getDistrictId reads it.
     */
    public String getDistId() {
        return valI;
    }

    public void setDistId(String s) {
        this.valI = s;
    }

    public String getDistValue() {
        return valJ;
    }

    public void setDistValue(String s) {
        this.valJ = s;
    }

    public String getEmailId() {
        return valU;
    }

    public void setEmailId(String s) {
        this.valU = s;
    }

    /**
     * setPhone also writes valT, and no getPhone exists, so a phone set on the contact screen is
     * read back here.
     */
    public String getLandline() {
        return valT;
    }

    public void setLandline(String s) {
        this.valT = s;
    }

    public String getLandmark() {
        return valE;
    }

    public void setLandmark(String s) {
        this.valE = s;
    }

    public String getMobileNo() {
        return valQ;
    }

    public void setMobileNo(String s) {
        this.valQ = s;
    }

    /**
     * The pincode id (valO) and pincode value (valP) are separate; setPincode and getPincode work
     * on valP, not on this id.
     */
    public String getPincodeId() {
        return valO;
    }

    public void setPincodeId(String s) {
        this.valO = s;
    }

    public String getPincodeValue() {
        return valP;
    }

    public void setPincodeValue(String s) {
        this.valP = s;
    }

    public String getPlotNo() {
        return valB;
    }

    public void setPlotNo(String s) {
        this.valB = s;
    }

    public String getPostId() {
        return valM;
    }

    public void setPostId(String s) {
        this.valM = s;
    }

    public String getPostValue() {
        return valN;
    }

    public void setPostValue(String s) {
        this.valN = s;
    }

    /**
     * setRegisterId writes this same valA, so either setter changes what this getter returns.
     */
    public String getRegistrationNo() {
        return valA;
    }

    public void setRegistrationNo(String s) {
        this.valA = s;
    }

    public String getStateId() {
        return valG;
    }

    public void setStateId(String s) {
        this.valG = s;
    }

    /**
     * setStateName also writes valH. The state id in valG is set only through setStateId.
     */
    public String getStateValue() {
        return valH;
    }

    public void setStateValue(String s) {
        this.valH = s;
    }

    public String getTalukaId() {
        return valK;
    }

    public void setTalukaId(String s) {
        this.valK = s;
    }

    public String getTalukaValue() {
        return valL;
    }

    public void setTalukaValue(String s) {
        this.valL = s;
    }

    // the same columns under the names of the contact screen (ContactFragment)

    public String getAddress1() {
        // getAddress1 and getPlotNo both read valB; after setAddress1("12"), getPlotNo() returns
        // "12".
        return valB;
    }

    public String getAddress2() {
        return valC;
    }

    public String getDistrictId() {
        return valI;
    }

    public String getDistrictName() {
        return valJ;
    }

    public String getTalukaName() {
        return valL;
    }

    public String getPincode() {
        return valP;
    }

    public String getMobile() {
        return valQ;
    }

    public String getAltMobile1() {
        return valR;
    }

    public String getAltMobile2() {
        return valS;
    }

    public String getEmail() {
        return valU;
    }

    public String getAltEmail() {
        return valV;
    }

    public void setRegisterId(String s) {
        this.valA = s;
    }

    public void setAddress1(String s) {
        this.valB = s;
    }

    public void setAddress2(String s) {
        this.valC = s;
    }

    public void setAddress3(String s) {
        this.valD = s;
    }

    public void setStateName(String s) {
        this.valH = s;
    }

    public void setDistrictId(String s) {
        this.valI = s;
    }

    public void setDistrictName(String s) {
        this.valJ = s;
    }

    public void setTalukaName(String s) {
        this.valL = s;
    }

    public void setPhone(String s) {
        this.valT = s;
    }

    public void setPincode(String s) {
        this.valP = s;
    }

    public void setMobile(String s) {
        this.valQ = s;
    }

    public void setAltMobile1(String s) {
        this.valR = s;
    }

    public void setAltMobile2(String s) {
        this.valS = s;
    }

    public void setEmail(String s) {
        this.valU = s;
    }

    public void setAltEmail(String s) {
        this.valV = s;
    }

    public void setAreaName(String s) {
        this.valX = s;
    }
}
