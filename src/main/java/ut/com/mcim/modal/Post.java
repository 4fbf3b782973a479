/*
 * Plain record for a post tied to a taluka id, with an id, a name and a deleted marker, all
 * package-private strings reached through getters and setters. The default constructor leaves
 * everything null.
 */
package ut.com.mcim.modal;

public class Post {

    String post_id;
    String post_name;
    /**
     * Stored as a plain string; nothing here turns it into a Taluka object.
     */
    String taluka_id;
    String deleted;

    public String getDeleted() {
        return deleted;
    }

    public String getPost_id() {
        return post_id;
    }

    public String getPost_name() {
        return post_name;
    }

    public String getTaluka_id() {
        return taluka_id;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public void setPost_name(String post_name) {
        this.post_name = post_name;
    }

    public void setTaluka_id(String taluka_id) {
        this.taluka_id = taluka_id;
    }
}
