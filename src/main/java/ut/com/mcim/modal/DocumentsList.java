/*
 * Holds one document entry as four public strings and lets Android pass it between components
 * inside a Parcel. writeToParcel flattens the fields in a fixed order, and the Parcel constructor
 * reads them back in that same order.
 */
package ut.com.mcim.modal;

import android.os.Parcel;
import android.os.Parcelable;

public class DocumentsList implements Parcelable {

    public String doc_id;
    public String doc_name;
    public String deleted;
    /**
     * Kept as text rather than a boolean, so whatever value marks a checked entry is decided
     * outside this class.
     */
    public String isChecked;

    public DocumentsList() {
    }

    /**
     * Reads id, name, deleted and isChecked in exactly the order writeToParcel writes them. If
     * either side changes alone, values shift into the wrong fields without any error.
     */
    protected DocumentsList(Parcel in) {
        doc_id = in.readString();
        doc_name = in.readString();
        deleted = in.readString();
        isChecked = in.readString();

    }

    /**
     * Android finds this factory by the field name CREATOR when it rebuilds objects from a Parcel.
     * newArray only allocates, so every slot of the returned array is null.
     */
    public static final Creator<DocumentsList> CREATOR = new Creator<DocumentsList>() {
        @Override
        public DocumentsList createFromParcel(Parcel in) {
            return new DocumentsList(in);
        }

        @Override
        public DocumentsList[] newArray(int size) {
            return new DocumentsList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(doc_id);
        dest.writeString(doc_name);
        dest.writeString(deleted);
        dest.writeString(isChecked);
    }
}
