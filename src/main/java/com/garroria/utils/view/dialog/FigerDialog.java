/*
 * Shows a small dialog with a hint text, a close icon and a pass text. Tapping the pass text hands
 * control to a caller-supplied listener, while the close icon only dismisses the dialog. Views are
 * bound in onCreate, so the view fields stay null until the dialog is first shown.
 */
package com.garroria.utils.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroria.R;

public class FigerDialog extends Dialog {
    @BindView(R.id.finger_close)
    ImageView fingerClose;
    @BindView(R.id.finger_hint)
    TextView fingerHint;
    @BindView(R.id.finger_pass)
    TextView fingerPass;

    /**
     * Must be set through setListener before the pass text can be tapped, because the click
     * handler calls it without a null check.
     */
    openNumDialogListener openNumDialogListener;
    private String title;
    private String content;
    /**
     * These defaults apply when the one-argument constructor is used. Both flags reach the Dialog
     * only in onCreate.
     */
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;


    public FigerDialog(@NonNull Context context) {
        super(context);
    }

    public FigerDialog(Context context, String title, String content, boolean cancelable, boolean canceledOnTouchOutside) {
        this(context);
        this.title = title;
        this.content = content;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finger_dialog);
        ButterKnife.bind(this);
        initView();
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值
        // A 1080-pixel-wide display gives a dialog 972 pixels wide. The cast drops any fraction.
        p.width = (int) (d.getWidth() * 0.9); //宽度设置为屏幕的0.9
        getWindow().setAttributes(p); //设置生效
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    private void initView() {
        // content is null when only the one-argument constructor was used, and setText(null)
        // leaves the hint empty.
        fingerHint.setText(content);

        fingerPass.setOnClickListener(view -> {
            openNumDialogListener.openDialog();
        });

        fingerClose.setOnClickListener(view -> {
            dismiss();
        });
    }


    public void setListener(FigerDialog.openNumDialogListener openNumDialogListener) {
        this.openNumDialogListener = openNumDialogListener;
    }

    /**
     * Works only after onCreate has bound fingerHint. Called earlier, it dereferences a null
     * field.
     */
    public void setHintText(String text) {
        fingerHint.setText(text);
    }

    public interface openNumDialogListener {
        void openDialog();
    }

}
