/*
 * Stores location and area pairs as rows of ids and names. Records are written from
 * PreferredLocationRecord but read back as PreferedLocation objects, whose public fields take the
 * same four columns under other names. The constructor logs an SQLException from open() without
 * rethrowing it.
 */
package app.valrero.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import app.valrero.model.PreferredLocationRecord;
import ut.com.mcim.modal.PreferedLocation;

public class PreferredLocationStore {

	private SQLiteDatabase database;
	private DatabaseHelper helper;

	public PreferredLocationStore(Context context) {
		helper = DatabaseHelper.getInstance(context);
		try {
			open();
		} catch (SQLException e) {
			Log.e("PreferredLocationStore",
					"Sql exception on opening database " + e.getMessage());
		}
	}

	public boolean deleteAll() {
		return database.delete(DatabaseHelper.TABLE_NAME_PREFERRED_LOCATION, null,
				null) > 0;
	}

	/**
	 * This code does no duplicate check, so whether a repeated location is rejected depends only
	 * on the table schema; a rejected insert returns false.
	 */
	public boolean insert(PreferredLocationRecord record) {
		ContentValues cv = new ContentValues();
		cv.put(DatabaseHelper.COLUMN_PREFERRED_LOCATION_VALUE, record.locationName);
		cv.put(DatabaseHelper.COLUMN_PREFERRED_LOCATION_ID, record.locId);
		cv.put(DatabaseHelper.COLUMN_PREFERRED_AREA_ID, record.areaId);
		cv.put(DatabaseHelper.COLUMN_PREFERRED_AREA_VALUE, record.areaName);

		return database.insert(DatabaseHelper.TABLE_NAME_PREFERRED_LOCATION, null,
				cv) > 0;
	}

	/**
	 * No ORDER BY is given, so entries come back in whatever order SQLite yields.
	 */
	public ArrayList<PreferedLocation> getLocations() {

		ArrayList<PreferedLocation> list = new ArrayList<PreferedLocation>();
		Cursor cursor = database.query(DatabaseHelper.TABLE_NAME_PREFERRED_LOCATION, null,
				null, null, null, null, null);
		if (cursor.moveToFirst() && cursor.getCount() > 0) {

			do {
				PreferedLocation location = new PreferedLocation();
				// The read mapping is locationName to location_name, locId to loc_id, areaId to
				// areaID and areaName to area; a renamed field must change on both sides.
				location.location_name = cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_PREFERRED_LOCATION_VALUE));
				location.loc_id = cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_PREFERRED_LOCATION_ID));
				location.areaID = cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_PREFERRED_AREA_ID));
				location.area = cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_PREFERRED_AREA_VALUE));
				list.add(location);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return list;
	}

	public void open() {
		database = helper.getWritableDatabase();
	}

}
