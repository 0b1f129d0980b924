/*
 * Builds a message dialog through chained calls that each return the same instance. The
 * constructor only keeps the context; builder must run before any other method, because it
 * inflates the layout and creates the Dialog that setMsg, the button setters, setCancelable and
 * show all use, and until then those fields are null. show comes last, after the text and buttons
 * are set.
 */
package com.xunku.mysettinglibrary;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.garroria.R;

/**
 * A message box with up to two buttons. builder(widthRatio) makes the dialog, as wide as that
 * share of the screen; each button closes it and then runs its listener. A button that is not set
 * stays hidden.
 */
public class MyAlertDialog {

    private final Context context;
    private Dialog dialog;
    private TextView msgView;
    private TextView negativeButton;
    private TextView positiveButton;

    public MyAlertDialog(Context context) {
        this.context = context;
    }

    /**
     * widthRatio is parsed with Float.parseFloat, so it must be decimal text such as "0.8";
     * anything else throws NumberFormatException. On a screen 1080 pixels wide, "0.8" gives a
     * width of 864, and the int cast drops any fraction.
     */
    public MyAlertDialog builder(String widthRatio) {
        View view = LayoutInflater.from(context).inflate(R.layout.xunku_alert_dialog, null);
        msgView = (TextView) view.findViewById(R.id.xunku_alert_msg);
        negativeButton = (TextView) view.findViewById(R.id.xunku_alert_negative);
        positiveButton = (TextView) view.findViewById(R.id.xunku_alert_positive);
        negativeButton.setVisibility(View.GONE);
        positiveButton.setVisibility(View.GONE);
        dialog = new Dialog(context);
        dialog.setContentView(view);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (metrics.widthPixels * Float.parseFloat(widthRatio));
        dialog.getWindow().setAttributes(params);
        return this;
    }

    public MyAlertDialog setMsg(String msg) {
        msgView.setText(msg);
        return this;
    }

    public MyAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        setButton(negativeButton, text, listener);
        return this;
    }

    public MyAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        setButton(positiveButton, text, listener);
        return this;
    }

    /**
     * Setting the same button twice replaces its text and its handler. A null listener leaves a
     * button that only closes the dialog.
     */
    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public MyAlertDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
