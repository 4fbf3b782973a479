package app.valrero.model;

public class RecordG {
    String valUpA;
    String valUpB;
    String valUpC;
    String valUpD;
    String valUpE;
    String valUpF;
    String valUpG;
    String valUpH;
    String valUpI;
    String valUpJ;
    String valUpK;
    String valUpL;
    String valUpM;
    String valUpN;
    String valUpO;
    String valUpP;
    String valUpQ;
    String valUpR;
    String valUpS;
    String valUpT;
    String valUpU;
    String valUpV;
    String valUpW;
    String valUpX;
    String valUpY;
    String valUpZ;
    String valA;
    String valA0;
    String valB;
    String valB0;
    String valC;
    String valC0;
    String valD;
    String valD0;
    String valE;
    String valE0;
    String valF;
    String valF0;
    String valG;
    String valG0;
    String valH;
    String valH0;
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

    public String getValQ() {
        return valQ;
    }

    public void setValQ(String s) {
        this.valQ = s;
    }

    public String getValUpI() {
        return valUpI;
    }

    public void setValUpI(String s) {
        this.valUpI = s;
    }

    public String getValUpS() {
        return valUpS;
    }

    public void setValUpS(String s) {
        this.valUpS = s;
    }

    public String getValUpH() {
        return valUpH;
    }

    public void setValUpH(String s) {
        this.valUpH = s;
    }

    public String getValUpG() {
        return valUpG;
    }

    public void setValUpG(String s) {
        this.valUpG = s;
    }

    public String getValUpE() {
        return valUpE;
    }

    public void setValUpE(String s) {
        this.valUpE = s;
    }

    public String getValUpQ() {
        return valUpQ;
    }

    public void setValUpQ(String s) {
        this.valUpQ = s;
    }

    public String getValUpP() {
        return valUpP;
    }

    public void setValUpP(String s) {
        this.valUpP = s;
    }

    public String getValUpT() {
        return valUpT;
    }

    public void setValUpT(String s) {
        this.valUpT = s;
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

    public String getValUpU() {
        return valUpU;
    }

    public void setValUpU(String s) {
        this.valUpU = s;
    }

    public String getValB() {
        return valB;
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

    public String getValH0() {
        return valH0;
    }

    public void setValH0(String s) {
        this.valH0 = s;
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

    public String getValUpD() {
        return valUpD;
    }

    public void setValUpD(String s) {
        this.valUpD = s;
    }

    public String getValUpF() {
        return valUpF;
    }

    public void setValUpF(String s) {
        this.valUpF = s;
    }

    public String getValUpR() {
        return valUpR;
    }

    public void setValUpR(String s) {
        this.valUpR = s;
    }

    public String getValUpC() {
        return valUpC;
    }

    public void setValUpC(String s) {
        this.valUpC = s;
    }

    public String getValF0() {
        return valF0;
    }

    public void setValF0(String s) {
        this.valF0 = s;
    }

    public String getValE0() {
        return valE0;
    }

    public void setValE0(String s) {
        this.valE0 = s;
    }

    public String getValX() {
        return valX;
    }

    public void setValX(String s) {
        this.valX = s;
    }

    public String getValUpA() {
        return valUpA;
    }

    public void setValUpA(String s) {
        this.valUpA = s;
    }

    public String getValY() {
        return valY;
    }

    public void setValY(String s) {
        this.valY = s;
    }

    public String getValW() {
        return valW;
    }

    public void setValW(String s) {
        this.valW = s;
    }

    public String getValM() {
        return valM;
    }

    public void setValM(String s) {
        this.valM = s;
    }

    public String getValUpM() {
        return valUpM;
    }

    public void setValUpM(String s) {
        this.valUpM = s;
    }

    public String getValN() {
        return valN;
    }

    public void setValN(String s) {
        this.valN = s;
    }

    public String getValUpO() {
        return valUpO;
    }

    public void setValUpO(String s) {
        this.valUpO = s;
    }

    public String getValT() {
        return valT;
    }

    public void setValT(String s) {
        this.valT = s;
    }

    public String getValUpK() {
        return valUpK;
    }

    public void setValUpK(String s) {
        this.valUpK = s;
    }

    public String getValG() {
        return valG;
    }

    public void setValG(String s) {
        this.valG = s;
    }

    public String getValUpL() {
        return valUpL;
    }

    public void setValUpL(String s) {
        this.valUpL = s;
    }

    public String getValH() {
        return valH;
    }

    public void setValH(String s) {
        this.valH = s;
    }

    public String getValUpN() {
        return valUpN;
    }

    public void setValUpN(String s) {
        this.valUpN = s;
    }

    public String getValL() {
        return valL;
    }

    public void setValL(String s) {
        this.valL = s;
    }

    public String getValV() {
        return valV;
    }

    public void setValV(String s) {
        this.valV = s;
    }

    public String getValUpB() {
        return valUpB;
    }

    public void setValUpB(String s) {
        this.valUpB = s;
    }

    public String getValO() {
        return valO;
    }

    public void setValO(String s) {
        this.valO = s;
    }

    public String getValK() {
        return valK;
    }

    public void setValK(String s) {
        this.valK = s;
    }

    public String getValZ() {
        return valZ;
    }

    public void setValZ(String s) {
        this.valZ = s;
    }

    public String getValP() {
        return valP;
    }

    public void setValP(String s) {
        this.valP = s;
    }

    public String getValE() {
        return valE;
    }

    public void setValE(String s) {
        this.valE = s;
    }

    public String getValU() {
        return valU;
    }

    public void setValU(String s) {
        this.valU = s;
    }

    public String getValUpJ() {
        return valUpJ;
    }

    public void setValUpJ(String s) {
        this.valUpJ = s;
    }

    public String getValUpV() {
        return valUpV;
    }

    public void setValUpV(String s) {
        this.valUpV = s;
    }

    public String getValG0() {
        return valG0;
    }

    public void setValG0(String s) {
        this.valG0 = s;
    }

    public String getValS() {
        return valS;
    }

    public void setValS(String s) {
        this.valS = s;
    }

    public String getValF() {
        return valF;
    }

    public void setValF(String s) {
        this.valF = s;
    }

    public String getValA0() {
        return valA0;
    }

    public void setValA0(String s) {
        this.valA0 = s;
    }

    public String getValB0() {
        return valB0;
    }

    public void setValB0(String s) {
        this.valB0 = s;
    }

    public String getValUpW() {
        return valUpW;
    }

    public void setValUpW(String s) {
        this.valUpW = s;
    }

    public String getValUpX() {
        return valUpX;
    }

    public void setValUpX(String s) {
        this.valUpX = s;
    }

    public String getValC0() {
        return valC0;
    }

    public void setValC0(String s) {
        this.valC0 = s;
    }

    public String getValD0() {
        return valD0;
    }

    public void setValD0(String s) {
        this.valD0 = s;
    }

    public String getValUpY() {
        return valUpY;
    }

    public void setValUpY(String s) {
        this.valUpY = s;
    }

    public String getValUpZ() {
        return valUpZ;
    }

    public void setValUpZ(String s) {
        this.valUpZ = s;
    }

    public String getValR() {
        return valR;
    }

    public void setValR(String s) {
        this.valR = s;
    }
}
