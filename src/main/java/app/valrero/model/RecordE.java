package app.valrero.model;

public class RecordE {
    String valUpA;
    String valUpB;
    String valUpC;
    String valUpD;
    String valUpE;
    String valUpF;
    String valUpG;
    String valUpH;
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
    String valY;
    String valZ;

    public String getValA() {
        return valA;
    }

    public void setValA(String s) {
        this.valA = s;
    }

    public String getValZ() {
        return valZ;
    }

    public void setValZ(String s) {
        this.valZ = s;
    }

    public String getValUpC() {
        return valUpC;
    }

    public void setValUpC(String s) {
        this.valUpC = s;
    }

    public String getValUpG() {
        return valUpG;
    }

    public void setValUpG(String s) {
        this.valUpG = s;
    }

    public String getValQ() {
        return valQ;
    }

    public void setValQ(String s) {
        this.valQ = s;
    }

    public String getValN() {
        return valN;
    }

    public void setValN(String s) {
        this.valN = s;
    }

    public String getValP() {
        return valP;
    }

    public void setValP(String s) {
        this.valP = s;
    }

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

    public String getValJ() {
        return valJ;
    }

    public void setValJ(String s) {
        this.valJ = s;
    }

    public String getValH() {
        return valH;
    }

    public void setValH(String s) {
        this.valH = s;
    }

    public String getValI() {
        return valI;
    }

    public void setValI(String s) {
        this.valI = s;
    }

    public String getValUpF() {
        return valUpF;
    }

    public void setValUpF(String s) {
        this.valUpF = s;
    }

    public String getValE() {
        return valE;
    }

    public void setValE(String s) {
        this.valE = s;
    }

    public String getValG() {
        return valG;
    }

    public void setValG(String s) {
        this.valG = s;
    }

    public String getValK() {
        return valK;
    }

    public void setValK(String s) {
        this.valK = s;
    }

    public String getValM() {
        return valM;
    }

    public void setValM(String s) {
        this.valM = s;
    }

    public String getValL() {
        return valL;
    }

    public void setValL(String s) {
        this.valL = s;
    }

    public String getValB() {
        return valB;
    }

    public void setValB(String s) {
        this.valB = s;
    }

    public String getValUpA() {
        return valUpA;
    }

    public void setValUpA(String s) {
        this.valUpA = s;
    }

    public String getValT() {
        return valT;
    }

    public void setValT(String s) {
        this.valT = s;
    }

    public String getValF() {
        return valF;
    }

    public void setValF(String s) {
        this.valF = s;
    }

    public String getValUpE() {
        return valUpE;
    }

    public void setValUpE(String s) {
        this.valUpE = s;
    }

    public String getValUpD() {
        return valUpD;
    }

    public void setValUpD(String s) {
        this.valUpD = s;
    }

    public String getValD() {
        return valD;
    }

    public void setValD(String s) {
        this.valD = s;
    }

    public String getValU() {
        return valU;
    }

    public void setValU(String s) {
        this.valU = s;
    }

    public String getValUpB() {
        return valUpB;
    }

    public void setValUpB(String s) {
        this.valUpB = s;
    }

    public String getValC() {
        return valC;
    }

    public void setValC(String s) {
        this.valC = s;
    }

    public String getValO() {
        return valO;
    }

    public void setValO(String s) {
        this.valO = s;
    }

    public String getValUpH() {
        return valUpH;
    }

    public void setValUpH(String s) {
        this.valUpH = s;
    }

    public String getValW() {
        return valW;
    }

    public void setValW(String s) {
        this.valW = s;
    }

    public String getValY() {
        return valY;
    }

    public void setValY(String s) {
        this.valY = s;
    }

    public String getValX() {
        return valX;
    }

    public void setValX(String s) {
        this.valX = s;
    }

    public String getValS() {
        return valS;
    }

    public void setValS(String s) {
        this.valS = s;
    }
}
