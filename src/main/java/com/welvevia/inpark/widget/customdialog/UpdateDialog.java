package com.welvevia.inpark.widget.customdialog;

import android.content.Context;

/**
 * The new-version dialog (title, what is new, cancel and update buttons): the confirmation dialog
 * with those texts.
 */
public class UpdateDialog extends CSDDialogwithBtn {

    public UpdateDialog(Context context, String title, String content, String cancel, String ok, boolean cancelShow,
                        boolean okShow, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context, title, content, cancel, ok, cancelShow, okShow, cancelable, canceledOnTouchOutside);
    }
}
