/*
 * Saves and loads occupation records in the occupation_details table through the shared writable
 * database. save does no lookup and inserts a new row on every call, so replacing stored data
 * means calling deleteAll before saving. getAll rebuilds every row into an OccupationDetails by
 * column name. close shuts the connection that every DAO gets from the same helper.
 */
package app.valrero.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import app.valrero.model.OccupationDetails;

//Database operations for table 'occupation_details'
public class OccupationalDetailsDao {

    /**
     * Held from open until close. Because the helper is a singleton, this is the same
     * SQLiteDatabase object the other DAOs receive while it stays open.
     */
    private SQLiteDatabase database;
    private DatabaseHelper helper;

    /**
     * Opens right away so the DAO can be used as soon as it is built; an SQLException is logged
     * and close is called.
     */
    public OccupationalDetailsDao(Context context) {
        helper = DatabaseHelper.getInstance(context);
        try {
            open();
        } catch (SQLException e) {
            Log.e("OccupationalDetailsDAO", "Sql exception on opening database " + e.getMessage());
            close();
        }
    }

    /**
     * Closes the shared connection. Any DAO that needs the database afterwards must call its own
     * open, which asks the helper for a newly opened one.
     */
    public void close() {
        database.close();
    }

    /**
     * There is no exists check: each call adds a row, so saving the same registration number twice
     * leaves two rows, and getAll returns both.
     */
    public boolean save(OccupationDetails record) {

        // All 39 columns of occupation_details are written, including the registration number.
        ContentValues cv = new ContentValues();
        // Id and value pairs are written side by side, and getAll reads both halves back.
        cv.put(DatabaseHelper.COLUMN_REGISTRATATION_NO, record.getRegistrationNo());
        cv.put(DatabaseHelper.COLUMN_TEACHING_CODE, record.getTeachCode());
        cv.put(DatabaseHelper.COLUMN_TEACHING_DEPARTMENT_ID, record.getTeachDepartmentId());
        cv.put(DatabaseHelper.COLUMN_TEACHING_DEPARTMENT, record.getTeachDepartment());
        cv.put(DatabaseHelper.COLUMN_TEACHING_FACULTY, record.getTeachFaculty());
        cv.put(DatabaseHelper.COLUMN_TEACHING_STATE_ID, record.getTeachStateId());
        cv.put(DatabaseHelper.COLUMN_TEACHING_STATE, record.getTeachState());
        cv.put(DatabaseHelper.COLUMN_TEACHING_UNIVERSITY_ID, record.getTeachUniversityId());
        cv.put(DatabaseHelper.COLUMN_TEACHING_UNIVERSITY, record.getTeachUniversity());
        cv.put(DatabaseHelper.COLUMN_TEACHING_COLLEGE_NAME_ID, record.getTeachCollegeNameId());
        cv.put(DatabaseHelper.COLUMN_TEACHING_COLLEGE_NAME, record.getTeachCollegeName());
        cv.put(DatabaseHelper.COLUMN_TEACHING_DESIGNATION_ID, record.getTeachDesignationId());
        cv.put(DatabaseHelper.COLUMN_TEACHING_DESIGNATION, record.getTeachDesignation());
        cv.put(DatabaseHelper.COLUMN_PG_ADDMISSION_YEAR, record.getPgAdmissionYear());
        cv.put(DatabaseHelper.COLUMN_PG_ADDMISSION_YEAR_ID, record.getPgAdmissionYearId());
        cv.put(DatabaseHelper.COLUMN_PG_FACULTY_ID, record.getPgFacultyId());
        cv.put(DatabaseHelper.COLUMN_PG_FACULTY, record.getPgFaculty());
        cv.put(DatabaseHelper.COLUMN_PG_STATE_ID, record.getPgStateId());
        cv.put(DatabaseHelper.COLUMN_PG_STATE, record.getPgState());
        cv.put(DatabaseHelper.COLUMN_PG_UNIVERSITY_ID, record.getPgUniversityId());
        cv.put(DatabaseHelper.COLUMN_PG_UNIVERSITY, record.getPgUniversity());
        cv.put(DatabaseHelper.COLUMN_PG_Col_ID, record.getPgCollegeId());
        cv.put(DatabaseHelper.COLUMN_PG_Col , record.getPgCollege());
        cv.put(DatabaseHelper.COLUMN_PG_Subject_Code_ID, record.getPgSubjectId());
        cv.put(DatabaseHelper.COLUMN_PG_Subject_Code, record.getPgSubject());
        cv.put(DatabaseHelper.COLUMN_OFFICIAL_DETAILS_ID, record.getOfficialGovId());
        cv.put(DatabaseHelper.COLUMN_OFFICIAL_DETAILS, record.getOfficialGov());
        cv.put(DatabaseHelper.COLUMN_OFFICIAL_POST_ID, record.getOfficialPostId());
        cv.put(DatabaseHelper.COLUMN_OFFICIAL_POST, record.getOfficialPost());
        cv.put(DatabaseHelper.COLUMN_OFFICIAL_POST_TYPE_ID, record.getOfficialPostTypeId());
        cv.put(DatabaseHelper.COLUMN_OFFICIAL_POST_TYPE, record.getOfficialPostType());
        cv.put(DatabaseHelper.COLUMN_OFFICIAL_DETAILS_TEXT, record.getOfficialDetails());
        cv.put(DatabaseHelper.COLUMN_OTHERS, record.getOtherDetails());
        cv.put(DatabaseHelper.COLUMN_PREFERRED_LOCATION, record.getPreferredLocation());
        // The cb_ values come back from getAll as strings, whatever type the getters return,
        // because they are read with getString.
        cv.put(DatabaseHelper.COLUMN_CB_PRACTITIONER, record.getCbPractitioner());
        cv.put(DatabaseHelper.COLUMN_CB_TEACHER, record.getCbTeacher());
        cv.put(DatabaseHelper.COLUMN_CB_OFFICE_GOV, record.getCbOfficial());
        cv.put(DatabaseHelper.COLUMN_CB_POST_GRAD, record.getCbPg());
        cv.put(DatabaseHelper.COLUMN_CB_OTHER , record.getCbOther());

        // A positive rowid means the row was written; insert returns -1 on failure.
        return database.insert(DatabaseHelper.TABLE_NAME_OCCUPATION_DETAILS, null, cv) > 0;
    }

    /**
     * True only if rows were removed. Call it before save when the stored record should be
     * replaced rather than duplicated.
     */
    public boolean deleteAll(){
        return database.delete(DatabaseHelper.TABLE_NAME_OCCUPATION_DETAILS,
                null, null) > 0;
    }

    /**
     * Returns one OccupationDetails per stored row, or an empty list when the table is empty.
     */
    public ArrayList<OccupationDetails> getAll() {

        ArrayList<OccupationDetails> list = new ArrayList<OccupationDetails>();
        Cursor cursor = database.query(DatabaseHelper.TABLE_NAME_OCCUPATION_DETAILS, null,
                null, null, null, null, null);
        // moveToFirst is false for an empty result, so the loop body does not run, and the cursor
        // is still closed below.
        if (cursor.moveToFirst() && cursor.getCount() > 0) {

            do {
                OccupationDetails occupation = new OccupationDetails();
                // Looking columns up with getColumnIndex makes the read independent of column
                // order. Each constant must name a column that exists; otherwise getColumnIndex
                // returns -1 and getString fails.
                occupation.setRegistrationNo( cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_REGISTRATATION_NO)));
                occupation.setTeachCode(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_TEACHING_CODE)));
                occupation.setTeachDepartmentId(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_TEACHING_DEPARTMENT_ID)));
                occupation.setTeachDepartment(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_TEACHING_DEPARTMENT)));
                occupation.setTeachFaculty(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_TEACHING_FACULTY)));
                occupation.setTeachStateId(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_TEACHING_STATE_ID)));
                occupation.setTeachState(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_TEACHING_STATE)));
                occupation.setTeachUniversityId(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_TEACHING_UNIVERSITY_ID)));
                occupation.setTeachUniversity(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_TEACHING_UNIVERSITY)));
                occupation.setTeachCollegeNameId(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_TEACHING_COLLEGE_NAME_ID)));
                occupation.setTeachCollegeName(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_TEACHING_COLLEGE_NAME)));
                occupation.setTeachDesignationId(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_TEACHING_DESIGNATION_ID)));
                occupation.setTeachDesignation(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_TEACHING_DESIGNATION)));

                // The PG fields follow the teaching fields, and each id is read right next to its
                // value.
                occupation.setPgAdmissionYear(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_PG_ADDMISSION_YEAR)));
                occupation.setPgAdmissionYearId(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_PG_ADDMISSION_YEAR_ID)));
                occupation.setPgFacultyId(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_PG_FACULTY_ID)));
                occupation.setPgFaculty(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_PG_FACULTY)));
                occupation.setPgStateId(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_PG_STATE_ID)));
                occupation.setPgState(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_PG_STATE)));
                occupation.setPgUniversityId(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_PG_UNIVERSITY_ID)));
                occupation.setPgUniversity(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_PG_UNIVERSITY)));
                occupation.setPgCollegeId(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_PG_Col_ID)));
                occupation.setPgCollege(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_PG_Col)));

                occupation.setPgSubjectId(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_PG_Subject_Code_ID)));
                occupation.setPgSubject(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_PG_Subject_Code)));
                occupation.setOfficialGovId(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_OFFICIAL_DETAILS_ID)));
                occupation.setOfficialGov(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_OFFICIAL_DETAILS)));
                occupation.setOfficialPostId(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_OFFICIAL_POST_ID)));
                occupation.setOfficialPost(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_OFFICIAL_POST)));
                // The post type pair is read after the post pair, as it is written in save.
                occupation.setOfficialPostTypeId(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_OFFICIAL_POST_TYPE_ID)));
                occupation.setOfficialPostType(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_OFFICIAL_POST_TYPE)));
                occupation.setOfficialDetails(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_OFFICIAL_DETAILS_TEXT)));
                occupation.setOtherDetails(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_OTHERS)));
                occupation.setPreferredLocation(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_PREFERRED_LOCATION)));

                // The five cb_ values are read as strings, whatever type they were written with.
                occupation.setCbPractitioner(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_CB_PRACTITIONER)));
                occupation.setCbTeacher(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_CB_TEACHER)));
                occupation.setCbOfficial(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_CB_OFFICE_GOV)));
                occupation.setCbPg(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_CB_POST_GRAD)));
                occupation.setCbOther(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_CB_OTHER)));

                list.add(occupation);
            } while (cursor.moveToNext());
        }
        // This releases only the cursor; the database connection stays open for later calls.
        cursor.close();
        return list;
    }

    /**
     * Can also reopen after close, because the helper's getWritableDatabase opens a new connection
     * when the cached one is closed.
     */
    public void open() {
        database = helper.getWritableDatabase();
    }
}
