/*
 * Holds typed references to the views of an upload-file layout for the code that drives that
 * screen. A concrete binding locates the views and hands them to the constructor, which keeps them
 * in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractUploadFileBinding extends ViewDataBinding {
    public final ImageView civUploadFile;
    public final LinearLayout guidelineLayout;
    public final RelativeLayout rootLayout;
    public final TextView tvUpload;
    public final TextView txtError;
    public final TextView txtFileName;

    /**
     * The three TextView arguments are stored in order as tvUpload, txtError and txtFileName, so a
     * subclass must pass them in that order.
     */
    protected AbstractUploadFileBinding(Object obj, View view, int i, ImageView imageView, LinearLayout linearLayout, RelativeLayout relativeLayout, ProgressBar progressBar, ImageView imageView2, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.civUploadFile = imageView;
        this.guidelineLayout = linearLayout;
        this.rootLayout = relativeLayout;
        this.tvUpload = textView;
        this.txtError = textView2;
        this.txtFileName = textView3;
    }
}
