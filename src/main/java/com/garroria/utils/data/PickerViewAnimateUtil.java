package com.garroria.utils.data;

import android.view.Gravity;

import com.garroria.R;

public class PickerViewAnimateUtil {
    private static final int INVALID = -1;

    /**
     * get the resource id of animation.
     *
     * @param direction the param from Gravity class.
     * @param isInAnimation is in animation.
     * @return the resource id of animation.
     * @see {@link Gravity}.
     */
    public static int getAnimationResource(int direction, boolean isInAnimation) {
        // Only Gravity.BOTTOM has animations; for any other direction the caller gets -1 and must
        // check it before using it as a resource id.
        switch (direction) {
            case Gravity.BOTTOM:
                return isInAnimation ? R.anim.actionsheet_dialog_in : R.anim.actionsheet_dialog_out;

            default:
                return INVALID;
        }
    }
}
