/*
 * A Robolectric test of the QR scanner. The scanner asks for the camera permission, starts the
 * preview once the permission is granted, and opens the details screen for a decoded registration
 * number, which then shows that practitioner's saved details. setUp writes a logged-in session to
 * preferences and inserts one row for REG into each of three detail tables, which the details
 * screen reads. The scanner's private fields are reached by reflection, so the test can feed a
 * decode result straight to its callback.
 */
package ut.com.mcim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.valrero.dao.DatabaseHelper;
import ut.com.mcim.activities.AllDetailsActivity;
import ut.com.mcim.activities.QRscanActivity;

@RunWith(RobolectricTestRunner.class)
public class QrScanTest {

    private static final String REG = "I-40105-A";

    @Before
    public void setUp() {
        // Called so that the test portal is up before the activity starts.
        TestPortal.server();
        // A logged-in session for REG, written as a login would leave it.
        AppointmentTest.prefs().edit().putBoolean("isLogging", true).putString("registerID", REG).putString("", "6").commit();
        insert(DatabaseHelper.TABLE_NAME_PERSONAL_DETAILS, DatabaseHelper.COLUMN_FIRST_NAME, "Sneha", DatabaseHelper.COLUMN_LAST_NAME, "Joshi");
        insert(DatabaseHelper.TABLE_NAME_QUALIFICATION_DETAILS, DatabaseHelper.COLUMN_QUALIFICATION_ID_VALUE, "BAMS");
        insert(DatabaseHelper.TABLE_NAME_CONTACT_DETAILS, DatabaseHelper.COLUMN_MOBILE, "9800000105", DatabaseHelper.COLUMN_EMAIL_ID,
                "sneha@example.org", DatabaseHelper.COLUMN_CITY, "Pune");
    }

    /** A row of the practitioner's saved details, as the renewal form's screens keep them. */
    private static void insert(String table, String... columnsAndValues) {
        // Every row carries REG as its registration number; the varargs alternate column and
        // value, so an odd count reads past the end and throws.
        ContentValues v = new ContentValues();
        v.put(DatabaseHelper.COLUMN_REGISTRATATION_NO, REG);
        for (int i = 0; i < columnsAndValues.length; i += 2) v.put(columnsAndValues[i], columnsAndValues[i + 1]);
        DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase().insert(table, null, v);
    }

    /**
     * Looks only at fields declared on the owner's own class, not inherited ones, and throws
     * NoSuchFieldException when there is none.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void asksForTheCameraAndOpensTheDetailsOfAScannedCode() throws Exception {
        QRscanActivity a = Robolectric.buildActivity(QRscanActivity.class).setup().get();
        CodeScanner scanner = (CodeScanner) field(a, "codeScanner");
        // The camera is requested at start, and the preview stays off until the answer comes.
        assertEquals(Manifest.permission.CAMERA, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(scanner.isPreviewActive());

        // Granting the permission in the shadow application and then calling the callback with
        // request code 1 does what the system does when the user allows the request.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        a.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(scanner.isPreviewActive());

        ((DecodeCallback) field(scanner, "decodeCallback")).onDecoded(new Result(REG, null, null, BarcodeFormat.QR_CODE));
        TestPortal.waitFor(() -> true);
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(AllDetailsActivity.class.getName(), details.getComponent().getClassName());

        AllDetailsActivity d = Robolectric.buildActivity(AllDetailsActivity.class, details).setup().get();
        String shown = "";
        // The six fields are joined with "|" so one assertion checks both values and order; the
        // address field shows only the city, the one address value saved.
        for (int id : new int[]{R.id.txtName, R.id.txtRegNo, R.id.txtMobile, R.id.txtEmail, R.id.txtAddress, R.id.txtQualification}) {
            shown += ((TextView) d.findViewById(id)).getText() + "|";
        }
        assertEquals("Sneha Joshi|" + REG + "|9800000105|sneha@example.org|Pune|BAMS|", shown);
    }
}
