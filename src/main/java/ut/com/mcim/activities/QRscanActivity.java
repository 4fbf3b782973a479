/*
 * Shows a camera preview that scans codes and opens AllDetailsActivity when a code is decoded.
 * Camera permission is checked in onCreate and onResume. If it is missing, PermissionHelper asks
 * for it and reports the outcome through the StatusListener callbacks, one of which starts the
 * preview. The preview is stopped in onPause and restarted on resume when permission is held.
 */
package ut.com.mcim.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.zxing.Result;

import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.DecodeCallback;

import java.util.ArrayList;

import app.valrero.listener.StatusListener;

import ut.com.mcim.R;
import ut.com.mcim.utils.PermissionHelper;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

public class QRscanActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, StatusListener {

    private CodeScanner codeScanner;
    private PermissionHelper permissionHelper;
    /**
     * Holds just the camera permission, added in onCreate, in the list form that PermissionHelper
     * takes.
     */
    private ArrayList<String> permissions = new ArrayList<>();


    /**
     * Only logs; the preview stays off.
     */
    @Override
    public void onStatusChanged(int statusCode) {
        Log.d("permission", "NeverAskAgain");

    }

    /**
     * Shows a toast saying all permissions are required; the preview is not started.
     */
    @Override
    public void onListLoaded(int statusCode, ArrayList<String> permissionsWillBeGranted) {

        Log.d("permission", "PartialPermissionGranted");
        Toast.makeText(this, "All Permissions are required ", Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts the camera preview; this is the only listener callback that does.
     */
    @Override
    public void onError(int statusCode) {

        Log.d("permission", "PermissionGranted");
        codeScanner.startPreview();
    }

    /**
     * Toast only, the same as onListLoaded.
     */
    @Override
    public void onProgress(int statusCode) {
        Log.d("permission", "PermissionDenied");
        Toast.makeText(this, "All Permissions are required ", Toast.LENGTH_SHORT).show();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscan);
        CodeScannerView scannerView = findViewById(R.id.scanner_view);
        codeScanner = new CodeScanner(this, scannerView);
        permissionHelper = new PermissionHelper(this);
        permissions.add(Manifest.permission.CAMERA);


        // The request goes out with request code 1, and PermissionHelper receives the answer
        // through onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            permissionHelper.requestPermissions(permissions, getString(R.string.permissionMsg), 1);
        else
            codeScanner.startPreview();

        // The decoded Result is not passed on, since the started intent carries no extras. The
        // callback switches to the UI thread before starting the activity.
        codeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(Result result) {

                QRscanActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        startActivity(new Intent(QRscanActivity.this, AllDetailsActivity.class));

                    }
                });
            }
        });
        // Lets the user restart the preview by tapping the scanner view.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                codeScanner.startPreview();
            }
        });
    }

    @Override
    protected void onPause() {
        // Releases the camera only when the preview is active.
        if (codeScanner.isPreviewActive())
            codeScanner.stopPreview();

        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwards every permission result to the helper, which calls back into the StatusListener
        // methods above.
        permissionHelper.handleResult(requestCode, permissions, grantResults);
    }




    protected void onResume() {
        super.onResume();

        // Without permission nothing starts here; the helper callbacks handle that case.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            codeScanner.startPreview();

    }
}
