package com.maning.library;

public final class R {
    public static final class attr {
        public static final int mClearEditText_bottomLineColor = 0x7f0101d9;
        public static final int mClearEditText_bottomLineWidth = 0x7f0101da;
        public static final int mClearEditText_disableClear = 0x7f0101dc;
        public static final int mClearEditText_leftDrawableSize = 0x7f0101db;
        public static final int mClearEditText_rightDrawableSize = 0x7f0101dd;
        public static final int mClearEditText_showBottomLine = 0x7f0101d8;
    }
    public static final class drawable {
        public static final int mn_mclearedittext_clear_icon = 0x7f0200d5;
    }
    public static final class string {
        public static final int app_name = 0x7f090119;
    }
    public static final class styleable {
        public static final int[] MClearEditText = { 0x7f0101d8, 0x7f0101d9, 0x7f0101da, 0x7f0101db, 0x7f0101dc, 0x7f0101dd };
        public static final int MClearEditText_mClearEditText_bottomLineColor = 1;
        public static final int MClearEditText_mClearEditText_bottomLineWidth = 2;
        public static final int MClearEditText_mClearEditText_disableClear = 4;
        public static final int MClearEditText_mClearEditText_leftDrawableSize = 3;
        public static final int MClearEditText_mClearEditText_rightDrawableSize = 5;
        public static final int MClearEditText_mClearEditText_showBottomLine = 0;
    }
}
