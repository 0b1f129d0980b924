package com.garroria;

/**
 * Each field holds a resource ID as a compile-time constant, grouped by resource type in the
 * nested classes. Every field is static final with a literal initializer, so each one is a
 * constant expression. That lets it appear as an annotation argument or a switch case label, and
 * it also means javac copies the number into every class that reads it. Editing a value here does
 * not reach callers that are already compiled until they are rebuilt as well.
 */
public final class R2 {

    /**
     * Drawable IDs, one field per drawable resource. The values climb by exactly one in name
     * order, from 2131296620 for ssdk_oks_classic_snapchat to 2131296675 for yuyue_bt_selector.
     * That gives 2131296675 - 2131296620 + 1 = 56 entries, matching the 56 fields. When editing,
     * keep every value distinct: two names with the same value would load the same drawable with
     * no error.
     */
    public static final class drawable {
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_snapchat = 2131296620;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_telecom = 2131296621;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_telegram = 2131296622;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_tencentweibo = 2131296623;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_tiktok = 2131296624;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_tumblr = 2131296625;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_twitter = 2131296626;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_vkontakte = 2131296627;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_watermelonvideo = 2131296628;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_wechat = 2131296629;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_wechatfavorite = 2131296630;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_wechatmoments = 2131296631;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_wework = 2131296632;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_whatsapp = 2131296633;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_xmaccount = 2131296634;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_yixin = 2131296635;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_yixinmoments = 2131296636;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_youdao = 2131296637;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_youtube = 2131296638;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_ptr_ptr = 2131296639;
        @android.support.annotation.DrawableRes
        public static final int ssdk_title_div = 2131296640;
        @android.support.annotation.DrawableRes
        public static final int ssdk_weibo_common_shadow_top = 2131296641;
        @android.support.annotation.DrawableRes
        public static final int ssdk_weibo_empty_failed = 2131296642;
        /**
         * Neighbours in name order sit one apart. star_choosed is 2131296643 and star_unchoosed is
         * 2131296644, so a pair like this can be told apart only by its field name, never by any
         * pattern in the numbers.
         */
        @android.support.annotation.DrawableRes
        public static final int star_choosed = 2131296643;
        @android.support.annotation.DrawableRes
        public static final int star_unchoosed = 2131296644;
        @android.support.annotation.DrawableRes
        public static final int stopcar_bg = 2131296645;
        @android.support.annotation.DrawableRes
        public static final int stopcar_unbg = 2131296646;
        @android.support.annotation.DrawableRes
        public static final int stragg_search_etbg = 2131296647;
        @android.support.annotation.DrawableRes
        public static final int stragg_slector = 2131296648;
        @android.support.annotation.DrawableRes
        public static final int stragg_unslector = 2131296649;
        @android.support.annotation.DrawableRes
        public static final int swift_off = 2131296650;
        @android.support.annotation.DrawableRes
        public static final int switch_parkingspace = 2131296651;
        @android.support.annotation.DrawableRes
        public static final int temp_order = 2131296652;
        @android.support.annotation.DrawableRes
        public static final int test = 2131296653;
        @android.support.annotation.DrawableRes
        public static final int tooltip_frame_dark = 2131296654;
        @android.support.annotation.DrawableRes
        public static final int tooltip_frame_light = 2131296655;
        @android.support.annotation.DrawableRes
        public static final int ucrop_ic_angle = 2131296656;
        @android.support.annotation.DrawableRes
        public static final int ucrop_ic_crop = 2131296657;
        @android.support.annotation.DrawableRes
        public static final int ucrop_ic_cross = 2131296658;
        @android.support.annotation.DrawableRes
        public static final int ucrop_ic_delete_photo = 2131296659;
        @android.support.annotation.DrawableRes
        public static final int ucrop_ic_done = 2131296660;
        @android.support.annotation.DrawableRes
        public static final int ucrop_ic_next = 2131296661;
        @android.support.annotation.DrawableRes
        public static final int ucrop_ic_reset = 2131296662;
        @android.support.annotation.DrawableRes
        public static final int ucrop_ic_rotate = 2131296663;
        @android.support.annotation.DrawableRes
        public static final int ucrop_ic_scale = 2131296664;
        @android.support.annotation.DrawableRes
        public static final int ucrop_oval_true = 2131296665;
        @android.support.annotation.DrawableRes
        public static final int ucrop_shadow_upside = 2131296666;
        @android.support.annotation.DrawableRes
        public static final int ucrop_vector_ic_crop = 2131296667;
        @android.support.annotation.DrawableRes
        public static final int ucrop_vector_loader = 2131296668;
        @android.support.annotation.DrawableRes
        public static final int ucrop_vector_loader_animated = 2131296669;
        @android.support.annotation.DrawableRes
        public static final int user = 2131296670;
        @android.support.annotation.DrawableRes
        public static final int video_icon = 2131296671;
        @android.support.annotation.DrawableRes
        public static final int want_stop_here = 2131296672;
        @android.support.annotation.DrawableRes
        public static final int white_point = 2131296673;
        @android.support.annotation.DrawableRes
        public static final int white_radius = 2131296674;
        @android.support.annotation.DrawableRes
        public static final int yuyue_bt_selector = 2131296675;
    }

    /**
     * Dimension IDs, in a range apart from the drawable IDs above. The values climb by one in name
     * order, from 2131230721 for abc_action_bar_content_inset_material to 2131230926 for
     * ucrop_width_horizontal_wheel_progress_line. That is 2131230926 - 2131230721 + 1 = 206
     * entries. Because both ranges are plain ints, passing a dimension ID where a drawable ID
     * belongs still compiles; only lint, through the annotations, can catch the mix-up.
     */
    public static final class dimen {
        /**
         * The value is a resource ID, not a size. It must go through Resources.getDimension,
         * getDimensionPixelSize or getDimensionPixelOffset before it is used as a measurement.
         * Using the int itself as pixels would give a size in the billions.
         */
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_content_inset_material = 2131230721;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 2131230722;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_default_height_material = 2131230723;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_default_padding_end_material = 2131230724;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_default_padding_start_material = 2131230725;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_elevation_material = 2131230726;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 2131230727;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 2131230728;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 2131230729;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_progress_bar_size = 2131230730;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_stacked_max_height = 2131230731;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 2131230732;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230733;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 2131230734;
        @android.support.annotation.DimenRes
        public static final int abc_action_button_min_height_material = 2131230735;
        @android.support.annotation.DimenRes
        public static final int abc_action_button_min_width_material = 2131230736;
        @android.support.annotation.DimenRes
        public static final int abc_action_button_min_width_overflow_material = 2131230737;
        @android.support.annotation.DimenRes
        public static final int abc_alert_dialog_button_bar_height = 2131230738;
        @android.support.annotation.DimenRes
        public static final int abc_alert_dialog_button_dimen = 2131230739;
        @android.support.annotation.DimenRes
        public static final int abc_button_inset_horizontal_material = 2131230740;
        @android.support.annotation.DimenRes
        public static final int abc_button_inset_vertical_material = 2131230741;
        @android.support.annotation.DimenRes
        public static final int abc_button_padding_horizontal_material = 2131230742;
        @android.support.annotation.DimenRes
        public static final int abc_button_padding_vertical_material = 2131230743;
        @android.support.annotation.DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 2131230744;
        @android.support.annotation.DimenRes
        public static final int abc_config_prefDialogWidth = 2131230745;
        @android.support.annotation.DimenRes
        public static final int abc_control_corner_material = 2131230746;
        @android.support.annotation.DimenRes
        public static final int abc_control_inset_material = 2131230747;
        @android.support.annotation.DimenRes
        public static final int abc_control_padding_material = 2131230748;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_fixed_height_major = 2131230749;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_fixed_height_minor = 2131230750;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_fixed_width_major = 2131230751;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_fixed_width_minor = 2131230752;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 2131230753;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 2131230754;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_list_padding_vertical_material = 2131230755;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_min_width_major = 2131230756;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_min_width_minor = 2131230757;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_padding_material = 2131230758;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_padding_top_material = 2131230759;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_title_divider_material = 2131230760;
        @android.support.annotation.DimenRes
        public static final int abc_disabled_alpha_material_dark = 2131230761;
        @android.support.annotation.DimenRes
        public static final int abc_disabled_alpha_material_light = 2131230762;
        @android.support.annotation.DimenRes
        public static final int abc_dropdownitem_icon_width = 2131230763;
        @android.support.annotation.DimenRes
        public static final int abc_dropdownitem_text_padding_left = 2131230764;
        @android.support.annotation.DimenRes
        public static final int abc_dropdownitem_text_padding_right = 2131230765;
        @android.support.annotation.DimenRes
        public static final int abc_edit_text_inset_bottom_material = 2131230766;
        @android.support.annotation.DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 2131230767;
        @android.support.annotation.DimenRes
        public static final int abc_edit_text_inset_top_material = 2131230768;
        @android.support.annotation.DimenRes
        public static final int abc_floating_window_z = 2131230769;
        @android.support.annotation.DimenRes
        public static final int abc_list_item_padding_horizontal_material = 2131230770;
        @android.support.annotation.DimenRes
        public static final int abc_panel_menu_list_width = 2131230771;
        @android.support.annotation.DimenRes
        public static final int abc_progress_bar_height_material = 2131230772;
        @android.support.annotation.DimenRes
        public static final int abc_search_view_preferred_height = 2131230773;
        @android.support.annotation.DimenRes
        public static final int abc_search_view_preferred_width = 2131230774;
        @android.support.annotation.DimenRes
        public static final int abc_search_view_text_min_width = 2131230775;
        @android.support.annotation.DimenRes
        public static final int abc_seekbar_track_background_height_material = 2131230776;
        @android.support.annotation.DimenRes
        public static final int abc_seekbar_track_progress_height_material = 2131230777;
        @android.support.annotation.DimenRes
        public static final int abc_select_dialog_padding_start_material = 2131230778;
        @android.support.annotation.DimenRes
        public static final int abc_switch_padding = 2131230779;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_body_1_material = 2131230780;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_body_2_material = 2131230781;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_button_material = 2131230782;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_caption_material = 2131230783;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_display_1_material = 2131230784;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_display_2_material = 2131230785;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_display_3_material = 2131230786;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_display_4_material = 2131230787;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_headline_material = 2131230788;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_large_material = 2131230789;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_medium_material = 2131230790;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_menu_header_material = 2131230791;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_menu_material = 2131230792;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_small_material = 2131230793;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_subhead_material = 2131230794;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 2131230795;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_title_material = 2131230796;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_title_material_toolbar = 2131230797;
        @android.support.annotation.DimenRes
        public static final int alert_width = 2131230798;
        @android.support.annotation.DimenRes
        public static final int cardview_compat_inset_shadow = 2131230799;
        @android.support.annotation.DimenRes
        public static final int cardview_default_elevation = 2131230800;
        @android.support.annotation.DimenRes
        public static final int cardview_default_radius = 2131230801;
        @android.support.annotation.DimenRes
        public static final int compat_button_inset_horizontal_material = 2131230802;
        @android.support.annotation.DimenRes
        public static final int compat_button_inset_vertical_material = 2131230803;
        @android.support.annotation.DimenRes
        public static final int compat_button_padding_horizontal_material = 2131230804;
        @android.support.annotation.DimenRes
        public static final int compat_button_padding_vertical_material = 2131230805;
        @android.support.annotation.DimenRes
        public static final int compat_control_corner_material = 2131230806;
        @android.support.annotation.DimenRes
        public static final int def_height = 2131230807;
        @android.support.annotation.DimenRes
        public static final int default_label_bottom_padding = 2131230808;
        @android.support.annotation.DimenRes
        public static final int default_label_content_size = 2131230809;
        @android.support.annotation.DimenRes
        public static final int default_label_title_size = 2131230810;
        @android.support.annotation.DimenRes
        public static final int default_label_top_padding = 2131230811;
        @android.support.annotation.DimenRes
        public static final int design_appbar_elevation = 2131230812;
        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 2131230813;
        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_active_text_size = 2131230814;
        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_elevation = 2131230815;
        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_height = 2131230816;
        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_item_max_width = 2131230817;
        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_item_min_width = 2131230818;
        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_margin = 2131230819;
        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_shadow_height = 2131230820;
        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_text_size = 2131230821;
        @android.support.annotation.DimenRes
        public static final int design_bottom_sheet_modal_elevation = 2131230822;
        @android.support.annotation.DimenRes
        public static final int design_bottom_sheet_peek_height_min = 2131230823;
        @android.support.annotation.DimenRes
        public static final int design_fab_border_width = 2131230824;
        @android.support.annotation.DimenRes
        public static final int design_fab_elevation = 2131230825;
        @android.support.annotation.DimenRes
        public static final int design_fab_image_size = 2131230826;
        @android.support.annotation.DimenRes
        public static final int design_fab_size_mini = 2131230827;
        @android.support.annotation.DimenRes
        public static final int design_fab_size_normal = 2131230828;
        @android.support.annotation.DimenRes
        public static final int design_fab_translation_z_pressed = 2131230829;
        @android.support.annotation.DimenRes
        public static final int design_navigation_elevation = 2131230830;
        @android.support.annotation.DimenRes
        public static final int design_navigation_icon_padding = 2131230831;
        @android.support.annotation.DimenRes
        public static final int design_navigation_icon_size = 2131230832;
        @android.support.annotation.DimenRes
        public static final int design_navigation_max_width = 2131230833;
        @android.support.annotation.DimenRes
        public static final int design_navigation_padding_bottom = 2131230834;
        @android.support.annotation.DimenRes
        public static final int design_navigation_separator_vertical_padding = 2131230835;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_action_inline_max_width = 2131230836;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_background_corner_radius = 2131230837;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_elevation = 2131230838;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 2131230839;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_max_width = 2131230840;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_min_width = 2131230841;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_padding_horizontal = 2131230842;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_padding_vertical = 2131230843;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 2131230844;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_text_size = 2131230845;
        @android.support.annotation.DimenRes
        public static final int design_tab_max_width = 2131230846;
        @android.support.annotation.DimenRes
        public static final int design_tab_scrollable_min_width = 2131230847;
        @android.support.annotation.DimenRes
        public static final int design_tab_text_size = 2131230848;
        @android.support.annotation.DimenRes
        public static final int design_tab_text_size_2line = 2131230849;
        @android.support.annotation.DimenRes
        public static final int disabled_alpha_material_dark = 2131230850;
        @android.support.annotation.DimenRes
        public static final int disabled_alpha_material_light = 2131230851;
        /**
         * Names such as dp_10, sp_12 and text12 are only lookup keys. The actual size lives in the
         * dimension resource, and nothing in this class ties the number in the name to the size it
         * resolves to.
         */
        @android.support.annotation.DimenRes
        public static final int dp_10 = 2131230852;
        @android.support.annotation.DimenRes
        public static final int dp_4 = 2131230853;
        @android.support.annotation.DimenRes
        public static final int dp_40 = 2131230854;
        @android.support.annotation.DimenRes
        public static final int dp_72 = 2131230855;
        @android.support.annotation.DimenRes
        public static final int fastscroll_default_thickness = 2131230856;
        @android.support.annotation.DimenRes
        public static final int fastscroll_margin = 2131230857;
        @android.support.annotation.DimenRes
        public static final int fastscroll_minimum_range = 2131230858;
        @android.support.annotation.DimenRes
        public static final int highlight_alpha_material_colored = 2131230859;
        @android.support.annotation.DimenRes
        public static final int highlight_alpha_material_dark = 2131230860;
        @android.support.annotation.DimenRes
        public static final int highlight_alpha_material_light = 2131230861;
        @android.support.annotation.DimenRes
        public static final int hint_alpha_material_dark = 2131230862;
        @android.support.annotation.DimenRes
        public static final int hint_alpha_material_light = 2131230863;
        @android.support.annotation.DimenRes
        public static final int hint_pressed_alpha_material_dark = 2131230864;
        @android.support.annotation.DimenRes
        public static final int hint_pressed_alpha_material_light = 2131230865;
        @android.support.annotation.DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230866;
        @android.support.annotation.DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131230867;
        @android.support.annotation.DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 2131230868;
        @android.support.annotation.DimenRes
        public static final int lineHight = 2131230869;
        @android.support.annotation.DimenRes
        public static final int margin10 = 2131230870;
        @android.support.annotation.DimenRes
        public static final int margin5 = 2131230871;
        @android.support.annotation.DimenRes
        public static final int margin_top = 2131230872;
        @android.support.annotation.DimenRes
        public static final int notification_action_icon_size = 2131230873;
        @android.support.annotation.DimenRes
        public static final int notification_action_text_size = 2131230874;
        @android.support.annotation.DimenRes
        public static final int notification_big_circle_margin = 2131230875;
        @android.support.annotation.DimenRes
        public static final int notification_content_margin_start = 2131230876;
        @android.support.annotation.DimenRes
        public static final int notification_large_icon_height = 2131230877;
        @android.support.annotation.DimenRes
        public static final int notification_large_icon_width = 2131230878;
        @android.support.annotation.DimenRes
        public static final int notification_main_column_padding_top = 2131230879;
        @android.support.annotation.DimenRes
        public static final int notification_media_narrow_margin = 2131230880;
        @android.support.annotation.DimenRes
        public static final int notification_right_icon_size = 2131230881;
        @android.support.annotation.DimenRes
        public static final int notification_right_side_padding_top = 2131230882;
        @android.support.annotation.DimenRes
        public static final int notification_small_icon_background_padding = 2131230883;
        @android.support.annotation.DimenRes
        public static final int notification_small_icon_size_as_large = 2131230884;
        @android.support.annotation.DimenRes
        public static final int notification_subtext_size = 2131230885;
        @android.support.annotation.DimenRes
        public static final int notification_top_pad = 2131230886;
        @android.support.annotation.DimenRes
        public static final int notification_top_pad_large_text = 2131230887;
        @android.support.annotation.DimenRes
        public static final int one_and_a_half_grid_unit = 2131230888;
        @android.support.annotation.DimenRes
        public static final int sp_12 = 2131230889;
        @android.support.annotation.DimenRes
        public static final int sp_14 = 2131230890;
        @android.support.annotation.DimenRes
        public static final int sp_16 = 2131230891;
        @android.support.annotation.DimenRes
        public static final int text12 = 2131230892;
        @android.support.annotation.DimenRes
        public static final int text14 = 2131230893;
        @android.support.annotation.DimenRes
        public static final int text16 = 2131230894;
        @android.support.annotation.DimenRes
        public static final int text18 = 2131230895;
        @android.support.annotation.DimenRes
        public static final int text20 = 2131230896;
        @android.support.annotation.DimenRes
        public static final int text22 = 2131230897;
        @android.support.annotation.DimenRes
        public static final int text24 = 2131230898;
        @android.support.annotation.DimenRes
        public static final int text30 = 2131230899;
        @android.support.annotation.DimenRes
        public static final int three_grid_unit = 2131230900;
        @android.support.annotation.DimenRes
        public static final int tooltip_corner_radius = 2131230901;
        @android.support.annotation.DimenRes
        public static final int tooltip_horizontal_padding = 2131230902;
        @android.support.annotation.DimenRes
        public static final int tooltip_margin = 2131230903;
        @android.support.annotation.DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 2131230904;
        @android.support.annotation.DimenRes
        public static final int tooltip_precise_anchor_threshold = 2131230905;
        @android.support.annotation.DimenRes
        public static final int tooltip_vertical_padding = 2131230906;
        @android.support.annotation.DimenRes
        public static final int tooltip_y_offset_non_touch = 2131230907;
        @android.support.annotation.DimenRes
        public static final int tooltip_y_offset_touch = 2131230908;
        /**
         * The ucrop_ entries follow the same naming rule as the rest. The field name must match
         * the resource name exactly, character for character, for a lookup by this ID to reach the
         * intended resource.
         */
        @android.support.annotation.DimenRes
        public static final int ucrop_default_crop_frame_stoke_width = 2131230909;
        @android.support.annotation.DimenRes
        public static final int ucrop_default_crop_grid_stoke_width = 2131230910;
        @android.support.annotation.DimenRes
        public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 2131230911;
        @android.support.annotation.DimenRes
        public static final int ucrop_default_crop_rect_corner_touch_threshold = 2131230912;
        @android.support.annotation.DimenRes
        public static final int ucrop_default_crop_rect_min_size = 2131230913;
        @android.support.annotation.DimenRes
        public static final int ucrop_height_crop_aspect_ratio_text = 2131230914;
        @android.support.annotation.DimenRes
        public static final int ucrop_height_divider_shadow = 2131230915;
        @android.support.annotation.DimenRes
        public static final int ucrop_height_horizontal_wheel_progress_line = 2131230916;
        @android.support.annotation.DimenRes
        public static final int ucrop_height_wrapper_controls = 2131230917;
        @android.support.annotation.DimenRes
        public static final int ucrop_height_wrapper_states = 2131230918;
        @android.support.annotation.DimenRes
        public static final int ucrop_margin_horizontal_wheel_progress_line = 2131230919;
        @android.support.annotation.DimenRes
        public static final int ucrop_margit_top_widget_text = 2131230920;
        @android.support.annotation.DimenRes
        public static final int ucrop_padding_crop_frame = 2131230921;
        @android.support.annotation.DimenRes
        public static final int ucrop_progress_size = 2131230922;
        @android.support.annotation.DimenRes
        public static final int ucrop_size_dot_scale_text_view = 2131230923;
        @android.support.annotation.DimenRes
        public static final int ucrop_size_wrapper_rotate_button = 2131230924;
        @android.support.annotation.DimenRes
        public static final int ucrop_text_size_widget_text = 2131230925;
        @android.support.annotation.DimenRes
        public static final int ucrop_width_horizontal_wheel_progress_line = 2131230926;
    }
}
