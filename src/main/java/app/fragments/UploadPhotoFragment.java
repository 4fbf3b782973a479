/*
 * Lets the user pick a profile photo, turns its URI into a file path, and checks that the file is
 * 25 to 255 KB. It then writes a re-encoded copy into an "mcim" folder on external storage and
 * runs face detection off the UI thread, accepting the photo only if exactly one face is found.
 * Tapping upload posts a JSON form through ApiRequest. A code "100" reply stores the returned
 * image path in preferences and starts FileUploadTask on the saved copy. The flow shares
 * imagePath, savedFilePath and the two bitmaps, and registerId and authToken must be read in
 * onActivityCreated before a pick or upload.
 */
package app.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;

import app.databinding.AbstractUploadFileBinding;
import app.valrero.dao.AppPreferences;
import app.valrero.listener.ResultListener;
import app.valrero.listener.ToggleListener;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

import ut.com.mcim.R;
import ut.com.mcim.activities.GuidlineActivity;
import ut.com.mcim.activities.NavigationActivity;
import ut.com.mcim.utils.ApiRequest;
import ut.com.mcim.utils.AppConstants;
import ut.com.mcim.utils.DialogUtils;
import ut.com.mcim.utils.FileUploadTask;
import ut.com.mcim.utils.FileUtils;

/**
 * Implements ResultListener so that ApiRequest replies come back through onResult for errors and
 * onResultObject for responses, told apart by the request tag.
 */
public class UploadPhotoFragment extends Fragment implements ResultListener {

    private AbstractUploadFileBinding binding;
    /**
     * Path resolved from the picked URI; a non-null value lets the upload click submit, and a
     * failed face check sets it back to null.
     */
    private String imagePath;
    /**
     * Opened in onActivityCreated; after a successful form reply it is cleared and given the
     * server image path.
     */
    private AppPreferences profilePrefs;
    private ApiRequest serverRequest;
    private JSONObject formJson;
    /**
     * Read from apiClient in onActivityCreated; it starts the saved file's name and is sent as
     * registerNumber.
     */
    private String registerId = "";
    /**
     * selectedBitmap, from MediaStore, is the bitmap saveTempFile compresses to disk;
     * validatedBitmap, decoded from the URI stream, is face-checked and shown as the preview.
     */
    private Bitmap selectedBitmap, validatedBitmap;
    private String fileExtension;
    /**
     * Path of the re-encoded copy; its last segment is sent as profileImg, FileUploadTask uploads
     * it, and it is deleted once that upload succeeds.
     */
    private String savedFilePath = "";
    /**
     * Image restored on the picker view when the face check rejects a photo.
     */
    private int placeholderResId = R.drawable.photo_holder_lrg;
    /**
     * Replaced by the stored "token" in onActivityCreated and passed with the form request.
     */
    private String authToken="NA";

    /**
     * Turns a picked URI into a file path by provider: external storage, downloads and media
     * documents, plain content URIs and file URIs. A branch that yields nothing falls through to
     * the final return of null.
     */
    public static String getFilePathFromUri(final Context context, final Uri uri) {

        // DocumentProvider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {


            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // External storage document ids look like "primary:DCIM/a.jpg", which maps to the
                // external storage directory plus "/DCIM/a.jpg"; any volume other than primary
                // falls through to null.
                final String[] splitArray = docId.split(":");
                final String type = splitArray[0];

                if ("primary".equalsIgnoreCase(type))
                    return Environment.getExternalStorageDirectory() + "/" + splitArray[1];
            } else {

                // URIs from this docs storage authority get an alert asking the user to download
                // the file first, then reach the final return of null.
                if (uri.toString().contains("com.google.android.apps.docs.storage")) {
                    DialogUtils.showAlert(context, context.getString(R.string.alterMsg_donwloadFileFirst));

                } else if (isDownloadsDocument(uri)) {

                    final String id = DocumentsContract.getDocumentId(uri);
                    // A "raw:" id already holds the path, so
                    // "raw:/storage/emulated/0/Download/p.jpg" gives
                    // "/storage/emulated/0/Download/p.jpg".
                    if (id != null && id.startsWith("raw:"))
                        return id.substring(4);

                    final String[] contentUriPrefixesToTry = new String[]{"content://downloads/public_downloads", "content://downloads/my_downloads",
                            "content://downloads/all_downloads"};
                    // Each known downloads root is tried with the numeric id in turn. Long.valueOf
                    // sits outside the try, so a non-numeric id throws to the caller, where
                    // onActivityResult catches it.
                    for (String contentUriPrefix : contentUriPrefixesToTry) {
                        final Uri contentUri = ContentUris.withAppendedId(Uri.parse(contentUriPrefix), Long.valueOf(id));
                        // A failed query is swallowed so that the next root can still be tried.
                        try {
                            final String path = getDataColumn(context, contentUri, null, null);
                            if (path != null)
                                return path;
                        } catch (Exception e) {
                        }
                    }
                    // Fall back to copying the document into a local file
                    String path = null;
                    // If no root gives a _data path, the content is copied into a cache file and
                    // that file's path is returned; the result is null when createFile returns
                    // null.
                    File file = FileUtils.createFile(FileUtils.getFileName(context, uri), FileUtils.getCacheDir(context));
                    if (file != null) {
                        path = file.getAbsolutePath();
                        FileUtils.copyUriToFile(context, uri, path);
                    }
                    return path;
                } else if (isMediaDocument(uri)) {

                    final String docId = DocumentsContract.getDocumentId(uri);
                    // Media document ids look like "image:123": the part before the colon picks
                    // the MediaStore collection, and any other type leaves contentUri null.
                    final String[] splitArray = docId.split(":");
                    final String type = splitArray[0];

                    Uri contentUri = null;
                    if ("image".equals(type))
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    else if ("video".equals(type))
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    else if ("audio".equals(type))
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

                    final String selection = "_id=?";
                    // The number after the colon is matched against the collection's _id column.
                    final String[] selectionArgs = new String[]{splitArray[1]};

                    return getDataColumn(context, contentUri, selection, selectionArgs);
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {

            // A content URI that is not a document URI is queried for _data directly.
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme()))
            return uri.getPath();
        return null;
    }

    /**
     * Reads the _data column of the first row for the URI and selection. It returns null when the
     * cursor is null or empty, and also when the column is null, in which case it alerts the user
     * first.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String[] projection = new String[]{"_data"};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow("_data");
                if (cursor.getString(columnIndex) == null) {
                    DialogUtils.showAlert(context, "Go to images -> downloads and select image");
                    return null;
                }
                return cursor.getString(columnIndex);
            }
        } finally {
            // Runs on every exit, including both returns inside the try, so the cursor is always
            // closed.
            if (cursor != null) cursor.close();
        }
        return null;
    }

    /**
     * Copies the bitmap onto a same-size RGB_565 canvas and runs a face detector on that copy. It
     * returns true only when exactly one face is found, so zero or several faces fail. It also
     * returns false when the detector is not operational. It is called from
     * FaceValidationTask.doInBackground.
     */
    private boolean validateFaceCount(Bitmap bitmapface) {


        Paint myRectPaint = new Paint();
        myRectPaint.setStrokeWidth(1);
        myRectPaint.setColor(Color.RED);
        myRectPaint.setStyle(Paint.Style.STROKE);

        int imageWidth = bitmapface.getWidth();
        int imageHeight = bitmapface.getHeight();


        Bitmap tempBitmap = Bitmap.createBitmap(bitmapface.getWidth(), bitmapface.getHeight(), Bitmap.Config.RGB_565);
        System.out.println("UploadPhotoFragment.UserPhotoValidation tempBitmap = " + tempBitmap.getWidth() + " x " + tempBitmap.getHeight());

        Canvas tempCanvas = new Canvas(tempBitmap);
        tempCanvas.drawBitmap(bitmapface, 0, 0, null);

        FaceDetector.Builder faceDetector = new FaceDetector.Builder(this.getContext());
        // Tracking is turned off because only one still frame is processed.
        faceDetector.setTrackingEnabled(false);
        final FaceDetector detector = faceDetector.build();
        if (!detector.isOperational()) {
            DialogUtils.showAlert(this.getContext(), "Could not set up the face detector !");
            return false;
        }

        Frame.Builder frame = new Frame.Builder();
        frame.setBitmap(tempBitmap);
        SparseArray<Face> faces = detector.detect(frame.build());
        // A detector is built on each call and released right after its single detect.
        detector.release();
        return faces.size() == 1;

    }

    public static boolean isDownloadsDocument(final Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(final Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }


    /**
     * Rejects files outside 25 to 255 KB using whole-KB integer division. For example, 25,599
     * bytes is 24 KB and is rejected, 261,120 bytes is 255 KB and passes, and 262,144 bytes is 256
     * KB and fails. Passing files are saved and then face-checked asynchronously. A true return
     * only means the check has started, and the caller ignores the value.
     */
    private boolean validateAndUpload(String filePath) {

        // Get length of file in bytes
        long fileSizeInBytes = new File(filePath).length();
        // Convert the bytes to Kilobytes (1 KB = 1024 Bytes)
        long fileSizeInKB = fileSizeInBytes / 1024;
        System.out.println("UploadPhotoFragment.fileSizeInKB  =" + fileSizeInKB);

        if (fileSizeInKB < 25 || fileSizeInKB > 255) {
            binding.txtError.setVisibility(View.VISIBLE);
            DialogUtils.showAlert(getActivity(), getString(R.string.alterMsg_fileSize54Kto512K));
            return false;
        } else {
            if (!saveTempFile(filePath))
                return false;
            new FaceValidationTask().execute();
        }
        return true;
    }

    /**
     * Scans backward for the last '.', stopping before index 0. "photo.JPG" gives "JPG", while a
     * name with no dot, or a dot only at index 0, gives "".
     */
    private String getFileExtension(String filePath) {
        char[] filePathCharArray = filePath.toCharArray();
        String extension = "";
        for (int i = filePathCharArray.length - 1; i > 0; --i) {

            if (filePathCharArray[i] == '.') {
                extension = filePath.substring(i + 1, filePath.length());
                return extension;
            }

        }
        return extension;
    }

    public static boolean isMediaDocument(final Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Writes selectedBitmap, not the original bytes, at quality 100 to "<external>/mcim/" under
     * registerId plus profilePhotoSuffix and the extension, deleting any older file of that name.
     * Matching is by lowercase substring. An extension containing none of png, jpeg or jpg writes
     * nothing yet returns true, and savedFilePath keeps its earlier value.
     */
    private boolean saveTempFile(String filePath) {
        fileExtension = getFileExtension(filePath);
        FileOutputStream out = null;
        try {
            String directoryPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/mcim/";

            File folder = new File(directoryPath);

            if (!folder.exists())
                folder.mkdirs();

            String path;
            File file;
            if (fileExtension.toLowerCase().contains("png")) {
                String fileName = (filePath.substring(filePath.lastIndexOf("/") + 1)).replace(" ", "_");
                fileName = registerId + AppConstants.profilePhotoSuffix + ".png";
                String fileCompletePath = directoryPath + fileName;

                System.out.println("UploadPhotoFragment.saveTempFile fileName =" + fileName);

                file = new File(fileCompletePath);

                if (file.exists())
                    file.delete();

                savedFilePath = fileCompletePath;
                // savedFilePath is set before the stream opens, so it holds this path even when
                // the compress step throws.
                out = new FileOutputStream(fileCompletePath);
                selectedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
            }
            if (fileExtension.toLowerCase().contains("jpeg")) {
                String fileName = registerId + AppConstants.profilePhotoSuffix + ".jpeg";
                String fileCompletePath = directoryPath + fileName;
                file = new File(fileCompletePath);
                if (file.exists()) file.delete();
                savedFilePath = fileCompletePath;
                out = new FileOutputStream(fileCompletePath);
                selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();

            }
            if (fileExtension.toLowerCase().contains("jpg")) {
                String fileName = registerId + AppConstants.profilePhotoSuffix + ".jpg";
                String fileCompletePath = directoryPath + fileName;
                file = new File(fileCompletePath);
                if (file.exists()) file.delete();
                savedFilePath = fileCompletePath;
                out = new FileOutputStream(fileCompletePath);
                selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            }

        } catch (Exception e) {
            if (e.getMessage().contains("OutOfMemoryError")) {
                DialogUtils.showAlert(getContext(), "Memory Not Available, Please Free Some Space");
            } else
                DialogUtils.showAlert(getContext(), getString(R.string.alterMsg_pleaseTryAgain));
            System.out.println("UploadPhotoFragment.saveTempFile err = " + e.getMessage());
            // On success each branch closes its own stream; this closes one left open when an
            // exception cut a branch short.
            try {
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
            return false;
        }
        return true;
    }

    /**
     * Request code 42 is the one onActivityResult handles. Devices flagged by DialogUtils get a
     * vendor pick action; all others use ACTION_GET_CONTENT limited to openable images.
     */
    private void openImagePicker() {
        Intent chooseFileIntent;
        if (DialogUtils.isSamsungDevice()) {
            chooseFileIntent = new Intent("com.sec.android.app.myfiles.PICK_DATA");
            chooseFileIntent.putExtra("CONTENT_TYPE", "image/*");
            chooseFileIntent.addCategory(Intent.CATEGORY_DEFAULT);
        } else {
            chooseFileIntent = new Intent(Intent.ACTION_GET_CONTENT);
            chooseFileIntent.setType("image/*");
            chooseFileIntent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        startActivityForResult(chooseFileIntent,42);
    }

    @Override
    public void onResume() {
        // Casts the host to NavigationActivity, as this fragment does throughout.
        super.onResume();
        ((NavigationActivity)getActivity()).setToolbarTitle("Upload Photo");
    }

    @
            Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_upload_photo, container, false);
        return binding.getRoot();
    }

    /**
     * For code 42 with RESULT_OK, this decodes the bitmap to save, resolves the path and decodes a
     * second bitmap for checking. It starts validateAndUpload only when a path was found. A null
     * intent only shows the "file not selected" alert.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            Uri uri = null;
            switch (requestCode) {
                case 42:
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        uri = data.getData();
                        try {
                            selectedBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                            imagePath = getFilePathFromUri(getContext(), uri);
                        } catch (Exception e) {
                            DialogUtils.showAlert(getContext(), getString(R.string.alterMsg_pleaseTryAgain));
                            e.printStackTrace();
                        }

                        // imagePath keeps its earlier value when the resolve step throws, so this
                        // check can pass with the previous pick's path.
                        if (imagePath != null) {
                            try {
                                InputStream stream = getActivity().getContentResolver().openInputStream(uri);
                                validatedBitmap = BitmapFactory.decodeStream(stream);
                                stream.close();
                                validateAndUpload(imagePath);

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
            }
        } else
            DialogUtils.showAlert(getActivity(), getString(R.string.alterMsg_fileNotSelected));
    }

    /**
     * Network or server failures for any tag go straight to the shared API error dialog.
     */
    @Override
    public void onResult(final String TAG, VolleyError apiError) {
        DialogUtils.showApiError(getContext(), apiError);
    }

    @Override
    public void onResultObject(String TAG, Object response) {
        // Only the "uploadRenewalFormDocs" tag, sent by submitUploadForm, is handled; other tags
        // are ignored.
        switch (TAG) {
            case "uploadRenewalFormDocs":
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // optString returns "" when "code" is missing, which leads to the retry alert.
                    // A missing "data" object makes optString throw a NullPointerException, which
                    // the catch below turns into the same alert.
                    if (jsonObject.optString("code").equals("100")) {
                        String imgPath = jsonObject.optJSONObject("data").optString("profileImgPath");
                        ((NavigationActivity)getActivity()).apiClient.edit();
                        ((NavigationActivity)getActivity()).apiClient.putString("photo_server", imgPath);
                        ((NavigationActivity)getActivity()).apiClient.putString("profile_img", imgPath);
                        ((NavigationActivity)getActivity()).apiClient.commit();

                        // The preferences are cleared before the new server image path is saved,
                        // so only that path remains in them.
                        profilePrefs.clear();
                        profilePrefs.saveImagePath(imgPath);
                        // on success calling file upload to server :-
                        if (imagePath != null && !imagePath.equals("")) {
                            // The file upload starts only after the form succeeds. On success the
                            // local copy is deleted and the back stack popped; on failure the
                            // callback does nothing and the file stays.
                            new FileUploadTask(getContext(), AppConstants.fileUploadUrl, "profile_photo", new ToggleListener() {
                                @Override
                                public void onCompleted(boolean success) {
                                    if (success) {
                                        System.out.println("UploadPhotoFragment.uploadStatus Done");
                                        new File(savedFilePath).delete();
                                        getFragmentManager().popBackStack();
                                    }
                                }
                            }).execute(savedFilePath);
                        }
                    } else {
                        DialogUtils.showAlert(getActivity(), getString(R.string.alertMsg_tryLatter));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogUtils.showAlert(getActivity(), getString(R.string.alertMsg_tryLatter));
                }
                break;
        }
    }

    /**
     * Reads the token and register id that the photo naming and the request need, opens the
     * preferences, and wires the picker, guideline and upload clicks. It sets the "back" flag to
     * "True" in apiClient.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        serverRequest = new ApiRequest(getActivity(), this, true);
        ((NavigationActivity)getActivity()).apiClient.getString("path");
        authToken=((NavigationActivity)getActivity()).apiClient.getString("token");
        registerId=((NavigationActivity)getActivity()).apiClient.getString("registerID");
        ((NavigationActivity)getActivity()).apiClient.putString("back","True");
        ((NavigationActivity)getActivity()).apiClient.commit();
        // AppPreferences is built on the application context so that it is not tied to this
        // activity.
        profilePrefs = new AppPreferences(getActivity().getApplicationContext());
        profilePrefs.open();
        binding.civUploadFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openImagePicker();
            }
        });
        ((NavigationActivity)getActivity()).apiClient.edit();
        ((NavigationActivity)getActivity()).apiClient.putString("back","True");
        ((NavigationActivity)getActivity()).apiClient.commit();
        binding.guidelineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GuidlineActivity.class);
                startActivity(intent);
            }
        });

            // The upload click is gated on imagePath, which a failed face check sets back to null.
            binding.tvUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imagePath != null)
                        submitUploadForm();
                    else
                        DialogUtils.showSnackbar(binding.rootLayout, "Please Select Image");
                }
            });
    }


    /**
     * Builds the renewal form with only profileImg and registerNumber filled and every other
     * document field empty. profileImg is the file name after the last '/' of savedFilePath, or ""
     * if nothing was saved. A new ApiRequest sends it under the tag that onResultObject matches.
     */
    public void submitUploadForm() {
        try {
            formJson = new JSONObject();
            formJson.put("marriageDoc", "");
            formJson.put("gazetteDoc", "");
            formJson.put("postgradCer", "");
            formJson.put("regiCer", "");
            formJson.put("degreeCer", "");
            formJson.put("profileImg", savedFilePath.substring(savedFilePath.lastIndexOf("/") + 1));
            formJson.put("signatureImg", "");
            formJson.put("registerNumber", registerId);
            formJson.put("sscDoc", "");
            formJson.put("hscDoc", "");
            serverRequest = new ApiRequest(getActivity(), this, true);
            serverRequest.sendRequest("uploadRenewalFormDocs", AppConstants.uploadRenewalFormDocsUrl, formJson,authToken);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a progress dialog, runs face detection on validatedBitmap on a background thread, then
     * updates the view on the UI thread.
     */
    private class FaceValidationTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * This first dialog is replaced by the one created in onPreExecute before it is ever
         * shown.
         */
        ProgressDialog progressDialog = new ProgressDialog(getContext(), R.style.MyAlertDialogStyle);

        @Override
        protected Boolean doInBackground(Void... params) {
            return validateFaceCount(validatedBitmap);
        }

        @Override
        protected void onPostExecute(Boolean isValid) {
            super.onPostExecute(isValid);
            progressDialog.dismiss();
            // An accepted photo shows its file name and preview and enables the upload button.
            if (isValid) {
                binding.txtFileName.setText("" + imagePath.substring(imagePath.lastIndexOf("/") + 1));
                binding.txtError.setVisibility(View.GONE);
                binding.civUploadFile.setImageBitmap(validatedBitmap);
                binding.tvUpload.setEnabled(true);
            } else {
                // A rejected photo clears imagePath, restores the placeholder and disables upload,
                // so a later upload tap only shows the snackbar.
                imagePath = null;
                binding.txtFileName.setText("Please Select file");
                binding.civUploadFile.setImageResource(placeholderResId);
                binding.tvUpload.setEnabled(false);
                DialogUtils.showAlert(getContext(), "Selected image does not match the photo guideline specification");
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute already runs on the UI thread, so runOnUiThread runs this block at
            // once. The dialog is therefore shown before doInBackground begins.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog = new ProgressDialog(getContext(), R.style.MyAlertDialogStyle);
                    progressDialog.setCancelable(false);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setMessage("Validating Image ...");
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    progressDialog.show();
                }
            });

        }
    }
}
