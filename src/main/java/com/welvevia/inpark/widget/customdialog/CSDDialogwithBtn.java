/*
 * Every constructor passes its arguments unchanged to the parent dialog. The two listener setters
 * wrap a View.OnClickListener in the parent's own listener types, so older screens keep their
 * click-style callbacks.
 */
package com.welvevia.inpark.widget.customdialog;

import android.content.Context;
import android.view.View;

import com.garroria.listener.DialogNoListener;
import com.garroria.listener.DialogOkListener;
import com.welvevia.inpark.R;

/**
 * The older screens' confirmation dialog: the current app's CSDDialogwithBtn, with its buttons
 * answered through View.OnClickListeners (which get the pressed button). Cancel dismisses the
 * dialog before its listener runs; OK leaves that to its listener.
 */
public class CSDDialogwithBtn extends com.garroria.utils.view.dialog.CSDDialogwithBtn {

    /**
     * The short forms leave cancelable and canceled-on-touch-outside to the parent's defaults. The
     * forms with color pass a colour int between content and cancel.
     */
    public CSDDialogwithBtn(Context context, String title, String content, String cancel, String ok, boolean cancelShow, boolean okShow) {
        super(context, title, content, cancel, ok, cancelShow, okShow);
    }

    public CSDDialogwithBtn(Context context, String title, String content, String cancel, String ok, boolean cancelShow,
                            boolean okShow, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context, title, content, cancel, ok, cancelShow, okShow, cancelable, canceledOnTouchOutside);
    }

    public CSDDialogwithBtn(Context context, String title, String content, int color, String cancel, String ok, boolean cancelShow, boolean okShow) {
        super(context, title, content, color, cancel, ok, cancelShow, okShow);
    }

    public CSDDialogwithBtn(Context context, String title, String content, int color, String cancel, String ok, boolean cancelShow,
                            boolean okShow, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context, title, content, color, cancel, ok, cancelShow, okShow, cancelable, canceledOnTouchOutside);
    }

    /**
     * The call inside resolves by argument type to the parent's setOkListener(DialogOkListener),
     * not back to this method.
     */
    public void setOkListener(final View.OnClickListener okListener) {
        setOkListener(new DialogOkListener() {
            @Override
            public void setOnOkListener() {
                // The view is looked up when OK is pressed, so the listener receives whatever view
                // has id tv_ok in the dialog's layout, or null if the layout has none.
                okListener.onClick(findViewById(R.id.tv_ok));
            }
        });
    }

    /**
     * Despite the name, this registers through the parent's setNoListener, the no-button hook.
     */
    public void setCancelListener(final View.OnClickListener cancelListener) {
        setNoListener(new DialogNoListener() {
            @Override
            public void setOnNoListener() {
                // As with OK, the view with id tv_cancel is fetched only at press time.
                cancelListener.onClick(findViewById(R.id.tv_cancel));
            }
        });
    }
}
