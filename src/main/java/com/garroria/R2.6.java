package com.garroria;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Every value here is a compile-time constant (public static final int). Java copies such
 * constants into the class files of code that reads them when that code is compiled. A changed
 * value therefore takes effect in other classes only after those classes are recompiled. The
 * constants can also be used where Java requires constant expressions, such as annotation
 * arguments and switch case labels.
 */
public final class R2 {
    /**
     * Attribute ids run from 0x7f040288 to 0x7f04031b with no gaps and no repeats. That is 0x31b -
     * 0x288 = 0x93 = 147 steps, so 148 constants. Each one is exactly one greater than the one
     * before it.
     */
    public static final class attr {
        /**
         * Entries are sorted by name in code-point order, and the ids rise in that same order.
         * Upper case sorts before underscore, so tabTextColor (0x...288) comes before tab_name
         * (0x...289). An entry added by hand cannot keep both the sort order and the gap-free
         * numbering unless every later value is shifted.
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
         * text_Size and text_size (0x7f0402a8) are separate constants with different ids, because
         * Java names are case-sensitive. Reading one in place of the other raises no compile error
         * and yields the other attribute.
         */
        @AttrRes
        public static final int text_Size = 0x7f0402a4;
        @AttrRes
        public static final int text_color = 0x7f0402a5;
        @AttrRes
        public static final int text_normal_color = 0x7f0402a6;
        @AttrRes
        public static final int text_selected_color = 0x7f0402a7;
        /**
         * This is the lower-case twin of text_Size. See the note there before renaming either one.
         */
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
         * The tl_ entries take 36 consecutive ids, from 0x7f0402c4 to 0x7f0402e7. Values in other
         * prefixed groups, such as ucrop_ and z_, are likewise contiguous only because of the name
         * sort.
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
         * The ucrop_ group spans 0x7f0402f3 to 0x7f040302, which is 16 ids.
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
        @AttrRes
        public static final int wshAccentColor = 0x7f040313;
        @AttrRes
        public static final int wshPrimaryColor = 0x7f040314;
        @AttrRes
        public static final int wshShadowColor = 0x7f040315;
        @AttrRes
        public static final int wshShadowRadius = 0x7f040316;
        @AttrRes
        public static final int z_color = 0x7f040317;
        @AttrRes
        public static final int z_duration_percent = 0x7f040318;
        @AttrRes
        public static final int z_text = 0x7f040319;
        @AttrRes
        public static final int z_type = 0x7f04031a;
        /**
         * zoomEnabled is the last and highest attr id. A new entry that sorts after it would take
         * 0x7f04031c.
         */
        @AttrRes
        public static final int zoomEnabled = 0x7f04031b;
    }
    /**
     * Array ids run from 0x7f030001 to 0x7f03001a, one per letter a to z: 0x1a = 26 entries. They
     * share no value with the attr block, because the third byte is 03 here and 04 there.
     */
    public static final class array {
        /**
         * The single letter at the end of each name matches the entry's position: a is 1, b is 2,
         * up to z at 26 (0x1a). Mapping a letter to its id assumes no entry is skipped or added.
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
         * smssdk_country_group_z is the highest array id, 0x7f03001a. No array constant here uses
         * 0x7f030000.
         */
        @ArrayRes
        public static final int smssdk_country_group_z = 0x7f03001a;
    }
}
