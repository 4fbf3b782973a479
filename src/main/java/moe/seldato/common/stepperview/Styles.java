/*
 * Gathers style identifiers as int constants for text appearances and widgets. Most are fixed
 * literal values, while the stepper entries are read from R.style fields instead, so their values
 * come from there.
 */
package moe.seldato.common.stepperview;

public final class Styles {
    public static final int TextAppearance = 2131755249;
    public static final int TextAppearance_Compat_Notification = 2131755298;
    public static final int TextAppearance_Compat_Notification_Info = 2131755299;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131755301;
    public static final int TextAppearance_Compat_Notification_Time = 2131755304;
    public static final int TextAppearance_Compat_Notification_Title = 2131755306;
    public static final int TextAppearance_MaterialCompat = 2131755316;
    public static final int TextAppearance_MaterialCompat_Body1 = 2131755317;
    public static final int TextAppearance_MaterialCompat_Body2 = 2131755318;
    /**
     * The done, normal and selected stepper text appearances take their values from the R.style
     * fields of the same name rather than from fixed numbers.
     */
    public static final int TextAppearance_Widget_Stepper_Done = R.style.TextAppearance_Widget_Stepper_Done;
    public static final int TextAppearance_Widget_Stepper_Normal = R.style.TextAppearance_Widget_Stepper_Normal;
    public static final int TextAppearance_Widget_Stepper_Selected = R.style.TextAppearance_Widget_Stepper_Selected;
    public static final int Widget_Compat_NotificationActionContainer = 2131755485;
    public static final int Widget_Compat_NotificationActionText = 2131755486;
    /**
     * Widget_Stepper is likewise read from R.style, unlike the fixed literals around it.
     */
    public static final int Widget_Stepper = R.style.Widget_Stepper;
    public static final int Widget_Support_CoordinatorLayout = 2131755534;
}
