/*
 * Holds a state's id and name as public strings with getters and setters, and implements
 * Parcelable so a State can be passed between Android components. The fields go into the parcel as
 * id then name, and the Parcel constructor reads them back in that same order.
 */
package ut.com.mcim.modal;

import android.os.Parcel;
import android.os.Parcelable;

public class State implements Parcelable {
    public String state_id;
    public String state_name;

    public State() {
    }

    /**
     * Reads in the same order that writeToParcel writes; swapping these two lines would swap the
     * id and the name.
     */
    protected State(Parcel in) {
        state_id = in.readString();
        state_name = in.readString();
    }

    public static final Creator<State> CREATOR = new Creator<State>() {
        @Override
        public State createFromParcel(Parcel in) {
            return new State(in);
        }

        @Override
        public State[] newArray(int size) {
            return new State[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(state_id);
        dest.writeString(state_name);
    }

    public String getState_id() {
        return state_id;
    }

    public String getState_name() {
        return state_name;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }
}
