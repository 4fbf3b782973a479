/*
 * One step row of a vertical stepper: a round point, a title, done and error icons, and a
 * connecting line. setState restyles these from a single int state. It animates the point only
 * when the point's colour really changes.
 */
package moe.seldato.common.stepperview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

public class VerticalStepperItemView extends FrameLayout {

    /**
     * Only these three values get their own styling. setState colours any other value like a
     * selected step but gives it the normal title style.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_SELECTED = 1;
    public static final int STATE_DONE = 2;

    private View mPoint, mDoneIcon, mErrorIcon, mLine;
    private TextView mTitleText;
    private ObjectAnimator mPointColorAnimator;
    private int mState = STATE_NORMAL;
    private int mNormalColor, mActivatedColor;

    public VerticalStepperItemView(Context context) {
        this(context, null);
    }

    public VerticalStepperItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated with attachToRoot true, so its views become children of this
        // frame and the lookups below can find them.
        LayoutInflater.from(context).inflate(Layouts.vertical_stepper_item_view_layout, this, true);
        mPoint = findViewById(R.id.stepper_point);
        mDoneIcon = findViewById(Ids.stepper_done_icon);
        mErrorIcon = findViewById(Ids.stepper_error_icon);
        mLine = findViewById(Ids.stepper_line);
        mTitleText = findViewById(Ids.stepper_title);
        mNormalColor = ContextCompat.getColor(context, R.color.disableButton);
        mActivatedColor = ContextCompat.getColor(context, R.color.colorPrimary);
        // The point's colour is its background colour; the outline keeps it round
        mPoint.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        mPoint.setClipToOutline(true);
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        // Any colour change still running is stopped first, so it cannot end on the old target
        // after the new state is set.
        if (mPointColorAnimator != null) mPointColorAnimator.cancel();
        // There are only two colours. NORMAL uses the disabled colour, and SELECTED and DONE both
        // use the primary colour. For example, NORMAL to SELECTED animates over 200 ms, while
        // SELECTED to DONE just sets the same colour.
        int from = mState == STATE_NORMAL ? mNormalColor : mActivatedColor;
        int to = state == STATE_NORMAL ? mNormalColor : mActivatedColor;
        if (from != to) {
            mPointColorAnimator = ColorAnimationHelper.createColorAnimator(mPoint, "backgroundColor", from, to);
            mPointColorAnimator.setDuration(200);
            mPointColorAnimator.start();
        } else {
            mPoint.setBackgroundColor(to);
        }
        int style = state == STATE_DONE ? Styles.TextAppearance_Widget_Stepper_Done
                : state == STATE_SELECTED ? Styles.TextAppearance_Widget_Stepper_Selected
                : Styles.TextAppearance_Widget_Stepper_Normal;
        TextViewCompat.setTextAppearance(mTitleText, style);
        mDoneIcon.setVisibility(state == STATE_DONE ? View.VISIBLE : View.GONE);
        mErrorIcon.setVisibility(View.GONE);
        mLine.setBackgroundColor(to);
        // The state is stored last because the starting colour above is derived from the previous
        // state.
        mState = state;
    }

}
