/*
 * Plain record for one member: id, name, image, designation and a deleted marker, all strings. The
 * fields are public and also have getters and setters, so callers may use either. There is no
 * explicit constructor, so a new instance starts with every field null.
 */
package ut.com.mcim.modal;

public class Member {

    public String member_id;
    public String member_name;
    public String member_img;
    public String member_designation;
    /**
     * Kept as a string rather than a boolean, so this class does not check which text marks a
     * deletion.
     */
    public String member_deleted;

    public String getMember_deleted() {
        return member_deleted;
    }

    public String getMember_designation() {
        return member_designation;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMember_img() {
        return member_img;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_deleted(String member_deleted) {
        this.member_deleted = member_deleted;
    }

    public void setMember_designation(String member_designation) {
        this.member_designation = member_designation;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setMember_img(String member_img) {
        this.member_img = member_img;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }
}
