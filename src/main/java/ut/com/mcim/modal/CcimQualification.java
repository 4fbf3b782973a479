/*
 * Carries one qualification entry (id, name, institute, passing year and an isAdd marker) as
 * public strings. It implements Parcelable so it can travel in an Intent or Bundle, and the Parcel
 * constructor reads the fields back in the order writeToParcel writes them.
 */
package ut.com.mcim.modal;

import android.os.Parcel;
import android.os.Parcelable;

public class CcimQualification implements Parcelable {
    public String ccim_qual_id;
    public String ccim_qual;
    public String institute;
    public String ccimPassingYear;
    /**
     * Starts as an empty string rather than null when an entry is built with the no-argument
     * constructor.
     */
    public String isAdd = "";

    public CcimQualification() {
    }

    protected CcimQualification(Parcel in) {
        ccim_qual_id = in.readString();
        ccim_qual = in.readString();
        institute = in.readString();
        ccimPassingYear = in.readString();
        isAdd = in.readString();
    }

    public static final Creator<CcimQualification> CREATOR = new Creator<CcimQualification>() {
        @Override
        public CcimQualification createFromParcel(Parcel in) {
            return new CcimQualification(in);
        }

        @Override
        public CcimQualification[] newArray(int size) {
            return new CcimQualification[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must keep the same order as the reads in the Parcel constructor; adding or moving a
        // field on one side only shifts every later value into the wrong field.
        dest.writeString(ccim_qual_id);
        dest.writeString(ccim_qual);
        dest.writeString(institute);
        dest.writeString(ccimPassingYear);
        dest.writeString(isAdd);
    }
}
