/*
 * Keeps contact and address details in the contact_details table, matched by registration number
 * because the table itself declares no key. The constructor opens the shared writable database
 * once. save first asks exists whether a row with the record's registration number is present,
 * then either updates that row or inserts a new one. getAll reads every row back into
 * ContactDetails objects by column name, and deleteAll clears the table. Every column is TEXT and
 * is read back with getString.
 */
package app.valrero.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import app.valrero.model.ContactDetails;

public class ContactDetailsDao {

	/**
	 * Assigned by open from the helper's getWritableDatabase; stays unset when the constructor
	 * catches an SQLException.
	 */
	private SQLiteDatabase database;
	private DatabaseHelper helper;

	/**
	 * Opening here lets callers use the DAO right after construction without calling open
	 * themselves; a failure is only logged.
	 */
	public ContactDetailsDao(Context context) {
		helper = DatabaseHelper.getInstance(context);
		try {
			open();
		} catch (SQLException e) {
			Log.e("ContactDetailsDAO",
					"Sql exception on opening database " + e.getMessage());
		}
	}

	/**
	 * Returns true only if at least one row was removed, so clearing a table that is already empty
	 * reports false.
	 */
	public boolean deleteAll() {
		return database.delete(DatabaseHelper.TABLE_NAME_CONTACT_DETAILS, null,
				null) > 0;
	}

	/**
	 * Sending existing registration numbers to update keeps one row per number for records written
	 * through this method; a new number falls through to the insert below.
	 */
	public boolean save(ContactDetails mdl) {
		if (exists(mdl)) {
			return update(mdl);
		}

		// All 24 columns are filled here, including the registration number, which update leaves
		// out because it is the match key.
		ContentValues cv = new ContentValues();
		cv.put(DatabaseHelper.COLUMN_REGISTRATATION_NO, mdl.getRegistrationNo());
		cv.put(DatabaseHelper.COLUMN_PLOT_NO, mdl.getPlotNo());
		cv.put(DatabaseHelper.COLUMN_COLONY, mdl.getColony());
		cv.put(DatabaseHelper.COLUMN_AREA, mdl.getArea());
		cv.put(DatabaseHelper.COLUMN_LANDMARK, mdl.getLandmark());
		cv.put(DatabaseHelper.COLUMN_CITY, mdl.getCity());
		cv.put(DatabaseHelper.COLUMN_STATE_ID, mdl.getStateId());
		cv.put(DatabaseHelper.COLUMN_STATE_VALUE, mdl.getStateValue());
		cv.put(DatabaseHelper.COLUMN_DIST_ID, mdl.getDistId());
		cv.put(DatabaseHelper.COLUMN_DIST_VALUE, mdl.getDistValue());
		cv.put(DatabaseHelper.COLUMN_TALUKA_ID, mdl.getTalukaId());
		cv.put(DatabaseHelper.COLUMN_TALUKA_VALUE, mdl.getTalukaValue());
		cv.put(DatabaseHelper.COLUMN_POST_ID, mdl.getPostId());
		cv.put(DatabaseHelper.COLUMN_POST_VALUE, mdl.getPostValue());
		cv.put(DatabaseHelper.COLUMN_PINCODE_ID, mdl.getPincodeId());
		cv.put(DatabaseHelper.COLUMN_PINCODE_VALUE, mdl.getPincodeValue());
		cv.put(DatabaseHelper.COLUMN_MOBILE, mdl.getMobileNo());
		cv.put(DatabaseHelper.COLUMN_ALT_MOBILE_1, mdl.getAltMobileNo1());
		cv.put(DatabaseHelper.COLUMN_ALT_MOBILE_2, mdl.getAltMobileNo2());
		cv.put(DatabaseHelper.COLUMN_LANDLINE, mdl.getLandline());
		cv.put(DatabaseHelper.COLUMN_EMAIL_ID, mdl.getEmailId());
		cv.put(DatabaseHelper.COLUMN_ALT_EMAIL_ID, mdl.getAltEmailId());
		cv.put(DatabaseHelper.COLUMN_AREA_ID, mdl.getAreaId());
		cv.put(DatabaseHelper.COLUMN_AREA_VALUE, mdl.getAreaValue());

		// insert gives the new rowid or -1 on failure, so a positive value means a row was
		// written.
		return database.insert(DatabaseHelper.TABLE_NAME_CONTACT_DETAILS, null,
				cv) > 0;
	}

	/**
	 * Returns an empty list rather than null when the table has no rows.
	 */
	public ArrayList<ContactDetails> getAll() {

		ArrayList<ContactDetails> list = new ArrayList<ContactDetails>();
		Cursor cursor = database.query(DatabaseHelper.TABLE_NAME_CONTACT_DETAILS, null,
				null, null, null, null, null);
		if (cursor.moveToFirst() && cursor.getCount() > 0) {

			do {
				// Columns are found by name with getColumnIndex, so their order in the CREATE
				// statement does not matter; a NULL cell comes back as null.
				ContactDetails detail = new ContactDetails();
				detail.setRegistrationNo(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_REGISTRATATION_NO)));
				detail.setPlotNo(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_PLOT_NO)));
				detail.setColony(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_COLONY)));
				detail.setArea(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_AREA)));
				detail.setLandmark(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_LANDMARK)));
				detail.setCity(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_CITY)));
				detail.setStateId(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_STATE_ID)));
				detail.setStateValue(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_STATE_VALUE)));
				detail.setDistId(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_DIST_ID)));
				detail.setDistValue(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_DIST_VALUE)));
				detail.setTalukaId(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_TALUKA_ID)));
				detail.setTalukaValue(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_TALUKA_VALUE)));
				detail.setPostId(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_POST_ID)));
				detail.setPostValue(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_POST_VALUE)));
				detail.setPincodeId(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_PINCODE_ID)));
				detail.setPincodeValue(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_PINCODE_VALUE)));
				detail.setMobileNo(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_MOBILE)));
				detail.setAltMobileNo1(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_ALT_MOBILE_1)));
				detail.setAltMobileNo2(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_ALT_MOBILE_2)));
				detail.setLandline(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_LANDLINE)));
				detail.setEmailId(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_EMAIL_ID)));
				detail.setAltEmailId(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_ALT_EMAIL_ID)));
				detail.setAreaId(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_AREA_ID)));
				detail.setAreaValue(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_AREA_VALUE)));
				list.add(detail);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return list;
	}

	/**
	 * Runs a parameterised query on the registration number and reports whether any row matched;
	 * the cursor is closed on both branches before returning.
	 */
	public boolean exists(ContactDetails mdl) {

		String[] selectionArgs = { mdl.getRegistrationNo() };
		Cursor cursor = database.query(DatabaseHelper.TABLE_NAME_CONTACT_DETAILS, null,
				DatabaseHelper.COLUMN_REGISTRATATION_NO + "=?", selectionArgs,
				null, null, null);
		// moveToFirst is already false for an empty result, so the count check adds nothing beyond
		// it.
		if (cursor.moveToFirst() && cursor.getCount() > 0) {
			cursor.close();
			return true;
		} else {
			cursor.close();
			return false;
		}

	}

	/**
	 * Can be called again to get a database after the shared one was closed, because the helper
	 * opens a new connection when its cached one is closed.
	 */
	public void open() {
		database = helper.getWritableDatabase();
	}

	/**
	 * Overwrites every non-key column of all rows whose registration number matches, and returns
	 * false when none matched, so a record that was never saved is not inserted here.
	 */
	public boolean update(ContactDetails mdl) {
		ContentValues cv = new ContentValues();
		cv.put(DatabaseHelper.COLUMN_PLOT_NO, mdl.getPlotNo());
		cv.put(DatabaseHelper.COLUMN_COLONY, mdl.getColony());
		cv.put(DatabaseHelper.COLUMN_AREA, mdl.getArea());
		cv.put(DatabaseHelper.COLUMN_LANDMARK, mdl.getLandmark());
		cv.put(DatabaseHelper.COLUMN_CITY, mdl.getCity());
		cv.put(DatabaseHelper.COLUMN_STATE_ID, mdl.getStateId());
		cv.put(DatabaseHelper.COLUMN_STATE_VALUE, mdl.getStateValue());
		cv.put(DatabaseHelper.COLUMN_DIST_ID, mdl.getDistId());
		cv.put(DatabaseHelper.COLUMN_DIST_VALUE, mdl.getDistValue());
		cv.put(DatabaseHelper.COLUMN_TALUKA_ID, mdl.getTalukaId());
		cv.put(DatabaseHelper.COLUMN_TALUKA_VALUE, mdl.getTalukaValue());
		cv.put(DatabaseHelper.COLUMN_POST_ID, mdl.getPostId());
		cv.put(DatabaseHelper.COLUMN_POST_VALUE, mdl.getPostValue());
		cv.put(DatabaseHelper.COLUMN_PINCODE_ID, mdl.getPincodeId());
		cv.put(DatabaseHelper.COLUMN_PINCODE_VALUE, mdl.getPincodeValue());
		cv.put(DatabaseHelper.COLUMN_MOBILE, mdl.getMobileNo());
		cv.put(DatabaseHelper.COLUMN_ALT_MOBILE_1, mdl.getAltMobileNo1());
		cv.put(DatabaseHelper.COLUMN_ALT_MOBILE_2, mdl.getAltMobileNo2());
		cv.put(DatabaseHelper.COLUMN_LANDLINE, mdl.getLandline());
		cv.put(DatabaseHelper.COLUMN_EMAIL_ID, mdl.getEmailId());
		cv.put(DatabaseHelper.COLUMN_ALT_EMAIL_ID, mdl.getAltEmailId());
		cv.put(DatabaseHelper.COLUMN_AREA_ID, mdl.getAreaId());
		cv.put(DatabaseHelper.COLUMN_AREA_VALUE, mdl.getAreaValue());
		// The registration number appears only in the WHERE clause, so this method cannot change
		// it.
		String[] whereArgs = { mdl.getRegistrationNo() };
		return database.update(DatabaseHelper.TABLE_NAME_CONTACT_DETAILS, cv,
				DatabaseHelper.COLUMN_REGISTRATATION_NO + "=?", whereArgs) > 0;
	}

}
