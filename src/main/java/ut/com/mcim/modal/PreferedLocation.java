/*
 * Holds one preferred location with ids, names, a deleted marker and an in-memory selection flag,
 * and can be sent between Android components in a Parcel. The six strings travel first and the
 * flag goes last as an int. The Parcel constructor reads them back in exactly that order.
 */
package ut.com.mcim.modal;

import android.os.Parcel;
import android.os.Parcelable;

public class PreferedLocation  implements Parcelable {

    public String loc_id;
    public String location_name;
    public String regID;
    public String areaID;
    public boolean isSelected;

    public String deleted;
    public String area;

    public PreferedLocation() {
    }

    /**
     * Read order is loc_id, location_name, deleted, regID, areaID, area, which differs from the
     * declaration order but matches writeToParcel.
     */
    protected PreferedLocation(Parcel in) {
        loc_id = in.readString();
        location_name = in.readString();
        deleted = in.readString();
        regID = in.readString();
        areaID = in.readString();
        area = in.readString();
        // The flag is stored as an int. Any non-zero value reads back as true, so 1 gives true and
        // 0 gives false.
        isSelected = in.readInt() != 0;
    }

    public static final Creator<PreferedLocation> CREATOR = new Creator<PreferedLocation>() {
        @Override
        public PreferedLocation createFromParcel(Parcel in) {
            return new PreferedLocation(in);
        }

        @Override
        public PreferedLocation[] newArray(int size) {
            return new PreferedLocation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Unlike the other fields, the selection flag is reached through this accessor pair as well as
     * directly.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(loc_id);
        dest.writeString(location_name);
        dest.writeString(deleted);
        dest.writeString(regID);
        dest.writeString(areaID);
        dest.writeString(area);
        // Encodes the boolean as 1 or 0 so the int read in the Parcel constructor can restore it.
        dest.writeInt(isSelected ? 1 : 0);
    }
}
