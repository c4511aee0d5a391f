/*
 * Maps names to fixed int identifiers through public static final fields, in the same shape as
 * DrawableIds. Most fields are literal-initialized constants that callers compile in, and four are
 * blank finals set in the static initializer and read at run time. Names are sorted and each value
 * is larger than the previous one, with two gaps that no field here holds.
 */
package app.ui.resources;

/**
 * Final and holding only static fields, so it is used through its name, and an instance from the
 * implicit public constructor carries no data.
 */
public final class StringIds {
    /**
     * The first run spans 2131755008 to 2131755046 with no gap, so an entry equals 2131755008 plus
     * its position; abc_capital_off at position 6 is 2131755014.
     */
    public static final int abc_action_bar_home_description = 2131755008;
    public static final int abc_action_bar_up_description = 2131755009;
    public static final int abc_action_menu_overflow_description = 2131755010;
    public static final int abc_action_mode_done = 2131755011;
    public static final int abc_activity_chooser_view_see_all = 2131755012;
    public static final int abc_activitychooserview_choose_application = 2131755013;
    public static final int abc_capital_off = 2131755014;
    public static final int abc_capital_on = 2131755015;
    public static final int abc_font_family_body_1_material = 2131755016;
    public static final int abc_font_family_body_2_material = 2131755017;
    public static final int abc_font_family_button_material = 2131755018;
    public static final int abc_font_family_caption_material = 2131755019;
    public static final int abc_font_family_display_1_material = 2131755020;
    public static final int abc_font_family_display_2_material = 2131755021;
    public static final int abc_font_family_display_3_material = 2131755022;
    public static final int abc_font_family_display_4_material = 2131755023;
    public static final int abc_font_family_headline_material = 2131755024;
    public static final int abc_font_family_menu_material = 2131755025;
    public static final int abc_font_family_subhead_material = 2131755026;
    public static final int abc_font_family_title_material = 2131755027;
    public static final int abc_menu_alt_shortcut_label = 2131755028;
    public static final int abc_menu_ctrl_shortcut_label = 2131755029;
    public static final int abc_menu_delete_shortcut_label = 2131755030;
    public static final int abc_menu_enter_shortcut_label = 2131755031;
    public static final int abc_menu_function_shortcut_label = 2131755032;
    public static final int abc_menu_meta_shortcut_label = 2131755033;
    public static final int abc_menu_shift_shortcut_label = 2131755034;
    public static final int abc_menu_space_shortcut_label = 2131755035;
    public static final int abc_menu_sym_shortcut_label = 2131755036;
    public static final int abc_prepend_shortcut_label = 2131755037;
    public static final int abc_search_hint = 2131755038;
    public static final int abc_searchview_description_clear = 2131755039;
    public static final int abc_searchview_description_query = 2131755040;
    public static final int abc_searchview_description_search = 2131755041;
    public static final int abc_searchview_description_submit = 2131755042;
    public static final int abc_searchview_description_voice = 2131755043;
    public static final int abc_shareactionprovider_share_with = 2131755044;
    public static final int abc_shareactionprovider_share_with_application = 2131755045;
    public static final int abc_toolbar_collapse_description = 2131755046;
    /**
     * After abc_toolbar_collapse_description (2131755046), the values 2131755047 to 2131755130 are
     * skipped, and this run resumes at 2131755131.
     */
    public static final int mr_button_content_description = 2131755131;
    public static final int mr_cast_button_connected = 2131755132;
    public static final int mr_cast_button_connecting = 2131755133;
    public static final int mr_cast_button_disconnected = 2131755134;
    public static final int mr_cast_dialog_title_view_placeholder = 2131755135;
    public static final int mr_chooser_searching = 2131755136;
    public static final int mr_chooser_title = 2131755137;
    public static final int mr_controller_album_art = 2131755138;
    public static final int mr_controller_casting_screen = 2131755139;
    public static final int mr_controller_close_description = 2131755140;
    /**
     * Blank final set in the static initializer to 2131755141, between
     * mr_controller_close_description and mr_controller_disconnect, so the run stays step-of-one.
     * It is not a constant expression, so it cannot serve as a switch case label.
     */
    public static final int mr_controller_collapse_group;
    public static final int mr_controller_disconnect = 2131755142;
    /**
     * Also a blank final; its value 2131755143 falls between mr_controller_disconnect (2131755142)
     * and mr_controller_no_info_available (2131755144).
     */
    public static final int mr_controller_expand_group;
    public static final int mr_controller_no_info_available = 2131755144;
    public static final int mr_controller_no_media_selected = 2131755145;
    public static final int mr_controller_pause = 2131755146;
    public static final int mr_controller_play = 2131755147;
    public static final int mr_controller_stop = 2131755148;
    public static final int mr_controller_stop_casting = 2131755149;
    public static final int mr_controller_volume_slider = 2131755150;
    public static final int mr_dialog_device_header = 2131755151;
    public static final int mr_dialog_route_header = 2131755152;
    /**
     * These two blank finals take 2131755153 and 2131755154, right after mr_dialog_route_header
     * (2131755152).
     */
    public static final int mr_system_route_name;
    public static final int mr_user_route_category_name;
    /**
     * Resumes at 2131755182, so no field here holds 2131755155 through 2131755181.
     */
    public static final int search_menu_title = 2131755182;
    public static final int status_bar_notification_info_overflow = 2131755183;

    static {
        // Runs once at class initialization. Removing any of these four assignments leaves a blank
        // final unset, and assigning one twice is also a compile error.
        mr_controller_collapse_group = 2131755141;
        mr_controller_expand_group = 2131755143;
        mr_system_route_name = 2131755153;
        mr_user_route_category_name = 2131755154;
    }
}
