package com.zyyoona7.popup;

/**
 * Stand-in for EasyPopup's YGravity (com.zyyoona7.popup, not served by any registry), a small
 * replacement for building and running here: where EasyPopup.showAtAnchorView puts the popup
 * vertically against its anchor.
 */
public final class YGravity {

    public static final int CENTER = 0;
    /** Popup above the anchor. */
    public static final int ABOVE = 1;
    /** Popup below the anchor. */
    public static final int BELOW = 2;
    /** Popup's top on the anchor's top. */
    public static final int ALIGN_TOP = 3;
    /** Popup's bottom on the anchor's bottom. */
    public static final int ALIGN_BOTTOM = 4;

    private YGravity() {
    }
}
