/*
 * Maps a dialog gravity to its enter or exit animation resource.
 */
package com.welvevia.inpark.utils;

import android.view.Gravity;

import com.welvevia.inpark.R;

/**
 * 获取动画
 *
 */
public class PickerViewAnimateUtil {

    /**
     * Returned for any gravity that has no animation.
     */
    private static final int INVALID = -1;

    /**
     * 获取Dialog动画
     */
    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        // Only Gravity.BOTTOM is matched; an exact value is compared, so combined gravity flags
        // fall to INVALID.
        switch (gravity) {
            case Gravity.BOTTOM:
                return isInAnimation ? R.anim.actionsheet_dialog_in : R.anim.actionsheet_dialog_out;
            default:
                return INVALID;
        }
    }
}
