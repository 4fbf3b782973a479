/*
 * Holds one notification as five strings (id, type, title, body and date), each null until set and
 * returned unchanged. The date is kept as text, so any sorting or parsing is up to the caller.
 */
package app.valrero.model;

// A notification saved in the local table 'notification'
public class NotificationItem {
    String id;
    String type;
    String title;
    String body;
    String date;

    public String getId() {
        return id;
    }

    public void setId(String s) {
        this.id = s;
    }

    public String getType() {
        return type;
    }

    public void setType(String s) {
        this.type = s;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String s) {
        this.title = s;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String s) {
        this.body = s;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String s) {
        this.date = s;
    }
}
