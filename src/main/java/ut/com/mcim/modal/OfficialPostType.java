/*
 * Lookup record for an official post type (id, name, deleted marker), made Parcelable so it can
 * cross Android component boundaries. writeToParcel and the Parcel constructor agree on the order
 * id, name, deleted.
 */
package ut.com.mcim.modal;

import android.os.Parcel;
import android.os.Parcelable;

public class OfficialPostType implements Parcelable {

    public String post_type_id;
    public String post_type_name;
    public String deleted;

    public OfficialPostType() {
    }

    /**
     * Reads exactly three strings in write order. Adding a field on one side only shifts later
     * values or leaves a field unread.
     */
    protected OfficialPostType(Parcel in) {
        post_type_id = in.readString();
        post_type_name = in.readString();
        deleted = in.readString();
    }

    /**
     * Found by Android through the CREATOR name; newArray only sizes the array.
     */
    public static final Creator<OfficialPostType> CREATOR = new Creator<OfficialPostType>() {
        @Override
        public OfficialPostType createFromParcel(Parcel in) {
            return new OfficialPostType(in);
        }

        @Override
        public OfficialPostType[] newArray(int size) {
            return new OfficialPostType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(post_type_id);
        dest.writeString(post_type_name);
        dest.writeString(deleted);
    }
}
