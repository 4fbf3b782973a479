package app.valrero.model;

public class RecordA {
    String valA;
    String valB;
    String valC;
    String valD;
    String valE;
    String valF;
    String valG;
    String valH;
    String valI;
    String valJ;
    String valK;
    String valL;
    String valM;
    String valN;
    String valO;
    String valP;
    String valQ;
    String valR;
    String valS;
    String valT;
    String valU;
    String valV;
    String valW;
    String valX;

    public String getValV() {
        return valV;
    }

    public void setValV(String s) {
        this.valV = s;
    }

    public String getValR() {
        return valR;
    }

    public void setValR(String s) {
        this.valR = s;
    }

    public String getValS() {
        return valS;
    }

    public void setValS(String s) {
        this.valS = s;
    }

    public String getValD() {
        return valD;
    }

    public void setValD(String s) {
        this.valD = s;
    }

    public String getValW() {
        return valW;
    }

    public void setValW(String s) {
        this.valW = s;
    }

    public String getValX() {
        return valX;
    }

    public void setValX(String s) {
        this.valX = s;
    }

    public String getValF() {
        return valF;
    }

    public void setValF(String s) {
        this.valF = s;
    }

    public String getValC() {
        return valC;
    }

    public void setValC(String s) {
        this.valC = s;
    }

    public String getValI() {
        return valI;
    }

    public void setValI(String s) {
        this.valI = s;
    }

    public String getValJ() {
        return valJ;
    }

    public void setValJ(String s) {
        this.valJ = s;
    }

    public String getValU() {
        return valU;
    }

    public void setValU(String s) {
        this.valU = s;
    }

    public String getValT() {
        return valT;
    }

    public void setValT(String s) {
        this.valT = s;
    }

    public String getValE() {
        return valE;
    }

    public void setValE(String s) {
        this.valE = s;
    }

    public String getValQ() {
        return valQ;
    }

    public void setValQ(String s) {
        this.valQ = s;
    }

    public String getValO() {
        return valO;
    }

    public void setValO(String s) {
        this.valO = s;
    }

    public String getValP() {
        return valP;
    }

    public void setValP(String s) {
        this.valP = s;
    }

    public String getValB() {
        return valB;
    }

    public void setValB(String s) {
        this.valB = s;
    }

    public String getValM() {
        return valM;
    }

    public void setValM(String s) {
        this.valM = s;
    }

    public String getValN() {
        return valN;
    }

    public void setValN(String s) {
        this.valN = s;
    }

    public String getValA() {
        return valA;
    }

    public void setValA(String s) {
        this.valA = s;
    }

    public String getValG() {
        return valG;
    }

    public void setValG(String s) {
        this.valG = s;
    }

    public String getValH() {
        return valH;
    }

    public void setValH(String s) {
        this.valH = s;
    }

    public String getValK() {
        return valK;
    }

    public void setValK(String s) {
        this.valK = s;
    }

    public String getValL() {
        return valL;
    }

    public void setValL(String s) {
        this.valL = s;
    }
}
