/*
 * Holds one preferred location as four strings: location name and id, and area name and id. The
 * fields are public, so direct writes and the setters change the same state.
 */
package app.valrero.model;

public class PreferredLocationRecord {
    public String locationName;
    public String locId;
    public String areaId;
    public String areaName;

    public String getAreaId() {
        return areaId;
    }

    /**
     * acceptText ignores its argument and changes no field.
     */
    public void acceptText(String ox) {
        // No-op.
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaId(String s) {
        this.areaId = s;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setAreaName(String s) {
        this.areaName = s;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocationName(String s) {
        this.locationName = s;
    }

    public void setLocId(String s) {
        this.locId = s;
    }
}
