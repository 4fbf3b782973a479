/*
 * Stores qualification records in the ccim_qualification table, using the writable database held
 * by the shared DatabaseHelper. The constructor opens the connection, and every other method
 * relies on that having succeeded. save looks a record up by its qualification id through exists,
 * then either inserts a new row or hands off to update, which rewrites every row with that id.
 * getAll maps each row back into a CcimQualification, and deleteAll empties the table.
 */
package app.valrero.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import ut.com.mcim.modal.CcimQualification;

public class CcimQualificationDao {

    /**
     * Set only by open, and left unset if opening fails in the constructor, which logs the
     * SQLException instead of rethrowing it.
     */
    private SQLiteDatabase database;
    private DatabaseHelper helper;

    public CcimQualificationDao(Context context) {
        helper = DatabaseHelper.getInstance(context);
        try {
            open();
        } catch (SQLException e) {
            Log.e("CcimQualificationDAO", "Sql exception on opening database " + e.getMessage());
        }
    }

    public boolean deleteAll() {
        return database.delete(DatabaseHelper.TABLE_CCIM_QUALIFICATION,
                null, null) > 0;
    }

    /**
     * Counts the matching rows only for the debug log; the result is just whether at least one
     * exists. For example, two rows with id "Q1" log "2 records found" and return true.
     */
    public boolean exists(String qualificationId) {
        boolean exists = true;
        int count = 0;
        Cursor cursor = database.rawQuery("SELECT * FROM " + DatabaseHelper.TABLE_CCIM_QUALIFICATION + " WHERE " + DatabaseHelper.CCIM_QUAL_ID + " =?",
                new String[]{qualificationId});

        if (cursor.moveToFirst()){
            do {
                count++;
            } while (cursor.moveToNext());
            Log.d("CcimQualificationDAO",String.format("%d records found", count));

        }else {
            exists = false;
        }
        cursor.close();
        return exists;
    }

    public boolean save(CcimQualification mdl) {

        long result = 0;
        ContentValues cv = new ContentValues();
        cv.put(DatabaseHelper.CCIM_QUAL_ID, mdl.ccim_qual_id);
        cv.put(DatabaseHelper.CCIM_QUAL, mdl.ccim_qual);
        cv.put(DatabaseHelper.CCIM_INST, mdl.institute);
        cv.put(DatabaseHelper.CCIM_PASS_YR, mdl.ccimPassingYear);

        // An id that is already present goes to update, so save does not add a second row for it.
        if (!exists(mdl.ccim_qual_id)) {
            result = database.insert(DatabaseHelper.TABLE_CCIM_QUALIFICATION, null, cv);
            // insert returns the new row id, or -1 on failure; the autoincrement key starts at 1,
            // so any successful insert is positive.
            if (result > 0) {
                return true;
            }
        } else {
            return update(mdl);
        }
        return false;
    }

    public ArrayList<CcimQualification> getAll() {

        ArrayList<CcimQualification> list = new ArrayList<CcimQualification>();
        Cursor cursor = database.query(DatabaseHelper.TABLE_CCIM_QUALIFICATION,
                null, null, null, null, null, null);
        // An empty table fails moveToFirst and yields an empty list; the auto_ID column is never
        // read.
        if (cursor.moveToFirst() && cursor.getCount() > 0) {

            do {
                CcimQualification mdl = new CcimQualification();
                mdl.ccim_qual_id = cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.CCIM_QUAL_ID));
                mdl.ccim_qual = cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.CCIM_QUAL));
                mdl.institute = cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.CCIM_INST));
                mdl.ccimPassingYear = cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.CCIM_PASS_YR));
                list.add(mdl);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public boolean update(CcimQualification mdl) {

        ContentValues cv = new ContentValues();
        cv.put(DatabaseHelper.CCIM_QUAL_ID, mdl.ccim_qual_id);
        cv.put(DatabaseHelper.CCIM_QUAL, mdl.ccim_qual);
        cv.put(DatabaseHelper.CCIM_INST, mdl.institute);
        cv.put(DatabaseHelper.CCIM_PASS_YR, mdl.ccimPassingYear);

        // True when at least one row matched the id; the id column is rewritten with the same
        // value it was matched on.
        return database.update(DatabaseHelper.TABLE_CCIM_QUALIFICATION, cv,
                DatabaseHelper.CCIM_QUAL_ID + "=?", new String[]{mdl.ccim_qual_id}) > 0;
    }

    public void open() {
        database = helper.getWritableDatabase();
    }
}
