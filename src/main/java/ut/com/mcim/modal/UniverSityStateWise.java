/*
 * Plain record linking a university to a state by id, with a name and a deleted marker, all
 * package-private strings behind getters and setters. There is no constructor, so fields start
 * null.
 */
package ut.com.mcim.modal;

public class UniverSityStateWise {
    /**
     * Declared on one line as package-private. Accessor names follow the field spellings exactly,
     * so getUnversityName returns unversityName.
     */
    String universityId, unversityName, stateId, deleted;

    public String getDeleted() {
        return deleted;
    }

    public String getStateId() {
        return stateId;
    }

    public String getUniversityId() {
        return universityId;
    }

    public String getUnversityName() {
        return unversityName;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setUniversityId(String universityId) {
        this.universityId = universityId;
    }

    public void setUnversityName(String unversityName) {
        this.unversityName = unversityName;
    }
}
