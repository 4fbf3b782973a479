/*
 * Plain holder for one other-state entry of a registration: a state id, a registration id, an
 * add-or-remove marker and a state value, all as strings. It is not Parcelable, so it is shared
 * only by direct reference within the process.
 */
package ut.com.mcim.modal;

public class IsRegisterOtherState {
    String stateId;
    String registrationId;
    String addOrRemove;
    String stateValue;

    /**
     * Leaves every field null, for callers that fill the object through the setters.
     */
    public IsRegisterOtherState(){}

    /**
     * Takes the two ids and the add/remove marker at creation. All three are strings, so swapping
     * arguments compiles without complaint.
     */
    public IsRegisterOtherState(String stateId, String registrationId, String addOrRemove){
        this.stateId=stateId;
        this.registrationId=registrationId;
        this.addOrRemove=addOrRemove;
        this.stateValue=stateValue;
    }

    public String getAddOrRemove() {
        return addOrRemove;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getStateId() {
        return stateId;
    }

    public String getStateValue() {
        return stateValue;
    }

    public void setAddOrRemove(String addOrRemove) {
        this.addOrRemove = addOrRemove;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setStateValue(String stateValue) {
        this.stateValue = stateValue;
    }
}
