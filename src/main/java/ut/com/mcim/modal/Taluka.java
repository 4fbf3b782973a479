/*
 * Plain record for a taluka with id, name, parent district id and deleted marker, all
 * package-private strings exposed through getters and setters. There is no constructor, so
 * instances start with every field null.
 */
package ut.com.mcim.modal;

public class Taluka {
    String taluka_id;
    String taluka_name;
    /**
     * Parent district held by id as text; no District object is resolved here.
     */
    String district_id;
    String deleted;

    public String getDeleted() {
        return deleted;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public String getTaluka_id() {
        return taluka_id;
    }

    public String getTaluka_name() {
        return taluka_name;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public void setTaluka_id(String taluka_id) {
        this.taluka_id = taluka_id;
    }

    public void setTaluka_name(String taluka_name) {
        this.taluka_name = taluka_name;
    }
}
