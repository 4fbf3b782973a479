/*
 * Fills a read-only profile screen for the logged-in registration number. The number and status
 * come from preferences, and the name and qualification come from the first matching rows of two
 * local tables. The mobile number, email and address come from the contact rows loaded through
 * their DAO.
 */
package ut.com.mcim.activities;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.databinding.ProfileBinding;
import app.valrero.dao.ContactDetailsDao;
import app.valrero.dao.DatabaseHelper;
import app.valrero.model.ContactDetails;

import ut.com.mcim.R;
import ut.com.mcim.utils.DialogUtils;

// Shows the practitioner's details saved on the phone (opened from the QR code scanner)
public class AllDetailsActivity extends BaseActivity {

    private ProfileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.setupScreen(this);
        binding = (ProfileBinding) DataBindingUtil.setContentView(this, R.layout.all_detials);
        prefsHelper.open();
        // The registration number is the key for every lookup below, passed as a bound selection
        // argument.
        String registerId = prefsHelper.getString("registerID");
        String status = prefsHelper.getString("");
        prefsHelper.close();

        binding.txtRegNo.setText(registerId);
        binding.txtStatus.setText(status);

        SQLiteDatabase database = DatabaseHelper.getInstance(getApplicationContext()).getReadableDatabase();
        String[] args = {registerId};
        Cursor cursor = database.query(DatabaseHelper.TABLE_NAME_PERSONAL_DETAILS, null, DatabaseHelper.COLUMN_REGISTRATATION_NO + "=?", args, null, null, null);
        // Only the first matching row is shown. With no row, the name field keeps whatever the
        // layout gave it.
        if (cursor.moveToFirst()) {
            binding.txtName.setText(join(" ", cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_FIRST_NAME)),
                    cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_MIDDLE_NAME)), cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_LAST_NAME))));
        }
        cursor.close();

        cursor = database.query(DatabaseHelper.TABLE_NAME_QUALIFICATION_DETAILS, null, DatabaseHelper.COLUMN_REGISTRATATION_NO + "=?", args, null, null, null);
        if (cursor.moveToFirst()) {
            binding.txtQualification.setText(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_QUALIFICATION_ID_VALUE)));
        }
        cursor.close();

        // All contact rows are loaded and filtered here. If several carry the same registration
        // number, the last one read fills the fields.
        for (ContactDetails contact : new ContactDetailsDao(getApplicationContext()).getAll()) {
            if (registerId.equals(contact.getRegistrationNo())) {
                binding.txtMobile.setText(contact.getMobileNo());
                binding.txtEmail.setText(contact.getEmailId());
                binding.txtAddress.setText(join(", ", contact.getPlotNo(), contact.getColony(), contact.getArea(), contact.getCity(), contact.getPincodeValue()));
            }
        }
    }

    // the filled parts, one separator between them
    private String join(String separator, String... parts) {
        // Null and empty parts are skipped, so no doubled separators appear. For example, join(",
        // ", "12", "", "Main Rd", null, "560001") gives "12, Main Rd, 560001", and all-empty parts
        // give an empty text.
        String text = "";
        for (String part : parts) {
            if (part != null && !part.equals("")) {
                text = text.equals("") ? part : text + separator + part;
            }
        }
        return text;
    }
}
