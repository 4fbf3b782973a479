/*
 * Persists the qualification section as one wide row per QualificationDetails object. The row
 * holds registration and schedule data, the main degree with its university and college, optional
 * additional-qualification fields, SSC and HSC details, and the local and server paths of
 * certificate files. save writes every getter under its column constant, and getAll reads the same
 * set back through the matching setters in the same order, so a field added on one side must also
 * be added on the other and to the schema in DatabaseHelper. The constructor rethrows an
 * SQLException from open() after logging it.
 */
package app.valrero.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import app.valrero.model.QualificationDetails;

//Database operations for table 'qualification_details'
public class QualificationDetailsDao {

	private SQLiteDatabase database;
	private DatabaseHelper helper;

	/**
	 * The rethrow makes construction fail outright when the database cannot be opened, so database
	 * is never left null here.
	 */
	public QualificationDetailsDao(Context context) {
		helper = DatabaseHelper.getInstance(context);
		try {
			open();
		} catch (SQLException e) {
			Log.e("QualificationDetailsDAO",
					"Sql exception on opening database " + e.getMessage());
			throw e;
		}
	}

	/**
	 * Removes every row with a null where clause; false means the table was already empty.
	 */
	public boolean deleteAll() {
		return database.delete(DatabaseHelper.TABLE_NAME_QUALIFICATION_DETAILS, null,
				null) > 0;
	}

	/**
	 * Appends a new row on each call without touching earlier ones, so two saves yield two rows
	 * from getAll.
	 */
	public boolean save(QualificationDetails mdl) {
		ContentValues cv = new ContentValues();
		// This column constant is shared with PersonalDetailsDao, which writes it into its own
		// table.
		cv.put(DatabaseHelper.COLUMN_REGISTRATATION_NO, mdl.getRegistrationNo());
		cv.put(DatabaseHelper.COLUMN_REGISTRATATION_CER_SERIAL_NO, mdl.getRegCertificateNo());
		// Several fields are stored as an id and text pair, as here and for qualification,
		// university and college, so both the id and its text survive a save and reload.
		cv.put(DatabaseHelper.COLUMN_SHEDULE_ID, mdl.getScheduleId());
		cv.put(DatabaseHelper.COLUMN_SHEDULE_VALUE, mdl.getScheduleValue());
		cv.put(DatabaseHelper.COLUMN_DATE_OF_REG, mdl.getDateOfReg());
		cv.put(DatabaseHelper.COLUMN_FACULTY_ID, mdl.getFacultyId());
		cv.put(DatabaseHelper.COLUMN_YEAR_OF_ADMISSION, mdl.getYearOfAdmission());
		cv.put(DatabaseHelper.COLUMN_YEAR_OF_ADMISSION_ID, mdl.getYearOfAdmissionId());
		cv.put(DatabaseHelper.COLUMN_QUALIFICATION_ID_1, mdl.getQualificationId());
		cv.put(DatabaseHelper.COLUMN_QUALIFICATION_ID_VALUE, mdl.getQualificationValue());
		cv.put(DatabaseHelper.COLUMN_YEAR_OF_PASSING, mdl.getYearOfPassing());
		cv.put(DatabaseHelper.COLUMN_YEAR_OF_DEG_AWARDED, mdl.getYearOfDegreeAwarded());
		cv.put(DatabaseHelper.COLUMN_UNIVERSITY_ID, mdl.getUniversityId());
		cv.put(DatabaseHelper.COLUMN_UNIVERSITY_VALUE, mdl.getUniversityValue());
		cv.put(DatabaseHelper.COLUMN_COLLEGE_ID, mdl.getCollegeId());
		cv.put(DatabaseHelper.COLUMN_COLLEGE_VALUE, mdl.getCollegeValue());
		cv.put(DatabaseHelper.COLUMN_DEGREE_NAME, mdl.getDegreeName());
		cv.put(DatabaseHelper.COLUMN_ATTACHMENT_DOCUMENTS, mdl.getDocuments());
		// COLUMN_REGISTEREDE_ID and the two have-qualification columns after it are written
		// exactly as given; this code applies no check that ties the additional-qualification
		// fields to them.
		cv.put(DatabaseHelper.COLUMN_REGISTEREDE_ID, mdl.getRegisteredId());
		cv.put(DatabaseHelper.COLUMN_HAVE_RES_QUALIFICATION, mdl.getHaveRegQualification());
		cv.put(DatabaseHelper.COLUMN_HAVE_ADD_QUALIFICATION, mdl.getHaveAddQualification());
		// The additional-qualification columns below are written whether or not those columns are
		// set, so empty or null values are stored as they are.
		cv.put(DatabaseHelper.COLUMN_DOES_ADD_QUALI_FOR_REG, mdl.getDoesAddQualReg());
		cv.put(DatabaseHelper.COLUMN_WISH_TO_REG_ADDITIONAL_QUALI, mdl.getWishRegAddQual());
		cv.put(DatabaseHelper.COLUMN_DATE_OF_REG_ADDITIONAL_QUALI, mdl.getAddQualDateOfReg());
		cv.put(DatabaseHelper.COLUMN_CERTIFICATE_SERIAL_NO_ADDITIONAL_QUALI, mdl.getAddQualCertificateNo());
		cv.put(DatabaseHelper.COLUMN_ADD_QUALI, mdl.getAddQualification());
		cv.put(DatabaseHelper.COLUMN_STATE_OF_ADD_QUALI, mdl.getAddQualState());
		cv.put(DatabaseHelper.COLUMN_UNIVERSITY_OF_ADD_QUALI, mdl.getAddQualUniversity());
		cv.put(DatabaseHelper.COLUMN_COLLEGE_OF_ADD_QUALI, mdl.getAddQualCollege());
		cv.put(DatabaseHelper.COLUMN_SUBJECT_OF_ADD_QUALI, mdl.getAddQualSubject());
		cv.put(DatabaseHelper.COLUMN_YEAR_OF_PASSING_OF_ADD_QUALI, mdl.getAddQualYearOfPassing());
		// SSC and HSC each have a board column and a separate board-other column, and both are
		// written unconditionally.
		cv.put(DatabaseHelper.COLUMN_SSC_PASSING_YEAR, mdl.getSscPassingYear());
		cv.put(DatabaseHelper.COLUMN_SSC_BOARD, mdl.getSscBoard());
		cv.put(DatabaseHelper.COLUMN_SSC_BOARD_OTHER, mdl.getSscBoardOther());
		cv.put(DatabaseHelper.COLUMN_HSC_PASSING_YEAR, mdl.getHscPassingYear());
		cv.put(DatabaseHelper.COLUMN_HSC_PASSING_BOARD, mdl.getHscBoard());
		cv.put(DatabaseHelper.COLUMN_HSC_BOARD_OTHER, mdl.getHscBoardOther());
		// COLUMN_STATE_INDEX and COLUMN_STATE_VALUE_ADHOC hold a further index and value pair for
		// the state.
		cv.put(DatabaseHelper.COLUMN_STATE_INDEX, mdl.getStateIndex());
		cv.put(DatabaseHelper.COLUMN_STATE_VALUE_ADHOC, mdl.getStateValue());
		// Each certificate file column is paired with a matching _ID column, written from the
		// getter of the same name with Id appended.
		cv.put(DatabaseHelper.COLUMN_FILE_PATH_PG_CERTI_SRL, mdl.getPgCertificateFile());
		cv.put(DatabaseHelper.COLUMN_FILE_PATH_PG_CERTI_SRL_ID, mdl.getPgCertificateFileId());
		cv.put(DatabaseHelper.COLUMN_FILE_PATH_REG_CERTI_SRL, mdl.getRegCertificateFile());
		cv.put(DatabaseHelper.COLUMN_FILE_PATH_REG_CERTI_SRL_ID, mdl.getRegCertificateFileId());
		cv.put(DatabaseHelper.COLUMN_FILE_PATH_DEGREE_CERTI_SRL, mdl.getDegreeCertificateFile());
		cv.put(DatabaseHelper.COLUMN_FILE_PATH_DEGREE_CERTI_SRL_ID, mdl.getDegreeCertificateFileId());
		// The Cb columns are filled from the getCb getters as given; getAll reads them back with
		// getString like every other column.
		cv.put(DatabaseHelper.COLUMN_CB_PG_CERTIFICATE, mdl.getCbPgCertificate());
		cv.put(DatabaseHelper.COLUMN_CB_REG_CERTIFICATE, mdl.getCbRegCertificate());
		cv.put(DatabaseHelper.COLUMN_CB_DEGREE_CERTIFICATE, mdl.getCbDegreeCertificate());
		cv.put(DatabaseHelper.COLUMN_CB_SSC_CERTIFICATE, mdl.getCbSscCertificate());
		cv.put(DatabaseHelper.COLUMN_CB_HSC_CERTIFICATE, mdl.getCbHscCertificate());
		cv.put(DatabaseHelper.COLUMN_PATH_SSC_CERTIFICATE, mdl.getSscCertificatePath());
		cv.put(DatabaseHelper.COLUMN_PATH_HSC_CERTIFICATE, mdl.getHscCertificatePath());
		// The local path columns are separate from the certificate path columns above, so the two
		// values of a certificate are saved and restored independently.
		cv.put(DatabaseHelper.COLUMN_SSC_LOCALPATH, mdl.getSscLocalPath());
		cv.put(DatabaseHelper.COLUMN_HSC_LOCALPATH, mdl.getHscLocalPath());
		cv.put(DatabaseHelper.COLUMN_PG_LOCALPATH, mdl.getPgLocalPath());
		cv.put(DatabaseHelper.COLUMN_REG_LOCALPATH, mdl.getRegLocalPath());
		cv.put(DatabaseHelper.COLUMN_DEGREE_LOCALPATH, mdl.getDegreeLocalPath());
		cv.put(DatabaseHelper.COLUMN_PG_REGISTER_CER_LOCALPATH, mdl.getPgRegisterCertLocalPath());
		cv.put(DatabaseHelper.COLUMN_PG_REGISTER_CER_SERVERPATH, mdl.getPgRegisterCertServerPath());
		// COLUMN_IS_REG_CCIM is the last column; any column added after it also needs a setter
		// call in getAll.
		cv.put(DatabaseHelper.COLUMN_IS_REG_CCIM, mdl.getIsRegCcim());

		// insert yields -1 on failure, so true means a row id above zero was returned.
		return database.insert(DatabaseHelper.TABLE_NAME_QUALIFICATION_DETAILS, null,
				cv) > 0;
	}

	/**
	 * Returns every stored row; no ORDER BY is passed, so the list follows whatever order SQLite
	 * returns.
	 */
	public ArrayList<QualificationDetails> getAll() {

		ArrayList<QualificationDetails> list = new ArrayList<QualificationDetails>();
		// Passing null as the column list selects all columns, which lets each getColumnIndex call
		// below find its name; a name missing from the schema gives -1, and getString then throws.
		Cursor cursor = database.query(DatabaseHelper.TABLE_NAME_QUALIFICATION_DETAILS, null,
				null, null, null, null, null);
		// An empty table makes moveToFirst false and yields an empty list, never null.
		if (cursor.moveToFirst() && cursor.getCount() > 0) {

			do {
				QualificationDetails detail = new QualificationDetails();
				// The reads follow the same order as the writes in save, so comparing the two
				// lists line by line shows any missing pair.
				detail.setRegistrationNo(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_REGISTRATATION_NO)));
				detail.setRegCertificateNo(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_REGISTRATATION_CER_SERIAL_NO)));
				detail.setScheduleId(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_SHEDULE_ID)));
				detail.setScheduleValue(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_SHEDULE_VALUE)));
				detail.setDateOfReg(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_DATE_OF_REG)));
				detail.setFacultyId(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_FACULTY_ID)));
				detail.setYearOfAdmission(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_YEAR_OF_ADMISSION)));
				detail.setYearOfAdmissionId(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_YEAR_OF_ADMISSION_ID)));
				// COLUMN_QUALIFICATION_ID_1 feeds setQualificationId and
				// COLUMN_QUALIFICATION_ID_VALUE feeds setQualificationValue, matching the write in
				// save.
				detail.setQualificationId(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_QUALIFICATION_ID_1)));
				detail.setQualificationValue(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_QUALIFICATION_ID_VALUE)));
				detail.setYearOfPassing(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_YEAR_OF_PASSING)));
				detail.setYearOfDegreeAwarded(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_YEAR_OF_DEG_AWARDED)));
				detail.setUniversityId(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_UNIVERSITY_ID)));
				detail.setUniversityValue(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_UNIVERSITY_VALUE)));
				detail.setCollegeId(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_COLLEGE_ID)));
				detail.setCollegeValue(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_COLLEGE_VALUE)));
				detail.setDegreeName(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_DEGREE_NAME)));
				detail.setDocuments(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_ATTACHMENT_DOCUMENTS)));
				detail.setRegisteredId(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_REGISTEREDE_ID)));
				// getString returns stored text unchanged and converts stored numbers to text, so
				// a column saved as 1 comes back as "1".
				detail.setHaveRegQualification(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_HAVE_RES_QUALIFICATION)));
				detail.setHaveAddQualification(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_HAVE_ADD_QUALIFICATION)));
				detail.setDoesAddQualReg(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_DOES_ADD_QUALI_FOR_REG)));
				detail.setWishRegAddQual(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_WISH_TO_REG_ADDITIONAL_QUALI)));
				detail.setAddQualDateOfReg(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_DATE_OF_REG_ADDITIONAL_QUALI)));
				detail.setAddQualCertificateNo(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_CERTIFICATE_SERIAL_NO_ADDITIONAL_QUALI)));
				detail.setAddQualification(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_ADD_QUALI)));
				detail.setAddQualState(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_STATE_OF_ADD_QUALI)));
				detail.setAddQualUniversity(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_UNIVERSITY_OF_ADD_QUALI)));
				detail.setAddQualCollege(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_COLLEGE_OF_ADD_QUALI)));
				detail.setAddQualSubject(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_SUBJECT_OF_ADD_QUALI)));
				detail.setAddQualYearOfPassing(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_YEAR_OF_PASSING_OF_ADD_QUALI)));
				// SSC and HSC values, including the board-other text, are restored as strings in
				// the order they were saved.
				detail.setSscPassingYear(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_SSC_PASSING_YEAR)));
				detail.setSscBoard(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_SSC_BOARD)));
				detail.setSscBoardOther(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_SSC_BOARD_OTHER)));
				detail.setHscPassingYear(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_HSC_PASSING_YEAR)));
				detail.setHscBoard(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_HSC_PASSING_BOARD)));
				detail.setHscBoardOther(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_HSC_BOARD_OTHER)));
				detail.setStateIndex(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_STATE_INDEX)));
				detail.setStateValue(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_STATE_VALUE_ADHOC)));
				// Each file column and its _ID column are read back into the matching pair of
				// setters.
				detail.setPgCertificateFile(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_FILE_PATH_PG_CERTI_SRL)));
				detail.setPgCertificateFileId(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_FILE_PATH_PG_CERTI_SRL_ID)));
				detail.setRegCertificateFile(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_FILE_PATH_REG_CERTI_SRL)));
				detail.setRegCertificateFileId(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_FILE_PATH_REG_CERTI_SRL_ID)));
				detail.setDegreeCertificateFile(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_FILE_PATH_DEGREE_CERTI_SRL)));
				detail.setDegreeCertificateFileId(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_FILE_PATH_DEGREE_CERTI_SRL_ID)));
				// Like every other column, the Cb values come back as text, so a value saved as a
				// number returns as its text form.
				detail.setCbPgCertificate(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_CB_PG_CERTIFICATE)));
				detail.setCbRegCertificate(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_CB_REG_CERTIFICATE)));
				detail.setCbDegreeCertificate(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_CB_DEGREE_CERTIFICATE)));
				detail.setCbSscCertificate(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_CB_SSC_CERTIFICATE)));
				detail.setCbHscCertificate(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_CB_HSC_CERTIFICATE)));
				detail.setSscCertificatePath(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_PATH_SSC_CERTIFICATE)));
				detail.setHscCertificatePath(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_PATH_HSC_CERTIFICATE)));
				// The local and server path columns are read independently, so either can be null
				// while the other holds a path.
				detail.setSscLocalPath(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_SSC_LOCALPATH)));
				detail.setHscLocalPath(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_HSC_LOCALPATH)));
				detail.setPgLocalPath(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_PG_LOCALPATH)));
				detail.setRegLocalPath(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_REG_LOCALPATH)));
				detail.setDegreeLocalPath(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_DEGREE_LOCALPATH)));
				detail.setPgRegisterCertLocalPath(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_PG_REGISTER_CER_LOCALPATH)));
				detail.setPgRegisterCertServerPath(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_PG_REGISTER_CER_SERVERPATH)));
				// Every column has been copied into detail by this point, so adding a column needs
				// a new line here before list.add.
				detail.setIsRegCcim(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_IS_REG_CCIM)));
				list.add(detail);
			} while (cursor.moveToNext());
		}
		// The cursor is closed once all rows are copied; the returned list is built from copied
		// strings and stays usable after the close.
		cursor.close();
		return list;
	}

	/**
	 * Fetches the connection from the shared helper; the constructor calls it first so that the
	 * other methods can use database.
	 */
	public void open() {
		database = helper.getWritableDatabase();
	}
}
