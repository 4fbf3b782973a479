/*
 * Lookup record for a practitioner system (id, name, deleted marker) that Android can pass between
 * components as a Parcel. The Parcel constructor and writeToParcel use the same three-field order.
 * A public no-argument constructor lets code fill the fields directly.
 */
package ut.com.mcim.modal;

import android.os.Parcel;
import android.os.Parcelable;

public class PracticenerSystem implements Parcelable {
    public String system_id;
    public String system_name;
    public String deleted;

    /**
     * Reads id, name and deleted in write order. Changing the order on one side only swaps field
     * contents without an error.
     */
    protected PracticenerSystem(Parcel in) {
        system_id = in.readString();
        system_name = in.readString();
        deleted = in.readString();
    }

    public static final Creator<PracticenerSystem> CREATOR = new Creator<PracticenerSystem>() {
        @Override
        public PracticenerSystem createFromParcel(Parcel in) {
            return new PracticenerSystem(in);
        }

        @Override
        public PracticenerSystem[] newArray(int size) {
            return new PracticenerSystem[size];
        }
    };

    /**
     * Leaves all three fields null for direct assignment.
     */
    public PracticenerSystem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(system_id);
        dest.writeString(system_name);
        dest.writeString(deleted);
    }
}
