package app.valrero.model;

public class RecordB {
    String valA;
    String valB;
    String valC;
    String valD;

    public String getValC() {
        return valC;
    }

    public void acceptText(String ox) {
        // No-op.
    }

    public String getValD() {
        return valD;
    }

    public void setValC(String s) {
        this.valC = s;
    }

    public String getValA() {
        return valA;
    }

    public void setValD(String s) {
        this.valD = s;
    }

    public String getValB() {
        return valB;
    }

    public void setValA(String s) {
        this.valA = s;
    }

    public void setValB(String s) {
        this.valB = s;
    }
}
