/*
 * Exercises UploadPhotoFragment inside NavigationActivity for a registration set to status "0".
 * setUp writes the preferences a login leaves, including a token fetched over plain HTTP, opens
 * the renewal item and taps Upload Photo. Tests feed generated PNGs back through the
 * activity-result path and check the face check, the size limits, the copy under external storage,
 * the upload, and the server's status moving to "1". FaceDetector.setFacesInPictures sets how many
 * faces detection reports. tearDown resets it with -1 and restores the saved status.
 */
package ut.com.mcim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.vision.face.FaceDetector;
import com.google.android.material.navigation.NavigationView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.fragments.RenewalStatusFragment;
import app.fragments.UploadPhotoFragment;
import ut.com.mcim.activities.GuidlineActivity;
import ut.com.mcim.activities.NavigationActivity;

/** Issue 9: the profile photo, picked on the renewal status screen's "Upload Photo", checked and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class UploadPhotoTest {

    // form stored, billing paid: set back to "0" (photo pending) for each test, its status restored after
    private static final String REG = "I-40102-A", MOBILE = "9800000102";

    /**
     * Holds the generated PNGs; each one is deleted after its test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String savedStatus;
    private NavigationActivity activity;

    @Before
    public void setUp() throws Exception {
        // Saved before being forced to "0", so tearDown can restore it.
        savedStatus = TestPortal.server().status(REG);
        TestPortal.server().setStatus(REG, "0");
        FaceDetector.setFacesInPictures(1);     // the face finder stand-in sees one face in each picture
        // what a login leaves in the preferences
        RuntimeEnvironment.getApplication().getSharedPreferences("mcimPref", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogging", true).putString("registerID", REG).putString("mobileNo", MOBILE)
                .putString("token", token()).putString("dontShowAgain", "yes").commit();
        // The preferences above are committed before the activity is built, so it starts already
        // logged in.
        activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        // Waits until the status read through apiClient is "0", which puts Upload Photo on the
        // status screen.
        TestPortal.waitFor(() -> activity.apiClient.getString("").equals("0"));
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_renewal, 0);
        // Drains the looper so the drawer's fragment is on screen before its button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnUploadPhoto).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownFragment() instanceof UploadPhotoFragment);
    }

    @After
    public void tearDown() {
        // Resets the face count so later tests do not inherit the value set here.
        FaceDetector.setFacesInPictures(-1);
        TestPortal.server().setStatus(REG, savedStatus);
    }

    @Test
    public void pickedPhotoIsCheckedUploadedAndMovesTheRenewalOn() throws Exception {
        FaceDetector.setFacesInPictures(0);     // a picture without a face is refused
        // A different side for each pick in one test: TemporaryFolder.newFile throws when a file
        // of that name already exists.
        pick(png(186));
        TestPortal.waitFor(() -> dialogMessage().equals("Selected image does not match the photo guideline specification"));
        // The refused picture leaves upload disabled.
        assertFalse(activity.findViewById(R.id.tvUpload).isEnabled());
        // Dismissed so dialogMessage reads an empty string until the next dialog opens.
        ShadowDialog.getLatestDialog().dismiss();
        FaceDetector.setFacesInPictures(1);
        // 185 by 185 pixels at about 3 bytes each is roughly 100 KB, between the two refused sizes
        // of photoOutsideTheSizeLimitsIsRefused.
        pick(png(185));
        TestPortal.waitFor(() -> activity.findViewById(R.id.tvUpload).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.txtError).getVisibility());
        // An accepted picture is copied to external storage under the registration's name before
        // any upload.
        File copy = new File(Environment.getExternalStorageDirectory(), "mcim/" + REG + "_ProfilePhoto.png");
        assertTrue(copy.exists());

        activity.findViewById(R.id.tvUpload).performClick();
        TestPortal.waitFor(() -> dialogMessage().equals("Profile Photo Uploaded Successfully."));
        File uploaded = TestPortal.server().uploadedFile(REG + "_ProfilePhoto.png");
        assertNotNull(uploaded);
        assertTrue(uploaded.length() > 0);
        // The server moves the registration from "0" to "1" once the photo is stored.
        assertEquals("1", TestPortal.server().status(REG));
        assertEquals(REG + "_ProfilePhoto.png", activity.apiClient.getString("profile_img"));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(copy.exists());
        assertTrue(shownFragment() instanceof RenewalStatusFragment);
        // Once a photo is uploaded the button reads "Change Photo" instead of "Upload Photo".
        assertEquals("Change Photo", ((TextView) activity.findViewById(R.id.btnUploadPhoto)).getText().toString());
    }

    @Test
    public void photoOutsideTheSizeLimitsIsRefused() throws Exception {
        // Taken from resources, so the test follows the string resource's wording.
        String message = activity.getString(R.string.alterMsg_fileSize54Kto512K);
        for (int side : new int[]{60, 320}) {       // about 10 KB and 300 KB
            pick(png(side));
            // One drain of the looper is enough here: the size refusal is expected without waiting
            // for other threads.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(message, dialogMessage());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.txtError).getVisibility());
            assertFalse(activity.findViewById(R.id.tvUpload).isEnabled());
            // A refused size makes no copy.
            assertFalse(new File(Environment.getExternalStorageDirectory(), "mcim/" + REG + "_ProfilePhoto.png").exists());
        }
        // a copy that cannot be written (a file stands where the app's folder goes) stops the photo there
        Environment.getExternalStorageDirectory().mkdirs();
        // createNewFile returns false when anything already exists at that path, so the assertion
        // ensures a plain file and not a folder holds the name "mcim".
        assertTrue(new File(Environment.getExternalStorageDirectory(), "mcim").createNewFile());
        pick(png(185));
        // The failed copy ends in the please-try-again message, and upload stays disabled.
        TestPortal.waitFor(() -> dialogMessage().equals(activity.getString(R.string.alterMsg_pleaseTryAgain)));
        assertFalse(activity.findViewById(R.id.tvUpload).isEnabled());
    }

    @Test
    public void guidelineLinkShowsThePortalsGuidelinePage() {
        activity.findViewById(R.id.lytGiudline).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuidlineActivity.class.getName(), started.getComponent().getClassName());
        // Built with the intent the click produced, so it sees the same extras the app passed.
        GuidlineActivity guideline = Robolectric.buildActivity(GuidlineActivity.class, started).setup().get();
        // The WebView is expected as the first child of the content view.
        WebView page = (WebView) ((ViewGroup) guideline.findViewById(android.R.id.content)).getChildAt(0);
        // The page comes from the portal server's base URL, which TestPortal set through
        // "mcim.portal".
        assertEquals(TestPortal.server().baseUrl() + "pages/photo-guideline", shadowOf(page).getLastLoadedUrl());
    }

    private void pick(File image) {
        activity.findViewById(R.id.civUploadFile).performClick();
        // Takes the intent the tap started for a result, and the check below requires it to ask
        // for images.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("image/*", chooser.getType());
        // Returns RESULT_OK with the file's URI as data, the way a picker's reply would reach the
        // activity.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    // a PNG of random pixels: about 3 bytes a pixel
    private File png(int side) throws Exception {
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        // Seeded with the side, so each size draws the same pixels, and hence the same file size,
        // on every run.
        Random random = new Random(side);
        for (int x = 0; x < side; x++) {
            for (int y = 0; y < side; y++) {
                // Any 24-bit colour; random pixels barely compress, so the file size grows with
                // side squared: 60 gives about 10 KB and 320 about 300 KB.
                image.setRGB(x, y, random.nextInt(0x1000000));
            }
        }
        File file = folder.newFile("photo" + side + ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    private Object shownFragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.containerMain);
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No dialog or no message view gives null here, which the next line turns into an empty
        // string.
        TextView message = dialog == null ? null : (TextView) dialog.findViewById(android.R.id.message);
        // A dismissed dialog also reads as an empty string, so a wait cannot match the text of a
        // dialog no longer on screen.
        return message == null || !dialog.isShowing() ? "" : message.getText().toString();
    }

    private static String token() throws Exception {
        // Plain HTTP outside the app, since setUp needs the token before the activity exists.
        HttpURLConnection connection = (HttpURLConnection) new URL(TestPortal.server().baseUrl() + "api/getNewHeaderToken").openConnection();
        connection.setDoOutput(true);
        // "NA" is sent in the Token header, as the app's own token request does before it has one.
        connection.setRequestProperty("Token", "NA");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new JSONObject().put("registerNumber", REG).put("mobileNo", MOBILE).toString().getBytes(StandardCharsets.UTF_8));
        }
        // readAllBytes loads the whole reply before HeaderToken is parsed out of it.
        String reply = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return new JSONObject(reply).getString("HeaderToken");
    }
}
