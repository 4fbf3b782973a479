/*
 * Lookup record for a practitioner mode, holding id, name and deleted marker as public strings. It
 * can be flattened into a Parcel and rebuilt through CREATOR. Both directions use the order id,
 * name, deleted.
 */
package ut.com.mcim.modal;

import android.os.Parcel;
import android.os.Parcelable;

public class PractionerMode implements Parcelable {
    public String mode_id;
    public String mode_name;
    public String deleted;

    /**
     * Counterpart of writeToParcel; it relies on the same three-string layout.
     */
    protected PractionerMode(Parcel in) {
        mode_id = in.readString();
        mode_name = in.readString();
        deleted = in.readString();
    }

    public PractionerMode() {
    }

    public static final Creator<PractionerMode> CREATOR = new Creator<PractionerMode>() {
        @Override
        public PractionerMode createFromParcel(Parcel in) {
            return new PractionerMode(in);
        }

        @Override
        public PractionerMode[] newArray(int size) {
            return new PractionerMode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here must also be read in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mode_id);
        dest.writeString(mode_name);
        dest.writeString(deleted);
    }
}
