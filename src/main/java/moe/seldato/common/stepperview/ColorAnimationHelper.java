/*
 * Builds an ObjectAnimator that moves an int color property of a view from one ARGB value to
 * another. It picks by platform level between the built-in ARGB animator and a hand-written
 * evaluator that blends each channel.
 */
package moe.seldato.common.stepperview;

import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.view.View;

class ColorAnimationHelper {

    static ObjectAnimator createColorAnimator(View target, String propertyName, int startColor, int endColor) {
        // ObjectAnimator.ofArgb exists only from Lollipop on, so older platforms get a generic
        // object animator with a custom evaluator.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            return ObjectAnimator.ofObject(target, propertyName, new TypeEvaluator() {
                @Override
                public Object evaluate(float fraction, Object startValue, Object endValue) {
                    // Interpolates each ARGB channel separately
                    int startInt = (Integer) startValue;
                    // Each channel is shifted down and masked to 0..255, e.g. 0x80FF0000 gives
                    // A=0x80, R=0xFF, G=B=0.
                    int startA = (startInt >> 24) & 0xff;
                    int startR = (startInt >> 16) & 0xff;
                    int startG = (startInt >> 8) & 0xff;
                    int startB = startInt & 0xff;

                    int endInt = (Integer) endValue;
                    int endA = (endInt >> 24) & 0xff;
                    int endR = (endInt >> 16) & 0xff;
                    int endG = (endInt >> 8) & 0xff;
                    int endB = endInt & 0xff;

                    // Each channel moves linearly, is truncated toward zero and is shifted back
                    // into place; at fraction 0.5 from R=0 to R=255, red becomes 127.
                    return
                            (startA + (int)(fraction * (endA - startA))) << 24 |
                            (startR + (int)(fraction * (endR - startR))) << 16 |
                            (startG + (int)(fraction * (endG - startG))) << 8 |
                            (startB + (int)(fraction * (endB - startB)));
                }
            }, startColor, endColor);
        } else {
            return ObjectAnimator.ofArgb(target, propertyName, startColor, endColor);
        }
    }

}
