package com.zyyoona7.popup;

/**
 * Stand-in for EasyPopup's XGravity (com.zyyoona7.popup, not served by any registry), a small
 * replacement for building and running here: where EasyPopup.showAtAnchorView puts the popup
 * horizontally against its anchor.
 */
public final class XGravity {

    public static final int CENTER = 0;
    /** Popup left of the anchor. */
    public static final int LEFT = 1;
    /** Popup right of the anchor. */
    public static final int RIGHT = 2;
    /** Popup's left edge on the anchor's left edge. */
    public static final int ALIGN_LEFT = 3;
    /** Popup's right edge on the anchor's right edge. */
    public static final int ALIGN_RIGHT = 4;

    private XGravity() {
    }
}
