package com.garroria;
import android.support.annotation.AttrRes;

/**
 * Holds the resource identifiers as static final int constants. Java inlines such constants into
 * every class that reads them, so a class compiled against an older copy keeps the old numbers
 * until it is recompiled. Because they are compile-time constants, they can also be used as switch
 * case labels and annotation arguments.
 */
public final class R2 {

  public static final class attr {
    /**
     * Worked example: 0x7f04003b splits into package 0x7f, type 0x04 and entry 0x003b, which is
     * 59. The following constants count up by one each, so backgroundSplit is entry 60 and
     * backgroundStacked is entry 61.
     */
    @AttrRes public static final int backgroundSelector = 0x7f04003b;
    @AttrRes public static final int backgroundSplit = 0x7f04003c;
    @AttrRes public static final int backgroundStacked = 0x7f04003d;
    @AttrRes public static final int backgroundTint = 0x7f04003e;
    @AttrRes public static final int backgroundTintMode = 0x7f04003f;
    /**
     * The entries follow the names' code-point order, not case-insensitive order.
     * "backgroundTintMode" sorts before "background_color" because 'T' (0x54) is lower than '_'
     * (0x5f). Adding a name in the middle changes the entry of every name after it. A copy of one
     * of these numbers kept outside this class, such as a literal or a stored value, no longer
     * matches once the set of attributes changes.
     */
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
    /**
     * border_color and border_color1 are separate attributes with separate ids, 0x7f04004d and
     * 0x7f04004e. A value set under one name is not read under the other.
     */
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
     * The civ_ prefix keeps these ids apart from border_color and border_width above. Only the
     * exact id an attribute was declared with will read its value.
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
    /**
     * Plain names such as color, content, height, icon and layout are this app's own attributes in
     * package 0x7f. They are different ids from the framework attributes of the same name in
     * android.R.attr, which sit in package 0x01, so the two cannot be swapped for each other.
     */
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
    /**
     * contentDescription here is the app-level attribute 0x7f04008a, not the framework one.
     * Reading it from a TypedArray finds only values written with the app namespace.
     */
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
    @AttrRes public static final int corner_bottom_left_radius = 0x7f040099;
    @AttrRes public static final int corner_bottom_right_radius = 0x7f04009a;
    @AttrRes public static final int corner_radius = 0x7f04009b;
    @AttrRes public static final int corner_top_left_radius = 0x7f04009c;
    @AttrRes public static final int corner_top_right_radius = 0x7f04009d;
    /**
     * count and countSelected are adjacent entries, 0x9e and 0x9f. Beyond that, nothing in this
     * class links the two values to each other.
     */
    @AttrRes public static final int count = 0x7f04009e;
    @AttrRes public static final int countSelected = 0x7f04009f;
    @AttrRes public static final int counterEnabled = 0x7f0400a0;
    @AttrRes public static final int counterMaxLength = 0x7f0400a1;
    @AttrRes public static final int counterOverflowTextAppearance = 0x7f0400a2;
    @AttrRes public static final int counterTextAppearance = 0x7f0400a3;
    @AttrRes public static final int customNavigationLayout = 0x7f0400a4;
    @AttrRes public static final int defaultQueryHint = 0x7f0400a5;
    @AttrRes public static final int delay_time = 0x7f0400a6;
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
    @AttrRes public static final int gpvGridColor = 0x7f0400f6;
    @AttrRes public static final int gpvLineColor = 0x7f0400f7;
    @AttrRes public static final int gpvLineWidth = 0x7f0400f8;
    @AttrRes public static final int gpvPasswordLength = 0x7f0400f9;
    @AttrRes public static final int gpvPasswordTransformation = 0x7f0400fa;
    @AttrRes public static final int gpvPasswordType = 0x7f0400fb;
    @AttrRes public static final int gpvTextColor = 0x7f0400fc;
    @AttrRes public static final int gpvTextSize = 0x7f0400fd;
    @AttrRes public static final int headerLayout = 0x7f0400fe;
    /**
     * height (0x7f0400ff) is followed by hideArrow (0x7f040100). The entry field simply carries
     * over from 0x00ff to 0x0100, and the type byte 0x04 stays the same.
     */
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
    @AttrRes public static final int indicator_drawable_selected = 0x7f04010f;
    @AttrRes public static final int indicator_drawable_unselected = 0x7f040110;
    @AttrRes public static final int indicator_height = 0x7f040111;
    @AttrRes public static final int indicator_margin = 0x7f040112;
    @AttrRes public static final int indicator_width = 0x7f040113;
    @AttrRes public static final int initialActivityCount = 0x7f040114;
    @AttrRes public static final int initialState = 0x7f040115;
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
    /**
     * layout and layoutManager are distinct ids, 0x7f040132 and 0x7f040133, even though one name
     * is a prefix of the other. Ordering puts the shorter name first.
     */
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
     * The layout_constraint* entries run in one continuous block from 0x7f04013b to 0x7f040161.
     * Each is its own attribute id, so a layout parameter read under the wrong side or axis, for
     * example Left instead of Start, gets a different id and finds no value.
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
     * Last constant in this class: entry 0x0163, which is 355.
     */
    @AttrRes public static final int layout_editor_absoluteX = 0x7f040163;
  }

}
