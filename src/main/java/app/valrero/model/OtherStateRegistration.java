/*
 * Mutable holder pairing a state id with a registration id, read and written through getters and
 * setters.
 */
package app.valrero.model;

public class OtherStateRegistration {
    /**
     * valA backs the state id accessors and valB the registration id accessors; setters store any
     * string, null included, unchecked.
     */
    String valA;
    String valB;

    public String getRegistrationId() {
        return valB;
    }

    public void acceptIndex(int index) {
        // No-op.
    }

    public void setRegistrationId(String s) {
        this.valB = s;
    }

    public String getStateId() {
        return valA;
    }

    public void setStateId(String s) {
        this.valA = s;
    }
}
