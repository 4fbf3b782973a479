/*
 * Saves and lists practitioner entries, each holding an address, mode, system and type, in the
 * practitioner table. The constructor opens a writable connection from the shared DatabaseHelper
 * and rethrows any SQLException after logging it. save appends one row per Practitioner, and
 * getAll rebuilds the entries sorted by the id column.
 */
package app.valrero.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import ut.com.mcim.modal.Practitioner;

//Database operations for table 'practitioner'
public class PractitionerDao {

	private SQLiteDatabase database;
	private DatabaseHelper helper;

	public PractitionerDao(Context context) {
		helper = DatabaseHelper.getInstance(context);
		try {
			open();
		} catch (SQLException e) {
			Log.e("PractitionerDAO",
					"Sql exception on opening database " + e.getMessage());
			throw e;
		}
	}

	/**
	 * Deletes all rows; returns false if the table held none.
	 */
	public boolean deleteAll() {
		return database.delete(DatabaseHelper.TABLE_NAME_PRACTITIONER, null,
				null) > 0;
	}

	public boolean save(Practitioner mdl) {
		ContentValues cv = new ContentValues();
		cv.put(DatabaseHelper.COLUMN_PRACTITIONER_NAME_ADDRESS, mdl.getAddress());
		cv.put(DatabaseHelper.COLUMN_PRACTITIONER_NAME_MODE, mdl.getMode());
		cv.put(DatabaseHelper.COLUMN_PRACTITIONER_NAME_SYSTEM, mdl.getSystem());
		cv.put(DatabaseHelper.COLUMN_PRACTITIONER_NAME_TYPE, mdl.getType());

		// A positive row id means the insert succeeded; -1 on failure gives false.
		return database.insert(DatabaseHelper.TABLE_NAME_PRACTITIONER, null,
				cv) > 0;
	}

	public ArrayList<Practitioner> getAll() {

		ArrayList<Practitioner> list = new ArrayList<Practitioner>();
		// Sorting by COLUMN_ID_PRACTITIONER returns entries in id order; the id itself is not
		// copied into the Practitioner objects.
		Cursor cursor = database.query(DatabaseHelper.TABLE_NAME_PRACTITIONER, null,
				null, null, null, null, DatabaseHelper.COLUMN_ID_PRACTITIONER);
		if (cursor.moveToFirst() && cursor.getCount() > 0) {

			do {
				Practitioner practitioner = new Practitioner();
				practitioner.setAddress(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_PRACTITIONER_NAME_ADDRESS)));
				practitioner.setMode(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_PRACTITIONER_NAME_MODE)));
				practitioner.setSystem(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_PRACTITIONER_NAME_SYSTEM)));
				practitioner.setType(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_PRACTITIONER_NAME_TYPE)));
				// Each row becomes a fresh Practitioner, so no object in the list is shared
				// between rows.
				list.add(practitioner);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return list;
	}

	public void open() {
		database = helper.getWritableDatabase();
	}
}
