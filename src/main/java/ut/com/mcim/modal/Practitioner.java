/*
 * Holds one practitioner entry as five package-private strings: mode, address, system, type and an
 * add-or-remove marker. It is not Parcelable, so it is shared only by direct reference. The full
 * constructor takes its arguments in an order different from the field declarations.
 */
package ut.com.mcim.modal;

public class Practitioner {
    String mode;
    String address;
    String system;
    String type;
    String addOrRemove;

    public Practitioner(){

    }

    /**
     * Parameter order is address, mode, system, type, addOrRemove, not the declaration order. All
     * five are strings, so passing them in the wrong order still compiles and simply stores
     * swapped values.
     */
    public Practitioner(String address, String mode, String system, String type, String addOrRemove) {
        this.address = address;
        this.mode = mode;
        this.system = system;
        this.type = type;
        this.addOrRemove=addOrRemove;
    }

    public String getAddOrRemove() {
        return addOrRemove;
    }

    public String getAddress() {
        return address;
    }

    public String getMode() {
        return mode;
    }

    public String getSystem() {
        return system;
    }

    public String getType() {
        return type;
    }

    public void setAddOrRemove(String addOrRemove) {
        this.addOrRemove = addOrRemove;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setType(String type) {
        this.type = type;
    }
}
