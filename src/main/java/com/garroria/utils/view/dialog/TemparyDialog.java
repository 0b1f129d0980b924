/*
 * Shows a centered confirm dialog, 80% of the screen wide, with a message and a submit label
 * passed to the constructor. onCreate inflates the layout, looks up the three text views, wires
 * the clicks, then sizes the window and fills in the text. The cancel view dismisses the dialog.
 * The submit view only calls the listener set through setOnSubmitListener, so that listener must
 * be set before the user taps submit.
 */
package com.garroria.utils.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.garroria.R;

public class TemparyDialog extends Dialog {
    String content, submit;
    private TextView tvcontent, cancleTv, submitTv;
    onSubmitListener onSubmitListener;

    public TemparyDialog(@NonNull Context context, String content, String submit) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.content = content;
        this.submit = submit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tempary_dialog);
        // initView must run before initListener and the setText calls below, because it assigns
        // the views they use.
        initView();
        initListener();
        getWindow().setGravity(Gravity.CENTER);
        final WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // On a 1080-pixel-wide display this gives 864; the height keeps its existing value.
        p.width = (int) (d.getWidth() * 0.8);
        getWindow().setAttributes(p);
        tvcontent.setText(content);
        submitTv.setText(submit);

    }

    private void initListener() {
        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSubmitListener.onSubmit();
            }
        });
    }

    private void initView() {
        tvcontent = (TextView) findViewById(R.id.temp_content);
        cancleTv = (TextView) findViewById(R.id.temp_cancle);
        submitTv = (TextView) findViewById(R.id.temp_submit);

    }

    public void setOnSubmitListener(TemparyDialog.onSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    /**
     * Callback run when the submit view is tapped; the dialog stays open unless the callback
     * closes it.
     */
    public interface onSubmitListener {
        void onSubmit();
    }
}
