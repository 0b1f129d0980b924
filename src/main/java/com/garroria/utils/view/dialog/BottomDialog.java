package com.garroria.utils.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;

/**
 * A sheet that slides up from the bottom (photo source choice and the like). theme 0 takes the
 * default bottom-sheet theme; cancelable lets back and a tap outside close it.
 */
public class BottomDialog extends BottomSheetDialog {

    public BottomDialog(@NonNull Context context, int theme, boolean cancelable) {
        super(context, theme);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }
}
