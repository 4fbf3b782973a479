/*
 * Holds one qualification record as 27 public strings. The first group covers registration and
 * main qualification details, the second the degree and additional qualification, and the third
 * school-leaving details plus a degree name and a second register id. It can be passed between
 * Android components as a Parcel. writeToParcel and the Parcel constructor both walk the fields in
 * the same fixed order, three groups in sequence. Every field is a string, so year and date values
 * stay unparsed here.
 */
package ut.com.mcim.modal;

import android.os.Parcel;
import android.os.Parcelable;

public class QualificationLocalDB implements Parcelable {
    /**
     * Registration and main-qualification group, the first six values written and read.
     */
    public String registerNo;
    public String schedule;
    public String scheduleID;
    public String certificateNo;
    /**
     * Date held as unparsed text.
     */
    public String DOR;
    public String qualificationName;

    /**
     * Degree and additional-qualification group of fifteen values, following the first group in
     * the Parcel.
     */
    public String yearOfPaassing;
    public String degreeAwardYear;
    public String nameOfUniversity;
    public String nameOfCollege;
    public String hvQualRegWithMcim;
    public String hvAddtionalQual;
    public String isAdditionalQualRegMcim;
    public String additionalQualDOR;
    public String additionalQualCertNo;
    public String additionalQualName;
    public String additionalQualState;
    public String additionalQualUniversity;
    public String additionalQualCoolege;
    public String additionalQualSubject;
    public String additionalQualYearOfPassing;

    /**
     * Final group of six values; it ends with registerID, which is separate from registerNo at the
     * top.
     */
    public String passingYearSSC;
    public String passingYearHSC;
    public String boardSSC;
    public String boardHSC;
    public String degreeName;
    public String registerID;

    public QualificationLocalDB() {
    }


    /**
     * Reads all 27 strings in write order. For example, if one new value were written between DOR
     * and qualificationName but not read here, qualificationName would receive the new value,
     * every later field would shift by one, registerID would end up holding degreeName, and the
     * real registerID would be left unread.
     */
    protected QualificationLocalDB(Parcel in) {
        registerNo = in.readString();
        schedule = in.readString();
        scheduleID = in.readString();
        certificateNo = in.readString();
        DOR = in.readString();
        qualificationName = in.readString();

        yearOfPaassing = in.readString();
        degreeAwardYear = in.readString();
        nameOfUniversity = in.readString();
        nameOfCollege = in.readString();
        hvQualRegWithMcim = in.readString();
        hvAddtionalQual = in.readString();
        isAdditionalQualRegMcim = in.readString();
        additionalQualDOR = in.readString();
        additionalQualCertNo = in.readString();
        additionalQualName = in.readString();
        additionalQualState = in.readString();
        additionalQualUniversity = in.readString();
        additionalQualCoolege = in.readString();
        additionalQualSubject = in.readString();
        additionalQualYearOfPassing = in.readString();

        passingYearSSC = in.readString();
        passingYearHSC = in.readString();
        boardSSC = in.readString();
        boardHSC = in.readString();
        degreeName = in.readString();
        // Must remain the last read, matching the last write in writeToParcel.
        registerID=in.readString();

    }

    /**
     * Android rebuilds instances through this CREATOR by name; newArray gives an array of nulls.
     */
    public static final Creator<QualificationLocalDB> CREATOR = new Creator<QualificationLocalDB>() {
        @Override
        public QualificationLocalDB createFromParcel(Parcel in) {
            return new QualificationLocalDB(in);
        }

        @Override
        public QualificationLocalDB[] newArray(int size) {
            return new QualificationLocalDB[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same three groups in the same order as the constructor reads them: 6, then 15,
     * then 6 strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(registerNo);
        dest.writeString(schedule);
        dest.writeString(scheduleID);
        dest.writeString(certificateNo);
        dest.writeString(DOR);
        dest.writeString(qualificationName);

        dest.writeString(yearOfPaassing);
        dest.writeString(degreeAwardYear);
        dest.writeString(nameOfUniversity);
        dest.writeString(nameOfCollege);
        dest.writeString(hvQualRegWithMcim);
        dest.writeString(hvAddtionalQual);
        dest.writeString(isAdditionalQualRegMcim);
        dest.writeString(additionalQualDOR);
        dest.writeString(additionalQualCertNo);
        dest.writeString(additionalQualName);
        dest.writeString(additionalQualState);
        dest.writeString(additionalQualUniversity);
        dest.writeString(additionalQualCoolege);
        dest.writeString(additionalQualSubject);
        dest.writeString(additionalQualYearOfPassing);

        dest.writeString(passingYearSSC);
        dest.writeString(passingYearHSC);
        dest.writeString(boardSSC);
        dest.writeString(boardHSC);
        dest.writeString(degreeName);
        dest.writeString(registerID);
    }
}
