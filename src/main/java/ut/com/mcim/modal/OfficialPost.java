/*
 * Lookup record for an official post, holding an id, a name and a deleted marker as public
 * strings. Parcelable support lets instances move between Android components. Field order in the
 * Parcel is id, name, deleted on both sides.
 */
package ut.com.mcim.modal;

import android.os.Parcel;
import android.os.Parcelable;

public class OfficialPost implements Parcelable {
    public String official_post_id;
    public String official_post_name;
    public String deleted;

    public OfficialPost() {
    }

    /**
     * Mirrors writeToParcel field for field. Reading in any other order silently mixes up id and
     * name.
     */
    protected OfficialPost(Parcel in) {
        official_post_id = in.readString();
        official_post_name = in.readString();
        deleted = in.readString();
    }

    public static final Creator<OfficialPost> CREATOR = new Creator<OfficialPost>() {
        @Override
        public OfficialPost createFromParcel(Parcel in) {
            return new OfficialPost(in);
        }

        @Override
        public OfficialPost[] newArray(int size) {
            return new OfficialPost[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes three strings and no type tag, so the reader must know the layout in advance.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(official_post_id);
        dest.writeString(official_post_name);
        dest.writeString(deleted);
    }
}
