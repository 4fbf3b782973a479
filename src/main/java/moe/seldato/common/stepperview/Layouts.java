/*
 * Gathers layout identifiers as int constants: most are fixed literal values, while
 * vertical_stepper_item_view_layout is read from R.layout so it follows that field.
 */
package moe.seldato.common.stepperview;

public final class Layouts {
    public static final int notification_action = 2131492965;
    public static final int notification_action_tombstone = 2131492966;
    public static final int notification_template_custom_big = 2131492973;
    public static final int notification_template_icon_group = 2131492974;
    public static final int notification_template_part_chronometer = 2131492978;
    public static final int notification_template_part_time = 2131492979;
    public static final int vertical_stepper_item_view_layout = R.layout.vertical_stepper_item_view_layout;
}
