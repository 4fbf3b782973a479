/*
 * Abstract holder of the views of a news item, an image and four text views, passed in by a
 * subclass and stored once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NewsSummaryBinding extends ViewDataBinding {
public final TextView dateText;
public final TextView detailsText;
public final ImageView newsImage;
public final TextView titleText;
public final TextView typeText;
/**
 * The four TextView parameters share a type, so a subclass must pass them in this order, or the
 * fields point at the wrong views.
 */
protected NewsSummaryBinding(final Object _bindingComponent, final View _root,
final int _localFieldCount, final TextView dateText, final TextView detailsText,
final ImageView newsImage, final TextView titleText, final TextView typeText) {
super(_bindingComponent, _root, _localFieldCount);
this.dateText = dateText;
this.detailsText = detailsText;
this.newsImage = newsImage;
this.titleText = titleText;
this.typeText = typeText;
}
}
