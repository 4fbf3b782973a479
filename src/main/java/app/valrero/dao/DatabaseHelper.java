/*
 * Defines the local SQLite schema as name constants, and creates or rebuilds its ten tables. The
 * DAOs in this package get one shared helper through getInstance and call getWritableDatabase on
 * it. The Android framework then runs onCreate when the database has no stored version and
 * onUpgrade when the stored version is below DATABASE_VERSION. onUpgrade drops every table and
 * calls onCreate again, so raising the version discards all saved rows. The CREATE statements and
 * the DAOs' ContentValues and cursor lookups share the same column constants, so a stored name
 * changes in one place only.
 */
package app.valrero.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Set by getInstance to the context of the call that created the helper.
	 */
	public Context context;
	/**
	 * File name of the database in the app's database directory; changing it starts a new, empty
	 * database rather than carrying the old rows over.
	 */
	public static final String DATABASE_NAME = "mcim.db";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file, and a higher value here
     * triggers onUpgrade, which wipes and recreates all tables. Raise it whenever a CREATE
     * statement below changes, because CREATE TABLE IF NOT EXISTS alone leaves existing tables as
     * they were.
     */
    public static final int DATABASE_VERSION = 13;
    /**
     * The single helper returned by getInstance; null until the first call.
     */
    private static DatabaseHelper instance = null;


	public static final String TABLE_NAME_PERSONAL_DETAILS = "personal_details";

	public static final String COLUMN_NAME_PREFIX = "name_prefix";
	public static final String COLUMN_CHANG_NAME_PREFIX = "change_name_prefix";
	/**
	 * Registration number column. The same stored name is created in the personal, contact,
	 * qualification and occupation tables, and ContactDetailsDao uses it as its match key.
	 */
	public static final String COLUMN_REGISTRATATION_NO = "registratation_no";
	public static final String COLUMN_FIRST_NAME = "first_name";
	public static final String COLUMN_MIDDLE_NAME = "middle_name";
	public static final String COLUMN_LAST_NAME = "last_name";
	public static final String COLUMN_CHANGE_OF_NAME = "change_of_name";
	public static final String COLUMN_GENDER = "gender";
	public static final String COLUMN_DOB = "dob";
	public static final String COLUMN_BLOOD_GROUP_ID = "blood_group_id";
	public static final String COLUMN_BLOOD_GROUP_VALUE = "blood_group_value";
	public static final String COLUMN_BIRTH_PLACE = "birth_place";
	public static final String COLUMN_FATHER_NAME_FIRST = "father_first_name";
	public static final String COLUMN_FATHER_NAME_MIDDLE = "father_middle_name";
	public static final String COLUMN_FATHER_NAME_LAST = "father_last_name";
	public static final String COLUMN_SPOUCHE_NAME_FIRST = "spouse_first_name";
	public static final String COLUMN_SPOUCHE_NAME_MIDDLE = "spouse_middle_name";
	public static final String COLUMN_SPOUCHE_NAME_LAST = "spouce_last_name";
	public static final String COLUMN_MOTHER_NAME = "mother_name";
	public static final String COLUMN_ADDHAR_NO = "addhar_no";
	public static final String COLUMN_PAN_NO = "pan_no";

	public static final String COLUMN_GAZETTE_PATH = "gazette_path";
	public static final String COLUMN_MARRIAGE_CERTIFICATE_PATH = "marriage_certificate_path";

	public static final String COLUMN_INDEMNITY_BOND_SERVER_PATH = "indemnity_bond_server_path";
	public static final String COLUMN_INDEMNITY_BOND_LOCAL_PATH = "indemnity_bond_local_path";

	public static final String COLUMN_USER_IMAGE_PATH = "user_image_path";

	public static final String COLUMN_NEW_NAME_FIRST = "new_first_name";
	public static final String COLUMN_NEW_NAME_MIDDLE = "new_middle_name";
	public static final String COLUMN_NEW_NAME_LAST = "new_last_name";


	/**
	 * The constant name and the stored column name differ here, so search the code by the constant
	 * rather than by the column text.
	 */
	public static final String COLUMN_BOND_NAME= "signed_doc";
    public static final String COLUMN_GAZETTE_LOCAL_PATH="gazette_local_path";
	public static final String COLUMN_MARRIAGE_LOCAL_PATH="marriage_local_path";
	public static final String COLUMN_SIGNED_LOCAL_PATH_path="signed_local_path";
	public static final String COLUMN_SIGNED_ORIGINAL_PATH="signed_original_path";


    public static final String TABLE_CCIM_QUALIFICATION = "ccim_qualification";
    /**
     * Autoincrement primary key of ccim_qualification; CcimQualificationDao neither writes nor
     * reads it and matches rows by CCIM_QUAL_ID instead.
     */
    public static final String COLUMN_QUALIFICATION_ID = "auto_ID";
    public static final String CCIM_QUAL_ID = "qualificationId";
    public static final String CCIM_QUAL = "qualification";
    public static final String CCIM_INST = "institute";
    public static final String CCIM_PASS_YR = "passingYear";

	/**
	 * The contact columns below are created in contact_details together with
	 * COLUMN_REGISTRATATION_NO.
	 */
	public static final String TABLE_NAME_CONTACT_DETAILS = "contact_details";

	public static final String COLUMN_PLOT_NO = "plot_no";
	public static final String COLUMN_COLONY = "colony";
	public static final String COLUMN_AREA = "area";
	public static final String COLUMN_LANDMARK = "landmark";
	public static final String COLUMN_CITY = "city";
	public static final String COLUMN_STATE_VALUE = "state_value";
	public static final String COLUMN_STATE_ID = "state_id";
	public static final String COLUMN_DIST_VALUE = "dist_value";
	public static final String COLUMN_DIST_ID = "dist_id";
	public static final String COLUMN_TALUKA_VALUE = "taluka_value";
	public static final String COLUMN_TALUKA_ID = "taluka_id";
	public static final String COLUMN_POST_ID = "post_id";
	public static final String COLUMN_POST_VALUE = "post_value";
	public static final String COLUMN_PINCODE_ID = "pincode_id";
	public static final String COLUMN_PINCODE_VALUE = "pincode_value";
	public static final String COLUMN_MOBILE = "moblile_no_addhar";
	public static final String COLUMN_LANDLINE = "landline";
	public static final String COLUMN_EMAIL_ID = "email_id";
	public static final String COLUMN_ALT_MOBILE_1 = "alt_moblile_no_1";
	public static final String COLUMN_ALT_MOBILE_2 = "alt_moblile_no_2";
	public static final String COLUMN_ALT_EMAIL_ID = "alt_email_id";
	public static final String COLUMN_AREA_ID = "area_id";
	public static final String COLUMN_AREA_VALUE = "area_value";

	/**
	 * The constants from here through COLUMN_IS_REG_CCIM are all created in qualification_details.
	 */
	public static final String TABLE_NAME_QUALIFICATION_DETAILS = "qualification_details";
	public static final String COLUMN_REGISTRATATION_CER_SERIAL_NO = "registratation_cer_ser_no";
	public static final String COLUMN_SHEDULE_ID = "shedule_id";
	public static final String COLUMN_SHEDULE_VALUE = "shedule_value";
	public static final String COLUMN_DATE_OF_REG = "date_of_reg";
	public static final String COLUMN_FACULTY_ID = "faculty_id";
	public static final String COLUMN_YEAR_OF_ADMISSION = "year_of_admission";
	public static final String COLUMN_YEAR_OF_ADMISSION_ID = "year_of_admission_id";
	/**
	 * The _1 suffix keeps this constant apart from COLUMN_QUALIFICATION_ID, which belongs to
	 * ccim_qualification and has a different stored name.
	 */
	public static final String COLUMN_QUALIFICATION_ID_1 = "qualification_id";
	public static final String COLUMN_QUALIFICATION_ID_VALUE = "qualification_value";
	public static final String COLUMN_YEAR_OF_PASSING = "year_of_passing";
	public static final String COLUMN_YEAR_OF_DEG_AWARDED = "year_of_deg_awarded";
	public static final String COLUMN_UNIVERSITY_ID = "university_id";
	public static final String COLUMN_UNIVERSITY_VALUE = "university_value";
	public static final String COLUMN_COLLEGE_ID = "college_id";
	public static final String COLUMN_COLLEGE_VALUE = "college_value";
	public static final String COLUMN_DEGREE_NAME = "degree_name";
	public static final String COLUMN_ATTACHMENT_DOCUMENTS = "documents";
	public static final String COLUMN_REGISTEREDE_ID = "registeration_id";





	/**
	 * Answers about additional qualifications sit as TEXT in the same row as the main
	 * qualification, not in a table of their own.
	 */
	public static final String COLUMN_HAVE_RES_QUALIFICATION = "have_reg_qualification";
	public static final String COLUMN_HAVE_ADD_QUALIFICATION= "have_add_qualification";
	public static final String COLUMN_DOES_ADD_QUALI_FOR_REG = "does_add_qua_reg";
	public static final String COLUMN_WISH_TO_REG_ADDITIONAL_QUALI ="wish_reg_add_qua";
	public static final String COLUMN_DATE_OF_REG_ADDITIONAL_QUALI = "date_of_reg_add_qua";
	public static final String COLUMN_CERTIFICATE_SERIAL_NO_ADDITIONAL_QUALI = "cer_ser_of_reg_add_qua";
	public static final String COLUMN_ADD_QUALI = "add_qualification";
	public static final String COLUMN_STATE_OF_ADD_QUALI = "state_of_add_qua";
	public static final String COLUMN_UNIVERSITY_OF_ADD_QUALI = "uni_of_add_qua";
	public static final String COLUMN_COLLEGE_OF_ADD_QUALI = "college_of_add_qua";
	public static final String COLUMN_SUBJECT_OF_ADD_QUALI = "sub_of_add_qua";
	public static final String COLUMN_YEAR_OF_PASSING_OF_ADD_QUALI = "year_of_pass_add_qua";
	public static final String COLUMN_SSC_PASSING_YEAR = "ssc_passing_year";
	public static final String COLUMN_SSC_BOARD = "ssc_board";
	public static final String COLUMN_SSC_BOARD_OTHER = "ssc_board_other";
	public static final String COLUMN_HSC_PASSING_YEAR = "hsc_passing_year";
	public static final String COLUMN_HSC_PASSING_BOARD = "hsc_passing_board";
	public static final String COLUMN_HSC_BOARD_OTHER = "hsc_board_other";
	/**
	 * These state columns belong to qualification_details and have their own stored names,
	 * separate from the contact table's state_id and state_value.
	 */
	public static final String COLUMN_STATE_INDEX = "stateIndex";
	public static final String COLUMN_STATE_VALUE_ADHOC = "stateValue";


	/**
	 * Each file path column here is paired with an _ID column of its own, and both are created as
	 * TEXT.
	 */
	public static final String COLUMN_FILE_PATH_PG_CERTI_SRL = "filePathPGCerSer";
	public static final String COLUMN_FILE_PATH_PG_CERTI_SRL_ID = "filePathPGCerSerID";
	public static final String COLUMN_FILE_PATH_REG_CERTI_SRL= "ilePathRegCerSer";
	public static final String COLUMN_FILE_PATH_REG_CERTI_SRL_ID = "ilePathRegCerSerID";
	public static final String COLUMN_FILE_PATH_DEGREE_CERTI_SRL = "filePathDegrCerSer";
	public static final String COLUMN_FILE_PATH_DEGREE_CERTI_SRL_ID = "filePathDegrCerSerID";


	/**
	 * The cb_ columns are TEXT like all the others, so whatever a caller writes for these flags is
	 * stored and returned as text.
	 */
	public static final String COLUMN_CB_PG_CERTIFICATE = "cb_pg_cer";
	public static final String COLUMN_CB_REG_CERTIFICATE = "cb_reg_cer";
	public static final String COLUMN_CB_DEGREE_CERTIFICATE = "cb_degree_cer";
	public static final String COLUMN_CB_SSC_CERTIFICATE = "cb_ssc_cer";
	public static final String COLUMN_CB_HSC_CERTIFICATE = "cb_hsc_cer";
	public static final String COLUMN_PATH_SSC_CERTIFICATE = "path_ssc_cer";
	public static final String COLUMN_PATH_HSC_CERTIFICATE = "path_hsc_cer";


	public static final String COLUMN_SSC_LOCALPATH = "ssc_local_path";
	public static final String COLUMN_HSC_LOCALPATH = "hsc_local_path";
	public static final String COLUMN_PG_LOCALPATH = "pg_local_path";
	public static final String COLUMN_REG_LOCALPATH = "reg_local_path";
	public static final String COLUMN_DEGREE_LOCALPATH = "degree_local_path";


	public static final String COLUMN_PG_REGISTER_CER_LOCALPATH = "pg_registerCert_LocalPath";
	public static final String COLUMN_PG_REGISTER_CER_SERVERPATH = "pg_registerCert_serverPath";


	/**
	 * The last column of qualification_details. The CREATE statement ends with it, so a column
	 * added after it needs a comma after its type.
	 */
	public static final String COLUMN_IS_REG_CCIM= "isRegCCIM";



		// the occupation details
    public static final String TABLE_NAME_OCCUPATION_DETAILS = "occupation_details";

    /**
     * Occupation columns, created in occupation_details; most selections have a value column here
     * and an _ID counterpart declared further down.
     */
    public static final String COLUMN_TEACHING_CODE = "teach_code_value";
    public static final String COLUMN_TEACHING_DEPARTMENT = "teach_department_value";
    public static final String COLUMN_TEACHING_FACULTY = "teach_faculty";
    public static final String COLUMN_TEACHING_STATE = "teach_state_value";
    public static final String COLUMN_TEACHING_UNIVERSITY = "teach_university_value";
    public static final String COLUMN_TEACHING_COLLEGE_NAME = "teach_college_name_value";
    public static final String COLUMN_TEACHING_DESIGNATION = "teach_desg_value";
    public static final String COLUMN_PG_ADDMISSION_YEAR = "pg_addmission_year";
    public static final String COLUMN_PG_FACULTY = "pg_faculty_value";
    public static final String COLUMN_PG_STATE = "pg_state_value";
    public static final String COLUMN_PG_UNIVERSITY = "pg_university_value";
    public static final String COLUMN_PG_Col = "pg_college_value";
    public static final String COLUMN_PG_Subject_Code = "pg_subject_value";
    public static final String COLUMN_OFFICIAL_DETAILS = "offd_gov_value";
    public static final String COLUMN_OFFICIAL_POST = "offd_gov_post_value";
    public static final String COLUMN_OFFICIAL_DETAILS_TEXT = "offd_gov_details";
    public static final String COLUMN_OTHERS = "other_details";
    public static final String COLUMN_PREFERRED_LOCATION = "prefered_loc";
    /**
     * The five cb_ columns close the occupation table and are read back with getString like the
     * rest.
     */
    public static final String COLUMN_CB_PRACTITIONER = "cb_practitioner";
    public static final String COLUMN_CB_TEACHER = "cb_teacher";
    public static final String COLUMN_CB_OFFICE_GOV = "cb_official";
    public static final String COLUMN_CB_POST_GRAD= "cb_pg";
    public static final String COLUMN_CB_OTHER = "cb_other";

    /**
     * Id counterparts of the value columns above; OccupationalDetailsDao writes and reads each
     * pair together.
     */
    public static final String COLUMN_TEACHING_DEPARTMENT_ID = "teach_department_id";
    public static final String COLUMN_TEACHING_STATE_ID = "teach_state_id";
    public static final String COLUMN_TEACHING_UNIVERSITY_ID = "teach_university_id";
    public static final String COLUMN_TEACHING_COLLEGE_NAME_ID = "teach_college_name_id";
    public static final String COLUMN_TEACHING_DESIGNATION_ID = "teach_desg_id";
    public static final String COLUMN_PG_ADDMISSION_YEAR_ID = "pg_addmission_year_id";
    public static final String COLUMN_PG_FACULTY_ID = "pg_faculty_id";
    public static final String COLUMN_PG_STATE_ID = "pg_state_id";
    public static final String COLUMN_PG_UNIVERSITY_ID= "pg_university_id";
    public static final String COLUMN_PG_Col_ID = "pg_college_id";
    public static final String COLUMN_PG_Subject_Code_ID = "pg_subject_id";
    public static final String COLUMN_OFFICIAL_DETAILS_ID = "offd_gov_id";
    public static final String COLUMN_OFFICIAL_POST_ID = "offd_gov_post_id";

	/**
	 * The post type pair is declared after the other id columns, but in the CREATE statement it
	 * sits between the official post columns and the official details text.
	 */
	public static final String COLUMN_OFFICIAL_POST_TYPE_ID = "offd_gov_post_type_id";
	public static final String COLUMN_OFFICIAL_POST_TYPE = "offd_gov_post_type_value";


    /**
     * Rows get id_notification from AUTOINCREMENT; NotificationDao leaves it out of inserts and
     * reads it back in getAll.
     */
    public static final String TABLE_NAME_NOTIFICATION = "notification";
    public static final String COLUMN_ID_NOTIFICATION = "id_notification";
    public static final String COLUMN_TYPE_NOTIFICATION = "notification_type";
    public static final String COLUMN_TITLE_NOTIFICATION = "notification_title";
    public static final String COLUMN_BODY_NOTIFICATION = "notification_body";
    public static final String COLUMN_DATE_NOTIFICATION = "notification_date";

    // table for maintaining registration numbers assigned in other states
    public static final String TABLE_NAME_REGISTRATION = "other_state_registration";
    /**
     * The stored name is the same as the contact table's state_id, which causes no clash because
     * each table has its own columns.
     */
    public static final String COLUMN_ID_REGISTRATION = "id";
    public static final String COLUMN_STATE_ID_REGISTRATION = "state_id";
	public static final String COLUMN_REGISTRATION_NUMBER  = "registration_id";

    // practitioner address, mode, system and type
    public static final String TABLE_NAME_PRACTITIONER = "practitioner";
    /**
     * Same stored name "id" as the registration table's key, again in a separate table.
     */
    public static final String COLUMN_ID_PRACTITIONER = "id";
    public static final String COLUMN_PRACTITIONER_NAME_MODE = "mode";
    public static final String COLUMN_PRACTITIONER_NAME_SYSTEM  = "system";
    public static final String COLUMN_PRACTITIONER_NAME_TYPE  = "type";
    public static final String COLUMN_PRACTITIONER_NAME_ADDRESS  = "address";


    /**
     * The table name is mixed case; SQLite matches identifiers without regard to case, so SQL that
     * spells it differently still finds it.
     */
    public static final String TABLE_NAME_PREFERRED_LOCATION = "preferred_Location";
	public static final String COLUMN_PREFERRED_LOCATION_VALUE = "prefered_location_value";
	public static final String COLUMN_PREFERRED_LOCATION_ID = "prefered_location_id";
	public static final String COLUMN_PREFERRED_AREA_ID = "prefered_area_id";
	public static final String COLUMN_PREFERRED_AREA_VALUE  = "prefered_area";


	/**
	 * The table and its single column share the name user_image.
	 */
	public static final String TABLE_USER_IMAGE = "user_image";
	public static final String COLUMN_USER_IMAGE = "user_image";

	/**
	 * Private, so getInstance is the only way to get a helper; this keeps one SQLiteOpenHelper,
	 * and with it one cached connection, for all DAOs.
	 */
	private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Creates the helper on the first call and returns that same object afterwards; the context
	 * passed on later calls is ignored. Each DAO constructor calls this, so all DAOs share one
	 * helper.
	 */
	public static DatabaseHelper getInstance(Context context) {

		if (instance == null) {
			instance = new DatabaseHelper(context);
			instance.context = context;

		}
		return instance;
	}

	/**
	 * SQLiteOpenHelper runs this inside a transaction when the database has no stored version, and
	 * onUpgrade runs it again after its drops. IF NOT EXISTS turns each statement into a no-op for
	 * a table that already exists.
	 */
	@Override
	public void onCreate(SQLiteDatabase database) {
		// personal_details has every column as TEXT and no primary key. In each CREATE statement
		// the last column has no trailing comma, so appending a column means adding a comma to the
		// previous entry.
		database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME_PERSONAL_DETAILS + "("
						+ COLUMN_NAME_PREFIX + " TEXT, "
						+ COLUMN_CHANG_NAME_PREFIX + " TEXT, "
						+ COLUMN_REGISTRATATION_NO + " TEXT, "
						+ COLUMN_FIRST_NAME + " TEXT , "
						+ COLUMN_MIDDLE_NAME + " TEXT , "
						+ COLUMN_LAST_NAME + " TEXT , "
						+ COLUMN_CHANGE_OF_NAME + " TEXT , "
						+ COLUMN_GENDER + " TEXT , "
						+ COLUMN_DOB + " TEXT , "
						+ COLUMN_BLOOD_GROUP_ID + " TEXT , "
						+ COLUMN_BLOOD_GROUP_VALUE + " TEXT, "
						+ COLUMN_BIRTH_PLACE + " TEXT, "
						+ COLUMN_FATHER_NAME_FIRST + " TEXT , "
						+ COLUMN_FATHER_NAME_MIDDLE + " TEXT , "
						+ COLUMN_FATHER_NAME_LAST + " TEXT , "
						+ COLUMN_SPOUCHE_NAME_FIRST + " TEXT, "
						+ COLUMN_SPOUCHE_NAME_MIDDLE + " TEXT, "
						+ COLUMN_SPOUCHE_NAME_LAST + " TEXT, "
						+ COLUMN_MOTHER_NAME + " TEXT, "
						+ COLUMN_ADDHAR_NO + " TEXT, "
						+ COLUMN_PAN_NO + " TEXT, "
						+ COLUMN_GAZETTE_PATH + " TEXT, "
						+ COLUMN_MARRIAGE_CERTIFICATE_PATH + " TEXT, "
						+ COLUMN_INDEMNITY_BOND_SERVER_PATH + " TEXT, "
						+ COLUMN_INDEMNITY_BOND_LOCAL_PATH + " TEXT, "
						+ COLUMN_USER_IMAGE_PATH + " TEXT, "
						+ COLUMN_NEW_NAME_FIRST + " TEXT, "
						+ COLUMN_NEW_NAME_MIDDLE + " TEXT, "
						+ COLUMN_NEW_NAME_LAST + " TEXT, "
						+ COLUMN_BOND_NAME + " TEXT, "
                        + COLUMN_GAZETTE_LOCAL_PATH + " TEXT, "
						+ COLUMN_MARRIAGE_LOCAL_PATH + " TEXT, "
						+ COLUMN_SIGNED_LOCAL_PATH_path + " TEXT ,"
						+COLUMN_SIGNED_ORIGINAL_PATH+ " TEXT "
						+ ");");

		// contact_details has no declared key; ContactDetailsDao's exists check before update
		// keeps one row per registration number. The column order here differs from the order in
		// which the DAO puts values, which does not matter because values are bound by name.
		database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME_CONTACT_DETAILS + "("
						+ COLUMN_REGISTRATATION_NO + " TEXT, "
						+ COLUMN_PLOT_NO + " TEXT , "
						+ COLUMN_COLONY + " TEXT , "
						+ COLUMN_AREA_ID + " TEXT, "
						+ COLUMN_AREA_VALUE + " TEXT, "
						+ COLUMN_AREA + " TEXT , "
						+ COLUMN_LANDMARK + " TEXT , "
						+ COLUMN_CITY + " TEXT , "
						+ COLUMN_STATE_ID + " TEXT , "
						+ COLUMN_STATE_VALUE + " TEXT , "
						+ COLUMN_DIST_ID + " TEXT, "
						+ COLUMN_DIST_VALUE + " TEXT, "
						+ COLUMN_TALUKA_ID + " TEXT , "
						+ COLUMN_TALUKA_VALUE + " TEXT , "
						+ COLUMN_POST_ID + " TEXT , "

						+ COLUMN_POST_VALUE + " TEXT, "
						+ COLUMN_PINCODE_ID + " TEXT, "
						+ COLUMN_PINCODE_VALUE + " TEXT, "
						+ COLUMN_MOBILE + " TEXT ,"
						+ COLUMN_ALT_MOBILE_1 + " TEXT, "
						+ COLUMN_ALT_MOBILE_2 + " TEXT, "
						+ COLUMN_LANDLINE + " TEXT, "
						+ COLUMN_EMAIL_ID + " TEXT, "
						+ COLUMN_ALT_EMAIL_ID + " TEXT "
						+ ");");

		// qualification_details is the widest table, all TEXT; the blank lines inside the
		// concatenation only separate groups of columns and add nothing to the SQL.
		database.execSQL(" CREATE TABLE IF NOT EXISTS " + TABLE_NAME_QUALIFICATION_DETAILS + "("
						+ COLUMN_REGISTRATATION_NO + " TEXT, "
						+ COLUMN_REGISTRATATION_CER_SERIAL_NO + " TEXT , "
						+ COLUMN_SHEDULE_ID + " TEXT , "
						+ COLUMN_SHEDULE_VALUE + " TEXT , "
						+ COLUMN_DATE_OF_REG + " TEXT , "
						+ COLUMN_FACULTY_ID + " TEXT , "
						+ COLUMN_YEAR_OF_ADMISSION + " TEXT , "
						+ COLUMN_YEAR_OF_ADMISSION_ID + " TEXT , "
						+ COLUMN_QUALIFICATION_ID_1 + " TEXT , "
						+ COLUMN_QUALIFICATION_ID_VALUE + " TEXT , "
						+ COLUMN_YEAR_OF_PASSING + " TEXT , "
						+ COLUMN_YEAR_OF_DEG_AWARDED + " TEXT, "
						+ COLUMN_UNIVERSITY_ID + " TEXT, "
						+ COLUMN_UNIVERSITY_VALUE + " TEXT , "
						+ COLUMN_COLLEGE_ID + " TEXT , "
						+ COLUMN_COLLEGE_VALUE + " TEXT , "
						+ COLUMN_DEGREE_NAME + " TEXT , "
						+ COLUMN_ATTACHMENT_DOCUMENTS + " TEXT , "
						+ COLUMN_REGISTEREDE_ID + " TEXT , "


						+ COLUMN_HAVE_RES_QUALIFICATION + " TEXT, "
						+ COLUMN_HAVE_ADD_QUALIFICATION + " TEXT, "
						+ COLUMN_DOES_ADD_QUALI_FOR_REG + " TEXT, "
						+ COLUMN_WISH_TO_REG_ADDITIONAL_QUALI + " TEXT, "
						+ COLUMN_DATE_OF_REG_ADDITIONAL_QUALI + " TEXT, "
						+ COLUMN_CERTIFICATE_SERIAL_NO_ADDITIONAL_QUALI + " TEXT, "
						+ COLUMN_ADD_QUALI + " TEXT, "
						+ COLUMN_STATE_OF_ADD_QUALI + " TEXT, "
						+ COLUMN_UNIVERSITY_OF_ADD_QUALI + " TEXT, "
						+ COLUMN_COLLEGE_OF_ADD_QUALI + " TEXT, "
						+ COLUMN_SUBJECT_OF_ADD_QUALI + " TEXT ,"
						+ COLUMN_YEAR_OF_PASSING_OF_ADD_QUALI + " TEXT, "
						+ COLUMN_SSC_PASSING_YEAR + " TEXT, "
						+ COLUMN_SSC_BOARD + " TEXT, "
						+ COLUMN_SSC_BOARD_OTHER + " TEXT, "
						+ COLUMN_HSC_PASSING_YEAR + " TEXT, "
						+ COLUMN_HSC_PASSING_BOARD + " TEXT, "
						+ COLUMN_HSC_BOARD_OTHER + " TEXT, "
						+ COLUMN_STATE_INDEX + " TEXT ,"
						+ COLUMN_STATE_VALUE_ADHOC + " TEXT, "
						+ COLUMN_FILE_PATH_PG_CERTI_SRL + " TEXT, "
						+ COLUMN_FILE_PATH_PG_CERTI_SRL_ID + " TEXT, "
						+ COLUMN_FILE_PATH_REG_CERTI_SRL + " TEXT, "
						+ COLUMN_FILE_PATH_REG_CERTI_SRL_ID + " TEXT, "
						+ COLUMN_FILE_PATH_DEGREE_CERTI_SRL + " TEXT, "
						+ COLUMN_FILE_PATH_DEGREE_CERTI_SRL_ID + " TEXT, "
						+ COLUMN_CB_PG_CERTIFICATE + " TEXT, "
						+ COLUMN_CB_REG_CERTIFICATE + " TEXT, "
						+ COLUMN_CB_DEGREE_CERTIFICATE + " TEXT, "
						+ COLUMN_CB_SSC_CERTIFICATE + " TEXT, "
						+ COLUMN_CB_HSC_CERTIFICATE + " TEXT, "
						+ COLUMN_PATH_SSC_CERTIFICATE + " TEXT, "
						+ COLUMN_PATH_HSC_CERTIFICATE + " TEXT, "
						+ COLUMN_SSC_LOCALPATH + " TEXT, "
						+ COLUMN_HSC_LOCALPATH + " TEXT, "
						+ COLUMN_PG_LOCALPATH + " TEXT, "
						+ COLUMN_REG_LOCALPATH + " TEXT, "
						+ COLUMN_DEGREE_LOCALPATH + " TEXT, "
						+ COLUMN_PG_REGISTER_CER_LOCALPATH + " TEXT, "
						+ COLUMN_PG_REGISTER_CER_SERVERPATH + " TEXT, "
						+ COLUMN_IS_REG_CCIM + " TEXT "
				+ ");");

		// occupation_details has no key, and OccupationalDetailsDao.save inserts without checking,
		// so repeated saves add rows.
		database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME_OCCUPATION_DETAILS + "("
						+ COLUMN_REGISTRATATION_NO + " TEXT, "
						+ COLUMN_TEACHING_CODE + " TEXT , "
						+ COLUMN_TEACHING_DEPARTMENT_ID + " TEXT , "
						+ COLUMN_TEACHING_DEPARTMENT + " TEXT , "
						+ COLUMN_TEACHING_FACULTY + " TEXT , "
						+ COLUMN_TEACHING_STATE_ID + " TEXT, "
						+ COLUMN_TEACHING_STATE + " TEXT, "
						+ COLUMN_TEACHING_UNIVERSITY_ID + " TEXT, "
						+ COLUMN_TEACHING_UNIVERSITY + " TEXT, "
						+ COLUMN_TEACHING_COLLEGE_NAME_ID + " TEXT , "
						+ COLUMN_TEACHING_COLLEGE_NAME + " TEXT , "
						+ COLUMN_TEACHING_DESIGNATION_ID + " TEXT , "
						+ COLUMN_TEACHING_DESIGNATION + " TEXT, "
						+ COLUMN_PG_ADDMISSION_YEAR + " TEXT, "
						+ COLUMN_PG_ADDMISSION_YEAR_ID + " TEXT, "
						+ COLUMN_PG_FACULTY_ID + " TEXT, "
						+ COLUMN_PG_FACULTY + " TEXT, "
						+ COLUMN_PG_STATE_ID + " TEXT, "
						+ COLUMN_PG_STATE + " TEXT, "
						+ COLUMN_PG_UNIVERSITY_ID+ " TEXT ,"
						+ COLUMN_PG_UNIVERSITY + " TEXT, "
						+ COLUMN_PG_Col_ID + " TEXT ,"
						+ COLUMN_PG_Col + " TEXT, "
						+ COLUMN_PG_Subject_Code_ID + " TEXT, "
						+ COLUMN_PG_Subject_Code + " TEXT, "
						+ COLUMN_OFFICIAL_DETAILS_ID + " TEXT, "
						+ COLUMN_OFFICIAL_DETAILS + " TEXT, "
						+ COLUMN_OFFICIAL_POST_ID + " TEXT, "
						+ COLUMN_OFFICIAL_POST + " TEXT, "
						+ COLUMN_OFFICIAL_POST_TYPE_ID + " TEXT, "
						+ COLUMN_OFFICIAL_POST_TYPE + " TEXT, "
						+ COLUMN_OFFICIAL_DETAILS_TEXT + " TEXT, "
						+ COLUMN_OTHERS + " TEXT, "
						+ COLUMN_PREFERRED_LOCATION + " TEXT, "
						+ COLUMN_CB_PRACTITIONER + " TEXT, "
						+ COLUMN_CB_TEACHER + " TEXT, "
						+ COLUMN_CB_OFFICE_GOV + " TEXT, "
						+ COLUMN_CB_POST_GRAD+ " TEXT, "
						+ COLUMN_CB_OTHER + " TEXT "
						+ ");");


		// id_notification is an INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns increasing
		// ids and does not reuse ids from deleted rows.
		database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME_NOTIFICATION + "("
						+ COLUMN_ID_NOTIFICATION + " INTEGER primary key autoincrement , "
						+ COLUMN_TITLE_NOTIFICATION + " TEXT , "
						+ COLUMN_TYPE_NOTIFICATION + " TEXT ,"
						+ COLUMN_BODY_NOTIFICATION + " TEXT ,"
						+ COLUMN_DATE_NOTIFICATION + " TEXT "
						+ ");");

        // other_state_registration rows pair a state id with a registration number, and each row
        // gets a generated id.
        database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME_REGISTRATION + "("
                + COLUMN_ID_REGISTRATION + " INTEGER primary key autoincrement , "
                + COLUMN_STATE_ID_REGISTRATION + " TEXT , "
                + COLUMN_REGISTRATION_NUMBER+ " TEXT "
                + ");");

        // practitioner has a generated id plus four text fields.
        database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME_PRACTITIONER + "("
                + COLUMN_ID_PRACTITIONER + " INTEGER primary key autoincrement , "
                + COLUMN_PRACTITIONER_NAME_ADDRESS + " TEXT , "
                + COLUMN_PRACTITIONER_NAME_MODE+ " TEXT , "
                + COLUMN_PRACTITIONER_NAME_SYSTEM+ " TEXT, "
                + COLUMN_PRACTITIONER_NAME_TYPE+ " TEXT "
                + ");");



		// preferred_Location has four text columns and no key.
		database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME_PREFERRED_LOCATION + "("
				+ COLUMN_PREFERRED_LOCATION_VALUE + " TEXT, "
				+ COLUMN_PREFERRED_LOCATION_ID + " TEXT, "
				+ COLUMN_PREFERRED_AREA_ID + " TEXT, "
				+ COLUMN_PREFERRED_AREA_VALUE + " TEXT "
				+ ");");

		// user_image has a single text column and no key.
		database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_USER_IMAGE + "("
				+ COLUMN_USER_IMAGE + " TEXT "
				+ ");");


        // ccim_qualification has the autoincrement auto_ID plus the four columns
        // CcimQualificationDao writes. qualificationId is not unique at the SQL level; uniqueness
        // comes only from save checking exists first.
        database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_CCIM_QUALIFICATION + "("
                + COLUMN_QUALIFICATION_ID + " INTEGER primary key autoincrement , "
                + CCIM_QUAL_ID + " TEXT , "
                + CCIM_QUAL + " TEXT , "
                + CCIM_INST + " TEXT, "
                + CCIM_PASS_YR + " TEXT "
                + ");");

	}

	/**
	 * Called when DATABASE_VERSION is above the stored version. It ignores both version numbers
	 * and rebuilds from scratch, so every saved row in all ten tables is lost on upgrade.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// No table declares a foreign key, so the order of the drops does not matter.
		db.execSQL(" drop table if exists " + TABLE_NAME_PERSONAL_DETAILS);
		db.execSQL(" drop table if exists " + TABLE_NAME_CONTACT_DETAILS);
		db.execSQL(" drop table if exists " + TABLE_NAME_QUALIFICATION_DETAILS);
		db.execSQL(" drop table if exists " + TABLE_NAME_OCCUPATION_DETAILS);
        db.execSQL(" drop table if exists " + TABLE_NAME_NOTIFICATION);
        db.execSQL(" drop table if exists " + TABLE_NAME_REGISTRATION);
        db.execSQL(" drop table if exists " + TABLE_NAME_PRACTITIONER);
		db.execSQL(" drop table if exists " + TABLE_NAME_PREFERRED_LOCATION);
		db.execSQL(" drop table if exists " + TABLE_USER_IMAGE);
        db.execSQL(" drop table if exists " + TABLE_CCIM_QUALIFICATION);

		// Recreates the schema from the current definitions in the same upgrade transaction.
		onCreate(db);
	}
}
