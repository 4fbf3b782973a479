package ut.com.mcim.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import c.c.b.n;

import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.b_2;
import com.budiyev.android.codescanner.d_2;

import java.util.ArrayList;

import app.valrero.listener.StatusListener;

import ut.com.mcim.R;
import ut.com.mcim.utils.PermissionHelper;

public class QRscanActivity extends BaseActivity implements androidx.core.app.a_2.b_2, StatusListener {

    private b_2 codeScanner;
    private PermissionHelper permissionHelper;
    private ArrayList<String> permissions = new ArrayList<>();


    @Override
    public void onStatusChanged(int statusCode) {
        Log.d("permission", "NeverAskAgain");

    }

    @Override
    public void onListLoaded(int statusCode, ArrayList<String> permissionsWillBeGranted) {

        Log.d("permission", "PartialPermissionGranted");
        Toast.makeText(this, "All Permissions are required ", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(int statusCode) {

        Log.d("permission", "PermissionGranted");
        codeScanner.h();
    }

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
        codeScanner = new b_2(this, scannerView);
        permissionHelper = new PermissionHelper(this);
        permissions.add(Manifest.permission.CAMERA);


        if (b.g.e.a_2.a(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            permissionHelper.requestPermissions(permissions, getString(R.string.permissionMsg), 1);
        else
            codeScanner.h();

        codeScanner.a(new d_2() {
            @Override
            public void a(n result) {

                QRscanActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        startActivity(new Intent(QRscanActivity.this, AllDetailsActivity.class));

                    }
                });
            }
        });
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                codeScanner.h();
            }
        });
    }

    @Override
    protected void onPause() {
        if (codeScanner.e())
            codeScanner.g();

        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        permissionHelper.handleResult(requestCode, permissions, grantResults);
    }




    protected void onResume() {
        super.onResume();

        if (b.g.e.a_2.a(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            codeScanner.h();

    }
}
