package app.valrero.model;

public class RecordC {
    String val_up_a;
    String val_up_b;
    String val_up_c;
    String val_up_d;
    String val_up_e;
    String val_up_f;
    String val_up_g;
    String val_up_h;
    String val_up_i;
    String val_up_j;
    String val_up_k;
    String val_up_l;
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

    public String getValB() {
        return valB;
    }

    public void setValB(String s) {
        this.valB = s;
    }

    public String getValJ() {
        return valJ;
    }

    public void setValJ(String s) {
        this.valJ = s;
    }

    public String getValK() {
        return valK;
    }

    public void setValK(String s) {
        this.valK = s;
    }

    public String getValC() {
        return valC;
    }

    public void setValC(String s) {
        this.valC = s;
    }

    public String getValD() {
        return valD;
    }

    public void setValD(String s) {
        this.valD = s;
    }

    public String getValL() {
        return valL;
    }

    public void setValL(String s) {
        this.valL = s;
    }

    public String getValM() {
        return valM;
    }

    public void setValM(String s) {
        this.valM = s;
    }

    public String getValE() {
        return valE;
    }

    public void setValE(String s) {
        this.valE = s;
    }

    public String getValF() {
        return valF;
    }

    public void setValF(String s) {
        this.valF = s;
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

    public String getValI() {
        return valI;
    }

    public void setValI(String s) {
        this.valI = s;
    }

    public String getValUpJ() {
        return val_up_j;
    }

    public void setValUpJ(String s) {
        this.val_up_j = s;
    }

    public String getValUpL() {
        return val_up_l;
    }

    public void setValUpL(String s) {
        this.val_up_l = s;
    }

    public String getValUpK() {
        return val_up_k;
    }

    public void setValUpK(String s) {
        this.val_up_k = s;
    }

    public String getValUpH() {
        return val_up_h;
    }

    public void setValUpH(String s) {
        this.val_up_h = s;
    }

    public String getValUpI() {
        return val_up_i;
    }

    public void setValUpI(String s) {
        this.val_up_i = s;
    }

    public String getValUpF() {
        return val_up_f;
    }

    public void setValUpF(String s) {
        this.val_up_f = s;
    }

    public String getValZ() {
        return valZ;
    }

    public void setValZ(String s) {
        this.valZ = s;
    }

    public String getValUpB() {
        return val_up_b;
    }

    public void setValUpB(String s) {
        this.val_up_b = s;
    }

    public String getValUpD() {
        return val_up_d;
    }

    public void setValUpD(String s) {
        this.val_up_d = s;
    }

    public String getValUpE() {
        return val_up_e;
    }

    public void setValUpE(String s) {
        this.val_up_e = s;
    }

    public String getValUpC() {
        return val_up_c;
    }

    public void setValUpC(String s) {
        this.val_up_c = s;
    }

    public String getValUpA() {
        return val_up_a;
    }

    public void setValUpA(String s) {
        this.val_up_a = s;
    }

    public String getValUpG() {
        return val_up_g;
    }

    public void setValUpG(String s) {
        this.val_up_g = s;
    }

    public String getValN() {
        return valN;
    }

    public void setValN(String s) {
        this.valN = s;
    }

    public String getValO() {
        return valO;
    }

    public void setValO(String s) {
        this.valO = s;
    }

    public String getValV() {
        return valV;
    }

    public void setValV(String s) {
        this.valV = s;
    }

    public String getValW() {
        return valW;
    }

    public void setValW(String s) {
        this.valW = s;
    }

    public String getValP() {
        return valP;
    }

    public void setValP(String s) {
        this.valP = s;
    }

    public String getValQ() {
        return valQ;
    }

    public void setValQ(String s) {
        this.valQ = s;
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

    public String getValX() {
        return valX;
    }

    public void setValX(String s) {
        this.valX = s;
    }

    public String getValY() {
        return valY;
    }

    public void setValY(String s) {
        this.valY = s;
    }

    public String getValT() {
        return valT;
    }

    public void setValT(String s) {
        this.valT = s;
    }

    public String getValU() {
        return valU;
    }

    public void setValU(String s) {
        this.valU = s;
    }

    public String getValA() {
        return valA;
    }

    public void setValA(String s) {
        this.valA = s;
    }
}
