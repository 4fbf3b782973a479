/*
 * Holds a practitioner's personal details as plain strings, with one getter and one setter per
 * field. The details cover the current name, an optional changed name, parents and spouse,
 * identity numbers and paths of uploaded documents. Several documents have more than one path
 * field (for example a local file and a server copy), and each field is set on its own. No value
 * is parsed or checked: dates, ids and paths are stored and returned exactly as given, and null
 * until set.
 */
package app.valrero.model;

public class PersonalDetails {
    /**
     * valUpA to valUpC hold the new first, middle and last name, and valUpD to valUpH hold the
     * signed document and local-file paths for the name-change papers.
     */
    String valUpA;
    String valUpB;
    String valUpC;
    String valUpD;
    String valUpE;
    String valUpF;
    String valUpG;
    String valUpH;
    /**
     * valA to valF hold the name prefix, change-of-name prefix, registration number and the
     * current first, middle and last name; the new name is kept apart in valUpA to valUpC.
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
    String valY;
    String valZ;

    public String getNamePrefix() {
        return valA;
    }

    public void setNamePrefix(String s) {
        this.valA = s;
    }

    public String getUserImagePath() {
        return valZ;
    }

    public void setUserImagePath(String s) {
        this.valZ = s;
    }

    public String getNewLastName() {
        return valUpC;
    }

    public void setNewLastName(String s) {
        this.valUpC = s;
    }

    public String getSignedLocalPath() {
        return valUpG;
    }

    public void setSignedLocalPath(String s) {
        this.valUpG = s;
    }

    public String getSpouseMiddleName() {
        return valQ;
    }

    public void setSpouseMiddleName(String s) {
        this.valQ = s;
    }

    public String getFatherMiddleName() {
        return valN;
    }

    public void setFatherMiddleName(String s) {
        this.valN = s;
    }

    public String getSpouseFirstName() {
        return valP;
    }

    public void setSpouseFirstName(String s) {
        this.valP = s;
    }

    /**
     * The gazette path is in valV while its local path is in valUpE, so updating one path leaves
     * the other as it was.
     */
    public String getGazettePath() {
        return valV;
    }

    public void setGazettePath(String s) {
        this.valV = s;
    }

    public String getSpouseLastName() {
        return valR;
    }

    public void setSpouseLastName(String s) {
        this.valR = s;
    }

    /**
     * The blood group id (valJ) and its display value (valK) are set separately and never synced.
     */
    public String getBloodGroupId() {
        return valJ;
    }

    public void setBloodGroupId(String s) {
        this.valJ = s;
    }

    public String getGender() {
        return valH;
    }

    public void setGender(String s) {
        this.valH = s;
    }

    /**
     * The date of birth is a raw string; no format is enforced or parsed here.
     */
    public String getDob() {
        return valI;
    }

    public void setDob(String s) {
        this.valI = s;
    }

    public String getMarriageLocalPath() {
        return valUpF;
    }

    public void setMarriageLocalPath(String s) {
        this.valUpF = s;
    }

    public String getMiddleName() {
        return valE;
    }

    public void setMiddleName(String s) {
        this.valE = s;
    }

    public String getChangeOfName() {
        return valG;
    }

    public void setChangeOfName(String s) {
        this.valG = s;
    }

    public String getBloodGroupValue() {
        return valK;
    }

    public void setBloodGroupValue(String s) {
        this.valK = s;
    }

    public String getFatherFirstName() {
        return valM;
    }

    public void setFatherFirstName(String s) {
        this.valM = s;
    }

    public String getBirthPlace() {
        return valL;
    }

    public void setBirthPlace(String s) {
        this.valL = s;
    }

    public String getChangeNamePrefix() {
        return valB;
    }

    public void setChangeNamePrefix(String s) {
        this.valB = s;
    }

    public String getNewFirstName() {
        return valUpA;
    }

    public void setNewFirstName(String s) {
        this.valUpA = s;
    }

    public String getAadharNo() {
        return valT;
    }

    public void setAadharNo(String s) {
        this.valT = s;
    }

    public String getLastName() {
        return valF;
    }

    public void setLastName(String s) {
        this.valF = s;
    }

    public String getGazetteLocalPath() {
        return valUpE;
    }

    public void setGazetteLocalPath(String s) {
        this.valUpE = s;
    }

    /**
     * Three separate fields hold the signed document: the document in valUpD, the local path in
     * valUpG and the original path in valUpH.
     */
    public String getSignedDoc() {
        return valUpD;
    }

    public void setSignedDoc(String s) {
        this.valUpD = s;
    }

    public String getFirstName() {
        return valD;
    }

    public void setFirstName(String s) {
        this.valD = s;
    }

    public String getPanNo() {
        return valU;
    }

    public void setPanNo(String s) {
        this.valU = s;
    }

    public String getNewMiddleName() {
        return valUpB;
    }

    public void setNewMiddleName(String s) {
        this.valUpB = s;
    }

    public String getRegistrationNo() {
        return valC;
    }

    public void setRegistrationNo(String s) {
        this.valC = s;
    }

    public String getFatherLastName() {
        return valO;
    }

    public void setFatherLastName(String s) {
        this.valO = s;
    }

    public String getSignedOriginalPath() {
        return valUpH;
    }

    public void setSignedOriginalPath(String s) {
        this.valUpH = s;
    }

    /**
     * The marriage certificate path is in valW while its local copy is in valUpF.
     */
    public String getMarriageCertificatePath() {
        return valW;
    }

    public void setMarriageCertificatePath(String s) {
        this.valW = s;
    }

    public String getIndemnityBondLocalPath() {
        return valY;
    }

    public void setIndemnityBondLocalPath(String s) {
        this.valY = s;
    }

    /**
     * The server path is in valX and the local path in valY, one letter before it, so take care
     * not to swap these when mapping columns.
     */
    public String getIndemnityBondServerPath() {
        return valX;
    }

    public void setIndemnityBondServerPath(String s) {
        this.valX = s;
    }

    public String getMotherName() {
        return valS;
    }

    public void setMotherName(String s) {
        this.valS = s;
    }
}
