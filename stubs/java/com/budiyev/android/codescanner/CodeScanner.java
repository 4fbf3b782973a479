package com.budiyev.android.codescanner;

import android.content.Context;

/**
 * Stand-in for the code scanner library (not served here; the camera is a device): it keeps the
 * preview state and the decode callback, to which a decoded code is handed.
 */
public class CodeScanner {

    private boolean previewActive;
    private DecodeCallback decodeCallback;

    public CodeScanner(Context context, CodeScannerView view) {
    }

    public void setDecodeCallback(DecodeCallback callback) {
        decodeCallback = callback;
    }

    public void startPreview() {
        previewActive = true;
    }

    public void stopPreview() {
        previewActive = false;
    }

    public boolean isPreviewActive() {
        return previewActive;
    }
}
