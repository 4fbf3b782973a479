/*
 * Holds typed references to a home menu grid made of cards, each paired with an inner layout and
 * an image. The fields come in three groups of eight: cards, images and layouts. The constructor
 * receives them in that grouped order rather than card by card, so a subclass must pass its
 * arguments in exactly this sequence. Every field is final and is assigned once, after
 * ViewDataBinding has taken the component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class HomeMenuBinding extends ViewDataBinding {
public final CardView cardC5;
public final CardView cardC6;
public final CardView cardAboutUs;
public final CardView cardCircular;
public final CardView cardFaq;
public final CardView cardNewAnnounce;
public final CardView cardRti;
public final CardView cardRenewalForm;
public final ImageView imgAboutMcim;
public final ImageView imgCircular;
public final ImageView imgFaq;
public final ImageView imgGallery;
public final ImageView imgNews;
public final ImageView imgRti;
public final ImageView imgRenewalForm;
public final ImageView imgSupport;
public final LinearLayout lytAboutMcim;
public final LinearLayout lytCircular;
public final LinearLayout lytFaq;
public final LinearLayout lytGallery;
public final LinearLayout lytNews;
public final LinearLayout lytRti;
public final LinearLayout lytRenewalForm;
public final LinearLayout lytSupport;
/**
 * Arguments are matched by position only. Swapping two arguments of the same type still compiles,
 * so a caller must keep the card, image, layout grouping and the order within each group.
 */
protected HomeMenuBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
final CardView cardC5, final CardView cardC6, final CardView cardAboutUs,
final CardView cardCircular, final CardView cardFaq, final CardView cardNewAnnounce,
final CardView cardRti, final CardView cardRenewalForm, final ImageView imgAboutMcim,
final ImageView imgCircular, final ImageView imgFaq, final ImageView imgGallery,
final ImageView imgNews, final ImageView imgRti, final ImageView imgRenewalForm,
final ImageView imgSupport, final LinearLayout lytAboutMcim, final LinearLayout lytCircular,
final LinearLayout lytFaq, final LinearLayout lytGallery, final LinearLayout lytNews,
final LinearLayout lytRti, final LinearLayout lytRenewalForm, final LinearLayout lytSupport
) {
super(_bindingComponent, _root, _localFieldCount);
this.cardC5 = cardC5;
this.cardC6 = cardC6;
this.cardAboutUs = cardAboutUs;
this.cardCircular = cardCircular;
this.cardFaq = cardFaq;
this.cardNewAnnounce = cardNewAnnounce;
this.cardRti = cardRti;
this.cardRenewalForm = cardRenewalForm;
this.imgAboutMcim = imgAboutMcim;
this.imgCircular = imgCircular;
this.imgFaq = imgFaq;
this.imgGallery = imgGallery;
this.imgNews = imgNews;
this.imgRti = imgRti;
this.imgRenewalForm = imgRenewalForm;
this.imgSupport = imgSupport;
this.lytAboutMcim = lytAboutMcim;
this.lytCircular = lytCircular;
this.lytFaq = lytFaq;
this.lytGallery = lytGallery;
this.lytNews = lytNews;
this.lytRti = lytRti;
this.lytRenewalForm = lytRenewalForm;
this.lytSupport = lytSupport;
}
}
