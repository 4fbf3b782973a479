/*
 * Persists a flat personal-details record as one row per PersonalDetails object: names, family
 * names, identity numbers, and the local and server paths of attached documents. save copies each
 * getter into a ContentValues under its column constant, and getAll reads the same columns back
 * through the matching setters. The two lists must stay in step with each other and with the
 * schema in DatabaseHelper. Unlike most of its sibling DAOs, the constructor logs an SQLException
 * without rethrowing it.
 */
package app.valrero.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import app.valrero.model.PersonalDetails;

public class PersonalDetailsDao {

	private SQLiteDatabase database;
	private DatabaseHelper helper;

	/**
	 * If open() fails here, database stays null, and later calls on this object reach a null field
	 * unless open() is called again and succeeds.
	 */
	public PersonalDetailsDao(Context context) {
		helper = DatabaseHelper.getInstance(context);
		try {
			open();
		} catch (SQLException e) {
			Log.e("PersonalDetailsDAO",
					"Sql exception on opening database " + e.getMessage());
		}
	}

	/**
	 * With no where clause every row is removed; the count check makes this true only when at
	 * least one row existed.
	 */
	public boolean deleteAll() {
		return database.delete(DatabaseHelper.TABLE_NAME_PERSONAL_DETAILS, null,
				null) > 0;
	}

	/**
	 * Each call inserts a new row and replaces nothing, so saving twice without deleteAll leaves
	 * two rows, and getAll returns both.
	 */
	public boolean save(PersonalDetails mdl) {
		ContentValues cv = new ContentValues();
		// A null value from a getter is stored as SQL NULL by ContentValues and comes back as null
		// from getString in getAll.
		cv.put(DatabaseHelper.COLUMN_NAME_PREFIX, mdl.getNamePrefix());
		cv.put(DatabaseHelper.COLUMN_CHANG_NAME_PREFIX, mdl.getChangeNamePrefix());
		// COLUMN_REGISTRATATION_NO is the same constant that QualificationDetailsDao writes into
		// its own table.
		cv.put(DatabaseHelper.COLUMN_REGISTRATATION_NO, mdl.getRegistrationNo());
		cv.put(DatabaseHelper.COLUMN_FIRST_NAME, mdl.getFirstName());
		cv.put(DatabaseHelper.COLUMN_MIDDLE_NAME, mdl.getMiddleName());
		cv.put(DatabaseHelper.COLUMN_LAST_NAME, mdl.getLastName());
		cv.put(DatabaseHelper.COLUMN_CHANGE_OF_NAME, mdl.getChangeOfName());
		cv.put(DatabaseHelper.COLUMN_GENDER, mdl.getGender());
		cv.put(DatabaseHelper.COLUMN_DOB, mdl.getDob());
		cv.put(DatabaseHelper.COLUMN_BLOOD_GROUP_ID, mdl.getBloodGroupId());
		cv.put(DatabaseHelper.COLUMN_BLOOD_GROUP_VALUE, mdl.getBloodGroupValue());
		cv.put(DatabaseHelper.COLUMN_BIRTH_PLACE, mdl.getBirthPlace());
		cv.put(DatabaseHelper.COLUMN_FATHER_NAME_FIRST, mdl.getFatherFirstName());
		cv.put(DatabaseHelper.COLUMN_FATHER_NAME_MIDDLE, mdl.getFatherMiddleName());
		cv.put(DatabaseHelper.COLUMN_FATHER_NAME_LAST, mdl.getFatherLastName());
		cv.put(DatabaseHelper.COLUMN_SPOUCHE_NAME_FIRST, mdl.getSpouseFirstName());
		cv.put(DatabaseHelper.COLUMN_SPOUCHE_NAME_MIDDLE, mdl.getSpouseMiddleName());
		cv.put(DatabaseHelper.COLUMN_SPOUCHE_NAME_LAST, mdl.getSpouseLastName());
		cv.put(DatabaseHelper.COLUMN_MOTHER_NAME, mdl.getMotherName());
		cv.put(DatabaseHelper.COLUMN_ADDHAR_NO, mdl.getAadharNo());
		cv.put(DatabaseHelper.COLUMN_PAN_NO, mdl.getPanNo());
		cv.put(DatabaseHelper.COLUMN_GAZETTE_PATH, mdl.getGazettePath());
		cv.put(DatabaseHelper.COLUMN_MARRIAGE_CERTIFICATE_PATH, mdl.getMarriageCertificatePath());
		cv.put(DatabaseHelper.COLUMN_INDEMNITY_BOND_SERVER_PATH, mdl.getIndemnityBondServerPath());
		cv.put(DatabaseHelper.COLUMN_INDEMNITY_BOND_LOCAL_PATH, mdl.getIndemnityBondLocalPath());
		// The user image path is stored here as its own column, separate from the table that
		// AppPreferences writes.
		cv.put(DatabaseHelper.COLUMN_USER_IMAGE_PATH, mdl.getUserImagePath());
		cv.put(DatabaseHelper.COLUMN_NEW_NAME_FIRST, mdl.getNewFirstName());
		cv.put(DatabaseHelper.COLUMN_NEW_NAME_MIDDLE, mdl.getNewMiddleName());
		cv.put(DatabaseHelper.COLUMN_NEW_NAME_LAST, mdl.getNewLastName());
		// getSignedDoc is written under COLUMN_BOND_NAME, and getAll reads that column back into
		// setSignedDoc, so the pairing holds even though the names differ.
		cv.put(DatabaseHelper.COLUMN_BOND_NAME, mdl.getSignedDoc());
		cv.put(DatabaseHelper.COLUMN_GAZETTE_LOCAL_PATH, mdl.getGazetteLocalPath());
		cv.put(DatabaseHelper.COLUMN_MARRIAGE_LOCAL_PATH, mdl.getMarriageLocalPath());
		cv.put(DatabaseHelper.COLUMN_SIGNED_LOCAL_PATH_path, mdl.getSignedLocalPath());
		cv.put(DatabaseHelper.COLUMN_SIGNED_ORIGINAL_PATH, mdl.getSignedOriginalPath());

		// insert returns -1 on failure, which makes this false; a positive row id means success.
		return database.insert(DatabaseHelper.TABLE_NAME_PERSONAL_DETAILS, null,
				cv) > 0;
	}

	/**
	 * No ORDER BY is passed, so the list order is whatever SQLite returns, unlike the sibling DAOs
	 * that sort by an id column.
	 */
	public ArrayList<PersonalDetails> getAll() {

		ArrayList<PersonalDetails> list = new ArrayList<PersonalDetails>();
		Cursor cursor = database.query(DatabaseHelper.TABLE_NAME_PERSONAL_DETAILS, null,
				null, null, null, null, null);
		// On an empty table moveToFirst is false and an empty list is returned; otherwise each row
		// is read once until moveToNext returns false.
		if (cursor.moveToFirst() && cursor.getCount() > 0) {

			do {
				PersonalDetails detail = new PersonalDetails();
				// getColumnIndex looks each name up among the selected columns. The query selects
				// all columns, so every constant written by save is found if the schema defines
				// it; a name the schema lacks gives -1, and getString then throws.
				detail.setNamePrefix(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_NAME_PREFIX)));
				detail.setChangeNamePrefix(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_CHANG_NAME_PREFIX)));
				detail.setRegistrationNo(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_REGISTRATATION_NO)));
				detail.setFirstName(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_FIRST_NAME)));
				detail.setMiddleName(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_MIDDLE_NAME)));
				detail.setLastName(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_LAST_NAME)));
				detail.setChangeOfName(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_CHANGE_OF_NAME)));
				detail.setGender(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_GENDER)));
				detail.setDob(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_DOB)));
				detail.setBloodGroupId(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_BLOOD_GROUP_ID)));
				detail.setBloodGroupValue(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_BLOOD_GROUP_VALUE)));
				detail.setBirthPlace(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_BIRTH_PLACE)));
				detail.setFatherFirstName(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_FATHER_NAME_FIRST)));
				detail.setFatherMiddleName(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_FATHER_NAME_MIDDLE)));
				detail.setFatherLastName(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_FATHER_NAME_LAST)));
				detail.setSpouseFirstName(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_SPOUCHE_NAME_FIRST)));
				detail.setSpouseMiddleName(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_SPOUCHE_NAME_MIDDLE)));
				detail.setSpouseLastName(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_SPOUCHE_NAME_LAST)));
				detail.setMotherName(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_MOTHER_NAME)));
				detail.setAadharNo(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_ADDHAR_NO)));
				detail.setPanNo(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_PAN_NO)));
				detail.setGazettePath(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_GAZETTE_PATH)));
				detail.setMarriageCertificatePath(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_MARRIAGE_CERTIFICATE_PATH)));
				detail.setIndemnityBondServerPath(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_INDEMNITY_BOND_SERVER_PATH)));
				detail.setIndemnityBondLocalPath(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_INDEMNITY_BOND_LOCAL_PATH)));
				// Every column is read with getString, so a value SQLite stored as a number, such
				// as 5, is returned as the text "5".
				detail.setUserImagePath(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_USER_IMAGE_PATH)));
				detail.setNewFirstName(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_NEW_NAME_FIRST)));
				detail.setNewMiddleName(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_NEW_NAME_MIDDLE)));
				detail.setNewLastName(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_NEW_NAME_LAST)));
				detail.setSignedDoc(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_BOND_NAME)));
				detail.setGazetteLocalPath(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_GAZETTE_LOCAL_PATH)));
				detail.setMarriageLocalPath(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_MARRIAGE_LOCAL_PATH)));
				detail.setSignedLocalPath(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_SIGNED_LOCAL_PATH_path)));
				detail.setSignedOriginalPath(cursor.getString(cursor
						.getColumnIndex(DatabaseHelper.COLUMN_SIGNED_ORIGINAL_PATH)));
				list.add(detail);
			} while (cursor.moveToNext());
		}
		// The cursor is closed after the loop has copied every value into plain objects, so the
		// returned list stays usable without it.
		cursor.close();
		return list;
	}

	/**
	 * Reassigns database from the shared helper; the constructor calls this, and it can be called
	 * again later to obtain a connection.
	 */
	public void open() {
		database = helper.getWritableDatabase();
	}

}
