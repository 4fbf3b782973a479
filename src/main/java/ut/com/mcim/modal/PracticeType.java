/*
 * Lookup record for a practice type: id, name and deleted marker as public strings. Parcelable
 * lets instances move between Android components, written and read in the order id, name, deleted.
 */
package ut.com.mcim.modal;

import android.os.Parcel;
import android.os.Parcelable;

public class PracticeType implements Parcelable {
    public String type_id;
    public String type_name;
    public String deleted;

    public PracticeType() {
    }

    /**
     * Must stay in step with writeToParcel. Three strings are read back in the order they were
     * written.
     */
    protected PracticeType(Parcel in) {
        type_id = in.readString();
        type_name = in.readString();
        deleted = in.readString();
    }

    /**
     * The framework uses this CREATOR to rebuild instances and arrays; newArray leaves every
     * element null.
     */
    public static final Creator<PracticeType> CREATOR = new Creator<PracticeType>() {
        @Override
        public PracticeType createFromParcel(Parcel in) {
            return new PracticeType(in);
        }

        @Override
        public PracticeType[] newArray(int size) {
            return new PracticeType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type_id);
        dest.writeString(type_name);
        dest.writeString(deleted);
    }
}
