/*
 * Builds the home menu binding from an inflated layout. One mapBindings pass fills a 25-slot
 * array, and the private constructor casts the slots back into the grouped order the base class
 * expects. The layout declares no variables or observable fields, so binding work reduces to a
 * single dirty flag. invalidateAll sets it, executeBindings clears it and hasPendingBindings reads
 * it, each under the object's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public class HomeMenuBindingImpl extends HomeMenuBinding {
private static final ViewDataBinding.IncludedLayouts includes = null;
/**
 * Twenty-four view ids are numbered 1 to 24 in layout order, three per card (card, inner layout,
 * image). Slot 0 is the root, which gives the count of 25 used in the constructor.
 */
private static final SparseIntArray viewsWithIds;
static {
viewsWithIds = new SparseIntArray();
viewsWithIds.put(ut.com.mcim.R.id.cardAboutUs, 1);
viewsWithIds.put(ut.com.mcim.R.id.lytAboutMcim, 2);
viewsWithIds.put(ut.com.mcim.R.id.imgAboutMcim, 3);
viewsWithIds.put(ut.com.mcim.R.id.cardRenewalForm, 4);
viewsWithIds.put(ut.com.mcim.R.id.lytRenewalForm, 5);
viewsWithIds.put(ut.com.mcim.R.id.imgRenewalForm, 6);
viewsWithIds.put(ut.com.mcim.R.id.cardNewAnnounce, 7);
viewsWithIds.put(ut.com.mcim.R.id.lytNews, 8);
viewsWithIds.put(ut.com.mcim.R.id.imgNews, 9);
viewsWithIds.put(ut.com.mcim.R.id.c5, 10);
viewsWithIds.put(ut.com.mcim.R.id.lytGallary, 11);
viewsWithIds.put(ut.com.mcim.R.id.imgGallary, 12);
viewsWithIds.put(ut.com.mcim.R.id.cardCircular, 13);
viewsWithIds.put(ut.com.mcim.R.id.lytCircular, 14);
viewsWithIds.put(ut.com.mcim.R.id.imgCircular, 15);
viewsWithIds.put(ut.com.mcim.R.id.cardRTI, 16);
viewsWithIds.put(ut.com.mcim.R.id.lytRTI, 17);
viewsWithIds.put(ut.com.mcim.R.id.imgRTI, 18);
viewsWithIds.put(ut.com.mcim.R.id.cardFAQ, 19);
viewsWithIds.put(ut.com.mcim.R.id.lytFAQ, 20);
viewsWithIds.put(ut.com.mcim.R.id.imgFAQ, 21);
viewsWithIds.put(ut.com.mcim.R.id.c6, 22);
viewsWithIds.put(ut.com.mcim.R.id.lytSupport, 23);
viewsWithIds.put(ut.com.mcim.R.id.imgSupport, 24);
}
private final LinearLayout root;
private long mDirtyFlags = -1;
public HomeMenuBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, includes, viewsWithIds));
}
private HomeMenuBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
final Object[] bindings) {
// Each argument is picked by slot, not by its order in the id table. For example, the third card
// argument, cardAboutUs, comes from slot 1, and the first image argument, imgAboutMcim, comes from
// slot 3. A cast throws ClassCastException if the layout changes a view's type.
super(bindingComponent, root, 0
, (CardView) bindings[10]
, (CardView) bindings[22]
, (CardView) bindings[1]
, (CardView) bindings[13]
, (CardView) bindings[19]
, (CardView) bindings[7]
, (CardView) bindings[16]
, (CardView) bindings[4]
, (ImageView) bindings[3]
, (ImageView) bindings[15]
, (ImageView) bindings[21]
, (ImageView) bindings[12]
, (ImageView) bindings[9]
, (ImageView) bindings[18]
, (ImageView) bindings[6]
, (ImageView) bindings[24]
, (LinearLayout) bindings[2]
, (LinearLayout) bindings[14]
, (LinearLayout) bindings[20]
, (LinearLayout) bindings[11]
, (LinearLayout) bindings[8]
, (LinearLayout) bindings[17]
, (LinearLayout) bindings[5]
, (LinearLayout) bindings[23]
);
this.root = (LinearLayout) bindings[0];
this.root.setTag(null);
// Attaches this binding to the root view so it can later be found from that view.
setRootTag(root);
// Marks the binding dirty and schedules the first pass, which here only clears the flag.
invalidateAll();
}
@Override
protected void executeBindings() {
synchronized (this) {
this.mDirtyFlags = 0;
}
}
@Override
public boolean hasPendingBindings() {
synchronized (this) {
return this.mDirtyFlags != 0;
}
}
@Override
public void invalidateAll() {
// Any nonzero value reads as pending; 1 is the single bit this binding uses.
synchronized (this) {
this.mDirtyFlags = 1;
}
requestRebind();
}
@Override
public boolean setVariable(int variableId, Object variable) {
return false;
}
@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
return false;
}
}
