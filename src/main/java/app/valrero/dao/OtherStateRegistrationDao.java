/*
 * Replaces and lists pairs of state id and registration number kept in the registration table. The
 * constructor gets the shared DatabaseHelper and opens a writable connection, and it rethrows any
 * SQLException after logging it, so a constructed object holds an open database. save adds one row
 * per pair, and getAll rebuilds the pairs sorted by the id column.
 */
package app.valrero.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import app.valrero.model.OtherStateRegistration;

//Database operations for table 'other_state_registration'
public class OtherStateRegistrationDao {

	private SQLiteDatabase database;
	private DatabaseHelper helper;

	public OtherStateRegistrationDao(Context context) {
		helper = DatabaseHelper.getInstance(context);
		try {
			open();
		} catch (SQLException e) {
			Log.e("OtherStateRegistrationDAO",
					"Sql exception on opening database " + e.getMessage());
			throw e;
		}
	}

	public boolean deleteAll() {
		// A null where clause deletes every row; the result is false when the table was already
		// empty.
		return database.delete(DatabaseHelper.TABLE_NAME_REGISTRATION, null,
				null) > 0;
	}

	public boolean save(OtherStateRegistration mdl) {
		ContentValues cv = new ContentValues();
		cv.put(DatabaseHelper.COLUMN_STATE_ID_REGISTRATION, mdl.getStateId());
		cv.put(DatabaseHelper.COLUMN_REGISTRATION_NUMBER, mdl.getRegistrationId());

		return database.insert(DatabaseHelper.TABLE_NAME_REGISTRATION, null,
				cv) > 0;
	}

	public ArrayList<OtherStateRegistration> getAll() {

		ArrayList<OtherStateRegistration> list = new ArrayList<OtherStateRegistration>();
		Cursor cursor = database.query(DatabaseHelper.TABLE_NAME_REGISTRATION, null,
				null, null, null, null, DatabaseHelper.COLUMN_ID_REGISTRATION);
		// moveToFirst is false for an empty result, which leaves the list empty; otherwise the
		// loop reads each row once in id order.
		if (cursor.moveToFirst() && cursor.getCount() > 0) {

			do {
				OtherStateRegistration registration = new OtherStateRegistration();
				registration.setStateId(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_STATE_ID_REGISTRATION)));
				registration.setRegistrationId(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_REGISTRATION_NUMBER)));
				list.add(registration);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return list;
	}

	public void open() {
		database = helper.getWritableDatabase();
	}
}
