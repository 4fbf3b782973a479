/*
 * Holds one message as three strings (id, text, creation time) and can travel between Android
 * components in a Parcel. Parcel order puts the text before the id, which differs from the
 * declaration order; what matters is that both directions agree.
 */
package ut.com.mcim.modal;

import android.os.Parcel;
import android.os.Parcelable;

public class Messages implements Parcelable {

    public String message_id;
    public String message;
    /**
     * Stored as raw text; nothing here parses or formats the timestamp.
     */
    public String created_at;

    public Messages() {
    }

    /**
     * Reads message first, then message_id, then created_at, matching writeToParcel step for step
     * rather than following the declaration order.
     */
    protected Messages(Parcel in) {
        message = in.readString();
        message_id = in.readString();
        created_at = in.readString();
    }

    public static final Creator<Messages> CREATOR = new Creator<Messages>() {
        @Override
        public Messages createFromParcel(Parcel in) {
            return new Messages(in);
        }

        @Override
        public Messages[] newArray(int size) {
            return new Messages[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getMessage() {
        return message;
    }

    public String getMessage_id() {
        return message_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    /**
     * A reorder here must be mirrored in the Parcel constructor. Otherwise the message text and
     * its id would swap on the receiving side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeString(message_id);
        dest.writeString(created_at);
    }
}
