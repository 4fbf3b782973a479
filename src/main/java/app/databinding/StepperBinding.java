/*
 * Abstract holder of a stepper item view, an image, a scroll view and five text views, passed in
 * by a subclass and stored once in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import moe.seldato.common.stepperview.VerticalStepperItemView;

public abstract class StepperBinding extends ViewDataBinding {
public final TextView actionText;
public final TextView descriptionText;
public final TextView footerText;
public final ScrollView scrollView;
public final ImageView stepImage;
public final TextView stepText;
public final VerticalStepperItemView stepperItem;
public final TextView titleText;
/**
 * Five parameters are TextViews, so their order alone ties each view to its field;
 * StepperFormBinding shows that the field names need not match the view ids.
 */
protected StepperBinding(final Object _bindingComponent, final View _root,
final int _localFieldCount, final TextView actionText, final TextView descriptionText,
final TextView footerText, final ScrollView scrollView, final ImageView stepImage,
final TextView stepText, final VerticalStepperItemView stepperItem, final TextView titleText) {
super(_bindingComponent, _root, _localFieldCount);
this.actionText = actionText;
this.descriptionText = descriptionText;
this.footerText = footerText;
this.scrollView = scrollView;
this.stepImage = stepImage;
this.stepText = stepText;
this.stepperItem = stepperItem;
this.titleText = titleText;
}
}
