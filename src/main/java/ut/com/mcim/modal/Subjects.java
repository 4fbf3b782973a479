/*
 * Lookup record for an additional-qualification subject, with an id, a short name, a long name and
 * a deleted marker, all public strings. Parcelable support lets it move between Android
 * components. Both Parcel directions use the order id, short name, long name, deleted.
 */
package ut.com.mcim.modal;

import android.os.Parcel;
import android.os.Parcelable;

public class Subjects implements Parcelable {
    public String addqual_sub_id;
    public String sub_shortname;
    public String sub_longname;
    public String deleted;

    public Subjects() {
    }

    /**
     * Four reads in the same order as the four writes. Swapping the two name reads would exchange
     * short and long names without any error.
     */
    protected Subjects(Parcel in) {
        addqual_sub_id = in.readString();
        sub_shortname = in.readString();
        sub_longname = in.readString();
        deleted = in.readString();
    }

    /**
     * Framework entry point for rebuilding these objects, found by the field name CREATOR.
     */
    public static final Creator<Subjects> CREATOR = new Creator<Subjects>() {
        @Override
        public Subjects createFromParcel(Parcel in) {
            return new Subjects(in);
        }

        @Override
        public Subjects[] newArray(int size) {
            return new Subjects[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addqual_sub_id);
        dest.writeString(sub_shortname);
        dest.writeString(sub_longname);
        dest.writeString(deleted);
    }
}
