package com.google.android.gms.vision.face;

/**
 * Stand-in for Google Play services' vision Face (a device service, see FaceDetector): one face
 * found in a picture; the app only counts them.
 */
public class Face {
}
