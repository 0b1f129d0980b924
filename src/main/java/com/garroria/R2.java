/*
 * Defines integer constants that identify Android resources, with one nested class for each kind
 * of resource: strings, view ids, drawables, dimensions, booleans, attributes, colors and arrays.
 * Each value uses the platform's 0xPPTTEEEE layout. That is package byte 0x7f, then a type byte
 * that is different in every nested class, then a 16-bit entry index. The drawable, dimen, bool
 * and color classes, and the first run of attr, write the same layout in decimal. There are no
 * methods and no mutable state, so nothing here runs or needs a call order. Every field is static
 * final with a literal initializer, so javac inlines the values into the code that reads them.
 * That also lets them serve as annotation arguments and switch labels.
 */
package com.garroria;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;

/**
 * Declares no members of its own and only scopes the nested classes, so a reference reads
 * R2.kind.name. For example, R2.string.app_name is 0x7f150020. The nested class decides which
 * resource a name means. R2.id.black is 0x7f0c025d, while R2.color.black is 2131099712, which is
 * 0x7f060040. Because the values are inlined constants, editing one here reaches only callers that
 * are recompiled. If a value stops matching the id in the packaged resource table, a lookup gets
 * whatever entry has that number, or a Resources.NotFoundException if none has it.
 */
public final class R2 {
    /**
     * String resource ids with type byte 0x15. The entries run from 0x0001 to 0x011b with no gap,
     * which gives 283 fields where each value is one more than the field above it. Fields are
     * ordered by comparing names character by character. For example,
     * abc_activity_chooser_view_see_all (0x07) comes before
     * abc_activitychooserview_choose_application (0x08) because '_' (0x5f) sorts before 'c'
     * (0x63). Because of this ordering, a field's position in the list, counted from 1, equals its
     * entry index.
     */
    public static final class string {
	@StringRes public static final int abc_action_bar_home_description = 0x7f150001;
	@StringRes public static final int abc_action_bar_home_description_format = 0x7f150002;
	@StringRes public static final int abc_action_bar_home_subtitle_description_format = 0x7f150003;
	@StringRes public static final int abc_action_bar_up_description = 0x7f150004;
	@StringRes public static final int abc_action_menu_overflow_description = 0x7f150005;
	@StringRes public static final int abc_action_mode_done = 0x7f150006;
	@StringRes public static final int abc_activity_chooser_view_see_all = 0x7f150007;
	@StringRes public static final int abc_activitychooserview_choose_application = 0x7f150008;
	/**
	 * abc_capital_off (0x09) is listed before abc_capital_on (0x0a) only because "off" sorts
	 * before "on". The pair shares no numeric meaning beyond being adjacent indexes, so code must
	 * not compute one from the other by adding or subtracting 1.
	 */
	@StringRes public static final int abc_capital_off = 0x7f150009;
	@StringRes public static final int abc_capital_on = 0x7f15000a;
	/**
	 * The twelve abc_font_family_ entries run from 0x0b to 0x16. Digits inside names such as
	 * body_1 and display_4 are plain text in the name and do not match the entry index. display_1
	 * is 0x0f and display_4 is 0x12, a difference of 3, only because nothing else sorts between
	 * them.
	 */
	@StringRes public static final int abc_font_family_body_1_material = 0x7f15000b;
	@StringRes public static final int abc_font_family_body_2_material = 0x7f15000c;
	@StringRes public static final int abc_font_family_button_material = 0x7f15000d;
	@StringRes public static final int abc_font_family_caption_material = 0x7f15000e;
	@StringRes public static final int abc_font_family_display_1_material = 0x7f15000f;
	@StringRes public static final int abc_font_family_display_2_material = 0x7f150010;
	@StringRes public static final int abc_font_family_display_3_material = 0x7f150011;
	@StringRes public static final int abc_font_family_display_4_material = 0x7f150012;
	@StringRes public static final int abc_font_family_headline_material = 0x7f150013;
	@StringRes public static final int abc_font_family_menu_material = 0x7f150014;
	@StringRes public static final int abc_font_family_subhead_material = 0x7f150015;
	@StringRes public static final int abc_font_family_title_material = 0x7f150016;
	/**
	 * abc_search_hint (0x17) sorts before the abc_searchview_ entries (0x18 to 0x1c) because the
	 * name is a prefix followed by '_', and '_' (0x5f) is lower than 'v'. Names that share a stem
	 * are therefore not always next to each other. Look them up by name, not by a neighbouring
	 * value.
	 */
	@StringRes public static final int abc_search_hint = 0x7f150017;
	@StringRes public static final int abc_searchview_description_clear = 0x7f150018;
	@StringRes public static final int abc_searchview_description_query = 0x7f150019;
	@StringRes public static final int abc_searchview_description_search = 0x7f15001a;
	@StringRes public static final int abc_searchview_description_submit = 0x7f15001b;
	@StringRes public static final int abc_searchview_description_voice = 0x7f15001c;
	@StringRes public static final int abc_shareactionprovider_share_with = 0x7f15001d;
	@StringRes public static final int abc_shareactionprovider_share_with_application = 0x7f15001e;
	/**
	 * This is the last of the 31 abc_ strings, which run from index 0x01 to 0x1f. app_name follows
	 * at 0x20, index 32, because "app" sorts after "abc". All abc_ string ids therefore fall in
	 * 0x7f150001 to 0x7f15001f.
	 */
	@StringRes public static final int abc_toolbar_collapse_description = 0x7f15001f;
	@StringRes public static final int app_name = 0x7f150020;
	@StringRes public static final int appbar_scrolling_view_behavior = 0x7f150021;
	@StringRes public static final int bottom_sheet_behavior = 0x7f150022;
	/**
	 * R2.id also has a field named changephone_hint, with value 0x7f0c0121, while this one is
	 * 0x7f150023. The two are different resources that share a name. Passing this string id to
	 * findViewById would look for a view id 0x7f150023, not the view the id field names.
	 */
	@StringRes public static final int changephone_hint = 0x7f150023;
	@StringRes public static final int character_counter_pattern = 0x7f150024;
	@StringRes public static final int define_roundedimageview = 0x7f150025;
	@StringRes public static final int endcourage_hint = 0x7f150026;
	/**
	 * fcm_topic_invalid has entry index 0x27, which is 39, so it is the thirty-ninth field in the
	 * class. This is a resource id only. The text it stands for is resolved from the packaged
	 * resources at run time and cannot be read from this class.
	 */
	@StringRes public static final int fcm_topic_invalid = 0x7f150027;
	/**
	 * Seven fgh_ strings occupy 0x28 to 0x2e. The attr class has a separate fgh family, such as
	 * fghTextLoading at 0x7f0400e5. Those are attribute ids with type byte 0x04, and none of them
	 * equals a value here, for example fgh_text_loading at 0x7f15002c. A call that needs a string
	 * id must use this class.
	 */
	@StringRes public static final int fgh_mask_bottom = 0x7f150028;
	@StringRes public static final int fgh_mask_top_pull = 0x7f150029;
	@StringRes public static final int fgh_mask_top_release = 0x7f15002a;
	@StringRes public static final int fgh_text_game_over = 0x7f15002b;
	@StringRes public static final int fgh_text_loading = 0x7f15002c;
	@StringRes public static final int fgh_text_loading_failed = 0x7f15002d;
	@StringRes public static final int fgh_text_loading_finish = 0x7f15002e;
	@StringRes public static final int gif_tag = 0x7f15002f;
	/**
	 * gravity_center, gravity_left and gravity_right are string ids from 0x7f150030 to 0x7f150032.
	 * They are not the platform's Gravity flags; Gravity.CENTER, for instance, is 17. Handing one
	 * of these to a layout-gravity setter would pass a large resource id as a bit mask, so these
	 * are for string lookups only.
	 */
	@StringRes public static final int gravity_center = 0x7f150030;
	@StringRes public static final int gravity_left = 0x7f150031;
	@StringRes public static final int gravity_right = 0x7f150032;
	@StringRes public static final int hello_blank_fragment = 0x7f150033;
	@StringRes public static final int home_et_hint = 0x7f150034;
	/**
	 * The hw_ strings are a run of 16 entries, from hw_api_unavailable at 0x35 (53) to hw_timeout
	 * at 0x44 (68). Within the run, hw_service_missing (0x3f) comes before
	 * hw_service_missing_permission (0x40) because a shorter name that is a prefix of a longer one
	 * sorts first.
	 */
	@StringRes public static final int hw_api_unavailable = 0x7f150035;
	@StringRes public static final int hw_bindfail_resolution_required = 0x7f150036;
	@StringRes public static final int hw_canceled = 0x7f150037;
	@StringRes public static final int hw_developer_error = 0x7f150038;
	@StringRes public static final int hw_internal_error = 0x7f150039;
	@StringRes public static final int hw_invalid_account = 0x7f15003a;
	@StringRes public static final int hw_license_check_failed = 0x7f15003b;
	@StringRes public static final int hw_network_error = 0x7f15003c;
	@StringRes public static final int hw_service_disabled = 0x7f15003d;
	@StringRes public static final int hw_service_invalid = 0x7f15003e;
	@StringRes public static final int hw_service_missing = 0x7f15003f;
	@StringRes public static final int hw_service_missing_permission = 0x7f150040;
	@StringRes public static final int hw_service_unsupported = 0x7f150041;
	@StringRes public static final int hw_service_version_update_required = 0x7f150042;
	@StringRes public static final int hw_sign_in_required = 0x7f150043;
	@StringRes public static final int hw_timeout = 0x7f150044;
	/**
	 * The nine library_roundedimageview_ entries cover 0x45 to 0x4d. author (0x45) comes before
	 * authorWebsite (0x46) because of the prefix rule, and authorWebsite comes before isOpenSource
	 * because 'a' sorts before 'i'. Values are consecutive, but only the name says which entry is
	 * which.
	 */
	@StringRes public static final int library_roundedimageview_author = 0x7f150045;
	@StringRes public static final int library_roundedimageview_authorWebsite = 0x7f150046;
	@StringRes public static final int library_roundedimageview_isOpenSource = 0x7f150047;
	@StringRes public static final int library_roundedimageview_libraryDescription = 0x7f150048;
	@StringRes public static final int library_roundedimageview_libraryName = 0x7f150049;
	@StringRes public static final int library_roundedimageview_libraryVersion = 0x7f15004a;
	@StringRes public static final int library_roundedimageview_libraryWebsite = 0x7f15004b;
	@StringRes public static final int library_roundedimageview_licenseId = 0x7f15004c;
	@StringRes public static final int library_roundedimageview_repositoryLink = 0x7f15004d;
	/**
	 * load_end (0x4e) and load_failed (0x4f) come before loading (0x50) because at the fifth
	 * character '_' (0x5f) sorts lower than 'i' (0x69). The three look related but are separate
	 * ids and must each be named explicitly.
	 */
	@StringRes public static final int load_end = 0x7f15004e;
	@StringRes public static final int load_failed = 0x7f15004f;
	@StringRes public static final int loading = 0x7f150050;
	/**
	 * The four mobcommon_authorize_dialog_ strings hold 0x51 to 0x54, in the order accept,
	 * content, reject, title. That order comes only from sorting the names. Nothing in the values
	 * ties them to the layout or the order of the dialog they name.
	 */
	@StringRes public static final int mobcommon_authorize_dialog_accept = 0x7f150051;
	@StringRes public static final int mobcommon_authorize_dialog_content = 0x7f150052;
	@StringRes public static final int mobcommon_authorize_dialog_reject = 0x7f150053;
	@StringRes public static final int mobcommon_authorize_dialog_title = 0x7f150054;
	/**
	 * password_toggle_content_description (0x55) and the four path_password_ entries (0x56 to
	 * 0x59) are ordinary string ids. Their values say nothing about what the strings contain. Code
	 * that needs the text must resolve it through the resources at run time.
	 */
	@StringRes public static final int password_toggle_content_description = 0x7f150055;
	@StringRes public static final int path_password_eye = 0x7f150056;
	@StringRes public static final int path_password_eye_mask_strike_through = 0x7f150057;
	@StringRes public static final int path_password_eye_mask_visible = 0x7f150058;
	@StringRes public static final int path_password_strike_through = 0x7f150059;
	/**
	 * The picture_ strings form the largest block before the ssdk_ run. It has 40 entries, from
	 * 0x5a (90) for picture_all_audio to 0x81 (129) for picture_warning. Together they fill
	 * 0x7f15005a to 0x7f150081 with no gap.
	 */
	@StringRes public static final int picture_all_audio = 0x7f15005a;
	@StringRes public static final int picture_audio = 0x7f15005b;
	@StringRes public static final int picture_audio_empty = 0x7f15005c;
	@StringRes public static final int picture_audio_error = 0x7f15005d;
	@StringRes public static final int picture_camera = 0x7f15005e;
	@StringRes public static final int picture_camera_roll = 0x7f15005f;
	@StringRes public static final int picture_cancel = 0x7f150060;
	@StringRes public static final int picture_completed = 0x7f150061;
	@StringRes public static final int picture_confirm = 0x7f150062;
	@StringRes public static final int picture_done = 0x7f150063;
	/**
	 * picture_done_front_num (0x64) directly follows picture_done (0x63) because a name that is a
	 * prefix of another sorts first. picture_empty (0x65) comes after both because "empty" sorts
	 * after "done". Neighbouring values here do not mean the resources are related.
	 */
	@StringRes public static final int picture_done_front_num = 0x7f150064;
	@StringRes public static final int picture_empty = 0x7f150065;
	@StringRes public static final int picture_empty_audio_title = 0x7f150066;
	@StringRes public static final int picture_empty_title = 0x7f150067;
	@StringRes public static final int picture_error = 0x7f150068;
	@StringRes public static final int picture_jurisdiction = 0x7f150069;
	@StringRes public static final int picture_long_chart = 0x7f15006a;
	/**
	 * picture_message_max_num (0x6b), picture_message_video_max_num (0x6c), picture_min_img_num
	 * (0x6d) and picture_min_video_num (0x6e) are four separate ids. The words max and min in
	 * their names describe the resources, not the numbers stored here.
	 */
	@StringRes public static final int picture_message_max_num = 0x7f15006b;
	@StringRes public static final int picture_message_video_max_num = 0x7f15006c;
	@StringRes public static final int picture_min_img_num = 0x7f15006d;
	@StringRes public static final int picture_min_video_num = 0x7f15006e;
	@StringRes public static final int picture_pause_audio = 0x7f15006f;
	@StringRes public static final int picture_photograph = 0x7f150070;
	@StringRes public static final int picture_play_audio = 0x7f150071;
	@StringRes public static final int picture_please = 0x7f150072;
	@StringRes public static final int picture_please_select = 0x7f150073;
	@StringRes public static final int picture_preview = 0x7f150074;
	@StringRes public static final int picture_prompt = 0x7f150075;
	@StringRes public static final int picture_prompt_content = 0x7f150076;
	@StringRes public static final int picture_quit_audio = 0x7f150077;
	@StringRes public static final int picture_record_video = 0x7f150078;
	@StringRes public static final int picture_rule = 0x7f150079;
	@StringRes public static final int picture_save_error = 0x7f15007a;
	@StringRes public static final int picture_save_success = 0x7f15007b;
	@StringRes public static final int picture_stop_audio = 0x7f15007c;
	@StringRes public static final int picture_take_picture = 0x7f15007d;
	@StringRes public static final int picture_tape = 0x7f15007e;
	@StringRes public static final int picture_video_error = 0x7f15007f;
	@StringRes public static final int picture_video_toast = 0x7f150080;
	@StringRes public static final int picture_warning = 0x7f150081;
	@StringRes public static final int search_menu_title = 0x7f150082;
	/**
	 * The 17 srl_ strings run from 0x83 to 0x93. All srl_footer_ entries (0x85 to 0x8b) come
	 * before all srl_header_ entries (0x8c to 0x93) because 'f' sorts before 'h'. The footer and
	 * header entries with the same suffix are therefore seven apart; for example,
	 * srl_footer_failed is 0x85 and srl_header_failed is 0x8c.
	 */
	@StringRes public static final int srl_component_falsify = 0x7f150083;
	@StringRes public static final int srl_content_empty = 0x7f150084;
	@StringRes public static final int srl_footer_failed = 0x7f150085;
	@StringRes public static final int srl_footer_finish = 0x7f150086;
	@StringRes public static final int srl_footer_loading = 0x7f150087;
	@StringRes public static final int srl_footer_nothing = 0x7f150088;
	@StringRes public static final int srl_footer_pulling = 0x7f150089;
	@StringRes public static final int srl_footer_refreshing = 0x7f15008a;
	@StringRes public static final int srl_footer_release = 0x7f15008b;
	@StringRes public static final int srl_header_failed = 0x7f15008c;
	@StringRes public static final int srl_header_finish = 0x7f15008d;
	@StringRes public static final int srl_header_loading = 0x7f15008e;
	@StringRes public static final int srl_header_pulling = 0x7f15008f;
	@StringRes public static final int srl_header_refreshing = 0x7f150090;
	@StringRes public static final int srl_header_release = 0x7f150091;
	@StringRes public static final int srl_header_secondary = 0x7f150092;
	@StringRes public static final int srl_header_update = 0x7f150093;
	/**
	 * The ssdk_ strings are the last run in this class. They cover 0x94 (148) to 0x11b (283),
	 * which is 136 consecutive entries. Any string id above 0x7f150093 belongs to this prefix.
	 */
	@StringRes public static final int ssdk_accountkit = 0x7f150094;
	@StringRes public static final int ssdk_alipay = 0x7f150095;
	@StringRes public static final int ssdk_alipay_client_inavailable = 0x7f150096;
	@StringRes public static final int ssdk_alipaymoments = 0x7f150097;
	@StringRes public static final int ssdk_bluetooth = 0x7f150098;
	/**
	 * The ssdk_cmcc_ subgroup spans 0x99 to 0xa9, which is 17 entries. ssdk_cmcc (0x99) comes
	 * first because it is a prefix of all the others. ssdk_cmcc_auth (0x9a) then leads the rest
	 * alphabetically.
	 */
	@StringRes public static final int ssdk_cmcc = 0x7f150099;
	@StringRes public static final int ssdk_cmcc_auth = 0x7f15009a;
	@StringRes public static final int ssdk_cmcc_exchange_account = 0x7f15009b;
	@StringRes public static final int ssdk_cmcc_get_vercode = 0x7f15009c;
	@StringRes public static final int ssdk_cmcc_loading_text = 0x7f15009d;
	@StringRes public static final int ssdk_cmcc_login_again = 0x7f15009e;
	@StringRes public static final int ssdk_cmcc_login_argree = 0x7f15009f;
	@StringRes public static final int ssdk_cmcc_login_grant = 0x7f1500a0;
	@StringRes public static final int ssdk_cmcc_login_one_key = 0x7f1500a1;
	@StringRes public static final int ssdk_cmcc_owner_number = 0x7f1500a2;
	@StringRes public static final int ssdk_cmcc_phone_number = 0x7f1500a3;
	@StringRes public static final int ssdk_cmcc_quick_login = 0x7f1500a4;
	@StringRes public static final int ssdk_cmcc_send_again = 0x7f1500a5;
	@StringRes public static final int ssdk_cmcc_send_sms_bar = 0x7f1500a6;
	@StringRes public static final int ssdk_cmcc_terms_of_service = 0x7f1500a7;
	@StringRes public static final int ssdk_cmcc_title_logon = 0x7f1500a8;
	@StringRes public static final int ssdk_cmcc_ver_code = 0x7f1500a9;
	@StringRes public static final int ssdk_dingding = 0x7f1500aa;
	@StringRes public static final int ssdk_dont_keep_activitys_client = 0x7f1500ab;
	@StringRes public static final int ssdk_douban = 0x7f1500ac;
	@StringRes public static final int ssdk_douyin = 0x7f1500ad;
	@StringRes public static final int ssdk_dropbox = 0x7f1500ae;
	@StringRes public static final int ssdk_email = 0x7f1500af;
	@StringRes public static final int ssdk_evernote = 0x7f1500b0;
	@StringRes public static final int ssdk_facebook = 0x7f1500b1;
	@StringRes public static final int ssdk_facebookmessenger = 0x7f1500b2;
	@StringRes public static final int ssdk_facebookmessenger_client_inavailable = 0x7f1500b3;
	@StringRes public static final int ssdk_flickr = 0x7f1500b4;
	@StringRes public static final int ssdk_foursquare = 0x7f1500b5;
	@StringRes public static final int ssdk_gender_female = 0x7f1500b6;
	@StringRes public static final int ssdk_gender_male = 0x7f1500b7;
	@StringRes public static final int ssdk_google_plus_client_inavailable = 0x7f1500b8;
	@StringRes public static final int ssdk_googleplus = 0x7f1500b9;
	@StringRes public static final int ssdk_hwaccount = 0x7f1500ba;
	@StringRes public static final int ssdk_instagram = 0x7f1500bb;
	@StringRes public static final int ssdk_instagram_client_inavailable = 0x7f1500bc;
	@StringRes public static final int ssdk_instapager_email_or_password_incorrect = 0x7f1500bd;
	@StringRes public static final int ssdk_instapager_login_html = 0x7f1500be;
	@StringRes public static final int ssdk_instapaper = 0x7f1500bf;
	@StringRes public static final int ssdk_instapaper_email = 0x7f1500c0;
	@StringRes public static final int ssdk_instapaper_login = 0x7f1500c1;
	@StringRes public static final int ssdk_instapaper_logining = 0x7f1500c2;
	@StringRes public static final int ssdk_instapaper_pwd = 0x7f1500c3;
	@StringRes public static final int ssdk_kaixin = 0x7f1500c4;
	@StringRes public static final int ssdk_kakaostory = 0x7f1500c5;
	@StringRes public static final int ssdk_kakaostory_client_inavailable = 0x7f1500c6;
	@StringRes public static final int ssdk_kakaotalk = 0x7f1500c7;
	@StringRes public static final int ssdk_kakaotalk_client_inavailable = 0x7f1500c8;
	@StringRes public static final int ssdk_kuaishou = 0x7f1500c9;
	@StringRes public static final int ssdk_laiwang = 0x7f1500ca;
	@StringRes public static final int ssdk_laiwang_client_inavailable = 0x7f1500cb;
	@StringRes public static final int ssdk_laiwangmoments = 0x7f1500cc;
	@StringRes public static final int ssdk_line = 0x7f1500cd;
	@StringRes public static final int ssdk_line_client_inavailable = 0x7f1500ce;
	@StringRes public static final int ssdk_linkedin = 0x7f1500cf;
	@StringRes public static final int ssdk_littleredbook = 0x7f1500d0;
	@StringRes public static final int ssdk_meipai = 0x7f1500d1;
	@StringRes public static final int ssdk_mingdao = 0x7f1500d2;
	@StringRes public static final int ssdk_mingdao_share_content = 0x7f1500d3;
	@StringRes public static final int ssdk_neteasemicroblog = 0x7f1500d4;
	@StringRes public static final int ssdk_oasis = 0x7f1500d5;
	/**
	 * The twelve ssdk_oks_ entries run from 0xd6 (ssdk_oks_cancel) to 0xe1 (ssdk_oks_sharing).
	 * ssdk_oks_share (0xdd) is placed before ssdk_oks_share_canceled (0xde) by the prefix rule.
	 * The three share result ids sit at 0xde, 0xdf and 0xe0.
	 */
	@StringRes public static final int ssdk_oks_cancel = 0x7f1500d6;
	@StringRes public static final int ssdk_oks_confirm = 0x7f1500d7;
	@StringRes public static final int ssdk_oks_contacts = 0x7f1500d8;
	@StringRes public static final int ssdk_oks_multi_share = 0x7f1500d9;
	@StringRes public static final int ssdk_oks_pull_to_refresh = 0x7f1500da;
	@StringRes public static final int ssdk_oks_refreshing = 0x7f1500db;
	@StringRes public static final int ssdk_oks_release_to_refresh = 0x7f1500dc;
	@StringRes public static final int ssdk_oks_share = 0x7f1500dd;
	@StringRes public static final int ssdk_oks_share_canceled = 0x7f1500de;
	@StringRes public static final int ssdk_oks_share_completed = 0x7f1500df;
	@StringRes public static final int ssdk_oks_share_failed = 0x7f1500e0;
	@StringRes public static final int ssdk_oks_sharing = 0x7f1500e1;
	@StringRes public static final int ssdk_pinterest = 0x7f1500e2;
	@StringRes public static final int ssdk_pinterest_client_inavailable = 0x7f1500e3;
	@StringRes public static final int ssdk_plurk = 0x7f1500e4;
	@StringRes public static final int ssdk_pocket = 0x7f1500e5;
	@StringRes public static final int ssdk_qq = 0x7f1500e6;
	@StringRes public static final int ssdk_qq_client_inavailable = 0x7f1500e7;
	@StringRes public static final int ssdk_qzone = 0x7f1500e8;
	@StringRes public static final int ssdk_reddit = 0x7f1500e9;
	@StringRes public static final int ssdk_renren = 0x7f1500ea;
	@StringRes public static final int ssdk_share_to_facebook = 0x7f1500eb;
	@StringRes public static final int ssdk_share_to_googleplus = 0x7f1500ec;
	@StringRes public static final int ssdk_share_to_mingdao = 0x7f1500ed;
	@StringRes public static final int ssdk_share_to_qq = 0x7f1500ee;
	@StringRes public static final int ssdk_share_to_qzone = 0x7f1500ef;
	@StringRes public static final int ssdk_share_to_qzone_default = 0x7f1500f0;
	@StringRes public static final int ssdk_share_to_youtube = 0x7f1500f1;
	@StringRes public static final int ssdk_shortmessage = 0x7f1500f2;
	@StringRes public static final int ssdk_sina_web_close = 0x7f1500f3;
	@StringRes public static final int ssdk_sina_web_login_title = 0x7f1500f4;
	@StringRes public static final int ssdk_sina_web_net_error = 0x7f1500f5;
	@StringRes public static final int ssdk_sina_web_refresh = 0x7f1500f6;
	@StringRes public static final int ssdk_sina_web_title = 0x7f1500f7;
	@StringRes public static final int ssdk_sinaweibo = 0x7f1500f8;
	/**
	 * The ssdk_sms_ subgroup runs from 0xf9 (249) to the end of the class at 0x11b (283), which is
	 * 35 entries. ssdk_sms_dialog_ entries start at 0x100 (256), the first string index that needs
	 * more than one byte.
	 */
	@StringRes public static final int ssdk_sms_btn_next = 0x7f1500f9;
	@StringRes public static final int ssdk_sms_btn_sende_voice = 0x7f1500fa;
	@StringRes public static final int ssdk_sms_btn_submit = 0x7f1500fb;
	@StringRes public static final int ssdk_sms_china = 0x7f1500fc;
	@StringRes public static final int ssdk_sms_choose_country = 0x7f1500fd;
	@StringRes public static final int ssdk_sms_code = 0x7f1500fe;
	@StringRes public static final int ssdk_sms_country_search = 0x7f1500ff;
	@StringRes public static final int ssdk_sms_dialog_btn_back = 0x7f150100;
	@StringRes public static final int ssdk_sms_dialog_btn_cancel = 0x7f150101;
	@StringRes public static final int ssdk_sms_dialog_btn_login = 0x7f150102;
	@StringRes public static final int ssdk_sms_dialog_btn_ok = 0x7f150103;
	@StringRes public static final int ssdk_sms_dialog_btn_sure = 0x7f150104;
	@StringRes public static final int ssdk_sms_dialog_btn_wait = 0x7f150105;
	@StringRes public static final int ssdk_sms_dialog_close_identify_page = 0x7f150106;
	@StringRes public static final int ssdk_sms_dialog_confirm_des = 0x7f150107;
	@StringRes public static final int ssdk_sms_dialog_confirm_title = 0x7f150108;
	@StringRes public static final int ssdk_sms_dialog_error_code = 0x7f150109;
	@StringRes public static final int ssdk_sms_dialog_error_des = 0x7f15010a;
	/**
	 * The digits 100 to 109 at the end of these ten names are part of the names and do not match
	 * the values. ssdk_sms_dialog_error_desc_100 is index 0x10b (267) and ..._109 is 0x114 (276).
	 * An id cannot be built from such a digit suffix by arithmetic; each field has to be named.
	 */
	@StringRes public static final int ssdk_sms_dialog_error_desc_100 = 0x7f15010b;
	@StringRes public static final int ssdk_sms_dialog_error_desc_101 = 0x7f15010c;
	@StringRes public static final int ssdk_sms_dialog_error_desc_102 = 0x7f15010d;
	@StringRes public static final int ssdk_sms_dialog_error_desc_103 = 0x7f15010e;
	@StringRes public static final int ssdk_sms_dialog_error_desc_104 = 0x7f15010f;
	@StringRes public static final int ssdk_sms_dialog_error_desc_105 = 0x7f150110;
	@StringRes public static final int ssdk_sms_dialog_error_desc_106 = 0x7f150111;
	@StringRes public static final int ssdk_sms_dialog_error_desc_107 = 0x7f150112;
	@StringRes public static final int ssdk_sms_dialog_error_desc_108 = 0x7f150113;
	@StringRes public static final int ssdk_sms_dialog_error_desc_109 = 0x7f150114;
	@StringRes public static final int ssdk_sms_dialog_error_title = 0x7f150115;
	@StringRes public static final int ssdk_sms_dialog_login_success = 0x7f150116;
	@StringRes public static final int ssdk_sms_dialog_net_error = 0x7f150117;
	@StringRes public static final int ssdk_sms_dialog_send_success = 0x7f150118;
	@StringRes public static final int ssdk_sms_dialog_smart_dec = 0x7f150119;
	@StringRes public static final int ssdk_sms_dialog_smart_title = 0x7f15011a;
	/**
	 * This is the last string field, index 0x11b, which is 283. That equals the number of fields
	 * in the class, so the indexes 1 to 283 are each used exactly once.
	 */
	@StringRes public static final int ssdk_sms_dialog_system_error = 0x7f15011b;
    }

    /**
     * View id constants with type byte 0x0c, in two runs. The first run writes each annotation on
     * its own line and covers 0x00fa (250) to 0x024d (589), which is 340 fields. The second run
     * puts each field on one line and covers 0x024e to 0x045c (1116), which is 527 fields.
     * Together they fill 867 consecutive values with no repeat. Each run is sorted by name on its
     * own, so name order does not match value order across the whole class.
     */
    public static final class id {
    /**
     * The first id index is 0x00fa, which is 250, not 1. Offsets inside this class therefore start
     * from 250. carlist_first through carlist_swip take 0xfa to 0xff, and carstatus takes 0x100
     * because "carlist" sorts before "carstatus".
     */
    @IdRes
    public static final int carlist_first = 0x7f0c00fa;

    @IdRes
    public static final int carlist_ll = 0x7f0c00fb;

    @IdRes
    public static final int carlist_num1 = 0x7f0c00fc;

    @IdRes
    public static final int carlist_rejest = 0x7f0c00fd;

    @IdRes
    public static final int carlist_rejestFl = 0x7f0c00fe;

    @IdRes
    public static final int carlist_swip = 0x7f0c00ff;

    @IdRes
    public static final int carstatus = 0x7f0c0100;

    @IdRes
    public static final int cb = 0x7f0c0101;

    @IdRes
    public static final int center = 0x7f0c0102;

    @IdRes
    public static final int center_crop = 0x7f0c0103;

    @IdRes
    public static final int center_horizontal = 0x7f0c0104;

    @IdRes
    public static final int center_inside = 0x7f0c0105;

    @IdRes
    public static final int center_iv = 0x7f0c0106;

    @IdRes
    public static final int center_vertical = 0x7f0c0107;

    /**
     * chagename_btn (0x108) and chagename_et (0x109) come before change (0x10b) because 'g' sorts
     * before 'n' at the fourth character. Their names as they stand are the only way to reach
     * these ids, and a name differing by one letter refers to a different constant.
     */
    @IdRes
    public static final int chagename_btn = 0x7f0c0108;

    @IdRes
    public static final int chagename_et = 0x7f0c0109;

    @IdRes
    public static final int chagephone_img = 0x7f0c010a;

    @IdRes
    public static final int change = 0x7f0c010b;

    @IdRes
    public static final int change_ll = 0x7f0c010c;

    /**
     * The nine changecar_ ids run from 0x10d to 0x115. changecar_change (0x10d) is first because
     * "change" sorts lowest among the suffixes. The values are only positions, not an order of
     * views on screen.
     */
    @IdRes
    public static final int changecar_change = 0x7f0c010d;

    @IdRes
    public static final int changecar_container = 0x7f0c010e;

    @IdRes
    public static final int changecar_cube = 0x7f0c010f;

    @IdRes
    public static final int changecar_floor = 0x7f0c0110;

    @IdRes
    public static final int changecar_high = 0x7f0c0111;

    @IdRes
    public static final int changecar_name = 0x7f0c0112;

    @IdRes
    public static final int changecar_submit = 0x7f0c0113;

    @IdRes
    public static final int changecar_sv = 0x7f0c0114;

    @IdRes
    public static final int changecar_time = 0x7f0c0115;

    /**
     * The ten changeforward_ ids occupy 0x116 to 0x11f. Suffixes with capitals, such as defineIv
     * (0x116) and defineLl (0x117), sort by the letter before the capital first. That is why
     * defineIv and defineLl sit next to each other ahead of info (0x118).
     */
    @IdRes
    public static final int changeforward_defineIv = 0x7f0c0116;

    @IdRes
    public static final int changeforward_defineLl = 0x7f0c0117;

    @IdRes
    public static final int changeforward_info = 0x7f0c0118;

    @IdRes
    public static final int changeforward_ll = 0x7f0c0119;

    @IdRes
    public static final int changeforward_nameET = 0x7f0c011a;

    @IdRes
    public static final int changeforward_nameLL = 0x7f0c011b;

    @IdRes
    public static final int changeforward_phoneET = 0x7f0c011c;

    @IdRes
    public static final int changeforward_phoneLL = 0x7f0c011d;

    @IdRes
    public static final int changeforward_submit = 0x7f0c011e;

    @IdRes
    public static final int changeforward_type = 0x7f0c011f;

    @IdRes
    public static final int changephone_change = 0x7f0c0120;

    @IdRes
    public static final int changephone_hint = 0x7f0c0121;

    @IdRes
    public static final int changephone_hint1 = 0x7f0c0122;

    @IdRes
    public static final int changephone_name = 0x7f0c0123;

    @IdRes
    public static final int changephone_phone = 0x7f0c0124;

    @IdRes
    public static final int check = 0x7f0c0125;

    @IdRes
    public static final int checkbox = 0x7f0c0126;

    @IdRes
    public static final int checkcode_linear = 0x7f0c0127;

    /**
     * checktemp_et, checktemp_rv and checktemp_submit take 0x128 to 0x12a, right after
     * checkcode_linear (0x127). "checkc" sorts before "checkt", and check (0x125) and checkbox
     * (0x126) come before both by the prefix rule.
     */
    @IdRes
    public static final int checktemp_et = 0x7f0c0128;

    @IdRes
    public static final int checktemp_rv = 0x7f0c0129;

    @IdRes
    public static final int checktemp_submit = 0x7f0c012a;

    @IdRes
    public static final int choose_default_card = 0x7f0c012b;

    @IdRes
    public static final int choose_fl = 0x7f0c012c;

    @IdRes
    public static final int choose_hint = 0x7f0c012d;

    @IdRes
    public static final int choose_location = 0x7f0c012e;

    @IdRes
    public static final int choose_map = 0x7f0c012f;

    @IdRes
    public static final int choose_marker = 0x7f0c0130;

    @IdRes
    public static final int choose_money_bc = 0x7f0c0131;

    @IdRes
    public static final int choose_money_money = 0x7f0c0132;

    @IdRes
    public static final int choose_pic_add = 0x7f0c0133;

    @IdRes
    public static final int choose_pic_bc = 0x7f0c0134;

    @IdRes
    public static final int choose_pic_delet = 0x7f0c0135;

    @IdRes
    public static final int choose_rl = 0x7f0c0136;

    @IdRes
    public static final int choosecity_city = 0x7f0c0137;

    @IdRes
    public static final int choosecity_line = 0x7f0c0138;

    @IdRes
    public static final int choosecity_location = 0x7f0c0139;

    @IdRes
    public static final int choosecity_rv = 0x7f0c013a;

    @IdRes
    public static final int choosecity_type = 0x7f0c013b;

    @IdRes
    public static final int choosecoupon_check = 0x7f0c013c;

    @IdRes
    public static final int choosecoupon_no = 0x7f0c013d;

    @IdRes
    public static final int choosecoupon_rv = 0x7f0c013e;

    @IdRes
    public static final int choosecoupon_submit = 0x7f0c013f;

    @IdRes
    public static final int chooseorder_tab = 0x7f0c0140;

    @IdRes
    public static final int chooseorder_vp = 0x7f0c0141;

    @IdRes
    public static final int choosequarter_et = 0x7f0c0142;

    @IdRes
    public static final int choosequarter_etll = 0x7f0c0143;

    @IdRes
    public static final int choosequarter_img = 0x7f0c0144;

    @IdRes
    public static final int choosequarter_line = 0x7f0c0145;

    @IdRes
    public static final int choosequarter_ll = 0x7f0c0146;

    @IdRes
    public static final int choosequarter_location = 0x7f0c0147;

    @IdRes
    public static final int choosequarter_no = 0x7f0c0148;

    @IdRes
    public static final int choosequarter_right = 0x7f0c0149;

    @IdRes
    public static final int choosequarter_tab = 0x7f0c014a;

    @IdRes
    public static final int choosequarter_vp = 0x7f0c014b;

    /**
     * The nine choosetime_ ids span 0x14c to 0x154. Capitalised suffixes such as timeLl, timeRv,
     * weekLl and weekRv sort by their lowercase stem first. That is why choosetime_title (0x150)
     * sits between timeRv (0x14f) and weekLl (0x151).
     */
    @IdRes
    public static final int choosetime_cancle = 0x7f0c014c;

    @IdRes
    public static final int choosetime_submit = 0x7f0c014d;

    @IdRes
    public static final int choosetime_timeLl = 0x7f0c014e;

    @IdRes
    public static final int choosetime_timeRv = 0x7f0c014f;

    @IdRes
    public static final int choosetime_title = 0x7f0c0150;

    @IdRes
    public static final int choosetime_weekLl = 0x7f0c0151;

    @IdRes
    public static final int choosetime_weekRv = 0x7f0c0152;

    @IdRes
    public static final int choosetime_weeknameTv = 0x7f0c0153;

    @IdRes
    public static final int choosetime_weektimeTv = 0x7f0c0154;

    @IdRes
    public static final int chooseweek_iv = 0x7f0c0155;

    @IdRes
    public static final int chooseweek_line = 0x7f0c0156;

    @IdRes
    public static final int chooseweek_name = 0x7f0c0157;

    @IdRes
    public static final int chooseweek_time = 0x7f0c0158;

    @IdRes
    public static final int chronometer = 0x7f0c0159;

    @IdRes
    public static final int circleIndicator = 0x7f0c015a;

    @IdRes
    public static final int city = 0x7f0c015b;

    @IdRes
    public static final int cl = 0x7f0c015c;

    @IdRes
    public static final int clamp = 0x7f0c015d;

    @IdRes
    public static final int clip_horizontal = 0x7f0c015e;

    @IdRes
    public static final int clip_vertical = 0x7f0c015f;

    @IdRes
    public static final int close = 0x7f0c0160;

    /**
     * The eight code*2 ids are in alphabetical order, not numeric order: Eight 0x161, Five 0x162,
     * Four 0x163, One 0x164, Seven 0x165, Six 0x166, Three 0x167, Tow 0x168. Code that walks these
     * fields for digit boxes one to eight must list them by name. Adding 1 from codeOne2 would
     * reach codeSeven2.
     */
    @IdRes
    public static final int codeEight2 = 0x7f0c0161;

    @IdRes
    public static final int codeFive2 = 0x7f0c0162;

    @IdRes
    public static final int codeFour2 = 0x7f0c0163;

    @IdRes
    public static final int codeOne2 = 0x7f0c0164;

    @IdRes
    public static final int codeSeven2 = 0x7f0c0165;

    @IdRes
    public static final int codeSix2 = 0x7f0c0166;

    @IdRes
    public static final int codeThree2 = 0x7f0c0167;

    @IdRes
    public static final int codeTow2 = 0x7f0c0168;

    @IdRes
    public static final int collapseActionView = 0x7f0c0169;

    @IdRes
    public static final int collapsed = 0x7f0c016a;

    @IdRes
    public static final int collection_business = 0x7f0c016b;

    @IdRes
    public static final int collection_collection = 0x7f0c016c;

    @IdRes
    public static final int collection_cv = 0x7f0c016d;

    @IdRes
    public static final int collection_lease = 0x7f0c016e;

    @IdRes
    public static final int collection_rv = 0x7f0c016f;

    @IdRes
    public static final int collection_share = 0x7f0c0170;

    @IdRes
    public static final int collection_vp = 0x7f0c0171;

    /**
     * The first-run common_ ids cover 0x172 to 0x179. The second run adds more common_ and com_
     * ids, such as common_right_tv at 0x28c and com_right_tv at 0x285. common_rightTv (0x178),
     * common_RightTv (0x289) and common_right_tv (0x28c) are three separate constants that differ
     * only in case or underscore.
     */
    @IdRes
    public static final int common_back = 0x7f0c0172;

    @IdRes
    public static final int common_fl = 0x7f0c0173;

    @IdRes
    public static final int common_leftTv = 0x7f0c0174;

    @IdRes
    public static final int common_line = 0x7f0c0175;

    @IdRes
    public static final int common_ll = 0x7f0c0176;

    @IdRes
    public static final int common_rightIv = 0x7f0c0177;

    @IdRes
    public static final int common_rightTv = 0x7f0c0178;

    @IdRes
    public static final int common_title = 0x7f0c0179;

    @IdRes
    public static final int conpon_fl = 0x7f0c017a;

    @IdRes
    public static final int container = 0x7f0c017b;

    @IdRes
    public static final int content = 0x7f0c017c;

    @IdRes
    public static final int contentPanel = 0x7f0c017d;

    @IdRes
    public static final int content_container = 0x7f0c017e;

    @IdRes
    public static final int coordinator = 0x7f0c017f;

    @IdRes
    public static final int counp_checked_img = 0x7f0c0180;

    /**
     * The 23 coupon_ ids run from coupon_address at 0x181 (385) to coupon_unit at 0x197 (407).
     * counp_checked_img (0x180) sits just before them because 'n' sorts before 'p' at the fourth
     * character, not because it belongs to the group.
     */
    @IdRes
    public static final int coupon_address = 0x7f0c0181;

    @IdRes
    public static final int coupon_cb = 0x7f0c0182;

    @IdRes
    public static final int coupon_cl = 0x7f0c0183;

    @IdRes
    public static final int coupon_cv = 0x7f0c0184;

    @IdRes
    public static final int coupon_discount = 0x7f0c0185;

    @IdRes
    public static final int coupon_explain = 0x7f0c0186;

    @IdRes
    public static final int coupon_iv = 0x7f0c0187;

    @IdRes
    public static final int coupon_line = 0x7f0c0188;

    @IdRes
    public static final int coupon_ll = 0x7f0c0189;

    @IdRes
    public static final int coupon_money = 0x7f0c018a;

    @IdRes
    public static final int coupon_name = 0x7f0c018b;

    @IdRes
    public static final int coupon_no = 0x7f0c018c;

    @IdRes
    public static final int coupon_nocp = 0x7f0c018d;

    @IdRes
    public static final int coupon_noll = 0x7f0c018e;

    @IdRes
    public static final int coupon_ordertype = 0x7f0c018f;

    @IdRes
    public static final int coupon_phone = 0x7f0c0190;

    @IdRes
    public static final int coupon_rv = 0x7f0c0191;

    @IdRes
    public static final int coupon_send = 0x7f0c0192;

    @IdRes
    public static final int coupon_sendIv = 0x7f0c0193;

    @IdRes
    public static final int coupon_space = 0x7f0c0194;

    @IdRes
    public static final int coupon_submit = 0x7f0c0195;

    @IdRes
    public static final int coupon_time = 0x7f0c0196;

    @IdRes
    public static final int coupon_unit = 0x7f0c0197;

    @IdRes
    public static final int credit_code = 0x7f0c0198;

    @IdRes
    public static final int credit_dis = 0x7f0c0199;

    @IdRes
    public static final int credit_empty = 0x7f0c019a;

    @IdRes
    public static final int credit_hit = 0x7f0c019b;

    @IdRes
    public static final int credit_img = 0x7f0c019c;

    @IdRes
    public static final int credit_iv = 0x7f0c019d;

    @IdRes
    public static final int credit_ll = 0x7f0c019e;

    @IdRes
    public static final int credit_name = 0x7f0c019f;

    @IdRes
    public static final int credit_rv = 0x7f0c01a0;

    @IdRes
    public static final int credit_score = 0x7f0c01a1;

    @IdRes
    public static final int credit_submit = 0x7f0c01a2;

    @IdRes
    public static final int credit_success = 0x7f0c01a3;

    @IdRes
    public static final int credit_web = 0x7f0c01a4;

    @IdRes
    public static final int custom = 0x7f0c01a5;

    @IdRes
    public static final int customPanel = 0x7f0c01a6;

    @IdRes
    public static final int custom_circle_view = 0x7f0c01a7;

    @IdRes
    public static final int custom_ll = 0x7f0c01a8;

    /**
     * The customer_ ids form a block of 24, from 0x1a9 (424) to 0x1c0 (447), opening with
     * customer_answerHint and ending with customer_userLl. customer_hintTv (0x1b1) and
     * customer_hintTv1 (0x1b2) are adjacent because a trailing digit sorts right after its prefix.
     */
    @IdRes
    public static final int customer_answerHint = 0x7f0c01a9;

    @IdRes
    public static final int customer_answerIv = 0x7f0c01aa;

    @IdRes
    public static final int customer_answerTv = 0x7f0c01ab;

    @IdRes
    public static final int customer_card = 0x7f0c01ac;

    @IdRes
    public static final int customer_cl = 0x7f0c01ad;

    @IdRes
    public static final int customer_floor = 0x7f0c01ae;

    @IdRes
    public static final int customer_hint = 0x7f0c01af;

    @IdRes
    public static final int customer_hintIv = 0x7f0c01b0;

    @IdRes
    public static final int customer_hintTv = 0x7f0c01b1;

    @IdRes
    public static final int customer_hintTv1 = 0x7f0c01b2;

    @IdRes
    public static final int customer_line = 0x7f0c01b3;

    @IdRes
    public static final int customer_ll = 0x7f0c01b4;

    @IdRes
    public static final int customer_money = 0x7f0c01b5;

    @IdRes
    public static final int customer_name = 0x7f0c01b6;

    @IdRes
    public static final int customer_noorder = 0x7f0c01b7;

    @IdRes
    public static final int customer_num = 0x7f0c01b8;

    @IdRes
    public static final int customer_order = 0x7f0c01b9;

    @IdRes
    public static final int customer_phone = 0x7f0c01ba;

    @IdRes
    public static final int customer_problemLl = 0x7f0c01bb;

    @IdRes
    public static final int customer_recy = 0x7f0c01bc;

    @IdRes
    public static final int customer_right = 0x7f0c01bd;

    @IdRes
    public static final int customer_submit = 0x7f0c01be;

    @IdRes
    public static final int customer_sv = 0x7f0c01bf;

    @IdRes
    public static final int customer_userLl = 0x7f0c01c0;

    @IdRes
    public static final int cv = 0x7f0c01c1;

    @IdRes
    public static final int day = 0x7f0c01c2;

    /**
     * decode, decode_failed and decode_succeeded are ids 0x1c3 to 0x1c5. encode_failed and
     * encode_succeeded are 0x1e5 and 0x1e6. They come from the same sorted list as view ids, so
     * any use of them as message codes relies only on the values being distinct. Across this
     * class, each value appears once.
     */
    @IdRes
    public static final int decode = 0x7f0c01c3;

    @IdRes
    public static final int decode_failed = 0x7f0c01c4;

    @IdRes
    public static final int decode_succeeded = 0x7f0c01c5;

    @IdRes
    public static final int decor_content_parent = 0x7f0c01c6;

    @IdRes
    public static final int default_activity_button = 0x7f0c01c7;

    @IdRes
    public static final int delete_image = 0x7f0c01c8;

    @IdRes
    public static final int design_bottom_sheet = 0x7f0c01c9;

    @IdRes
    public static final int design_menu_item_action_area = 0x7f0c01ca;

    @IdRes
    public static final int design_menu_item_action_area_stub = 0x7f0c01cb;

    @IdRes
    public static final int design_menu_item_text = 0x7f0c01cc;

    @IdRes
    public static final int design_navigation_view = 0x7f0c01cd;

    @IdRes
    public static final int dialog_comment_content = 0x7f0c01ce;

    @IdRes
    public static final int dialog_comment_send = 0x7f0c01cf;

    @IdRes
    public static final int disableHome = 0x7f0c01d0;

    @IdRes
    public static final int discount = 0x7f0c01d1;

    @IdRes
    public static final int distance = 0x7f0c01d2;

    @IdRes
    public static final int dot = 0x7f0c01d3;

    @IdRes
    public static final int dot_iv = 0x7f0c01d4;

    @IdRes
    public static final int dragView = 0x7f0c01d5;

    @IdRes
    public static final int edit_query = 0x7f0c01d6;

    @IdRes
    public static final int editephone_code = 0x7f0c01d7;

    @IdRes
    public static final int editinvoice_et = 0x7f0c01d8;

    @IdRes
    public static final int editinvoice_submit = 0x7f0c01d9;

    @IdRes
    public static final int editphone_change = 0x7f0c01da;

    @IdRes
    public static final int editphone_et_code = 0x7f0c01db;

    @IdRes
    public static final int editphone_et_phone = 0x7f0c01dc;

    @IdRes
    public static final int editphone_ll = 0x7f0c01dd;

    @IdRes
    public static final int editphone_newphone = 0x7f0c01de;

    @IdRes
    public static final int edituser_img = 0x7f0c01df;

    @IdRes
    public static final int edituser_nick = 0x7f0c01e0;

    @IdRes
    public static final int edituser_phone = 0x7f0c01e1;

    @IdRes
    public static final int edituser_scann = 0x7f0c01e2;

    @IdRes
    public static final int email = 0x7f0c01e3;

    @IdRes
    public static final int empty = 0x7f0c01e4;

    @IdRes
    public static final int encode_failed = 0x7f0c01e5;

    @IdRes
    public static final int encode_succeeded = 0x7f0c01e6;

    @IdRes
    public static final int encourae_no = 0x7f0c01e7;

    @IdRes
    public static final int encourae_yes = 0x7f0c01e8;

    @IdRes
    public static final int end = 0x7f0c01e9;

    @IdRes
    public static final int end_padder = 0x7f0c01ea;

    @IdRes
    public static final int endtime = 0x7f0c01eb;

    @IdRes
    public static final int enterAlways = 0x7f0c01ec;

    @IdRes
    public static final int enterAlwaysCollapsed = 0x7f0c01ed;

    /**
     * evaluate_ratingbar (0x1ee) is separate from the nine evalute_ ids (0x1ef to 0x1f7). It sorts
     * first because at the sixth character 'a' comes before 't'. Code that touches all of these
     * ids has to name both spellings.
     */
    @IdRes
    public static final int evaluate_ratingbar = 0x7f0c01ee;

    @IdRes
    public static final int evalute_close = 0x7f0c01ef;

    @IdRes
    public static final int evalute_et = 0x7f0c01f0;

    @IdRes
    public static final int evalute_flow = 0x7f0c01f1;

    @IdRes
    public static final int evalute_hint = 0x7f0c01f2;

    @IdRes
    public static final int evalute_hint1 = 0x7f0c01f3;

    @IdRes
    public static final int evalute_hint2 = 0x7f0c01f4;

    @IdRes
    public static final int evalute_hint3 = 0x7f0c01f5;

    @IdRes
    public static final int evalute_line = 0x7f0c01f6;

    @IdRes
    public static final int evalute_submit = 0x7f0c01f7;

    /**
     * The examine_ ids run from 0x1f8 to 0x206, which is 15 entries. examine_line (0x200) comes
     * before examine_line1 and examine_line2 by the prefix rule. Likewise examine_hint,
     * examine_hint2 and examine_hint4 take 0x1fc to 0x1fe with no value set aside for a hint3.
     */
    @IdRes
    public static final int examine_address = 0x7f0c01f8;

    @IdRes
    public static final int examine_all = 0x7f0c01f9;

    @IdRes
    public static final int examine_cl = 0x7f0c01fa;

    @IdRes
    public static final int examine_close = 0x7f0c01fb;

    @IdRes
    public static final int examine_hint = 0x7f0c01fc;

    @IdRes
    public static final int examine_hint2 = 0x7f0c01fd;

    @IdRes
    public static final int examine_hint4 = 0x7f0c01fe;

    @IdRes
    public static final int examine_iv = 0x7f0c01ff;

    @IdRes
    public static final int examine_line = 0x7f0c0200;

    @IdRes
    public static final int examine_line1 = 0x7f0c0201;

    @IdRes
    public static final int examine_line2 = 0x7f0c0202;

    @IdRes
    public static final int examine_name = 0x7f0c0203;

    @IdRes
    public static final int examine_phone = 0x7f0c0204;

    @IdRes
    public static final int examine_temporary = 0x7f0c0205;

    @IdRes
    public static final int examine_title = 0x7f0c0206;

    @IdRes
    public static final int exitUntilCollapsed = 0x7f0c0207;

    @IdRes
    public static final int expand_activities_button = 0x7f0c0208;

    @IdRes
    public static final int expanded = 0x7f0c0209;

    @IdRes
    public static final int expanded_menu = 0x7f0c020a;

    @IdRes
    public static final int fancy_close = 0x7f0c020b;

    @IdRes
    public static final int fill = 0x7f0c020c;

    @IdRes
    public static final int fill_horizontal = 0x7f0c020d;

    @IdRes
    public static final int fill_vertical = 0x7f0c020e;

    @IdRes
    public static final int finebance_line = 0x7f0c020f;

    @IdRes
    public static final int finebance_mounth = 0x7f0c0210;

    @IdRes
    public static final int finebance_put = 0x7f0c0211;

    @IdRes
    public static final int finebance_rv = 0x7f0c0212;

    @IdRes
    public static final int finger_close = 0x7f0c0213;

    @IdRes
    public static final int finger_hint = 0x7f0c0214;

    @IdRes
    public static final int finger_pass = 0x7f0c0215;

    /**
     * first_image (0x216) and fist (0x217) belong to the first run. R2.id.first, in the second
     * run, is 0x28e. Three short, similar names therefore hold unrelated values, and a one-letter
     * slip in a caller compiles without error and binds the wrong view.
     */
    @IdRes
    public static final int first_image = 0x7f0c0216;

    @IdRes
    public static final int fist = 0x7f0c0217;

    @IdRes
    public static final int fit_center = 0x7f0c0218;

    @IdRes
    public static final int fit_end = 0x7f0c0219;

    @IdRes
    public static final int fit_start = 0x7f0c021a;

    @IdRes
    public static final int fit_xy = 0x7f0c021b;

    @IdRes
    public static final int fix_header = 0x7f0c021c;

    @IdRes
    public static final int fixed = 0x7f0c021d;

    @IdRes
    public static final int fl = 0x7f0c021e;

    @IdRes
    public static final int fl_content = 0x7f0c021f;

    @IdRes
    public static final int fl_zxing_container = 0x7f0c0220;

    @IdRes
    public static final int flipper = 0x7f0c0221;

    @IdRes
    public static final int floor = 0x7f0c0222;

    @IdRes
    public static final int floor_line = 0x7f0c0223;

    @IdRes
    public static final int floorlist_name = 0x7f0c0224;

    @IdRes
    public static final int folder_list = 0x7f0c0225;

    @IdRes
    public static final int footer_fl = 0x7f0c0226;

    @IdRes
    public static final int footer_iv = 0x7f0c0227;

    @IdRes
    public static final int footer_tv = 0x7f0c0228;

    @IdRes
    public static final int forever = 0x7f0c0229;

    /**
     * forwar_cl (0x22a) sorts ahead of the twenty forward_ ids (0x22b to 0x23e) because the
     * shorter stem "forwar_" has '_' where "forward" has 'd', and '_' sorts lower. forward_cl
     * itself is 0x22f. The two names refer to different ids.
     */
    @IdRes
    public static final int forwar_cl = 0x7f0c022a;

    @IdRes
    public static final int forward_addLl = 0x7f0c022b;

    @IdRes
    public static final int forward_allMoney = 0x7f0c022c;

    @IdRes
    public static final int forward_cb = 0x7f0c022d;

    @IdRes
    public static final int forward_choose = 0x7f0c022e;

    @IdRes
    public static final int forward_cl = 0x7f0c022f;

    @IdRes
    public static final int forward_define = 0x7f0c0230;

    @IdRes
    public static final int forward_delete = 0x7f0c0231;

    @IdRes
    public static final int forward_et = 0x7f0c0232;

    @IdRes
    public static final int forward_img = 0x7f0c0233;

    @IdRes
    public static final int forward_intoduce = 0x7f0c0234;

    @IdRes
    public static final int forward_ll = 0x7f0c0235;

    @IdRes
    public static final int forward_money = 0x7f0c0236;

    @IdRes
    public static final int forward_money_tv = 0x7f0c0237;

    @IdRes
    public static final int forward_name = 0x7f0c0238;

    @IdRes
    public static final int forward_phone = 0x7f0c0239;

    @IdRes
    public static final int forward_produce = 0x7f0c023a;

    @IdRes
    public static final int forward_submit = 0x7f0c023b;

    @IdRes
    public static final int forward_swipe = 0x7f0c023c;

    @IdRes
    public static final int forward_totalMoney = 0x7f0c023d;

    @IdRes
    public static final int forward_type = 0x7f0c023e;

    @IdRes
    public static final int fv = 0x7f0c023f;

    @IdRes
    public static final int getcoupon_conter = 0x7f0c0240;

    @IdRes
    public static final int getcoupon_light = 0x7f0c0241;

    @IdRes
    public static final int getcoupon_ll = 0x7f0c0242;

    @IdRes
    public static final int ghost_view = 0x7f0c0243;

    @IdRes
    public static final int gone = 0x7f0c0244;

    @IdRes
    public static final int group = 0x7f0c0245;

    @IdRes
    public static final int guide_btn = 0x7f0c0246;

    @IdRes
    public static final int guide_one = 0x7f0c0247;

    @IdRes
    public static final int guide_vp = 0x7f0c0248;

    @IdRes
    public static final int guideone_close = 0x7f0c0249;

    @IdRes
    public static final int guidetwo_close = 0x7f0c024a;

    /**
     * havacar_cp, havacar_money and havacar_nameEt (0x24b to 0x24d) end the first run. More
     * havacar ids live in the second run, such as havacarMoneyLL (0x291) and havacar_floor
     * (0x292). So havacar_ ids sit in two value ranges about 0x40 apart.
     */
    @IdRes
    public static final int havacar_cp = 0x7f0c024b;

    @IdRes
    public static final int havacar_money = 0x7f0c024c;

    /**
     * 0x024d, which is 589, is the highest value in the first run. The next id, addcar_ll, starts
     * the second run at 0x024e. Every id from 0x024e up belongs to the block below, whatever its
     * name.
     */
    @IdRes
    public static final int havacar_nameEt = 0x7f0c024d;

    /**
     * Ids the code binds that the block above lacks, numbered on from 0x7f0c024e in name order.
     */
    @IdRes public static final int addcar_ll = 0x7f0c024e;
    /**
     * The second run is sorted only within itself. appbar (0x24f) sorts before carlist_first
     * (0xfa) by name but holds a higher value. Code must not assume that name order across the
     * whole class predicts value order.
     */
    @IdRes public static final int appbar = 0x7f0c024f;
    @IdRes public static final int appbar_message = 0x7f0c0250;
    @IdRes public static final int appbar_title = 0x7f0c0251;
    @IdRes public static final int appoint_check_iv = 0x7f0c0252;
    @IdRes public static final int appoint_check_tv = 0x7f0c0253;
    @IdRes public static final int appoint_hint = 0x7f0c0254;
    @IdRes public static final int appointnavi_bottom = 0x7f0c0255;
    @IdRes public static final int appointnavi_cancle = 0x7f0c0256;
    @IdRes public static final int appointnavi_mapview = 0x7f0c0257;
    @IdRes public static final int appointnavi_middle = 0x7f0c0258;
    @IdRes public static final int appointnavi_navi = 0x7f0c0259;
    @IdRes public static final int appointnavi_rv = 0x7f0c025a;
    @IdRes public static final int appointnavi_sharecar = 0x7f0c025b;
    @IdRes public static final int appointnavi_stopcar = 0x7f0c025c;
    @IdRes public static final int black = 0x7f0c025d;
    @IdRes public static final int bottom_cv = 0x7f0c025e;
    /**
     * The 29 bottomsheet_ ids cover 0x260 to 0x27c. Case pairs are separate constants: hintIv
     * 0x262 and hintiv 0x265, hintTv 0x263 and hinttv 0x266, locationLl 0x26a and locationll
     * 0x26b, moneyTV 0x273 and moneytv 0x275. Capital letters sort before lowercase ones, which
     * puts hintIv, hintTv and hintcv ahead of hintiv.
     */
    @IdRes public static final int bottomsheet = 0x7f0c025f;
    @IdRes public static final int bottomsheet_address = 0x7f0c0260;
    @IdRes public static final int bottomsheet_cancle = 0x7f0c0261;
    @IdRes public static final int bottomsheet_hintIv = 0x7f0c0262;
    @IdRes public static final int bottomsheet_hintTv = 0x7f0c0263;
    @IdRes public static final int bottomsheet_hintcv = 0x7f0c0264;
    @IdRes public static final int bottomsheet_hintiv = 0x7f0c0265;
    @IdRes public static final int bottomsheet_hinttv = 0x7f0c0266;
    @IdRes public static final int bottomsheet_left = 0x7f0c0267;
    @IdRes public static final int bottomsheet_line = 0x7f0c0268;
    @IdRes public static final int bottomsheet_line2 = 0x7f0c0269;
    @IdRes public static final int bottomsheet_locationLl = 0x7f0c026a;
    @IdRes public static final int bottomsheet_locationll = 0x7f0c026b;
    @IdRes public static final int bottomsheet_mapIv = 0x7f0c026c;
    @IdRes public static final int bottomsheet_mapLl = 0x7f0c026d;
    @IdRes public static final int bottomsheet_mapTv = 0x7f0c026e;
    @IdRes public static final int bottomsheet_map_iv = 0x7f0c026f;
    @IdRes public static final int bottomsheet_map_tv = 0x7f0c0270;
    @IdRes public static final int bottomsheet_mapll = 0x7f0c0271;
    @IdRes public static final int bottomsheet_money = 0x7f0c0272;
    @IdRes public static final int bottomsheet_moneyTV = 0x7f0c0273;
    @IdRes public static final int bottomsheet_moneyhinit = 0x7f0c0274;
    @IdRes public static final int bottomsheet_moneytv = 0x7f0c0275;
    @IdRes public static final int bottomsheet_occ = 0x7f0c0276;
    @IdRes public static final int bottomsheet_orderLl = 0x7f0c0277;
    @IdRes public static final int bottomsheet_orderll = 0x7f0c0278;
    @IdRes public static final int bottomsheet_qurll = 0x7f0c0279;
    @IdRes public static final int bottomsheet_time = 0x7f0c027a;
    @IdRes public static final int bottomsheet_title = 0x7f0c027b;
    @IdRes public static final int bottomsheet_vocher = 0x7f0c027c;
    @IdRes public static final int cardview = 0x7f0c027d;
    @IdRes public static final int center_ll = 0x7f0c027e;
    /**
     * The eight com_ ids take 0x27f to 0x286 and are separate from every common_ id. com_title is
     * 0x286, while common_title in the first run is 0x179. commonLl (0x287) comes right after
     * com_title because 'm' sorts after '_' at the fourth character.
     */
    @IdRes public static final int com_back = 0x7f0c027f;
    @IdRes public static final int com_fl = 0x7f0c0280;
    @IdRes public static final int com_left_tv = 0x7f0c0281;
    @IdRes public static final int com_line = 0x7f0c0282;
    @IdRes public static final int com_ll = 0x7f0c0283;
    @IdRes public static final int com_right_iv = 0x7f0c0284;
    @IdRes public static final int com_right_tv = 0x7f0c0285;
    @IdRes public static final int com_title = 0x7f0c0286;
    @IdRes public static final int commonLl = 0x7f0c0287;
    /**
     * common_Fl (0x288) and common_fl (0x173) differ only in the case of one letter. Java treats
     * them as two fields, so each resolves to its own view id. The same holds for common_RightTv
     * (0x289) against common_rightTv (0x178).
     */
    @IdRes public static final int common_Fl = 0x7f0c0288;
    @IdRes public static final int common_RightTv = 0x7f0c0289;
    @IdRes public static final int common_left_tv = 0x7f0c028a;
    @IdRes public static final int common_right_iv = 0x7f0c028b;
    @IdRes public static final int common_right_tv = 0x7f0c028c;
    @IdRes public static final int cp_line = 0x7f0c028d;
    @IdRes public static final int first = 0x7f0c028e;
    @IdRes public static final int footer_ptp_iv = 0x7f0c028f;
    @IdRes public static final int footer_ptp_tv = 0x7f0c0290;
    /**
     * havacarMoneyLL (0x291) comes before havacar_floor (0x292) because 'M' (0x4d) sorts lower
     * than '_' (0x5f). havacar_moneyLL (0x294) is a separate field with a different value, so the
     * underscore in the name chooses the id.
     */
    @IdRes public static final int havacarMoneyLL = 0x7f0c0291;
    @IdRes public static final int havacar_floor = 0x7f0c0292;
    @IdRes public static final int havacar_moneyEt = 0x7f0c0293;
    @IdRes public static final int havacar_moneyLL = 0x7f0c0294;
    @IdRes public static final int havaecar_cp = 0x7f0c0295;
    @IdRes public static final int have_hint = 0x7f0c0296;
    /**
     * The havecar_ ids are the longest run in this class, 91 entries from 0x297 (663) to 0x2f1
     * (753). havecarvocher_cl (0x2f2) and havecat_isphone (0x2f3) follow directly but do not share
     * the havecar_ prefix. havaecar_cp (0x295) comes before the run because "hava" sorts before
     * "have".
     */
    @IdRes public static final int havecar_address = 0x7f0c0297;
    @IdRes public static final int havecar_attention = 0x7f0c0298;
    @IdRes public static final int havecar_bianhao = 0x7f0c0299;
    @IdRes public static final int havecar_bianhaoEt = 0x7f0c029a;
    @IdRes public static final int havecar_carNumAll_ll = 0x7f0c029b;
    @IdRes public static final int havecar_carNumAll_tv = 0x7f0c029c;
    @IdRes public static final int havecar_carNum_rv = 0x7f0c029d;
    @IdRes public static final int havecar_carRv = 0x7f0c029e;
    @IdRes public static final int havecar_carnumRV = 0x7f0c029f;
    @IdRes public static final int havecar_carnum_all = 0x7f0c02a0;
    @IdRes public static final int havecar_cl = 0x7f0c02a1;
    @IdRes public static final int havecar_cp_car6 = 0x7f0c02a2;
    /**
     * havecar_dimeNo, havecar_dimeRp and havecar_dimeYes (0x2a3 to 0x2a5) and havecar_dime_no,
     * havecar_dime_rp and havecar_dime_yes (0x2a6 to 0x2a8) are six distinct ids. The same pattern
     * appears with the juri and high variants, such as havecar_juriNo 0x2b7 and havecar_juri_no
     * 0x2ba.
     */
    @IdRes public static final int havecar_dimeNo = 0x7f0c02a3;
    @IdRes public static final int havecar_dimeRp = 0x7f0c02a4;
    @IdRes public static final int havecar_dimeYes = 0x7f0c02a5;
    @IdRes public static final int havecar_dime_no = 0x7f0c02a6;
    @IdRes public static final int havecar_dime_rp = 0x7f0c02a7;
    @IdRes public static final int havecar_dime_yes = 0x7f0c02a8;
    @IdRes public static final int havecar_first = 0x7f0c02a9;
    @IdRes public static final int havecar_floor = 0x7f0c02aa;
    @IdRes public static final int havecar_floorEt = 0x7f0c02ab;
    @IdRes public static final int havecar_floorLL = 0x7f0c02ac;
    @IdRes public static final int havecar_haveHint = 0x7f0c02ad;
    @IdRes public static final int havecar_highNo = 0x7f0c02ae;
    @IdRes public static final int havecar_highRp = 0x7f0c02af;
    @IdRes public static final int havecar_highShare = 0x7f0c02b0;
    @IdRes public static final int havecar_highShare_ll = 0x7f0c02b1;
    @IdRes public static final int havecar_highYes = 0x7f0c02b2;
    @IdRes public static final int havecar_high_rp = 0x7f0c02b3;
    @IdRes public static final int havecar_high_share_et = 0x7f0c02b4;
    @IdRes public static final int havecar_info = 0x7f0c02b5;
    @IdRes public static final int havecar_isphone = 0x7f0c02b6;
    @IdRes public static final int havecar_juriNo = 0x7f0c02b7;
    @IdRes public static final int havecar_juriRp = 0x7f0c02b8;
    @IdRes public static final int havecar_juriYes = 0x7f0c02b9;
    @IdRes public static final int havecar_juri_no = 0x7f0c02ba;
    @IdRes public static final int havecar_juri_rp = 0x7f0c02bb;
    @IdRes public static final int havecar_juri_yes = 0x7f0c02bc;
    @IdRes public static final int havecar_lease = 0x7f0c02bd;
    @IdRes public static final int havecar_lease_ll = 0x7f0c02be;
    @IdRes public static final int havecar_lease_tv = 0x7f0c02bf;
    @IdRes public static final int havecar_line = 0x7f0c02c0;
    @IdRes public static final int havecar_line3 = 0x7f0c02c1;
    @IdRes public static final int havecar_line4 = 0x7f0c02c2;
    @IdRes public static final int havecar_ll = 0x7f0c02c3;
    @IdRes public static final int havecar_low = 0x7f0c02c4;
    @IdRes public static final int havecar_moneyLL = 0x7f0c02c5;
    @IdRes public static final int havecar_money_et = 0x7f0c02c6;
    @IdRes public static final int havecar_money_ll = 0x7f0c02c7;
    @IdRes public static final int havecar_name = 0x7f0c02c8;
    @IdRes public static final int havecar_name_et = 0x7f0c02c9;
    @IdRes public static final int havecar_ok = 0x7f0c02ca;
    @IdRes public static final int havecar_onlineDoor = 0x7f0c02cb;
    @IdRes public static final int havecar_phone = 0x7f0c02cc;
    @IdRes public static final int havecar_second_hint = 0x7f0c02cd;
    /**
     * havecar_sencode_LL (0x2ce), havecar_sencond (0x2d1) and havecar_second_hint (0x2cd) use
     * three spellings of one stem. Each spelling is its own constant. A caller gets the view it
     * wants only by matching the spelling exactly.
     */
    @IdRes public static final int havecar_sencode_LL = 0x7f0c02ce;
    @IdRes public static final int havecar_sencode_toFisrt = 0x7f0c02cf;
    @IdRes public static final int havecar_sencode_toThird = 0x7f0c02d0;
    @IdRes public static final int havecar_sencond = 0x7f0c02d1;
    @IdRes public static final int havecar_sencondHint = 0x7f0c02d2;
    @IdRes public static final int havecar_sencond_hint = 0x7f0c02d3;
    @IdRes public static final int havecar_sencondeToThird = 0x7f0c02d4;
    @IdRes public static final int havecar_shareTime = 0x7f0c02d5;
    @IdRes public static final int havecar_share_agreement = 0x7f0c02d6;
    @IdRes public static final int havecar_share_cb = 0x7f0c02d7;
    @IdRes public static final int havecar_sharetime = 0x7f0c02d8;
    @IdRes public static final int havecar_submit = 0x7f0c02d9;
    @IdRes public static final int havecar_tag_rv = 0x7f0c02da;
    @IdRes public static final int havecar_tg = 0x7f0c02db;
    @IdRes public static final int havecar_third = 0x7f0c02dc;
    @IdRes public static final int havecar_thirdHint = 0x7f0c02dd;
    @IdRes public static final int havecar_thirdIsPhoneLL = 0x7f0c02de;
    @IdRes public static final int havecar_thirdIsPhone_LL = 0x7f0c02df;
    @IdRes public static final int havecar_thirdPhoneLL = 0x7f0c02e0;
    @IdRes public static final int havecar_thirdPhone_LL = 0x7f0c02e1;
    @IdRes public static final int havecar_third_LL = 0x7f0c02e2;
    @IdRes public static final int havecar_third_hint = 0x7f0c02e3;
    @IdRes public static final int havecar_third_is_one = 0x7f0c02e4;
    @IdRes public static final int havecar_third_ok = 0x7f0c02e5;
    @IdRes public static final int havecar_third_toSencode = 0x7f0c02e6;
    @IdRes public static final int havecar_time = 0x7f0c02e7;
    @IdRes public static final int havecar_time_rv = 0x7f0c02e8;
    @IdRes public static final int havecar_trust = 0x7f0c02e9;
    @IdRes public static final int havecar_twohint = 0x7f0c02ea;
    @IdRes public static final int havecar_twotitle = 0x7f0c02eb;
    @IdRes public static final int havecar_user = 0x7f0c02ec;
    @IdRes public static final int havecar_vocher = 0x7f0c02ed;
    @IdRes public static final int havecar_vocherCl = 0x7f0c02ee;
    @IdRes public static final int havecar_vocherRv = 0x7f0c02ef;
    @IdRes public static final int havecar_vocher_cl = 0x7f0c02f0;
    @IdRes public static final int havecar_vocher_rv = 0x7f0c02f1;
    @IdRes public static final int havecarvocher_cl = 0x7f0c02f2;
    @IdRes public static final int havecat_isphone = 0x7f0c02f3;
    @IdRes public static final int head_iv = 0x7f0c02f4;
    @IdRes public static final int head_ptp_iv = 0x7f0c02f5;
    @IdRes public static final int head_ptp_tv = 0x7f0c02f6;
    @IdRes public static final int head_tv = 0x7f0c02f7;
    @IdRes public static final int header_iv = 0x7f0c02f8;
    @IdRes public static final int header_tv = 0x7f0c02f9;
    @IdRes public static final int hint = 0x7f0c02fa;
    @IdRes public static final int home = 0x7f0c02fb;
    @IdRes public static final int home_add = 0x7f0c02fc;
    @IdRes public static final int home_dingwei = 0x7f0c02fd;
    @IdRes public static final int home_limit1 = 0x7f0c02fe;
    @IdRes public static final int home_limit2 = 0x7f0c02ff;
    @IdRes public static final int home_limitLl = 0x7f0c0300;
    @IdRes public static final int home_lukuang = 0x7f0c0301;
    @IdRes public static final int home_lukuangll = 0x7f0c0302;
    @IdRes public static final int home_marker = 0x7f0c0303;
    @IdRes public static final int home_slidesearch = 0x7f0c0304;
    @IdRes public static final int home_slidesearchIv = 0x7f0c0305;
    @IdRes public static final int home_slidesearch_hv = 0x7f0c0306;
    @IdRes public static final int home_slidesearch_ll = 0x7f0c0307;
    /**
     * The id_havecar_ ids (0x308 to 0x30a) begin with "id_", so they sort among the i-names, far
     * from the havecar_ block at 0x297 to 0x2f1. Searching for all havecar ids by value range
     * would miss these three.
     */
    @IdRes public static final int id_havecar_floor_ll = 0x7f0c0308;
    @IdRes public static final int id_havecar_isphone_ll = 0x7f0c0309;
    @IdRes public static final int id_havecar_third_ll = 0x7f0c030a;
    @IdRes public static final int id_service_tab = 0x7f0c030b;
    @IdRes public static final int include = 0x7f0c030c;
    @IdRes public static final int invoice_all_iv = 0x7f0c030d;
    @IdRes public static final int invoice_all_ll = 0x7f0c030e;
    @IdRes public static final int invoice_cancle = 0x7f0c030f;
    @IdRes public static final int invoice_check_ll = 0x7f0c0310;
    @IdRes public static final int invoice_cv = 0x7f0c0311;
    @IdRes public static final int invoice_end = 0x7f0c0312;
    @IdRes public static final int invoice_endtime = 0x7f0c0313;
    @IdRes public static final int invoice_hint_ll = 0x7f0c0314;
    @IdRes public static final int invoice_money = 0x7f0c0315;
    @IdRes public static final int invoice_ok = 0x7f0c0316;
    @IdRes public static final int invoice_order_ll = 0x7f0c0317;
    @IdRes public static final int invoice_order_tv = 0x7f0c0318;
    @IdRes public static final int invoice_otherorder_tv = 0x7f0c0319;
    @IdRes public static final int invoice_start = 0x7f0c031a;
    @IdRes public static final int invoice_starttime = 0x7f0c031b;
    @IdRes public static final int invoice_submit = 0x7f0c031c;
    @IdRes public static final int invoice_temporder_tv = 0x7f0c031d;
    @IdRes public static final int invoice_time_ll = 0x7f0c031e;
    @IdRes public static final int invoice_total = 0x7f0c031f;
    @IdRes public static final int invoice_type = 0x7f0c0320;
    @IdRes public static final int invoice_up_iv = 0x7f0c0321;
    /**
     * The invoicehistorydetails_ ids form a block of 29, from 0x322 (802) to 0x33e (830). Pairs
     * such as account (0x322) and account_ll (0x323) are next to each other because of the prefix
     * rule, not because of any link between the views.
     */
    @IdRes public static final int invoicehistorydetails_account = 0x7f0c0322;
    @IdRes public static final int invoicehistorydetails_account_ll = 0x7f0c0323;
    @IdRes public static final int invoicehistorydetails_address = 0x7f0c0324;
    @IdRes public static final int invoicehistorydetails_address_ll = 0x7f0c0325;
    @IdRes public static final int invoicehistorydetails_bank = 0x7f0c0326;
    @IdRes public static final int invoicehistorydetails_bank_ll = 0x7f0c0327;
    @IdRes public static final int invoicehistorydetails_close = 0x7f0c0328;
    @IdRes public static final int invoicehistorydetails_content = 0x7f0c0329;
    @IdRes public static final int invoicehistorydetails_content_ll = 0x7f0c032a;
    @IdRes public static final int invoicehistorydetails_customer = 0x7f0c032b;
    @IdRes public static final int invoicehistorydetails_down_fl = 0x7f0c032c;
    @IdRes public static final int invoicehistorydetails_down_iv = 0x7f0c032d;
    @IdRes public static final int invoicehistorydetails_down_tv = 0x7f0c032e;
    @IdRes public static final int invoicehistorydetails_email = 0x7f0c032f;
    @IdRes public static final int invoicehistorydetails_hint = 0x7f0c0330;
    @IdRes public static final int invoicehistorydetails_hintdate = 0x7f0c0331;
    @IdRes public static final int invoicehistorydetails_img_ll = 0x7f0c0332;
    @IdRes public static final int invoicehistorydetails_mobile = 0x7f0c0333;
    @IdRes public static final int invoicehistorydetails_mobile_ll = 0x7f0c0334;
    @IdRes public static final int invoicehistorydetails_money = 0x7f0c0335;
    @IdRes public static final int invoicehistorydetails_name = 0x7f0c0336;
    @IdRes public static final int invoicehistorydetails_num = 0x7f0c0337;
    @IdRes public static final int invoicehistorydetails_order_cl = 0x7f0c0338;
    @IdRes public static final int invoicehistorydetails_remark = 0x7f0c0339;
    @IdRes public static final int invoicehistorydetails_remark_ll = 0x7f0c033a;
    @IdRes public static final int invoicehistorydetails_status_ll = 0x7f0c033b;
    @IdRes public static final int invoicehistorydetails_status_tv = 0x7f0c033c;
    @IdRes public static final int invoicehistorydetails_submit = 0x7f0c033d;
    @IdRes public static final int invoicehistorydetails_time = 0x7f0c033e;
    @IdRes public static final int item_chooseIv = 0x7f0c033f;
    @IdRes public static final int item_home = 0x7f0c0340;
    @IdRes public static final int iv_shuxian = 0x7f0c0341;
    @IdRes public static final int lease_line = 0x7f0c0342;
    @IdRes public static final int line = 0x7f0c0343;
    @IdRes public static final int ll = 0x7f0c0344;
    @IdRes public static final int ll_title = 0x7f0c0345;
    /**
     * The fifteen login_ ids run from 0x346 to 0x354. login_Line and login_Line2 come first
     * because 'L' is uppercase and sorts before every lowercase suffix, such as login_agreement at
     * 0x348.
     */
    @IdRes public static final int login_Line = 0x7f0c0346;
    @IdRes public static final int login_Line2 = 0x7f0c0347;
    @IdRes public static final int login_agreement = 0x7f0c0348;
    @IdRes public static final int login_al = 0x7f0c0349;
    @IdRes public static final int login_close = 0x7f0c034a;
    @IdRes public static final int login_codeEt = 0x7f0c034b;
    @IdRes public static final int login_codeTv = 0x7f0c034c;
    @IdRes public static final int login_codecl = 0x7f0c034d;
    @IdRes public static final int login_img = 0x7f0c034e;
    @IdRes public static final int login_logo = 0x7f0c034f;
    @IdRes public static final int login_phoneEt = 0x7f0c0350;
    @IdRes public static final int login_phoneLL = 0x7f0c0351;
    @IdRes public static final int login_privacy = 0x7f0c0352;
    @IdRes public static final int login_submit = 0x7f0c0353;
    @IdRes public static final int login_wx = 0x7f0c0354;
    @IdRes public static final int longuser_hint = 0x7f0c0355;
    @IdRes public static final int longuser_name = 0x7f0c0356;
    @IdRes public static final int longuser_no = 0x7f0c0357;
    @IdRes public static final int longuser_type = 0x7f0c0358;
    @IdRes public static final int longuser_yes = 0x7f0c0359;
    @IdRes public static final int map = 0x7f0c035a;
    @IdRes public static final int meFra_nopark_openlist = 0x7f0c035b;
    @IdRes public static final int me_davisit = 0x7f0c035c;
    @IdRes public static final int mine = 0x7f0c035d;
    /**
     * monthCanlendar (0x35e) and month_canlendar (0x360), and likewise monthPay (0x35f) and
     * month_pay (0x361), are two pairs of separate constants. monthPay sorts between the two
     * canlendar ids because 'C' and 'P' both sort before '_'.
     */
    @IdRes public static final int monthCanlendar = 0x7f0c035e;
    @IdRes public static final int monthPay = 0x7f0c035f;
    @IdRes public static final int month_canlendar = 0x7f0c0360;
    @IdRes public static final int month_pay = 0x7f0c0361;
    @IdRes public static final int newdialog_title = 0x7f0c0362;
    @IdRes public static final int newdialog_top = 0x7f0c0363;
    @IdRes public static final int occ_car = 0x7f0c0364;
    /**
     * occ_loacation (0x365) and occ_location (0x366) are adjacent but separate ids. A caller that
     * names one does not reach the view bound to the other.
     */
    @IdRes public static final int occ_loacation = 0x7f0c0365;
    @IdRes public static final int occ_location = 0x7f0c0366;
    @IdRes public static final int option_expand = 0x7f0c0367;
    @IdRes public static final int option_expand_container = 0x7f0c0368;
    @IdRes public static final int option_expand_hint = 0x7f0c0369;
    @IdRes public static final int option_hv = 0x7f0c036a;
    @IdRes public static final int order_bgLL = 0x7f0c036b;
    @IdRes public static final int order_carll = 0x7f0c036c;
    @IdRes public static final int order_container = 0x7f0c036d;
    @IdRes public static final int order_ll = 0x7f0c036e;
    @IdRes public static final int order_timecv = 0x7f0c036f;
    /**
     * The 21 orderdetails_ ids run from 0x370 to 0x384. ordertails_propertynum (0x385) follows
     * them but belongs to a different stem, so code that handles the orderdetails_ set has to name
     * it separately.
     */
    @IdRes public static final int orderdetails_address = 0x7f0c0370;
    @IdRes public static final int orderdetails_balance = 0x7f0c0371;
    @IdRes public static final int orderdetails_carnum = 0x7f0c0372;
    @IdRes public static final int orderdetails_coupon = 0x7f0c0373;
    @IdRes public static final int orderdetails_customernum = 0x7f0c0374;
    @IdRes public static final int orderdetails_cycle = 0x7f0c0375;
    @IdRes public static final int orderdetails_date = 0x7f0c0376;
    @IdRes public static final int orderdetails_hint = 0x7f0c0377;
    @IdRes public static final int orderdetails_line = 0x7f0c0378;
    @IdRes public static final int orderdetails_line2 = 0x7f0c0379;
    @IdRes public static final int orderdetails_location = 0x7f0c037a;
    @IdRes public static final int orderdetails_money = 0x7f0c037b;
    @IdRes public static final int orderdetails_name = 0x7f0c037c;
    @IdRes public static final int orderdetails_newdate = 0x7f0c037d;
    @IdRes public static final int orderdetails_ordernum = 0x7f0c037e;
    @IdRes public static final int orderdetails_orderpay = 0x7f0c037f;
    @IdRes public static final int orderdetails_ordertime = 0x7f0c0380;
    @IdRes public static final int orderdetails_paytime = 0x7f0c0381;
    @IdRes public static final int orderdetails_submit = 0x7f0c0382;
    @IdRes public static final int orderdetails_time = 0x7f0c0383;
    @IdRes public static final int orderdetails_wx = 0x7f0c0384;
    @IdRes public static final int ordertails_propertynum = 0x7f0c0385;
    /**
     * parkIv (0x386), parkLl (0x387), park_iv (0x388) and park_ll (0x389) are four ids. The
     * camel-case pair sorts first because capital letters come before '_'.
     */
    @IdRes public static final int parkIv = 0x7f0c0386;
    @IdRes public static final int parkLl = 0x7f0c0387;
    @IdRes public static final int park_iv = 0x7f0c0388;
    @IdRes public static final int park_ll = 0x7f0c0389;
    /**
     * pay__submit_tv (0x38a) leads the 38 pay_ ids, which end at 0x3af, because '_' (0x5f) sorts
     * before every lowercase letter. pay_submitTv (0x39c), pay_submit_tv (0x39d) and
     * pay__submit_tv are three separate constants. The same split applies to the al, wx and ye
     * groups, for example pay_wxCb 0x3a0 and pay_wx_cb 0x3a4.
     */
    @IdRes public static final int pay__submit_tv = 0x7f0c038a;
    @IdRes public static final int pay_alCb = 0x7f0c038b;
    @IdRes public static final int pay_alIv = 0x7f0c038c;
    @IdRes public static final int pay_alLl = 0x7f0c038d;
    @IdRes public static final int pay_alTv = 0x7f0c038e;
    @IdRes public static final int pay_al_cb = 0x7f0c038f;
    @IdRes public static final int pay_al_iv = 0x7f0c0390;
    @IdRes public static final int pay_al_ll = 0x7f0c0391;
    @IdRes public static final int pay_al_tv = 0x7f0c0392;
    @IdRes public static final int pay_carState = 0x7f0c0393;
    @IdRes public static final int pay_car_state = 0x7f0c0394;
    @IdRes public static final int pay_close = 0x7f0c0395;
    @IdRes public static final int pay_coupon = 0x7f0c0396;
    @IdRes public static final int pay_hint = 0x7f0c0397;
    @IdRes public static final int pay_hint2 = 0x7f0c0398;
    @IdRes public static final int pay_line = 0x7f0c0399;
    @IdRes public static final int pay_money = 0x7f0c039a;
    @IdRes public static final int pay_right = 0x7f0c039b;
    @IdRes public static final int pay_submitTv = 0x7f0c039c;
    @IdRes public static final int pay_submit_tv = 0x7f0c039d;
    @IdRes public static final int pay_typeLL = 0x7f0c039e;
    @IdRes public static final int pay_unit = 0x7f0c039f;
    @IdRes public static final int pay_wxCb = 0x7f0c03a0;
    @IdRes public static final int pay_wxIv = 0x7f0c03a1;
    @IdRes public static final int pay_wxLl = 0x7f0c03a2;
    @IdRes public static final int pay_wxTv = 0x7f0c03a3;
    @IdRes public static final int pay_wx_cb = 0x7f0c03a4;
    @IdRes public static final int pay_wx_iv = 0x7f0c03a5;
    @IdRes public static final int pay_wx_ll = 0x7f0c03a6;
    @IdRes public static final int pay_wx_tv = 0x7f0c03a7;
    @IdRes public static final int pay_yeCb = 0x7f0c03a8;
    @IdRes public static final int pay_yeIv = 0x7f0c03a9;
    @IdRes public static final int pay_yeLl = 0x7f0c03aa;
    @IdRes public static final int pay_yeTv = 0x7f0c03ab;
    @IdRes public static final int pay_ye_cb = 0x7f0c03ac;
    @IdRes public static final int pay_ye_iv = 0x7f0c03ad;
    @IdRes public static final int pay_ye_ll = 0x7f0c03ae;
    @IdRes public static final int pay_ye_tv = 0x7f0c03af;
    @IdRes public static final int person_tab = 0x7f0c03b0;
    @IdRes public static final int person_vp = 0x7f0c03b1;
    @IdRes public static final int price_line = 0x7f0c03b2;
    /**
     * The 21 purchase_ ids span 0x3b3 to 0x3c7. The Et, LL and Tv suffix triples for address, name
     * and phone sit together because capital letters sort before lowercase ones; for example,
     * nameEt, nameLL and nameTv are 0x3bd to 0x3bf.
     */
    @IdRes public static final int purchase_addressEt = 0x7f0c03b3;
    @IdRes public static final int purchase_addressLL = 0x7f0c03b4;
    @IdRes public static final int purchase_addressTv = 0x7f0c03b5;
    @IdRes public static final int purchase_car = 0x7f0c03b6;
    @IdRes public static final int purchase_car_tv = 0x7f0c03b7;
    @IdRes public static final int purchase_date = 0x7f0c03b8;
    @IdRes public static final int purchase_date_tv = 0x7f0c03b9;
    @IdRes public static final int purchase_hint = 0x7f0c03ba;
    @IdRes public static final int purchase_info = 0x7f0c03bb;
    @IdRes public static final int purchase_line = 0x7f0c03bc;
    @IdRes public static final int purchase_nameEt = 0x7f0c03bd;
    @IdRes public static final int purchase_nameLL = 0x7f0c03be;
    @IdRes public static final int purchase_nameTv = 0x7f0c03bf;
    @IdRes public static final int purchase_newdate = 0x7f0c03c0;
    @IdRes public static final int purchase_newdate_tv = 0x7f0c03c1;
    @IdRes public static final int purchase_ok = 0x7f0c03c2;
    @IdRes public static final int purchase_order = 0x7f0c03c3;
    @IdRes public static final int purchase_phoneEt = 0x7f0c03c4;
    @IdRes public static final int purchase_phoneLL = 0x7f0c03c5;
    @IdRes public static final int purchase_phoneTv = 0x7f0c03c6;
    @IdRes public static final int purchase_submit = 0x7f0c03c7;
    @IdRes public static final int purchasestragg_money = 0x7f0c03c8;
    @IdRes public static final int purchasestragg_name = 0x7f0c03c9;
    @IdRes public static final int purchasestragg_num = 0x7f0c03ca;
    @IdRes public static final int qur_img = 0x7f0c03cb;
    @IdRes public static final int qur_iv = 0x7f0c03cc;
    @IdRes public static final int qur_name = 0x7f0c03cd;
    @IdRes public static final int qur_phone = 0x7f0c03ce;
    @IdRes public static final int qur_root = 0x7f0c03cf;
    /**
     * refresh (0x3d0) and refreshRv (0x3d1) come before every refresh_ id (0x3d2 to 0x3d7) by the
     * prefix rule and because 'R' sorts before '_'. refresh_rcVIew (0x3d4) and refresh_rv (0x3d7)
     * are different ids.
     */
    @IdRes public static final int refresh = 0x7f0c03d0;
    @IdRes public static final int refreshRv = 0x7f0c03d1;
    @IdRes public static final int refresh_fl = 0x7f0c03d2;
    @IdRes public static final int refresh_footer_fl = 0x7f0c03d3;
    @IdRes public static final int refresh_rcVIew = 0x7f0c03d4;
    @IdRes public static final int refresh_refresh = 0x7f0c03d5;
    @IdRes public static final int refresh_refresh_fl = 0x7f0c03d6;
    @IdRes public static final int refresh_rv = 0x7f0c03d7;
    @IdRes public static final int setting_code = 0x7f0c03d8;
    /**
     * shareCar_el, shareCar_rv and shareCar_sv (0x3d9 to 0x3db) come before the share_ ids (0x3dc
     * to 0x3e2) because 'C' sorts before '_'. The lowercase sharecar_ ids (0x3e3 to 0x3e6) come
     * after because 'c' sorts after '_'. That gives three groups with one stem in different cases.
     */
    @IdRes public static final int shareCar_el = 0x7f0c03d9;
    @IdRes public static final int shareCar_rv = 0x7f0c03da;
    @IdRes public static final int shareCar_sv = 0x7f0c03db;
    @IdRes public static final int share_allshare_tv = 0x7f0c03dc;
    @IdRes public static final int share_change_tv = 0x7f0c03dd;
    @IdRes public static final int share_et = 0x7f0c03de;
    @IdRes public static final int share_high = 0x7f0c03df;
    @IdRes public static final int share_ll = 0x7f0c03e0;
    @IdRes public static final int share_shareLL = 0x7f0c03e1;
    @IdRes public static final int share_submit = 0x7f0c03e2;
    @IdRes public static final int sharecar_allshare = 0x7f0c03e3;
    @IdRes public static final int sharecar_allshare_tv = 0x7f0c03e4;
    @IdRes public static final int sharecar_change = 0x7f0c03e5;
    @IdRes public static final int sharecar_change_tv = 0x7f0c03e6;
    @IdRes public static final int sharespace_add = 0x7f0c03e7;
    @IdRes public static final int sharespace_cv = 0x7f0c03e8;
    @IdRes public static final int show_list = 0x7f0c03e9;
    @IdRes public static final int show_wallte = 0x7f0c03ea;
    @IdRes public static final int slide = 0x7f0c03eb;
    @IdRes public static final int slide_ll = 0x7f0c03ec;
    @IdRes public static final int slide_ll_stopcar = 0x7f0c03ed;
    @IdRes public static final int slidingLayout = 0x7f0c03ee;
    @IdRes public static final int space_comntainer = 0x7f0c03ef;
    /**
     * The twelve spacemap_ ids cover 0x3f0 to 0x3fb. spacemap_appoint (0x3f0) comes before
     * spacemap_appoint_down_iv and spacemap_appoint_down_ll by the prefix rule. space_comntainer
     * (0x3ef) comes before the whole group because '_' sorts before 'm'.
     */
    @IdRes public static final int spacemap_appoint = 0x7f0c03f0;
    @IdRes public static final int spacemap_appoint_down_iv = 0x7f0c03f1;
    @IdRes public static final int spacemap_appoint_down_ll = 0x7f0c03f2;
    @IdRes public static final int spacemap_bg = 0x7f0c03f3;
    @IdRes public static final int spacemap_bottom_ll = 0x7f0c03f4;
    @IdRes public static final int spacemap_cancle = 0x7f0c03f5;
    @IdRes public static final int spacemap_content_cv = 0x7f0c03f6;
    @IdRes public static final int spacemap_floor_cv = 0x7f0c03f7;
    @IdRes public static final int spacemap_floor_rv = 0x7f0c03f8;
    @IdRes public static final int spacemap_map = 0x7f0c03f9;
    @IdRes public static final int spacemap_sv = 0x7f0c03fa;
    @IdRes public static final int spacemap_type = 0x7f0c03fb;
    @IdRes public static final int step_one = 0x7f0c03fc;
    /**
     * The nineteen stickcar_ ids run from 0x3fd (1021) to 0x40f (1039). stickcar_status (0x409),
     * stickcar_status_LL (0x40a), stickcar_statusnum (0x40b) and stickcar_statustime (0x40c) are
     * ordered with '_' before lowercase letters.
     */
    @IdRes public static final int stickcar_back = 0x7f0c03fd;
    @IdRes public static final int stickcar_cube = 0x7f0c03fe;
    @IdRes public static final int stickcar_high = 0x7f0c03ff;
    @IdRes public static final int stickcar_hint = 0x7f0c0400;
    @IdRes public static final int stickcar_hintll = 0x7f0c0401;
    @IdRes public static final int stickcar_ll = 0x7f0c0402;
    @IdRes public static final int stickcar_money = 0x7f0c0403;
    @IdRes public static final int stickcar_name = 0x7f0c0404;
    @IdRes public static final int stickcar_sellhit = 0x7f0c0405;
    @IdRes public static final int stickcar_sellhitmoney = 0x7f0c0406;
    @IdRes public static final int stickcar_sellprice = 0x7f0c0407;
    @IdRes public static final int stickcar_sellpricestatus = 0x7f0c0408;
    @IdRes public static final int stickcar_status = 0x7f0c0409;
    @IdRes public static final int stickcar_status_LL = 0x7f0c040a;
    @IdRes public static final int stickcar_statusnum = 0x7f0c040b;
    @IdRes public static final int stickcar_statustime = 0x7f0c040c;
    @IdRes public static final int stickcar_total = 0x7f0c040d;
    @IdRes public static final int stickcar_type = 0x7f0c040e;
    @IdRes public static final int stickcar_unit = 0x7f0c040f;
    /**
     * The fourteen sticky_ ids span 0x410 to 0x41d. They follow the stickcar_ block directly
     * because "sticky" sorts after "stickc". sticky_discount, sticky_discount_FL and
     * sticky_discount_LL are 0x415 to 0x417.
     */
    @IdRes public static final int sticky_address = 0x7f0c0410;
    @IdRes public static final int sticky_businesshint = 0x7f0c0411;
    @IdRes public static final int sticky_businesshint1 = 0x7f0c0412;
    @IdRes public static final int sticky_businessnum = 0x7f0c0413;
    @IdRes public static final int sticky_count = 0x7f0c0414;
    @IdRes public static final int sticky_discount = 0x7f0c0415;
    @IdRes public static final int sticky_discount_FL = 0x7f0c0416;
    @IdRes public static final int sticky_discount_LL = 0x7f0c0417;
    @IdRes public static final int sticky_iv = 0x7f0c0418;
    @IdRes public static final int sticky_ll = 0x7f0c0419;
    @IdRes public static final int sticky_name = 0x7f0c041a;
    @IdRes public static final int sticky_navi = 0x7f0c041b;
    @IdRes public static final int sticky_status = 0x7f0c041c;
    @IdRes public static final int sticky_unit = 0x7f0c041d;
    @IdRes public static final int stopcar = 0x7f0c041e;
    @IdRes public static final int stragg_carnum = 0x7f0c041f;
    @IdRes public static final int stragg_distance = 0x7f0c0420;
    @IdRes public static final int stragg_et = 0x7f0c0421;
    @IdRes public static final int stragg_rv = 0x7f0c0422;
    @IdRes public static final int stragg_sp = 0x7f0c0423;
    /**
     * The fourteen straggdetails_ ids run from 0x424 to 0x431. The five stragg_ ids (0x41f to
     * 0x423) come before them because '_' sorts before 'd'. The two groups share a stem but not a
     * value range.
     */
    @IdRes public static final int straggdetails_address = 0x7f0c0424;
    @IdRes public static final int straggdetails_cl = 0x7f0c0425;
    @IdRes public static final int straggdetails_cycle_hint = 0x7f0c0426;
    @IdRes public static final int straggdetails_cycle_tv = 0x7f0c0427;
    @IdRes public static final int straggdetails_hint = 0x7f0c0428;
    @IdRes public static final int straggdetails_img = 0x7f0c0429;
    @IdRes public static final int straggdetails_location_hint = 0x7f0c042a;
    @IdRes public static final int straggdetails_location_tv = 0x7f0c042b;
    @IdRes public static final int straggdetails_name = 0x7f0c042c;
    @IdRes public static final int straggdetails_no = 0x7f0c042d;
    @IdRes public static final int straggdetails_productor = 0x7f0c042e;
    @IdRes public static final int straggdetails_timeCl = 0x7f0c042f;
    @IdRes public static final int straggdetails_time_hint = 0x7f0c0430;
    @IdRes public static final int straggdetails_time_tv = 0x7f0c0431;
    @IdRes public static final int submit = 0x7f0c0432;
    @IdRes public static final int sv = 0x7f0c0433;
    @IdRes public static final int tab_ll = 0x7f0c0434;
    @IdRes public static final int telecom_cancle = 0x7f0c0435;
    @IdRes public static final int telecom_line = 0x7f0c0436;
    @IdRes public static final int telecom_num = 0x7f0c0437;
    @IdRes public static final int telecom_score = 0x7f0c0438;
    @IdRes public static final int telecom_start = 0x7f0c0439;
    @IdRes public static final int telecom_submit = 0x7f0c043a;
    @IdRes public static final int time_all = 0x7f0c043b;
    @IdRes public static final int time_close = 0x7f0c043c;
    @IdRes public static final int time_hint = 0x7f0c043d;
    @IdRes public static final int time_recy = 0x7f0c043e;
    @IdRes public static final int time_title = 0x7f0c043f;
    @IdRes public static final int toolbar_back = 0x7f0c0440;
    @IdRes public static final int toolbar_rightIv = 0x7f0c0441;
    @IdRes public static final int toolbar_rightTv = 0x7f0c0442;
    @IdRes public static final int toolbar_title = 0x7f0c0443;
    @IdRes public static final int tv_cancel = 0x7f0c0444;
    @IdRes public static final int tv_content = 0x7f0c0445;
    @IdRes public static final int tv_ok = 0x7f0c0446;
    @IdRes public static final int tv_title = 0x7f0c0447;
    @IdRes public static final int update_code = 0x7f0c0448;
    @IdRes public static final int update_no = 0x7f0c0449;
    @IdRes public static final int update_rv = 0x7f0c044a;
    @IdRes public static final int update_yes = 0x7f0c044b;
    @IdRes public static final int user_recy = 0x7f0c044c;
    /**
     * The fourteen version_ ids occupy 0x44d (1101) to 0x45a (1114). version_line, version_line2
     * and version_line3 are consecutive at 0x453 to 0x455 because digits follow their prefix
     * directly.
     */
    @IdRes public static final int version_code = 0x7f0c044d;
    @IdRes public static final int version_company = 0x7f0c044e;
    @IdRes public static final int version_fix = 0x7f0c044f;
    @IdRes public static final int version_fl = 0x7f0c0450;
    @IdRes public static final int version_guide = 0x7f0c0451;
    @IdRes public static final int version_img = 0x7f0c0452;
    @IdRes public static final int version_line = 0x7f0c0453;
    @IdRes public static final int version_line2 = 0x7f0c0454;
    @IdRes public static final int version_line3 = 0x7f0c0455;
    @IdRes public static final int version_name = 0x7f0c0456;
    @IdRes public static final int version_project = 0x7f0c0457;
    @IdRes public static final int version_score = 0x7f0c0458;
    @IdRes public static final int version_user = 0x7f0c0459;
    @IdRes public static final int version_versioncode = 0x7f0c045a;
    @IdRes public static final int vocher_rv = 0x7f0c045b;
    /**
     * webview is the highest id, 0x45c, which is 1116. That is 866 above the first id, 0xfa, which
     * matches the 867 fields across both runs. So every index from 250 to 1116 is used once.
     */
    @IdRes public static final int webview = 0x7f0c045c;
    }

    /**
     * Drawable ids written in decimal. The first, 2131296620, is 0x7f09016c, so the type byte is
     * 0x09 and the entries run from 0x16c (364) to 0x1a3 (419). That is 56 fields, each one more
     * than the last. The decimal form stores the same kind of identifier as the hex fields
     * elsewhere, not a size or colour.
     */
    public static final class drawable {
        /**
         * 2131296620 - 0x7f090000 (2131296256) = 364 = 0x16c. Any decimal field in this class can
         * be checked against a hex dump the same way, by subtracting 2131296256 to get the entry
         * index.
         */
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
         * star_choosed is 2131296643, which is 0x7f090183, and star_unchoosed is 0x7f090184. They
         * are next to each other only because of name order. A caller that switches between the
         * two must name both fields, not add 1.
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
        /**
         * The fourteen ucrop_ drawables run from 2131296656 (0x7f090190) to 2131296669
         * (0x7f09019d). ucrop_vector_ic_crop, ucrop_vector_loader and ucrop_vector_loader_animated
         * take the last three values because "vector" sorts last among the suffixes.
         */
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
        /**
         * yuyue_bt_selector is the last drawable, 2131296675, which is 0x7f0901a3 (index 419).
         * That is 55 above the first field, which fits the 56 drawable fields.
         */
        @android.support.annotation.DrawableRes
        public static final int yuyue_bt_selector = 2131296675;
    }

    /**
     * Dimension ids with type byte 0x08, written in decimal. They run from 2131230721 (0x7f080001)
     * to 2131230926 (0x7f0800ce), which is 206 consecutive entries. A field's value is the id used
     * to look up the dimension, not the dimension itself. The size in pixels comes from resources
     * at run time.
     */
    public static final class dimen {
        /**
         * 2131230721 - 0x7f080000 (2131230720) = 1. The 77 abc_ dimensions fill indexes 1 to 77
         * (0x4d), ending at abc_text_size_title_material_toolbar, which is 2131230797.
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
        /**
         * alert_width, at 2131230798 (index 0x4e, 78), is the first dimen after the abc_ block.
         * Its value is the abc_ count plus one, which shows the block has no gap.
         */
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
        /**
         * The design_ dimensions are 38 entries from 2131230812 (0x5c) to 2131230849 (0x81).
         * design_snackbar_padding_vertical and design_snackbar_padding_vertical_2lines are
         * neighbours, 2131230843 and 2131230844, by the prefix rule.
         */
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
         * The digits in dp_10, dp_4, dp_40 and dp_72 are part of the names. The fields hold ids
         * 2131230852 to 2131230855 (0x84 to 0x87). dp_10 comes before dp_4 because '1' sorts
         * before '4'. Passing these values as pixel or dp counts would pass numbers above two
         * billion, not 10 or 4.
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
        /**
         * margin10 (2131230870, 0x96) comes before margin5 (2131230871, 0x97) because the names
         * are compared as text and '1' sorts before '5'. The order of the fields says nothing
         * about which dimension is larger.
         */
        @android.support.annotation.DimenRes
        public static final int margin10 = 2131230870;
        @android.support.annotation.DimenRes
        public static final int margin5 = 2131230871;
        @android.support.annotation.DimenRes
        public static final int margin_top = 2131230872;
        /**
         * The notification_ dimensions are 15 entries from 2131230873 (0x99) to 2131230887 (0xa7).
         * notification_top_pad and notification_top_pad_large_text are the last two, by the prefix
         * rule.
         */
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
        /**
         * sp_12, sp_14 and sp_16 are ids 2131230889 to 2131230891 (0xa9 to 0xab). text12 to text30
         * are 2131230892 to 2131230899 (0xac to 0xb3). Here text order and the order of the digits
         * agree only because every suffix has two digits.
         */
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
         * The eighteen ucrop_ dimensions run from 2131230909 (0xbd) to 2131230926 (0xce) and close
         * the class. The spelling ucrop_margit_top_widget_text is part of the field name and must
         * be used as it stands.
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
        /**
         * ucrop_width_horizontal_wheel_progress_line, at 2131230926, is index 0xce, which is 206.
         * That is the same as the number of dimen fields, so indexes 1 to 206 are all used.
         */
        @android.support.annotation.DimenRes
        public static final int ucrop_width_horizontal_wheel_progress_line = 2131230926;
    }

    /**
     * Resource identifier constants.
     */
    public static final class bool {
        /**
         * Boolean ids with type byte 0x05. The eight fields hold 2131034113 to 2131034120, which
         * are 0x7f050001 to 0x7f050008. The value is the id of a boolean resource, not the boolean
         * itself. A non-zero id does not mean true; the value comes from a resource lookup at run
         * time.
         */
        @BoolRes public static final int abc_action_bar_embed_tabs = 2131034113;
        @BoolRes public static final int abc_action_bar_embed_tabs_pre_jb = 2131034114;
        @BoolRes public static final int abc_action_bar_expanded_action_views_exclusive = 2131034115;
        @BoolRes public static final int abc_allow_stacked_button_bar = 2131034116;
        @BoolRes public static final int abc_config_actionMenuItemAllCaps = 2131034117;
        @BoolRes public static final int abc_config_allowActionMenuItemTextWithIcon = 2131034118;
        @BoolRes public static final int abc_config_closeDialogWhenTouchOutside = 2131034119;
        /**
         * abc_config_showMenuShortcutsWhenKeyboardPresent is 2131034120, which is 0x7f050008. That
         * is index 8 and matches the eight fields, so the bool class has no gap.
         */
        @BoolRes public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034120;
    }

    /**
     * Attribute ids with type byte 0x04, written in three runs. The first run is decimal, from
     * 2130968577 (0x7f040001) to 2130968634 (0x7f04003a). The second is hex, from 0x7f04003b to
     * 0x7f040163. The third is hex with the annotation on its own line, from 0x7f040288 to
     * 0x7f04031b. The first two runs meet with no gap. The third starts 0x125 (293) above the end
     * of the second.
     */
    public static final class attr {
        /**
         * SwipeBackLayoutStyle is the first field, index 1, because its capital 'S' (0x53) sorts
         * before every lowercase first letter. 2130968577 - 0x7f040000 (2130968576) = 1.
         */
        @AttrRes public static final int SwipeBackLayoutStyle = 2130968577;
        @AttrRes public static final int actionBarDivider = 2130968578;
        @AttrRes public static final int actionBarItemBackground = 2130968579;
        @AttrRes public static final int actionBarPopupTheme = 2130968580;
        @AttrRes public static final int actionBarSize = 2130968581;
        @AttrRes public static final int actionBarSplitStyle = 2130968582;
        @AttrRes public static final int actionBarStyle = 2130968583;
        @AttrRes public static final int actionBarTabBarStyle = 2130968584;
        @AttrRes public static final int actionBarTabStyle = 2130968585;
        @AttrRes public static final int actionBarTabTextStyle = 2130968586;
        @AttrRes public static final int actionBarTheme = 2130968587;
        @AttrRes public static final int actionBarWidgetTheme = 2130968588;
        @AttrRes public static final int actionButtonStyle = 2130968589;
        @AttrRes public static final int actionDropDownStyle = 2130968590;
        @AttrRes public static final int actionLayout = 2130968591;
        @AttrRes public static final int actionMenuTextAppearance = 2130968592;
        @AttrRes public static final int actionMenuTextColor = 2130968593;
        @AttrRes public static final int actionModeBackground = 2130968594;
        @AttrRes public static final int actionModeCloseButtonStyle = 2130968595;
        @AttrRes public static final int actionModeCloseDrawable = 2130968596;
        @AttrRes public static final int actionModeCopyDrawable = 2130968597;
        @AttrRes public static final int actionModeCutDrawable = 2130968598;
        @AttrRes public static final int actionModeFindDrawable = 2130968599;
        @AttrRes public static final int actionModePasteDrawable = 2130968600;
        @AttrRes public static final int actionModePopupWindowStyle = 2130968601;
        @AttrRes public static final int actionModeSelectAllDrawable = 2130968602;
        @AttrRes public static final int actionModeShareDrawable = 2130968603;
        @AttrRes public static final int actionModeSplitBackground = 2130968604;
        @AttrRes public static final int actionModeStyle = 2130968605;
        @AttrRes public static final int actionModeWebSearchDrawable = 2130968606;
        @AttrRes public static final int actionOverflowButtonStyle = 2130968607;
        @AttrRes public static final int actionOverflowMenuStyle = 2130968608;
        @AttrRes public static final int actionProviderClass = 2130968609;
        @AttrRes public static final int actionViewClass = 2130968610;
        @AttrRes public static final int activityChooserViewStyle = 2130968611;
        @AttrRes public static final int alertDialogButtonGroupStyle = 2130968612;
        @AttrRes public static final int alertDialogCenterButtons = 2130968613;
        @AttrRes public static final int alertDialogStyle = 2130968614;
        @AttrRes public static final int alertDialogTheme = 2130968615;
        @AttrRes public static final int allowStacking = 2130968616;
        /**
         * alpha is 2130968617, which is 0x7f040029 (index 41). alphabeticModifiers follows at 0x2a
         * by the prefix rule. This alpha is an attribute id, not an opacity value.
         */
        @AttrRes public static final int alpha = 2130968617;
        @AttrRes public static final int alphabeticModifiers = 2130968618;
        @AttrRes public static final int anchorPoint = 2130968619;
        @AttrRes public static final int app_direction = 2130968620;
        @AttrRes public static final int arrow = 2130968621;
        @AttrRes public static final int arrowDrawable = 2130968622;
        @AttrRes public static final int arrowHeadLength = 2130968623;
        @AttrRes public static final int arrowShaftLength = 2130968624;
        @AttrRes public static final int arrowTint = 2130968625;
        @AttrRes public static final int assetName = 2130968626;
        @AttrRes public static final int autoCompleteTextViewStyle = 2130968627;
        @AttrRes public static final int autoSizeMaxTextSize = 2130968628;
        @AttrRes public static final int autoSizeMinTextSize = 2130968629;
        @AttrRes public static final int autoSizePresetSizes = 2130968630;
        @AttrRes public static final int autoSizeStepGranularity = 2130968631;
        @AttrRes public static final int autoSizeTextType = 2130968632;
        @AttrRes public static final int background = 2130968633;
        /**
         * backgroundColor is 2130968634, which is 0x7f04003a. The next field, backgroundSelector,
         * is 0x7f04003b. So the decimal run and the hex run continue each other without a skip,
         * even though they are written in different notations.
         */
        @AttrRes public static final int backgroundColor = 2130968634;
    @AttrRes public static final int backgroundSelector = 0x7f04003b;
    @AttrRes public static final int backgroundSplit = 0x7f04003c;
    @AttrRes public static final int backgroundStacked = 0x7f04003d;
    @AttrRes public static final int backgroundTint = 0x7f04003e;
    @AttrRes public static final int backgroundTintMode = 0x7f04003f;
    @AttrRes public static final int background_color = 0x7f040040;
    @AttrRes public static final int banner_default_image = 0x7f040041;
    @AttrRes public static final int banner_layout = 0x7f040042;
    @AttrRes public static final int barLength = 0x7f040043;
    @AttrRes public static final int barrierAllowsGoneWidgets = 0x7f040044;
    @AttrRes public static final int barrierDirection = 0x7f040045;
    @AttrRes public static final int behavior_autoHide = 0x7f040046;
    @AttrRes public static final int behavior_hideable = 0x7f040047;
    @AttrRes public static final int behavior_overlapTop = 0x7f040048;
    @AttrRes public static final int behavior_peekHeight = 0x7f040049;
    @AttrRes public static final int behavior_skipCollapsed = 0x7f04004a;
    @AttrRes public static final int bg_color = 0x7f04004b;
    @AttrRes public static final int borderWidth = 0x7f04004c;
    @AttrRes public static final int border_color = 0x7f04004d;
    @AttrRes public static final int border_color1 = 0x7f04004e;
    @AttrRes public static final int border_width = 0x7f04004f;
    @AttrRes public static final int borderlessButtonStyle = 0x7f040050;
    @AttrRes public static final int bottomSheetDialogTheme = 0x7f040051;
    @AttrRes public static final int bottomSheetStyle = 0x7f040052;
    @AttrRes public static final int buttonBarButtonStyle = 0x7f040053;
    @AttrRes public static final int buttonBarNegativeButtonStyle = 0x7f040054;
    @AttrRes public static final int buttonBarNeutralButtonStyle = 0x7f040055;
    @AttrRes public static final int buttonBarPositiveButtonStyle = 0x7f040056;
    @AttrRes public static final int buttonBarStyle = 0x7f040057;
    @AttrRes public static final int buttonGravity = 0x7f040058;
    @AttrRes public static final int buttonIconDimen = 0x7f040059;
    @AttrRes public static final int buttonPanelSideLayout = 0x7f04005a;
    @AttrRes public static final int buttonStyle = 0x7f04005b;
    @AttrRes public static final int buttonStyleSmall = 0x7f04005c;
    @AttrRes public static final int buttonTint = 0x7f04005d;
    @AttrRes public static final int buttonTintMode = 0x7f04005e;
    @AttrRes public static final int canEdit = 0x7f04005f;
    @AttrRes public static final int cardBackgroundColor = 0x7f040060;
    @AttrRes public static final int cardCornerRadius = 0x7f040061;
    @AttrRes public static final int cardCornerVisibility = 0x7f040062;
    @AttrRes public static final int cardElevation = 0x7f040063;
    @AttrRes public static final int cardLightDirection = 0x7f040064;
    @AttrRes public static final int cardMaxElevation = 0x7f040065;
    @AttrRes public static final int cardPreventCornerOverlap = 0x7f040066;
    @AttrRes public static final int cardShadowEndColor = 0x7f040067;
    @AttrRes public static final int cardShadowStartColor = 0x7f040068;
    @AttrRes public static final int cardUseCompatPadding = 0x7f040069;
    @AttrRes public static final int cardUseCornerArea = 0x7f04006a;
    @AttrRes public static final int cardViewStyle = 0x7f04006b;
    @AttrRes public static final int chainUseRtl = 0x7f04006c;
    @AttrRes public static final int checkboxStyle = 0x7f04006d;
    @AttrRes public static final int checkedTextViewStyle = 0x7f04006e;
    /**
     * The five civ_ attributes run from 0x6f to 0x73, in the order border_color, border_overlay,
     * border_width, circle_background_color, fill_color. They come before clipPanel (0x74) because
     * "ci" sorts before "cl".
     */
    @AttrRes public static final int civ_border_color = 0x7f04006f;
    @AttrRes public static final int civ_border_overlay = 0x7f040070;
    @AttrRes public static final int civ_border_width = 0x7f040071;
    @AttrRes public static final int civ_circle_background_color = 0x7f040072;
    @AttrRes public static final int civ_fill_color = 0x7f040073;
    @AttrRes public static final int clipPanel = 0x7f040074;
    @AttrRes public static final int closeIcon = 0x7f040075;
    @AttrRes public static final int closeItemLayout = 0x7f040076;
    @AttrRes public static final int collapseContentDescription = 0x7f040077;
    @AttrRes public static final int collapseIcon = 0x7f040078;
    @AttrRes public static final int collapsedTitleGravity = 0x7f040079;
    @AttrRes public static final int collapsedTitleTextAppearance = 0x7f04007a;
    @AttrRes public static final int color = 0x7f04007b;
    @AttrRes public static final int colorAccent = 0x7f04007c;
    @AttrRes public static final int colorBackgroundFloating = 0x7f04007d;
    @AttrRes public static final int colorButtonNormal = 0x7f04007e;
    @AttrRes public static final int colorControlActivated = 0x7f04007f;
    @AttrRes public static final int colorControlHighlight = 0x7f040080;
    @AttrRes public static final int colorControlNormal = 0x7f040081;
    @AttrRes public static final int colorError = 0x7f040082;
    @AttrRes public static final int colorPrimary = 0x7f040083;
    @AttrRes public static final int colorPrimaryDark = 0x7f040084;
    @AttrRes public static final int colorSwitchThumbNormal = 0x7f040085;
    @AttrRes public static final int commitIcon = 0x7f040086;
    @AttrRes public static final int constraintSet = 0x7f040087;
    @AttrRes public static final int constraint_referenced_ids = 0x7f040088;
    @AttrRes public static final int content = 0x7f040089;
    @AttrRes public static final int contentDescription = 0x7f04008a;
    @AttrRes public static final int contentInsetEnd = 0x7f04008b;
    @AttrRes public static final int contentInsetEndWithActions = 0x7f04008c;
    @AttrRes public static final int contentInsetLeft = 0x7f04008d;
    @AttrRes public static final int contentInsetRight = 0x7f04008e;
    @AttrRes public static final int contentInsetStart = 0x7f04008f;
    @AttrRes public static final int contentInsetStartWithNavigation = 0x7f040090;
    @AttrRes public static final int contentPadding = 0x7f040091;
    @AttrRes public static final int contentPaddingBottom = 0x7f040092;
    @AttrRes public static final int contentPaddingLeft = 0x7f040093;
    @AttrRes public static final int contentPaddingRight = 0x7f040094;
    @AttrRes public static final int contentPaddingTop = 0x7f040095;
    @AttrRes public static final int contentScrim = 0x7f040096;
    @AttrRes public static final int controlBackground = 0x7f040097;
    @AttrRes public static final int coordinatorLayoutStyle = 0x7f040098;
    /**
     * The five corner_ attributes take 0x99 to 0x9d. corner_radius (0x9b) sits between the bottom
     * and top pairs because 'r' sorts between 'b' and 't'. So this order is not the same as the
     * order of corners in a shape.
     */
    @AttrRes public static final int corner_bottom_left_radius = 0x7f040099;
    @AttrRes public static final int corner_bottom_right_radius = 0x7f04009a;
    @AttrRes public static final int corner_radius = 0x7f04009b;
    @AttrRes public static final int corner_top_left_radius = 0x7f04009c;
    @AttrRes public static final int corner_top_right_radius = 0x7f04009d;
    @AttrRes public static final int count = 0x7f04009e;
    @AttrRes public static final int countSelected = 0x7f04009f;
    @AttrRes public static final int counterEnabled = 0x7f0400a0;
    @AttrRes public static final int counterMaxLength = 0x7f0400a1;
    @AttrRes public static final int counterOverflowTextAppearance = 0x7f0400a2;
    @AttrRes public static final int counterTextAppearance = 0x7f0400a3;
    @AttrRes public static final int customNavigationLayout = 0x7f0400a4;
    @AttrRes public static final int defaultQueryHint = 0x7f0400a5;
    @AttrRes public static final int delay_time = 0x7f0400a6;
    /**
     * dhDrawable1, dhDrawable2 and dhDrawable3 are 0xa7 to 0xa9. Their trailing digits happen to
     * match the order of the values here because they differ only in one final digit.
     */
    @AttrRes public static final int dhDrawable1 = 0x7f0400a7;
    @AttrRes public static final int dhDrawable2 = 0x7f0400a8;
    @AttrRes public static final int dhDrawable3 = 0x7f0400a9;
    @AttrRes public static final int dialogPreferredPadding = 0x7f0400aa;
    @AttrRes public static final int dialogTheme = 0x7f0400ab;
    @AttrRes public static final int direction = 0x7f0400ac;
    @AttrRes public static final int displayOptions = 0x7f0400ad;
    @AttrRes public static final int divider = 0x7f0400ae;
    @AttrRes public static final int dividerColor = 0x7f0400af;
    @AttrRes public static final int dividerHorizontal = 0x7f0400b0;
    @AttrRes public static final int dividerPadding = 0x7f0400b1;
    @AttrRes public static final int dividerVertical = 0x7f0400b2;
    @AttrRes public static final int dividerWidth = 0x7f0400b3;
    @AttrRes public static final int dot_color = 0x7f0400b4;
    @AttrRes public static final int dragView = 0x7f0400b5;
    @AttrRes public static final int drawableSize = 0x7f0400b6;
    @AttrRes public static final int drawerArrowStyle = 0x7f0400b7;
    @AttrRes public static final int dropDownListPaddingBottom = 0x7f0400b8;
    @AttrRes public static final int dropDownListViewStyle = 0x7f0400b9;
    @AttrRes public static final int dropdownListPreferredItemHeight = 0x7f0400ba;
    @AttrRes public static final int edge_flag = 0x7f0400bb;
    @AttrRes public static final int edge_size = 0x7f0400bc;
    @AttrRes public static final int editTextBackground = 0x7f0400bd;
    @AttrRes public static final int editTextColor = 0x7f0400be;
    @AttrRes public static final int editTextStyle = 0x7f0400bf;
    @AttrRes public static final int el_duration = 0x7f0400c0;
    @AttrRes public static final int el_expanded = 0x7f0400c1;
    @AttrRes public static final int el_parallax = 0x7f0400c2;
    @AttrRes public static final int elevation = 0x7f0400c3;
    @AttrRes public static final int emptyVisibility = 0x7f0400c4;
    @AttrRes public static final int errorEnabled = 0x7f0400c5;
    @AttrRes public static final int errorTextAppearance = 0x7f0400c6;
    @AttrRes public static final int expandActivityOverflowButtonDrawable = 0x7f0400c7;
    @AttrRes public static final int expanded = 0x7f0400c8;
    @AttrRes public static final int expandedTitleGravity = 0x7f0400c9;
    @AttrRes public static final int expandedTitleMargin = 0x7f0400ca;
    @AttrRes public static final int expandedTitleMarginBottom = 0x7f0400cb;
    @AttrRes public static final int expandedTitleMarginEnd = 0x7f0400cc;
    @AttrRes public static final int expandedTitleMarginStart = 0x7f0400cd;
    @AttrRes public static final int expandedTitleMarginTop = 0x7f0400ce;
    @AttrRes public static final int expandedTitleTextAppearance = 0x7f0400cf;
    @AttrRes public static final int fabCustomSize = 0x7f0400d0;
    @AttrRes public static final int fabSize = 0x7f0400d1;
    @AttrRes public static final int fadeColor = 0x7f0400d2;
    @AttrRes public static final int fastScrollEnabled = 0x7f0400d3;
    @AttrRes public static final int fastScrollHorizontalThumbDrawable = 0x7f0400d4;
    @AttrRes public static final int fastScrollHorizontalTrackDrawable = 0x7f0400d5;
    @AttrRes public static final int fastScrollVerticalThumbDrawable = 0x7f0400d6;
    @AttrRes public static final int fastScrollVerticalTrackDrawable = 0x7f0400d7;
    /**
     * The sixteen fgh attributes run from 0xd8 to 0xe7. They come before flingVelocity (0xe8)
     * because 'g' sorts before 'l'. These are attribute ids, separate from the fgh_ string ids at
     * 0x7f150028 to 0x7f15002e.
     */
    @AttrRes public static final int fghBackColor = 0x7f0400d8;
    @AttrRes public static final int fghBallSpeed = 0x7f0400d9;
    @AttrRes public static final int fghBlockHorizontalNum = 0x7f0400da;
    @AttrRes public static final int fghLeftColor = 0x7f0400db;
    @AttrRes public static final int fghMaskTextBottom = 0x7f0400dc;
    @AttrRes public static final int fghMaskTextSizeBottom = 0x7f0400dd;
    @AttrRes public static final int fghMaskTextSizeTop = 0x7f0400de;
    @AttrRes public static final int fghMaskTextTop = 0x7f0400df;
    @AttrRes public static final int fghMaskTextTopPull = 0x7f0400e0;
    @AttrRes public static final int fghMaskTextTopRelease = 0x7f0400e1;
    @AttrRes public static final int fghMiddleColor = 0x7f0400e2;
    @AttrRes public static final int fghRightColor = 0x7f0400e3;
    @AttrRes public static final int fghTextGameOver = 0x7f0400e4;
    @AttrRes public static final int fghTextLoading = 0x7f0400e5;
    @AttrRes public static final int fghTextLoadingFailed = 0x7f0400e6;
    @AttrRes public static final int fghTextLoadingFinished = 0x7f0400e7;
    @AttrRes public static final int flingVelocity = 0x7f0400e8;
    @AttrRes public static final int font = 0x7f0400e9;
    @AttrRes public static final int fontFamily = 0x7f0400ea;
    @AttrRes public static final int fontProviderAuthority = 0x7f0400eb;
    @AttrRes public static final int fontProviderCerts = 0x7f0400ec;
    @AttrRes public static final int fontProviderFetchStrategy = 0x7f0400ed;
    @AttrRes public static final int fontProviderFetchTimeout = 0x7f0400ee;
    @AttrRes public static final int fontProviderPackage = 0x7f0400ef;
    @AttrRes public static final int fontProviderQuery = 0x7f0400f0;
    @AttrRes public static final int fontStyle = 0x7f0400f1;
    @AttrRes public static final int fontWeight = 0x7f0400f2;
    @AttrRes public static final int foregroundInsidePadding = 0x7f0400f3;
    @AttrRes public static final int gapBetweenBars = 0x7f0400f4;
    @AttrRes public static final int goIcon = 0x7f0400f5;
    /**
     * The eight gpv attributes span 0xf6 to 0xfd. gpvPasswordLength (0xf9) is an attribute id, not
     * a length, so reading it as a number of characters would give 2130968825.
     */
    @AttrRes public static final int gpvGridColor = 0x7f0400f6;
    @AttrRes public static final int gpvLineColor = 0x7f0400f7;
    @AttrRes public static final int gpvLineWidth = 0x7f0400f8;
    @AttrRes public static final int gpvPasswordLength = 0x7f0400f9;
    @AttrRes public static final int gpvPasswordTransformation = 0x7f0400fa;
    @AttrRes public static final int gpvPasswordType = 0x7f0400fb;
    @AttrRes public static final int gpvTextColor = 0x7f0400fc;
    @AttrRes public static final int gpvTextSize = 0x7f0400fd;
    @AttrRes public static final int headerLayout = 0x7f0400fe;
    @AttrRes public static final int height = 0x7f0400ff;
    @AttrRes public static final int hideArrow = 0x7f040100;
    @AttrRes public static final int hideOnContentScroll = 0x7f040101;
    @AttrRes public static final int hintAnimationEnabled = 0x7f040102;
    @AttrRes public static final int hintEnabled = 0x7f040103;
    @AttrRes public static final int hintTextAppearance = 0x7f040104;
    @AttrRes public static final int homeAsUpIndicator = 0x7f040105;
    @AttrRes public static final int homeLayout = 0x7f040106;
    @AttrRes public static final int icon = 0x7f040107;
    @AttrRes public static final int iconTint = 0x7f040108;
    @AttrRes public static final int iconTintMode = 0x7f040109;
    @AttrRes public static final int icon_normal = 0x7f04010a;
    @AttrRes public static final int iconifiedByDefault = 0x7f04010b;
    @AttrRes public static final int imageButtonStyle = 0x7f04010c;
    @AttrRes public static final int image_scale_type = 0x7f04010d;
    @AttrRes public static final int indeterminateProgressStyle = 0x7f04010e;
    /**
     * indicator_drawable_selected and indicator_drawable_unselected (0x10f and 0x110) come before
     * indicator_height, indicator_margin and indicator_width (0x111 to 0x113) because "d" sorts
     * lowest.
     */
    @AttrRes public static final int indicator_drawable_selected = 0x7f04010f;
    @AttrRes public static final int indicator_drawable_unselected = 0x7f040110;
    @AttrRes public static final int indicator_height = 0x7f040111;
    @AttrRes public static final int indicator_margin = 0x7f040112;
    @AttrRes public static final int indicator_width = 0x7f040113;
    @AttrRes public static final int initialActivityCount = 0x7f040114;
    @AttrRes public static final int initialState = 0x7f040115;
    /**
     * The eleven inner_ attributes run from 0x116 to 0x120. inner_border_color1 is the first of
     * them, and inner_scan_bitmap, inner_scan_iscircle and inner_scan_speed sit together at 0x11d
     * to 0x11f.
     */
    @AttrRes public static final int inner_border_color1 = 0x7f040116;
    @AttrRes public static final int inner_border_width = 0x7f040117;
    @AttrRes public static final int inner_corner_color = 0x7f040118;
    @AttrRes public static final int inner_corner_length = 0x7f040119;
    @AttrRes public static final int inner_corner_width = 0x7f04011a;
    @AttrRes public static final int inner_height = 0x7f04011b;
    @AttrRes public static final int inner_margintop = 0x7f04011c;
    @AttrRes public static final int inner_scan_bitmap = 0x7f04011d;
    @AttrRes public static final int inner_scan_iscircle = 0x7f04011e;
    @AttrRes public static final int inner_scan_speed = 0x7f04011f;
    @AttrRes public static final int inner_width = 0x7f040120;
    @AttrRes public static final int insetForeground = 0x7f040121;
    @AttrRes public static final int ios = 0x7f040122;
    @AttrRes public static final int isLightTheme = 0x7f040123;
    @AttrRes public static final int is_auto_play = 0x7f040124;
    @AttrRes public static final int is_circle = 0x7f040125;
    @AttrRes public static final int is_cover_src = 0x7f040126;
    @AttrRes public static final int itemBackground = 0x7f040127;
    @AttrRes public static final int itemIconTint = 0x7f040128;
    @AttrRes public static final int itemPadding = 0x7f040129;
    @AttrRes public static final int itemTextAppearance = 0x7f04012a;
    @AttrRes public static final int itemTextColor = 0x7f04012b;
    @AttrRes public static final int keylines = 0x7f04012c;
    @AttrRes public static final int labelBottomPadding = 0x7f04012d;
    @AttrRes public static final int labelCenterPadding = 0x7f04012e;
    @AttrRes public static final int labelTopDistance = 0x7f04012f;
    @AttrRes public static final int labelTopPadding = 0x7f040130;
    @AttrRes public static final int labelView_direction = 0x7f040131;
    @AttrRes public static final int layout = 0x7f040132;
    @AttrRes public static final int layoutManager = 0x7f040133;
    @AttrRes public static final int layout_anchor = 0x7f040134;
    @AttrRes public static final int layout_anchorGravity = 0x7f040135;
    @AttrRes public static final int layout_behavior = 0x7f040136;
    @AttrRes public static final int layout_collapseMode = 0x7f040137;
    @AttrRes public static final int layout_collapseParallaxMultiplier = 0x7f040138;
    @AttrRes public static final int layout_constrainedHeight = 0x7f040139;
    @AttrRes public static final int layout_constrainedWidth = 0x7f04013a;
    /**
     * The layout_constraint attributes run from 0x13b (315) to 0x161 (353), which is 39 entries.
     * layout_constraintBaseline_creator leads because 'B' is the lowest capital among them. The
     * Width entries end the run.
     */
    @AttrRes public static final int layout_constraintBaseline_creator = 0x7f04013b;
    @AttrRes public static final int layout_constraintBaseline_toBaselineOf = 0x7f04013c;
    @AttrRes public static final int layout_constraintBottom_creator = 0x7f04013d;
    @AttrRes public static final int layout_constraintBottom_toBottomOf = 0x7f04013e;
    @AttrRes public static final int layout_constraintBottom_toTopOf = 0x7f04013f;
    @AttrRes public static final int layout_constraintCircle = 0x7f040140;
    @AttrRes public static final int layout_constraintCircleAngle = 0x7f040141;
    @AttrRes public static final int layout_constraintCircleRadius = 0x7f040142;
    @AttrRes public static final int layout_constraintDimensionRatio = 0x7f040143;
    @AttrRes public static final int layout_constraintEnd_toEndOf = 0x7f040144;
    @AttrRes public static final int layout_constraintEnd_toStartOf = 0x7f040145;
    @AttrRes public static final int layout_constraintGuide_begin = 0x7f040146;
    @AttrRes public static final int layout_constraintGuide_end = 0x7f040147;
    @AttrRes public static final int layout_constraintGuide_percent = 0x7f040148;
    @AttrRes public static final int layout_constraintHeight_default = 0x7f040149;
    @AttrRes public static final int layout_constraintHeight_max = 0x7f04014a;
    @AttrRes public static final int layout_constraintHeight_min = 0x7f04014b;
    @AttrRes public static final int layout_constraintHeight_percent = 0x7f04014c;
    @AttrRes public static final int layout_constraintHorizontal_bias = 0x7f04014d;
    @AttrRes public static final int layout_constraintHorizontal_chainStyle = 0x7f04014e;
    @AttrRes public static final int layout_constraintHorizontal_weight = 0x7f04014f;
    @AttrRes public static final int layout_constraintLeft_creator = 0x7f040150;
    @AttrRes public static final int layout_constraintLeft_toLeftOf = 0x7f040151;
    @AttrRes public static final int layout_constraintLeft_toRightOf = 0x7f040152;
    @AttrRes public static final int layout_constraintRight_creator = 0x7f040153;
    @AttrRes public static final int layout_constraintRight_toLeftOf = 0x7f040154;
    @AttrRes public static final int layout_constraintRight_toRightOf = 0x7f040155;
    @AttrRes public static final int layout_constraintStart_toEndOf = 0x7f040156;
    @AttrRes public static final int layout_constraintStart_toStartOf = 0x7f040157;
    @AttrRes public static final int layout_constraintTop_creator = 0x7f040158;
    @AttrRes public static final int layout_constraintTop_toBottomOf = 0x7f040159;
    @AttrRes public static final int layout_constraintTop_toTopOf = 0x7f04015a;
    @AttrRes public static final int layout_constraintVertical_bias = 0x7f04015b;
    @AttrRes public static final int layout_constraintVertical_chainStyle = 0x7f04015c;
    @AttrRes public static final int layout_constraintVertical_weight = 0x7f04015d;
    @AttrRes public static final int layout_constraintWidth_default = 0x7f04015e;
    @AttrRes public static final int layout_constraintWidth_max = 0x7f04015f;
    @AttrRes public static final int layout_constraintWidth_min = 0x7f040160;
    @AttrRes public static final int layout_constraintWidth_percent = 0x7f040161;
    @AttrRes public static final int layout_dodgeInsetEdges = 0x7f040162;
    /**
     * layout_editor_absoluteX, at 0x7f040163 (index 355), is the last field of the second run. The
     * next field, tabTextColor, is 0x7f040288. So the third run picks up 293 indexes higher, and
     * the names jump from "layout_e" to "tab".
     */
    @AttrRes public static final int layout_editor_absoluteX = 0x7f040163;
        /**
         * tabTextColor is 0x7f040288, which is index 648 and the first of the third run. From here
         * on, every field through 0x7f04031b goes up by one and follows name order.
         */
        @AttrRes
        public static final int tabTextColor = 0x7f040288;
        @AttrRes
        public static final int tab_name = 0x7f040289;
        @AttrRes
        public static final int tab_selected = 0x7f04028a;
        @AttrRes
        public static final int tag_gravity = 0x7f04028b;
        @AttrRes
        public static final int text = 0x7f04028c;
        @AttrRes
        public static final int textAllCaps = 0x7f04028d;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 0x7f04028e;
        @AttrRes
        public static final int textAppearanceListItem = 0x7f04028f;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 0x7f040290;
        @AttrRes
        public static final int textAppearanceListItemSmall = 0x7f040291;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 0x7f040292;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 0x7f040293;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 0x7f040294;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 0x7f040295;
        @AttrRes
        public static final int textColorAlertDialogListItem = 0x7f040296;
        @AttrRes
        public static final int textColorError = 0x7f040297;
        @AttrRes
        public static final int textColorSearchUrl = 0x7f040298;
        @AttrRes
        public static final int textContent = 0x7f040299;
        @AttrRes
        public static final int textContentColor = 0x7f04029a;
        @AttrRes
        public static final int textContentSize = 0x7f04029b;
        @AttrRes
        public static final int textContentStyle = 0x7f04029c;
        @AttrRes
        public static final int textSelectColor = 0x7f04029d;
        @AttrRes
        public static final int textTint = 0x7f04029e;
        @AttrRes
        public static final int textTitle = 0x7f04029f;
        @AttrRes
        public static final int textTitleColor = 0x7f0402a0;
        @AttrRes
        public static final int textTitleSize = 0x7f0402a1;
        @AttrRes
        public static final int textTitleStyle = 0x7f0402a2;
        @AttrRes
        public static final int textUnSelectColor = 0x7f0402a3;
        /**
         * text_Size (0x2a4) and text_size (0x2a8) are two different attributes. The capital 'S'
         * sorts before 'c', so text_Size comes before text_color (0x2a5), while text_size comes
         * after text_selected_color (0x2a7).
         */
        @AttrRes
        public static final int text_Size = 0x7f0402a4;
        @AttrRes
        public static final int text_color = 0x7f0402a5;
        @AttrRes
        public static final int text_normal_color = 0x7f0402a6;
        @AttrRes
        public static final int text_selected_color = 0x7f0402a7;
        @AttrRes
        public static final int text_size = 0x7f0402a8;
        @AttrRes
        public static final int thPrimaryColor = 0x7f0402a9;
        @AttrRes
        public static final int theme = 0x7f0402aa;
        @AttrRes
        public static final int thickness = 0x7f0402ab;
        @AttrRes
        public static final int thumbTextPadding = 0x7f0402ac;
        @AttrRes
        public static final int thumbTint = 0x7f0402ad;
        @AttrRes
        public static final int thumbTintMode = 0x7f0402ae;
        @AttrRes
        public static final int tickMark = 0x7f0402af;
        @AttrRes
        public static final int tickMarkTint = 0x7f0402b0;
        @AttrRes
        public static final int tickMarkTintMode = 0x7f0402b1;
        @AttrRes
        public static final int tileBackgroundColor = 0x7f0402b2;
        @AttrRes
        public static final int tint = 0x7f0402b3;
        @AttrRes
        public static final int tintMode = 0x7f0402b4;
        @AttrRes
        public static final int title = 0x7f0402b5;
        @AttrRes
        public static final int titleEnabled = 0x7f0402b6;
        @AttrRes
        public static final int titleMargin = 0x7f0402b7;
        @AttrRes
        public static final int titleMarginBottom = 0x7f0402b8;
        @AttrRes
        public static final int titleMarginEnd = 0x7f0402b9;
        @AttrRes
        public static final int titleMarginStart = 0x7f0402ba;
        @AttrRes
        public static final int titleMarginTop = 0x7f0402bb;
        @AttrRes
        public static final int titleMargins = 0x7f0402bc;
        @AttrRes
        public static final int titleTextAppearance = 0x7f0402bd;
        @AttrRes
        public static final int titleTextColor = 0x7f0402be;
        @AttrRes
        public static final int titleTextStyle = 0x7f0402bf;
        @AttrRes
        public static final int title_background = 0x7f0402c0;
        @AttrRes
        public static final int title_height = 0x7f0402c1;
        @AttrRes
        public static final int title_textcolor = 0x7f0402c2;
        @AttrRes
        public static final int title_textsize = 0x7f0402c3;
        /**
         * The tl_ attributes are 36 entries from 0x2c4 (tl_bar_color) to 0x2e7
         * (tl_underline_height). tl_iconGravity and the other camel-case icon entries sort by the
         * character after "icon". That places tl_iconVisible (0x2cd) before tl_iconWidth (0x2ce).
         */
        @AttrRes
        public static final int tl_bar_color = 0x7f0402c4;
        @AttrRes
        public static final int tl_bar_stroke_color = 0x7f0402c5;
        @AttrRes
        public static final int tl_bar_stroke_width = 0x7f0402c6;
        @AttrRes
        public static final int tl_divider_color = 0x7f0402c7;
        @AttrRes
        public static final int tl_divider_padding = 0x7f0402c8;
        @AttrRes
        public static final int tl_divider_width = 0x7f0402c9;
        @AttrRes
        public static final int tl_iconGravity = 0x7f0402ca;
        @AttrRes
        public static final int tl_iconHeight = 0x7f0402cb;
        @AttrRes
        public static final int tl_iconMargin = 0x7f0402cc;
        @AttrRes
        public static final int tl_iconVisible = 0x7f0402cd;
        @AttrRes
        public static final int tl_iconWidth = 0x7f0402ce;
        @AttrRes
        public static final int tl_indicator_anim_duration = 0x7f0402cf;
        @AttrRes
        public static final int tl_indicator_anim_enable = 0x7f0402d0;
        @AttrRes
        public static final int tl_indicator_bounce_enable = 0x7f0402d1;
        @AttrRes
        public static final int tl_indicator_color = 0x7f0402d2;
        @AttrRes
        public static final int tl_indicator_corner_radius = 0x7f0402d3;
        @AttrRes
        public static final int tl_indicator_gravity = 0x7f0402d4;
        @AttrRes
        public static final int tl_indicator_height = 0x7f0402d5;
        @AttrRes
        public static final int tl_indicator_margin_bottom = 0x7f0402d6;
        @AttrRes
        public static final int tl_indicator_margin_left = 0x7f0402d7;
        @AttrRes
        public static final int tl_indicator_margin_right = 0x7f0402d8;
        @AttrRes
        public static final int tl_indicator_margin_top = 0x7f0402d9;
        @AttrRes
        public static final int tl_indicator_style = 0x7f0402da;
        @AttrRes
        public static final int tl_indicator_width = 0x7f0402db;
        @AttrRes
        public static final int tl_indicator_width_equal_title = 0x7f0402dc;
        @AttrRes
        public static final int tl_tab_padding = 0x7f0402dd;
        @AttrRes
        public static final int tl_tab_space_equal = 0x7f0402de;
        @AttrRes
        public static final int tl_tab_width = 0x7f0402df;
        @AttrRes
        public static final int tl_textAllCaps = 0x7f0402e0;
        @AttrRes
        public static final int tl_textBold = 0x7f0402e1;
        @AttrRes
        public static final int tl_textSelectColor = 0x7f0402e2;
        @AttrRes
        public static final int tl_textUnselectColor = 0x7f0402e3;
        @AttrRes
        public static final int tl_textsize = 0x7f0402e4;
        @AttrRes
        public static final int tl_underline_color = 0x7f0402e5;
        @AttrRes
        public static final int tl_underline_gravity = 0x7f0402e6;
        @AttrRes
        public static final int tl_underline_height = 0x7f0402e7;
        @AttrRes
        public static final int toolbarId = 0x7f0402e8;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 0x7f0402e9;
        @AttrRes
        public static final int toolbarStyle = 0x7f0402ea;
        @AttrRes
        public static final int tooltipForegroundColor = 0x7f0402eb;
        @AttrRes
        public static final int tooltipFrameBackground = 0x7f0402ec;
        @AttrRes
        public static final int tooltipText = 0x7f0402ed;
        @AttrRes
        public static final int total_time = 0x7f0402ee;
        @AttrRes
        public static final int track = 0x7f0402ef;
        @AttrRes
        public static final int trackTint = 0x7f0402f0;
        @AttrRes
        public static final int trackTintMode = 0x7f0402f1;
        @AttrRes
        public static final int txt_color = 0x7f0402f2;
        /**
         * The sixteen ucrop_ attributes span 0x2f3 to 0x302. ucrop_artv_ratio_x and
         * ucrop_aspect_ratio_x (0x2f4 and 0x2f6) are separate ids despite their similar names.
         */
        @AttrRes
        public static final int ucrop_artv_ratio_title = 0x7f0402f3;
        @AttrRes
        public static final int ucrop_artv_ratio_x = 0x7f0402f4;
        @AttrRes
        public static final int ucrop_artv_ratio_y = 0x7f0402f5;
        @AttrRes
        public static final int ucrop_aspect_ratio_x = 0x7f0402f6;
        @AttrRes
        public static final int ucrop_aspect_ratio_y = 0x7f0402f7;
        @AttrRes
        public static final int ucrop_circle_dimmed_layer = 0x7f0402f8;
        @AttrRes
        public static final int ucrop_dimmed_color = 0x7f0402f9;
        @AttrRes
        public static final int ucrop_frame_color = 0x7f0402fa;
        @AttrRes
        public static final int ucrop_frame_stroke_size = 0x7f0402fb;
        @AttrRes
        public static final int ucrop_grid_color = 0x7f0402fc;
        @AttrRes
        public static final int ucrop_grid_column_count = 0x7f0402fd;
        @AttrRes
        public static final int ucrop_grid_row_count = 0x7f0402fe;
        @AttrRes
        public static final int ucrop_grid_stroke_size = 0x7f0402ff;
        @AttrRes
        public static final int ucrop_show_frame = 0x7f040300;
        @AttrRes
        public static final int ucrop_show_grid = 0x7f040301;
        @AttrRes
        public static final int ucrop_show_oval_crop_frame = 0x7f040302;
        @AttrRes
        public static final int underlineColor = 0x7f040303;
        @AttrRes
        public static final int update_time = 0x7f040304;
        @AttrRes
        public static final int useCompatPadding = 0x7f040305;
        @AttrRes
        public static final int viewInflaterClass = 0x7f040306;
        @AttrRes
        public static final int voiceIcon = 0x7f040307;
        @AttrRes
        public static final int widthAndHeight = 0x7f040308;
        @AttrRes
        public static final int windowActionBar = 0x7f040309;
        @AttrRes
        public static final int windowActionBarOverlay = 0x7f04030a;
        @AttrRes
        public static final int windowActionModeOverlay = 0x7f04030b;
        @AttrRes
        public static final int windowFixedHeightMajor = 0x7f04030c;
        @AttrRes
        public static final int windowFixedHeightMinor = 0x7f04030d;
        @AttrRes
        public static final int windowFixedWidthMajor = 0x7f04030e;
        @AttrRes
        public static final int windowFixedWidthMinor = 0x7f04030f;
        @AttrRes
        public static final int windowMinWidthMajor = 0x7f040310;
        @AttrRes
        public static final int windowMinWidthMinor = 0x7f040311;
        @AttrRes
        public static final int windowNoTitle = 0x7f040312;
        /**
         * The four wsh attributes are 0x313 to 0x316. wshAccentColor comes first because 'A' is
         * the lowest capital after "wsh".
         */
        @AttrRes
        public static final int wshAccentColor = 0x7f040313;
        @AttrRes
        public static final int wshPrimaryColor = 0x7f040314;
        @AttrRes
        public static final int wshShadowColor = 0x7f040315;
        @AttrRes
        public static final int wshShadowRadius = 0x7f040316;
        /**
         * z_color, z_duration_percent, z_text and z_type are 0x317 to 0x31a. zoomEnabled (0x31b)
         * comes after them because '_' (0x5f) sorts lower than 'o' (0x6f).
         */
        @AttrRes
        public static final int z_color = 0x7f040317;
        @AttrRes
        public static final int z_duration_percent = 0x7f040318;
        @AttrRes
        public static final int z_text = 0x7f040319;
        @AttrRes
        public static final int z_type = 0x7f04031a;
        /**
         * zoomEnabled is 0x7f04031b, index 795, the highest attribute. Adding up the three runs,
         * 58 + 297 + 148 gives the 503 attribute fields in this class.
         */
        @AttrRes
        public static final int zoomEnabled = 0x7f04031b;
    }

    /**
     * Color ids with type byte 0x06, in decimal. They run from 2131099649 (0x7f060001) to
     * 2131099872 (0x7f0600e0), which is 224 consecutive entries. Each value is the id of a color
     * resource, not an ARGB value. The actual color has to be resolved from resources at run time.
     */
    public static final class color {
        /**
         * 2131099649 - 0x7f060000 (2131099648) = 1. Every color field decodes to its position in
         * this list the same way.
         */
        @ColorRes public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
        @ColorRes public static final int abc_background_cache_hint_selector_material_light = 2131099650;
        @ColorRes public static final int abc_btn_colored_borderless_text_material = 2131099651;
        @ColorRes public static final int abc_btn_colored_text_material = 2131099652;
        @ColorRes public static final int abc_color_highlight_material = 2131099653;
        @ColorRes public static final int abc_hint_foreground_material_dark = 2131099654;
        @ColorRes public static final int abc_hint_foreground_material_light = 2131099655;
        @ColorRes public static final int abc_input_method_navigation_guard = 2131099656;
        @ColorRes public static final int abc_primary_text_disable_only_material_dark = 2131099657;
        @ColorRes public static final int abc_primary_text_disable_only_material_light = 2131099658;
        @ColorRes public static final int abc_primary_text_material_dark = 2131099659;
        @ColorRes public static final int abc_primary_text_material_light = 2131099660;
        @ColorRes public static final int abc_search_url_text = 2131099661;
        @ColorRes public static final int abc_search_url_text_normal = 2131099662;
        @ColorRes public static final int abc_search_url_text_pressed = 2131099663;
        @ColorRes public static final int abc_search_url_text_selected = 2131099664;
        @ColorRes public static final int abc_secondary_text_material_dark = 2131099665;
        @ColorRes public static final int abc_secondary_text_material_light = 2131099666;
        @ColorRes public static final int abc_tint_btn_checkable = 2131099667;
        @ColorRes public static final int abc_tint_default = 2131099668;
        @ColorRes public static final int abc_tint_edittext = 2131099669;
        @ColorRes public static final int abc_tint_seek_thumb = 2131099670;
        @ColorRes public static final int abc_tint_spinner = 2131099671;
        @ColorRes public static final int abc_tint_switch_thumb = 2131099672;
        @ColorRes public static final int abc_tint_switch_track = 2131099673;
        @ColorRes public static final int accent_material_dark = 2131099674;
        @ColorRes public static final int accent_material_light = 2131099675;
        @ColorRes public static final int addcar_bg = 2131099676;
        /**
         * app4a is 2131099677 (0x1d) and comes before app_36 at 0x1e because '4' (0x34) sorts
         * before '_'. The hex-looking endings of names such as app_ae or app_f5 are only text.
         * They are not the color values, which are resolved from resources.
         */
        @ColorRes public static final int app4a = 2131099677;
        @ColorRes public static final int app_36 = 2131099678;
        @ColorRes public static final int app_39 = 2131099679;
        @ColorRes public static final int app_87 = 2131099680;
        @ColorRes public static final int app_97 = 2131099681;
        @ColorRes public static final int app_ae = 2131099682;
        @ColorRes public static final int app_base = 2131099683;
        @ColorRes public static final int app_base_color_click = 2131099684;
        @ColorRes public static final int app_bg = 2131099685;
        @ColorRes public static final int app_bg_gray = 2131099686;
        @ColorRes public static final int app_d8 = 2131099687;
        @ColorRes public static final int app_dc = 2131099688;
        @ColorRes public static final int app_df = 2131099689;
        @ColorRes public static final int app_e0 = 2131099690;
        @ColorRes public static final int app_e6 = 2131099691;
        @ColorRes public static final int app_e7 = 2131099692;
        @ColorRes public static final int app_f2 = 2131099693;
        @ColorRes public static final int app_f3 = 2131099694;
        @ColorRes public static final int app_f5 = 2131099695;
        @ColorRes public static final int app_fb = 2131099696;
        @ColorRes public static final int app_fd = 2131099697;
        @ColorRes public static final int app_fe = 2131099698;
        @ColorRes public static final int app_gray = 2131099699;
        /**
         * appe1 is 2131099700 (0x34) and follows app_gray (0x33) because '_' sorts before 'e'. So
         * appe1 and app_e0 (0x2a) are ten entries apart despite their similar names.
         */
        @ColorRes public static final int appe1 = 2131099700;
        @ColorRes public static final int appe6 = 2131099701;
        @ColorRes public static final int appe7 = 2131099702;
        @ColorRes public static final int appf5 = 2131099703;
        @ColorRes public static final int appf585 = 2131099704;
        @ColorRes public static final int background_floating_material_dark = 2131099705;
        @ColorRes public static final int background_floating_material_light = 2131099706;
        @ColorRes public static final int background_material_dark = 2131099707;
        @ColorRes public static final int background_material_light = 2131099708;
        @ColorRes public static final int bar_grey = 2131099709;
        @ColorRes public static final int bar_grey_90 = 2131099710;
        @ColorRes public static final int bg_color = 2131099711;
        /**
         * R2.color.black is 2131099712, which is 0x7f060040. R2.id.black is 0x7f0c025d. The nested
         * class chosen decides which kind of resource the int means.
         */
        @ColorRes public static final int black = 2131099712;
        @ColorRes public static final int blue = 2131099713;
        @ColorRes public static final int bright_foreground_disabled_material_dark = 2131099714;
        @ColorRes public static final int bright_foreground_disabled_material_light = 2131099715;
        @ColorRes public static final int bright_foreground_inverse_material_dark = 2131099716;
        @ColorRes public static final int bright_foreground_inverse_material_light = 2131099717;
        @ColorRes public static final int bright_foreground_material_dark = 2131099718;
        @ColorRes public static final int bright_foreground_material_light = 2131099719;
        @ColorRes public static final int button_material_dark = 2131099720;
        @ColorRes public static final int button_material_light = 2131099721;
        @ColorRes public static final int cardview_dark_background = 2131099722;
        @ColorRes public static final int cardview_light_background = 2131099723;
        @ColorRes public static final int cardview_shadow_end_color = 2131099724;
        @ColorRes public static final int cardview_shadow_start_color = 2131099725;
        @ColorRes public static final int cc = 2131099726;
        /**
         * colorAccent is 2131099727 (0x7f06004f) and names a color resource. R2.attr.colorAccent
         * is 0x7f04007c and names a theme attribute. colorPrimary and colorPrimaryDark follow the
         * same split, as 0x50 and 0x51 here against 0x7f040083 and 0x7f040084 in attr.
         */
        @ColorRes public static final int colorAccent = 2131099727;
        @ColorRes public static final int colorPrimary = 2131099728;
        @ColorRes public static final int colorPrimaryDark = 2131099729;
        /**
         * color_4d to color_fa take 0x52 to 0x57, and color_orange is 0x58. Their suffixes are
         * name text only. Each field holds an id such as 2131099730.
         */
        @ColorRes public static final int color_4d = 2131099730;
        @ColorRes public static final int color_53 = 2131099731;
        @ColorRes public static final int color_69 = 2131099732;
        @ColorRes public static final int color_f0 = 2131099733;
        @ColorRes public static final int color_f2 = 2131099734;
        @ColorRes public static final int color_fa = 2131099735;
        @ColorRes public static final int color_orange = 2131099736;
        @ColorRes public static final int contents_text = 2131099737;
        @ColorRes public static final int design_bottom_navigation_shadow_color = 2131099738;
        @ColorRes public static final int design_error = 2131099739;
        @ColorRes public static final int design_fab_shadow_end_color = 2131099740;
        @ColorRes public static final int design_fab_shadow_mid_color = 2131099741;
        @ColorRes public static final int design_fab_shadow_start_color = 2131099742;
        @ColorRes public static final int design_fab_stroke_end_inner_color = 2131099743;
        @ColorRes public static final int design_fab_stroke_end_outer_color = 2131099744;
        @ColorRes public static final int design_fab_stroke_top_inner_color = 2131099745;
        @ColorRes public static final int design_fab_stroke_top_outer_color = 2131099746;
        @ColorRes public static final int design_snackbar_background_color = 2131099747;
        @ColorRes public static final int design_textinput_error_color_dark = 2131099748;
        @ColorRes public static final int design_textinput_error_color_light = 2131099749;
        @ColorRes public static final int design_tint_password_toggle = 2131099750;
        @ColorRes public static final int dim_foreground_disabled_material_dark = 2131099751;
        @ColorRes public static final int dim_foreground_disabled_material_light = 2131099752;
        @ColorRes public static final int dim_foreground_material_dark = 2131099753;
        @ColorRes public static final int dim_foreground_material_light = 2131099754;
        @ColorRes public static final int ding_color = 2131099755;
        @ColorRes public static final int encode_view = 2131099756;
        @ColorRes public static final int error_color_material = 2131099757;
        @ColorRes public static final int foreground_material_dark = 2131099758;
        @ColorRes public static final int foreground_material_light = 2131099759;
        @ColorRes public static final int gray = 2131099760;
        @ColorRes public static final int grgray = 2131099761;
        @ColorRes public static final int header = 2131099762;
        @ColorRes public static final int help_button_view = 2131099763;
        @ColorRes public static final int help_view = 2131099764;
        @ColorRes public static final int highlighted_text_material_dark = 2131099765;
        @ColorRes public static final int highlighted_text_material_light = 2131099766;
        @ColorRes public static final int hint_foreground_material_dark = 2131099767;
        @ColorRes public static final int hint_foreground_material_light = 2131099768;
        @ColorRes public static final int home_btn_bg = 2131099769;
        @ColorRes public static final int home_tv_3color = 2131099770;
        @ColorRes public static final int home_tv_ae = 2131099771;
        @ColorRes public static final int home_tv_color = 2131099772;
        @ColorRes public static final int home_tv_count = 2131099773;
        @ColorRes public static final int image_overlay_false = 2131099774;
        @ColorRes public static final int image_overlay_true = 2131099775;
        @ColorRes public static final int light_gray = 2131099776;
        @ColorRes public static final int line_color = 2131099777;
        @ColorRes public static final int main_title_tv = 2131099778;
        @ColorRes public static final int material_blue_grey_800 = 2131099779;
        @ColorRes public static final int material_blue_grey_900 = 2131099780;
        @ColorRes public static final int material_blue_grey_950 = 2131099781;
        @ColorRes public static final int material_deep_teal_200 = 2131099782;
        @ColorRes public static final int material_deep_teal_500 = 2131099783;
        /**
         * The material_grey_ colors are ordered 100, 300, 50, 600, 800, 850, 900 at 0x88 to 0x8e.
         * The names are compared as text, so material_grey_50 (0x8a) comes after material_grey_300
         * (0x89). The id order does not follow the shade numbers.
         */
        @ColorRes public static final int material_grey_100 = 2131099784;
        @ColorRes public static final int material_grey_300 = 2131099785;
        @ColorRes public static final int material_grey_50 = 2131099786;
        @ColorRes public static final int material_grey_600 = 2131099787;
        @ColorRes public static final int material_grey_800 = 2131099788;
        @ColorRes public static final int material_grey_850 = 2131099789;
        @ColorRes public static final int material_grey_900 = 2131099790;
        @ColorRes public static final int notification_action_color_filter = 2131099791;
        @ColorRes public static final int notification_icon_bg_color = 2131099792;
        @ColorRes public static final int notification_material_background_media_default_color = 2131099793;
        @ColorRes public static final int pickerview_topbar_title = 2131099794;
        @ColorRes public static final int pickerview_wheelview_textcolor_center = 2131099795;
        @ColorRes public static final int pickerview_wheelview_textcolor_divider = 2131099796;
        @ColorRes public static final int pickerview_wheelview_textcolor_out = 2131099797;
        @ColorRes public static final int picture_list_text_color = 2131099798;
        @ColorRes public static final int picture_preview_text_color = 2131099799;
        @ColorRes public static final int possible_result_points = 2131099800;
        @ColorRes public static final int primary_dark_material_dark = 2131099801;
        @ColorRes public static final int primary_dark_material_light = 2131099802;
        @ColorRes public static final int primary_material_dark = 2131099803;
        @ColorRes public static final int primary_material_light = 2131099804;
        @ColorRes public static final int primary_text_default_material_dark = 2131099805;
        @ColorRes public static final int primary_text_default_material_light = 2131099806;
        @ColorRes public static final int primary_text_disabled_material_dark = 2131099807;
        @ColorRes public static final int primary_text_disabled_material_light = 2131099808;
        @ColorRes public static final int result_image_border = 2131099809;
        @ColorRes public static final int result_minor_text = 2131099810;
        @ColorRes public static final int result_points = 2131099811;
        @ColorRes public static final int result_text = 2131099812;
        @ColorRes public static final int result_view = 2131099813;
        @ColorRes public static final int ripple_material_dark = 2131099814;
        @ColorRes public static final int ripple_material_light = 2131099815;
        @ColorRes public static final int sbc_header_text = 2131099816;
        @ColorRes public static final int sbc_header_view = 2131099817;
        @ColorRes public static final int sbc_layout_view = 2131099818;
        @ColorRes public static final int sbc_list_item = 2131099819;
        @ColorRes public static final int sbc_page_number_text = 2131099820;
        @ColorRes public static final int sbc_snippet_text = 2131099821;
        @ColorRes public static final int search_etbg = 2131099822;
        @ColorRes public static final int secondary_text_default_material_dark = 2131099823;
        @ColorRes public static final int secondary_text_default_material_light = 2131099824;
        @ColorRes public static final int secondary_text_disabled_material_dark = 2131099825;
        @ColorRes public static final int secondary_text_disabled_material_light = 2131099826;
        @ColorRes public static final int shadow_card_default_color = 2131099827;
        @ColorRes public static final int shadow_default_color = 2131099828;
        @ColorRes public static final int share_text = 2131099829;
        @ColorRes public static final int share_view = 2131099830;
        @ColorRes public static final int sl_cardview_dark_background = 2131099831;
        @ColorRes public static final int sl_cardview_light_background = 2131099832;
        @ColorRes public static final int sl_cardview_shadow_end_color = 2131099833;
        @ColorRes public static final int sl_cardview_shadow_start_color = 2131099834;
        @ColorRes public static final int state_white = 2131099835;
        @ColorRes public static final int status_text = 2131099836;
        @ColorRes public static final int status_view = 2131099837;
        @ColorRes public static final int switch_thumb_disabled_material_dark = 2131099838;
        @ColorRes public static final int switch_thumb_disabled_material_light = 2131099839;
        @ColorRes public static final int switch_thumb_material_dark = 2131099840;
        @ColorRes public static final int switch_thumb_material_light = 2131099841;
        @ColorRes public static final int switch_thumb_normal_material_dark = 2131099842;
        @ColorRes public static final int switch_thumb_normal_material_light = 2131099843;
        @ColorRes public static final int tab_color_false = 2131099844;
        @ColorRes public static final int tab_color_true = 2131099845;
        @ColorRes public static final int tooltip_background_dark = 2131099846;
        @ColorRes public static final int tooltip_background_light = 2131099847;
        /**
         * transparent is 2131099848 (0x7f0600c8), an id. The platform's Color.TRANSPARENT is 0.
         * Using this field where a color int is expected would give a value that is not
         * transparent.
         */
        @ColorRes public static final int transparent = 2131099848;
        @ColorRes public static final int transparent_db = 2131099849;
        @ColorRes public static final int transparent_white = 2131099850;
        /**
         * The ucrop_ colors run from 2131099851 (0xcb) to 2131099865 (0xd9). That is fifteen
         * entries: fourteen ucrop_color_ entries, then ucrop_scale_text_view_selector, because
         * "color" sorts before "scale".
         */
        @ColorRes public static final int ucrop_color_crop_background = 2131099851;
        @ColorRes public static final int ucrop_color_default_crop_frame = 2131099852;
        @ColorRes public static final int ucrop_color_default_crop_grid = 2131099853;
        @ColorRes public static final int ucrop_color_default_dimmed = 2131099854;
        @ColorRes public static final int ucrop_color_default_logo = 2131099855;
        @ColorRes public static final int ucrop_color_grey = 2131099856;
        @ColorRes public static final int ucrop_color_progress_wheel_line = 2131099857;
        @ColorRes public static final int ucrop_color_statusbar = 2131099858;
        @ColorRes public static final int ucrop_color_toolbar = 2131099859;
        @ColorRes public static final int ucrop_color_toolbar_widget = 2131099860;
        @ColorRes public static final int ucrop_color_widget = 2131099861;
        @ColorRes public static final int ucrop_color_widget_active = 2131099862;
        @ColorRes public static final int ucrop_color_widget_background = 2131099863;
        @ColorRes public static final int ucrop_color_widget_text = 2131099864;
        @ColorRes public static final int ucrop_scale_text_view_selector = 2131099865;
        @ColorRes public static final int viewfinder_frame = 2131099866;
        @ColorRes public static final int viewfinder_laser = 2131099867;
        @ColorRes public static final int viewfinder_mask = 2131099868;
        @ColorRes public static final int wallet_bg = 2131099869;
        @ColorRes public static final int white = 2131099870;
        @ColorRes public static final int z_dialog_bg_color = 2131099871;
        /**
         * z_transparent is 2131099872, index 0xe0 (224). That matches the number of color fields,
         * so indexes 1 to 224 are each used once.
         */
        @ColorRes public static final int z_transparent = 2131099872;
    }

    /**
     * Array ids with type byte 0x03, from 0x7f030001 to 0x7f03001a. There are 26 fields, one per
     * letter suffix a to z. The value is the id of an array resource, so its items come from a
     * resource lookup, not from this class.
     */
    public static final class array {
        /**
         * In this class, each final letter's place in the alphabet matches the entry index.
         * smssdk_country_group_a is 0x01, smssdk_country_group_m is 0x0d (13), and
         * smssdk_country_group_z is 0x1a (26).
         */
        @ArrayRes
        public static final int smssdk_country_group_a = 0x7f030001;
        @ArrayRes
        public static final int smssdk_country_group_b = 0x7f030002;
        @ArrayRes
        public static final int smssdk_country_group_c = 0x7f030003;
        @ArrayRes
        public static final int smssdk_country_group_d = 0x7f030004;
        @ArrayRes
        public static final int smssdk_country_group_e = 0x7f030005;
        @ArrayRes
        public static final int smssdk_country_group_f = 0x7f030006;
        @ArrayRes
        public static final int smssdk_country_group_g = 0x7f030007;
        @ArrayRes
        public static final int smssdk_country_group_h = 0x7f030008;
        @ArrayRes
        public static final int smssdk_country_group_i = 0x7f030009;
        @ArrayRes
        public static final int smssdk_country_group_j = 0x7f03000a;
        @ArrayRes
        public static final int smssdk_country_group_k = 0x7f03000b;
        @ArrayRes
        public static final int smssdk_country_group_l = 0x7f03000c;
        @ArrayRes
        public static final int smssdk_country_group_m = 0x7f03000d;
        @ArrayRes
        public static final int smssdk_country_group_n = 0x7f03000e;
        @ArrayRes
        public static final int smssdk_country_group_o = 0x7f03000f;
        @ArrayRes
        public static final int smssdk_country_group_p = 0x7f030010;
        @ArrayRes
        public static final int smssdk_country_group_q = 0x7f030011;
        @ArrayRes
        public static final int smssdk_country_group_r = 0x7f030012;
        @ArrayRes
        public static final int smssdk_country_group_s = 0x7f030013;
        @ArrayRes
        public static final int smssdk_country_group_t = 0x7f030014;
        @ArrayRes
        public static final int smssdk_country_group_u = 0x7f030015;
        @ArrayRes
        public static final int smssdk_country_group_v = 0x7f030016;
        @ArrayRes
        public static final int smssdk_country_group_w = 0x7f030017;
        @ArrayRes
        public static final int smssdk_country_group_x = 0x7f030018;
        @ArrayRes
        public static final int smssdk_country_group_y = 0x7f030019;
        /**
         * smssdk_country_group_z, at 0x7f03001a, is the last array field. Its index, 26, equals
         * the number of fields in the class, so the array ids have no gap.
         */
        @ArrayRes
        public static final int smssdk_country_group_z = 0x7f03001a;
    }

}
