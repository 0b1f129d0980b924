package com.garroria;

import android.support.annotation.IdRes;

/**
 * Holds view ID constants under the same names and values as the resource IDs they mirror. Each
 * field is a static final int with a literal value, so it is a compile-time constant. That lets it
 * appear where Java requires constants, such as annotation arguments and switch case labels. Javac
 * also copies the literal into every class that reads it. If a value here changes, classes already
 * compiled against the old one keep the old number until they are rebuilt too.
 */
public final class R2 {
  /**
   * View IDs only, in one contiguous block. The first entry is 0x7f0c00fa and the last is
   * 0x7f0c024d, so there are 340 entries. The values rise by exactly one per field, in the same
   * order as the names sorted alphabetically. Inserting a field between two others means
   * renumbering everything after it, or the ascending order and uniqueness no longer hold.
   */
  public static final class id {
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

    /**
     * Two-letter names such as this one carry no hint of the view they point to. Renaming one
     * changes the only handle callers have, so every reference must be renamed with it.
     */
    @IdRes
    public static final int cb = 0x7f0c0101;

    /**
     * The fields from center through center_vertical, the clip_* and fill* fields, and the fit_*
     * fields below share names with common layout attribute values. Here they are plain entries in
     * the same numbered sequence, with no meaning beyond their ID.
     */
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
     * The code*2 fields are sorted by name, not by the number word in the name. codeEight2
     * therefore comes first, at 0x7f0c0161, and codeTow2 last, at 0x7f0c0168. Code that steps
     * through these views by adding to an ID would visit them in that alphabetical order.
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

    /**
     * Declaring a second field with this same value would still compile as a field. However, a
     * switch that uses both as case labels would fail with a duplicate case label. That is why
     * each value may appear only once.
     */
    @IdRes
    public static final int cv = 0x7f0c01c1;

    @IdRes
    public static final int day = 0x7f0c01c2;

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

    @IdRes
    public static final int havacar_cp = 0x7f0c024b;

    @IdRes
    public static final int havacar_money = 0x7f0c024c;

    /**
     * This is the last entry and the top of the range (0x7f0c024d). A new ID appended after it
     * would take 0x7f0c024e, unless the alphabetical ordering forces it to be placed earlier.
     */
    @IdRes
    public static final int havacar_nameEt = 0x7f0c024d;
  }
}
