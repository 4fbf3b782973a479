/*
 * Lookup record for a teacher designation: id, name and deleted marker as public strings. It
 * implements Parcelable so instances can pass between Android components, writing and reading in
 * the order id, name, deleted.
 */
package ut.com.mcim.modal;

import android.os.Parcel;
import android.os.Parcelable;

public class TeacherDesignation implements Parcelable {
    public String designation_id;
    public String designation_name;
    public String deleted;

    public TeacherDesignation() {
    }

    /**
     * Reads back the three strings in write order. Keep this in step with writeToParcel when
     * adding a field.
     */
    protected TeacherDesignation(Parcel in) {
        designation_id = in.readString();
        designation_name = in.readString();
        deleted = in.readString();
    }

    /**
     * Found by Android through the CREATOR name; newArray returns an empty-slot array for the
     * framework to fill.
     */
    public static final Creator<TeacherDesignation> CREATOR = new Creator<TeacherDesignation>() {
        @Override
        public TeacherDesignation createFromParcel(Parcel in) {
            return new TeacherDesignation(in);
        }

        @Override
        public TeacherDesignation[] newArray(int size) {
            return new TeacherDesignation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(designation_id);
        dest.writeString(designation_name);
        dest.writeString(deleted);
    }
}
