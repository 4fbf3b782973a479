/*
 * Holds one area record as four strings (its id and name, a district id and a deleted marker) with
 * a getter and setter for each. Nothing is checked or converted, so whatever is set is returned
 * unchanged.
 */
package ut.com.mcim.modal;

public class Area {
    String area_id;
    String area_name;
    String district_id;
    String deleted;

    public String getDeleted() {
        return deleted;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }
}
