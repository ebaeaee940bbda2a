/*
 * Declares 120 public static final int constants, each under a lowercase name, with no methods and
 * no shared state; callers only read the static fields. Each value is a compile-time constant, so
 * the compiler copies it into every class that reads it. Changing a value here therefore does not
 * reach callers that are already compiled until they are compiled again.
 */
package app.resources;

/**
 * Declared final, so no subclass can add or hide constants; with no instance fields, the implicit
 * public constructor gives an empty object.
 */
public final class StringResIds {
    /**
     * Across the class the values rise strictly in the same order as the names sort, so no two
     * constants share a value and a new entry's place can be checked against its neighbours; the
     * first 27, through abc_toolbar_collapse_description, run one apart from 2131820544 to
     * 2131820570.
     */
    public static final int abc_action_bar_home_description = 2131820544;

    public static final int abc_action_bar_up_description = 2131820545;

    public static final int abc_action_menu_overflow_description = 2131820546;

    public static final int abc_action_mode_done = 2131820547;

    public static final int abc_activity_chooser_view_see_all = 2131820548;

    public static final int abc_activitychooserview_choose_application = 2131820549;

    public static final int abc_capital_off = 2131820550;

    public static final int abc_capital_on = 2131820551;

    public static final int abc_menu_alt_shortcut_label = 2131820552;

    public static final int abc_menu_ctrl_shortcut_label = 2131820553;

    public static final int abc_menu_delete_shortcut_label = 2131820554;

    public static final int abc_menu_enter_shortcut_label = 2131820555;

    public static final int abc_menu_function_shortcut_label = 2131820556;

    public static final int abc_menu_meta_shortcut_label = 2131820557;

    public static final int abc_menu_shift_shortcut_label = 2131820558;

    public static final int abc_menu_space_shortcut_label = 2131820559;

    public static final int abc_menu_sym_shortcut_label = 2131820560;

    public static final int abc_prepend_shortcut_label = 2131820561;

    public static final int abc_search_hint = 2131820562;

    public static final int abc_searchview_description_clear = 2131820563;

    public static final int abc_searchview_description_query = 2131820564;

    public static final int abc_searchview_description_search = 2131820565;

    public static final int abc_searchview_description_submit = 2131820566;

    public static final int abc_searchview_description_voice = 2131820567;

    public static final int abc_shareactionprovider_share_with = 2131820568;

    public static final int abc_shareactionprovider_share_with_application = 2131820569;

    public static final int abc_toolbar_collapse_description = 2131820570;

    /**
     * The sequence jumps here from 2131820570 to 2131820582, so an id cannot be derived by adding
     * an offset to a neighbour; each must be read from its own constant.
     */
    public static final int app_dialog_reminder_later = 2131820582;

    public static final int app_name = 2131820583;

    /**
     * The six app_update_ constants run one apart, 2131820584 to 2131820589, directly after
     * app_name at 2131820583.
     */
    public static final int app_update_guide_switch_summary = 2131820584;

    public static final int app_update_guide_switch_title = 2131820585;

    public static final int app_update_manual_check_fail_toast = 2131820586;

    public static final int app_update_manual_check_no_update_toast = 2131820587;

    public static final int app_update_normal_install_content = 2131820588;

    public static final int app_update_normal_install_title = 2131820589;

    /**
     * From here the steps are uneven, 2131820589 to 2131820591 and then 2131820594, so names that
     * sort next to each other need not differ by one.
     */
    public static final int appbar_scrolling_view_behavior = 2131820591;

    public static final int bottom_sheet_behavior = 2131820594;

    public static final int bottomsheet_action_expand_halfway = 2131820595;

    /**
     * The three character_counter_ constants run one apart, 2131820601 to 2131820603.
     */
    public static final int character_counter_content_description = 2131820601;

    public static final int character_counter_overflowed_content_description = 2131820602;

    public static final int character_counter_pattern = 2131820603;

    public static final int chip_text = 2131820604;

    public static final int clear_text_end_icon_content_description = 2131820606;

    public static final int done = 2131820649;

    public static final int error_icon_content_description = 2131820664;

    public static final int exposed_dropdown_menu_content_description = 2131820707;

    public static final int fab_transformation_scrim_behavior = 2131820708;

    public static final int fab_transformation_sheet_behavior = 2131820709;

    public static final int hide_bottom_view_on_scroll_behavior = 2131820718;

    public static final int icon_content_description = 2131820730;

    public static final int item_view_role_description = 2131820737;

    public static final int loading = 2131820746;

    /**
     * The 15 material_ constants run one apart, 2131820755 to 2131820769.
     */
    public static final int material_clock_display_divider = 2131820755;

    public static final int material_clock_toggle_content_description = 2131820756;

    public static final int material_hour_selection = 2131820757;

    public static final int material_hour_suffix = 2131820758;

    public static final int material_minute_selection = 2131820759;

    public static final int material_minute_suffix = 2131820760;

    public static final int material_slider_range_end = 2131820761;

    public static final int material_slider_range_start = 2131820762;

    public static final int material_timepicker_am = 2131820763;

    public static final int material_timepicker_clock_mode_description = 2131820764;

    public static final int material_timepicker_hour = 2131820765;

    public static final int material_timepicker_minute = 2131820766;

    public static final int material_timepicker_pm = 2131820767;

    public static final int material_timepicker_select_time = 2131820768;

    public static final int material_timepicker_text_input_mode_description = 2131820769;

    /**
     * The 35 mtrl_ constants form the longest unbroken run in the class, 2131820785 through
     * 2131820819.
     */
    public static final int mtrl_badge_numberless_content_description = 2131820785;

    public static final int mtrl_chip_close_icon_content_description = 2131820786;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131820787;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131820788;

    public static final int mtrl_picker_a11y_next_month = 2131820789;

    public static final int mtrl_picker_a11y_prev_month = 2131820790;

    public static final int mtrl_picker_announce_current_selection = 2131820791;

    public static final int mtrl_picker_cancel = 2131820792;

    public static final int mtrl_picker_confirm = 2131820793;

    public static final int mtrl_picker_date_header_selected = 2131820794;

    public static final int mtrl_picker_date_header_title = 2131820795;

    public static final int mtrl_picker_date_header_unselected = 2131820796;

    public static final int mtrl_picker_day_of_week_column_header = 2131820797;

    public static final int mtrl_picker_invalid_format = 2131820798;

    public static final int mtrl_picker_invalid_format_example = 2131820799;

    public static final int mtrl_picker_invalid_format_use = 2131820800;

    public static final int mtrl_picker_invalid_range = 2131820801;

    public static final int mtrl_picker_navigate_to_year_description = 2131820802;

    public static final int mtrl_picker_out_of_range = 2131820803;

    public static final int mtrl_picker_range_header_only_end_selected = 2131820804;

    public static final int mtrl_picker_range_header_only_start_selected = 2131820805;

    public static final int mtrl_picker_range_header_selected = 2131820806;

    public static final int mtrl_picker_range_header_title = 2131820807;

    public static final int mtrl_picker_range_header_unselected = 2131820808;

    public static final int mtrl_picker_save = 2131820809;

    public static final int mtrl_picker_text_input_date_hint = 2131820810;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820811;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820812;

    public static final int mtrl_picker_text_input_day_abbr = 2131820813;

    public static final int mtrl_picker_text_input_month_abbr = 2131820814;

    public static final int mtrl_picker_text_input_year_abbr = 2131820815;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820816;

    public static final int mtrl_picker_toggle_to_day_selection = 2131820817;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820818;

    public static final int mtrl_picker_toggle_to_year_selection = 2131820819;

    public static final int no_browser = 2131820825;

    public static final int no_network = 2131820826;

    public static final int no_write_external_storage_permission = 2131820831;

    /**
     * The six nox_ constants run one apart, 2131820839 to 2131820844.
     */
    public static final int nox_download_failed_toast = 2131820839;

    public static final int nox_guide_ok = 2131820840;

    public static final int nox_guide_text_content = 2131820841;

    public static final int nox_manual_check_sj_toast = 2131820842;

    public static final int nox_silent_az_toast = 2131820843;

    public static final int nox_start_download_toast = 2131820844;

    public static final int password_toggle_content_description = 2131820848;

    /**
     * The four path_password_ constants run one apart, 2131820849 to 2131820852, right after
     * password_toggle_content_description at 2131820848.
     */
    public static final int path_password_eye = 2131820849;

    public static final int path_password_eye_mask_strike_through = 2131820850;

    public static final int path_password_eye_mask_visible = 2131820851;

    public static final int path_password_strike_through = 2131820852;

    public static final int permission_fail = 2131820865;

    /**
     * This is the widest gap in the class: permission_fail at 2131820865 is followed by
     * search_menu_title at 2131820984, 119 higher.
     */
    public static final int search_menu_title = 2131820984;

    public static final int status_bar_notification_info_overflow = 2131821023;

    /**
     * store_no_more holds the largest value, 2131821025, two above
     * status_bar_notification_info_overflow; every other constant lies between 2131820544 and this
     * value.
     */
    public static final int store_no_more = 2131821025;
}
