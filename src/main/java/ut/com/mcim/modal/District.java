/*
 * Holds one district record as four strings (its id and name, the id of its state and a deleted
 * marker), each with a getter and setter. Values are stored and returned exactly as given, with no
 * checks.
 */
package ut.com.mcim.modal;

public class District {
    String district_id;
    String district_name;
    String state_id;
    String deleted;

    public String getDeleted() {
        return deleted;
    }

    public String getState_id() {
        return state_id;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }
}
