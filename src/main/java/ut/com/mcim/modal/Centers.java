/*
 * Holds one centre record as strings: identifiers, name, desk count, contact details, capacity,
 * fee, city, coordinates and a deleted marker. Every field has a setter, but only address, contact
 * number and email have getters, so centre_id and centre_name are public and read directly.
 */
package ut.com.mcim.modal;

public class Centers {

    /**
     * Public because the class has no getter for it; callers read the field itself.
     */
    public String centre_id;
    String loginId;
    public String centre_name;
    String no_of_desk;
    String address;
    String email;
    String contact_no;
    String max_capacity;
    String centre_fee_amount;
    String city;
    /**
     * Latitude and longitude are kept as text, so callers must parse them before using them as
     * numbers.
     */
    String centre_lat;
    String centre_long;
    String deleted;

    public String getAddress() {
        return address;
    }

    public String getContact_no() {
        return contact_no;
    }

    public String getEmail() {
        return email;
    }

    public void setCentre_id(String centre_id) {
        this.centre_id = centre_id;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setCentre_name(String centre_name) {
        this.centre_name = centre_name;
    }

    public void setNo_of_desk(String no_of_desk) {
        this.no_of_desk = no_of_desk;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setContact_no(String contact_no) {
        this.contact_no = contact_no;
    }

    public void setMax_capacity(String max_capacity) {
        this.max_capacity = max_capacity;
    }

    public void setCentre_fee_amount(String centre_fee_amount) {
        this.centre_fee_amount = centre_fee_amount;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCentre_lat(String centre_lat) {
        this.centre_lat = centre_lat;
    }

    public void setCentre_long(String centre_long) {
        this.centre_long = centre_long;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }
}
