/*
 * Lookup record for one government entry: id, name and deleted marker as public strings. It
 * implements Parcelable so lists of these can be handed between Android components. The write and
 * read sides use the same order: id, name, deleted.
 */
package ut.com.mcim.modal;

import android.os.Parcel;
import android.os.Parcelable;

public class OfficialGoverment implements Parcelable {
    public String government_id;
    public String government_name;
    public String deleted;

    public OfficialGoverment() {
    }

    /**
     * Must read in the same order writeToParcel writes. A mismatch would put the name into
     * government_id and the reverse.
     */
    protected OfficialGoverment(Parcel in) {
        government_id = in.readString();
        government_name = in.readString();
        deleted = in.readString();
    }

    /**
     * Android locates this factory by the field name CREATOR; newArray returns an array of nulls
     * for the framework to fill.
     */
    public static final Creator<OfficialGoverment> CREATOR = new Creator<OfficialGoverment>() {
        @Override
        public OfficialGoverment createFromParcel(Parcel in) {
            return new OfficialGoverment(in);
        }

        @Override
        public OfficialGoverment[] newArray(int size) {
            return new OfficialGoverment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(government_id);
        dest.writeString(government_name);
        dest.writeString(deleted);
    }
}
