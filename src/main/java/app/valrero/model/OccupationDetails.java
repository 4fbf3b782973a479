/*
 * Holds a practitioner's occupation-step answers as plain strings behind one getter and one setter
 * per field. The answers cover teaching posts, postgraduate study, official posts, free-text
 * details, checkbox states and a preferred location. Each item picked from a list is kept twice,
 * as an id and a display value in two separate fields. Setting one of the pair never updates the
 * other, so callers must set both. Nothing is converted or checked, and every field is null until
 * its setter runs.
 */
package app.valrero.model;

public class OccupationDetails {
    /**
     * The val_up_ group holds the registration number (val_up_a) and the teaching-post fields
     * (val_up_b to val_up_l). The teaching designation id sits at the end, in val_up_l.
     */
    String val_up_a;
    String val_up_b;
    String val_up_c;
    String val_up_d;
    String val_up_e;
    String val_up_f;
    String val_up_g;
    String val_up_h;
    String val_up_i;
    String val_up_j;
    String val_up_k;
    String val_up_l;
    /**
     * valA holds the teaching designation name, apart from its id in val_up_l. valB to valM hold
     * postgraduate fields, valN to valS official-post fields, valT and valU free text, and valV to
     * valZ checkbox states.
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
    /**
     * preferredLocation is a single string with no id field beside it.
     */
    String preferredLocation;

    /**
     * The admission year value is in valB and its id in valC, the reverse of the letter order used
     * by the other postgraduate pairs such as state id valF and state valG.
     */
    public String getPgAdmissionYear() {
        return valB;
    }

    public void setPgAdmissionYear(String s) {
        this.valB = s;
    }

    /**
     * The college id (valJ) and college name (valK) form one pair, just as subject id valL and
     * subject valM do.
     */
    public String getPgCollegeId() {
        return valJ;
    }

    public void setPgCollegeId(String s) {
        this.valJ = s;
    }

    public String getPgCollege() {
        return valK;
    }

    public void setPgCollege(String s) {
        this.valK = s;
    }

    public String getPgAdmissionYearId() {
        return valC;
    }

    public void setPgAdmissionYearId(String s) {
        this.valC = s;
    }

    public String getPgFacultyId() {
        return valD;
    }

    public void setPgFacultyId(String s) {
        this.valD = s;
    }

    public String getPgSubjectId() {
        return valL;
    }

    public void setPgSubjectId(String s) {
        this.valL = s;
    }

    public String getPgSubject() {
        return valM;
    }

    public void setPgSubject(String s) {
        this.valM = s;
    }

    public String getPgFaculty() {
        return valE;
    }

    public void setPgFaculty(String s) {
        this.valE = s;
    }

    public String getPgStateId() {
        return valF;
    }

    public void setPgStateId(String s) {
        this.valF = s;
    }

    public String getPgState() {
        return valG;
    }

    public void setPgState(String s) {
        this.valG = s;
    }

    public String getPgUniversityId() {
        return valH;
    }

    public void setPgUniversityId(String s) {
        this.valH = s;
    }

    public String getPgUniversity() {
        return valI;
    }

    public void setPgUniversity(String s) {
        this.valI = s;
    }

    public String getTeachCollegeNameId() {
        return val_up_j;
    }

    public void setTeachCollegeNameId(String s) {
        this.val_up_j = s;
    }

    public String getTeachDesignationId() {
        return val_up_l;
    }

    public void setTeachDesignationId(String s) {
        this.val_up_l = s;
    }

    public String getTeachCollegeName() {
        return val_up_k;
    }

    public void setTeachCollegeName(String s) {
        this.val_up_k = s;
    }

    public String getTeachUniversityId() {
        return val_up_h;
    }

    public void setTeachUniversityId(String s) {
        this.val_up_h = s;
    }

    public String getTeachUniversity() {
        return val_up_i;
    }

    public void setTeachUniversity(String s) {
        this.val_up_i = s;
    }

    public String getTeachStateId() {
        return val_up_f;
    }

    public void setTeachStateId(String s) {
        this.val_up_f = s;
    }

    /**
     * Every Cb getter returns a String, not a boolean, so callers compare text to tell whether a
     * box was ticked.
     */
    public String getCbOther() {
        return valZ;
    }

    public void setCbOther(String s) {
        this.valZ = s;
    }

    public String getTeachCode() {
        return val_up_b;
    }

    public void setTeachCode(String s) {
        this.val_up_b = s;
    }

    public String getTeachDepartment() {
        return val_up_d;
    }

    public void setTeachDepartment(String s) {
        this.val_up_d = s;
    }

    public String getTeachFaculty() {
        return val_up_e;
    }

    public void setTeachFaculty(String s) {
        this.val_up_e = s;
    }

    public String getTeachDepartmentId() {
        return val_up_c;
    }

    public void setTeachDepartmentId(String s) {
        this.val_up_c = s;
    }

    public String getRegistrationNo() {
        return val_up_a;
    }

    public void setRegistrationNo(String s) {
        this.val_up_a = s;
    }

    public String getTeachState() {
        return val_up_g;
    }

    public void setTeachState(String s) {
        this.val_up_g = s;
    }

    /**
     * Official-post data is three id/value pairs in a row: government in valN/valO, post in
     * valP/valQ, and post type in valR/valS.
     */
    public String getOfficialGovId() {
        return valN;
    }

    public void setOfficialGovId(String s) {
        this.valN = s;
    }

    public String getOfficialGov() {
        return valO;
    }

    public void setOfficialGov(String s) {
        this.valO = s;
    }

    public String getCbPractitioner() {
        return valV;
    }

    public void setCbPractitioner(String s) {
        this.valV = s;
    }

    public String getCbTeacher() {
        return valW;
    }

    public void setCbTeacher(String s) {
        this.valW = s;
    }

    public String getOfficialPostId() {
        return valP;
    }

    public void setOfficialPostId(String s) {
        this.valP = s;
    }

    public String getOfficialPost() {
        return valQ;
    }

    public void setOfficialPost(String s) {
        this.valQ = s;
    }

    public String getOfficialPostTypeId() {
        return valR;
    }

    public void setOfficialPostTypeId(String s) {
        this.valR = s;
    }

    public String getOfficialPostType() {
        return valS;
    }

    public void setOfficialPostType(String s) {
        this.valS = s;
    }

    public String getCbOfficial() {
        return valX;
    }

    public void setCbOfficial(String s) {
        this.valX = s;
    }

    public String getCbPg() {
        return valY;
    }

    public void setCbPg(String s) {
        this.valY = s;
    }

    /**
     * Free-text details for the official and other occupations are kept in valT and valU, with no
     * id beside them.
     */
    public String getOfficialDetails() {
        return valT;
    }

    public void setOfficialDetails(String s) {
        this.valT = s;
    }

    public String getOtherDetails() {
        return valU;
    }

    public void setOtherDetails(String s) {
        this.valU = s;
    }

    /**
     * The designation name is stored in valA, so clearing val_up_l through setTeachDesignationId
     * leaves this name unchanged.
     */
    public String getTeachDesignation() {
        return valA;
    }

    public void setTeachDesignation(String s) {
        this.valA = s;
    }

    public String getPreferredLocation() {
        return preferredLocation;
    }

    public void setPreferredLocation(String s) {
        this.preferredLocation = s;
    }
}
