/*
 * Holds a practitioner's qualification details as plain strings, with one getter and one setter
 * for each of the sixty fields. The fields cover the registered qualification, any added
 * qualification, school-leaving boards and years, and uploaded certificates. List choices are
 * stored as separate id and display-value fields. Each certificate can have a checkbox state, a
 * file, a file id and local or server paths, all set on their own. No field is derived from
 * another and nothing is converted or checked, so every value is returned exactly as stored and is
 * null until set.
 */
package app.valrero.model;

public class QualificationDetails {
    /**
     * valUpA to valUpR describe the main registration and degree (number, schedule, faculty,
     * years, university, college, documents). valUpS to valUpZ hold the registered id, the
     * yes/no-style answers and the added-qualification details.
     */
    String valUpA;
    String valUpB;
    String valUpC;
    String valUpD;
    String valUpE;
    String valUpF;
    String valUpG;
    String valUpH;
    String valUpI;
    String valUpJ;
    String valUpK;
    String valUpL;
    String valUpM;
    String valUpN;
    String valUpO;
    String valUpP;
    String valUpQ;
    String valUpR;
    String valUpS;
    String valUpT;
    String valUpU;
    String valUpV;
    String valUpW;
    String valUpX;
    String valUpY;
    String valUpZ;
    /**
     * The fields with a 0 suffix do not pair with their plain letter. For example, the SSC passing
     * year is in valC0 while the SSC board is in valD and its other-board text in valD0.
     */
    String valA;
    String valA0;
    String valB;
    String valB0;
    String valC;
    String valC0;
    String valD;
    String valD0;
    String valE;
    String valE0;
    String valF;
    String valF0;
    String valG;
    String valG0;
    String valH;
    String valH0;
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

    /**
     * Certificate paths come in groups: SSC and HSC certificate paths in valQ/valR, their local
     * paths in valS/valT, and the postgraduate, registration and degree local paths in
     * valU/valV/valW.
     */
    public String getSscCertificatePath() {
        return valQ;
    }

    public void setSscCertificatePath(String s) {
        this.valQ = s;
    }

    public String getQualificationId() {
        return valUpI;
    }

    public void setQualificationId(String s) {
        this.valUpI = s;
    }

    /**
     * The registered id (valUpS) is a separate field from the registration number (valUpA), and
     * setting one leaves the other unchanged.
     */
    public String getRegisteredId() {
        return valUpS;
    }

    public void setRegisteredId(String s) {
        this.valUpS = s;
    }

    /**
     * The id is in valUpH and the value in valUpG, the reverse of the other pairs, such as
     * qualification id valUpI and value valUpJ.
     */
    public String getYearOfAdmissionId() {
        return valUpH;
    }

    public void setYearOfAdmissionId(String s) {
        this.valUpH = s;
    }

    public String getYearOfAdmission() {
        return valUpG;
    }

    public void setYearOfAdmission(String s) {
        this.valUpG = s;
    }

    public String getDateOfReg() {
        return valUpE;
    }

    public void setDateOfReg(String s) {
        this.valUpE = s;
    }

    public String getDegreeName() {
        return valUpQ;
    }

    public void setDegreeName(String s) {
        this.valUpQ = s;
    }

    public String getCollegeValue() {
        return valUpP;
    }

    public void setCollegeValue(String s) {
        this.valUpP = s;
    }

    /**
     * These answer fields are strings, so the caller decides what text means yes or no; nothing
     * here interprets them.
     */
    public String getHaveRegQualification() {
        return valUpT;
    }

    public void setHaveRegQualification(String s) {
        this.valUpT = s;
    }

    /**
     * Each certificate's file and file id sit in different letter groups: registration file valH0
     * with id valI, postgraduate file valG0 with id valH, and degree file valJ with id valK.
     */
    public String getRegCertificateFileId() {
        return valI;
    }

    public void setRegCertificateFileId(String s) {
        this.valI = s;
    }

    public String getDegreeCertificateFile() {
        return valJ;
    }

    public void setDegreeCertificateFile(String s) {
        this.valJ = s;
    }

    public String getHaveAddQualification() {
        return valUpU;
    }

    public void setHaveAddQualification(String s) {
        this.valUpU = s;
    }

    /**
     * The added qualification's state, university, college, subject and passing year are spread
     * over valA, valA0, valB, valB0 and valC.
     */
    public String getAddQualCollege() {
        return valB;
    }

    public void setAddQualCollege(String s) {
        this.valB = s;
    }

    public String getAddQualState() {
        return valA;
    }

    public void setAddQualState(String s) {
        this.valA = s;
    }

    public String getRegCertificateFile() {
        return valH0;
    }

    public void setRegCertificateFile(String s) {
        this.valH0 = s;
    }

    public String getAddQualYearOfPassing() {
        return valC;
    }

    public void setAddQualYearOfPassing(String s) {
        this.valC = s;
    }

    public String getSscBoard() {
        return valD;
    }

    public void setSscBoard(String s) {
        this.valD = s;
    }

    public String getScheduleValue() {
        return valUpD;
    }

    public void setScheduleValue(String s) {
        this.valUpD = s;
    }

    public String getFacultyId() {
        return valUpF;
    }

    public void setFacultyId(String s) {
        this.valUpF = s;
    }

    public String getDocuments() {
        return valUpR;
    }

    public void setDocuments(String s) {
        this.valUpR = s;
    }

    public String getScheduleId() {
        return valUpC;
    }

    public void setScheduleId(String s) {
        this.valUpC = s;
    }

    /**
     * The state index is held as a string, so any numeric use requires parsing by the caller.
     */
    public String getStateIndex() {
        return valF0;
    }

    public void setStateIndex(String s) {
        this.valF0 = s;
    }

    /**
     * The HSC board is in valE0, its passing year in valE and its other-board text in valF.
     */
    public String getHscBoard() {
        return valE0;
    }

    public void setHscBoard(String s) {
        this.valE0 = s;
    }

    public String getPgRegisterCertLocalPath() {
        return valX;
    }

    public void setPgRegisterCertLocalPath(String s) {
        this.valX = s;
    }

    public String getRegistrationNo() {
        return valUpA;
    }

    public void setRegistrationNo(String s) {
        this.valUpA = s;
    }

    /**
     * This server path pairs with the local path in valX; updating one never updates the other.
     */
    public String getPgRegisterCertServerPath() {
        return valY;
    }

    public void setPgRegisterCertServerPath(String s) {
        this.valY = s;
    }

    public String getDegreeLocalPath() {
        return valW;
    }

    public void setDegreeLocalPath(String s) {
        this.valW = s;
    }

    /**
     * The certificate checkbox states (valL to valP) are strings, not booleans.
     */
    public String getCbRegCertificate() {
        return valM;
    }

    public void setCbRegCertificate(String s) {
        this.valM = s;
    }

    public String getUniversityId() {
        return valUpM;
    }

    public void setUniversityId(String s) {
        this.valUpM = s;
    }

    public String getCbDegreeCertificate() {
        return valN;
    }

    public void setCbDegreeCertificate(String s) {
        this.valN = s;
    }

    public String getCollegeId() {
        return valUpO;
    }

    public void setCollegeId(String s) {
        this.valUpO = s;
    }

    public String getHscLocalPath() {
        return valT;
    }

    public void setHscLocalPath(String s) {
        this.valT = s;
    }

    public String getYearOfPassing() {
        return valUpK;
    }

    public void setYearOfPassing(String s) {
        this.valUpK = s;
    }

    public String getStateValue() {
        return valG;
    }

    public void setStateValue(String s) {
        this.valG = s;
    }

    public String getYearOfDegreeAwarded() {
        return valUpL;
    }

    public void setYearOfDegreeAwarded(String s) {
        this.valUpL = s;
    }

    public String getPgCertificateFileId() {
        return valH;
    }

    public void setPgCertificateFileId(String s) {
        this.valH = s;
    }

    public String getUniversityValue() {
        return valUpN;
    }

    public void setUniversityValue(String s) {
        this.valUpN = s;
    }

    public String getCbPgCertificate() {
        return valL;
    }

    public void setCbPgCertificate(String s) {
        this.valL = s;
    }

    public String getRegLocalPath() {
        return valV;
    }

    public void setRegLocalPath(String s) {
        this.valV = s;
    }

    public String getRegCertificateNo() {
        return valUpB;
    }

    public void setRegCertificateNo(String s) {
        this.valUpB = s;
    }

    public String getCbSscCertificate() {
        return valO;
    }

    public void setCbSscCertificate(String s) {
        this.valO = s;
    }

    public String getDegreeCertificateFileId() {
        return valK;
    }

    public void setDegreeCertificateFileId(String s) {
        this.valK = s;
    }

    /**
     * This flag sits in valZ, apart from the other yes/no-style answers in valUpT to valUpW.
     */
    public String getIsRegCcim() {
        return valZ;
    }

    public void setIsRegCcim(String s) {
        this.valZ = s;
    }

    public String getCbHscCertificate() {
        return valP;
    }

    public void setCbHscCertificate(String s) {
        this.valP = s;
    }

    public String getHscPassingYear() {
        return valE;
    }

    public void setHscPassingYear(String s) {
        this.valE = s;
    }

    public String getPgLocalPath() {
        return valU;
    }

    public void setPgLocalPath(String s) {
        this.valU = s;
    }

    public String getQualificationValue() {
        return valUpJ;
    }

    public void setQualificationValue(String s) {
        this.valUpJ = s;
    }

    public String getDoesAddQualReg() {
        return valUpV;
    }

    public void setDoesAddQualReg(String s) {
        this.valUpV = s;
    }

    public String getPgCertificateFile() {
        return valG0;
    }

    public void setPgCertificateFile(String s) {
        this.valG0 = s;
    }

    public String getSscLocalPath() {
        return valS;
    }

    public void setSscLocalPath(String s) {
        this.valS = s;
    }

    public String getHscBoardOther() {
        return valF;
    }

    public void setHscBoardOther(String s) {
        this.valF = s;
    }

    public String getAddQualUniversity() {
        return valA0;
    }

    public void setAddQualUniversity(String s) {
        this.valA0 = s;
    }

    public String getAddQualSubject() {
        return valB0;
    }

    public void setAddQualSubject(String s) {
        this.valB0 = s;
    }

    public String getWishRegAddQual() {
        return valUpW;
    }

    public void setWishRegAddQual(String s) {
        this.valUpW = s;
    }

    public String getAddQualDateOfReg() {
        return valUpX;
    }

    public void setAddQualDateOfReg(String s) {
        this.valUpX = s;
    }

    public String getSscPassingYear() {
        return valC0;
    }

    public void setSscPassingYear(String s) {
        this.valC0 = s;
    }

    public String getSscBoardOther() {
        return valD0;
    }

    public void setSscBoardOther(String s) {
        this.valD0 = s;
    }

    public String getAddQualCertificateNo() {
        return valUpY;
    }

    public void setAddQualCertificateNo(String s) {
        this.valUpY = s;
    }

    /**
     * The added qualification's name is in valUpZ, while its certificate number and registration
     * date are in valUpY and valUpX.
     */
    public String getAddQualification() {
        return valUpZ;
    }

    public void setAddQualification(String s) {
        this.valUpZ = s;
    }

    public String getHscCertificatePath() {
        return valR;
    }

    public void setHscCertificatePath(String s) {
        this.valR = s;
    }
}
