/*
 * A spinner progress dialog with no title bar and a fixed processing message; outside touches
 * don't close it.
 */
package com.welvevia.inpark.widget.customdialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Window;

public class WaitDialog extends ProgressDialog {

    public WaitDialog(Context context) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
        setMessage("处理中...");
    }

}
