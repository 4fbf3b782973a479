package com.google.android.gms.vision.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

/**
 * Stand-in for Google Play services' vision FaceDetector, a device service: the real detector runs
 * inside Play services on a phone, which can't be had here. This one is always operational and counts
 * faces with the platform's own finder, android.media.FaceDetector (real on a device). Under
 * Robolectric the platform's native face finder is not there, so it finds no faces: there a test
 * says how many faces the pictures hold (setFacesInPictures). Nothing is keyed on particular pictures.
 */
public class FaceDetector {

    private static final int MAX_FACES = 5;

    // faces the host's pictures hold, as a test says; -1: the platform's finder counts them
    private static int facesInPictures = -1;

    private FaceDetector() {
    }

    public static void setFacesInPictures(int count) {
        facesInPictures = count;
    }

    public boolean isOperational() {
        return true;
    }

    public SparseArray<Face> detect(Frame frame) {
        SparseArray<Face> faces = new SparseArray<>();
        Bitmap bitmap = frame.getBitmap();
        if (bitmap == null || bitmap.getWidth() < 2 || bitmap.getHeight() < 1) {
            return faces;
        }
        // the platform finder wants an even width and RGB_565 pixels
        Bitmap image = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth() & ~1, bitmap.getHeight()).copy(Bitmap.Config.RGB_565, false);
        android.media.FaceDetector.Face[] found = new android.media.FaceDetector.Face[MAX_FACES];
        int count = facesInPictures >= 0 ? facesInPictures : new android.media.FaceDetector(image.getWidth(), image.getHeight(), MAX_FACES).findFaces(image, found);
        for (int i = 0; i < count; i++) {
            faces.put(i, new Face());
        }
        return faces;
    }

    public void release() {
    }

    public static class Builder {

        private final FaceDetector detector = new FaceDetector();

        public Builder(Context context) {
        }

        // one still picture at a time: nothing to track
        public Builder setTrackingEnabled(boolean trackingEnabled) {
            return this;
        }

        public FaceDetector build() {
            return detector;
        }
    }
}
