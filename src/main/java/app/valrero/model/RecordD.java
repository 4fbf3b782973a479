package app.valrero.model;

public class RecordD {
    String valA;
    String valB;

    public String getValB() {
        return valB;
    }

    public void acceptIndex(int index) {
        // No-op.
    }

    public void setValB(String s) {
        this.valB = s;
    }

    public String getValA() {
        return valA;
    }

    public void setValA(String s) {
        this.valA = s;
    }
}
