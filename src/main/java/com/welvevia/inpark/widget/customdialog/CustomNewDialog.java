/*
 * Both constructors pass their arguments unchanged to the parent dialog, so this class adds no
 * behaviour of its own.
 */
package com.welvevia.inpark.widget.customdialog;

import android.content.Context;

/**
 * The older screens' dialog with a picture above its text: the current app's CustomNewDialog.
 */
public class CustomNewDialog extends com.garroria.utils.view.dialog.CustomNewDialog {

    /**
     * This form has no title argument.
     */
    public CustomNewDialog(Context context, String content, int topdrawable, String cancel, String ok, boolean cancelShow,
                           boolean okShow, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context, content, topdrawable, cancel, ok, cancelShow, okShow, cancelable, canceledOnTouchOutside);
    }

    /**
     * This form adds a title between context and content, and the other arguments keep the same
     * order.
     */
    public CustomNewDialog(Context context, String title, String content, int topdrawable, String cancel, String ok,
                           boolean cancelShow, boolean okShow, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context, title, content, topdrawable, cancel, ok, cancelShow, okShow, cancelable, canceledOnTouchOutside);
    }
}
