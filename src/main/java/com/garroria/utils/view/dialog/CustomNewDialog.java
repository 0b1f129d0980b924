/*
 * Builds a confirmation dialog with content text, an optional title, an optional top image, and
 * cancel and ok buttons that can each be hidden. The constructors only store values and listeners
 * arrive through setters. onCreate binds the views, applies the stored state in initData, then
 * narrows the window to 70% of the display width. Because initData runs once at creation, all
 * setters must be called before the dialog is first shown.
 */
package com.garroria.utils.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroria.R;
import com.garroria.R2;

public class CustomNewDialog extends Dialog {


    private Context context;

    private View.OnClickListener cancelListener;
    private View.OnClickListener okListener;

    private String content;
    private String cancel;
    private String ok;


    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_ok)
    TextView tvOk;
    @BindView(R2.id.iv_shuxian)
    View ivShuxian;
    /**
     * These defaults mean the single-argument constructor shows both buttons and allows cancelling
     * by back press and by touching outside.
     */
    private boolean cancelShow = true;
    private boolean okShow = true;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private String title;
    @BindView(R2.id.newdialog_title)
    TextView newdialogTitle;
    private int cotentColor;
    private int topdrawable;
    @BindView(R2.id.newdialog_top)
    ImageView newdialogTop;


    public CustomNewDialog(Context context) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.context = context;
    }


    /**
     * This overload leaves title null, so initData hides the title view.
     */
    public CustomNewDialog(@NonNull Context context, String content,int topdrawable, String cancel, String ok, boolean cancelShow, boolean okShow, boolean cancelable, boolean canceledOnTouchOutside) {
        this(context);
        this.content = content;
        this.cancel = cancel;
        this.ok = ok;
        this.cancelShow = cancelShow;
        this.okShow = okShow;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.topdrawable=topdrawable;
    }

    public CustomNewDialog(@NonNull Context context, String title, String content, int topdrawable, String cancel, String ok, boolean cancelShow, boolean okShow, boolean cancelable, boolean canceledOnTouchOutside) {
        this(context);
        this.content = content;
        this.cancel = cancel;
        this.ok = ok;
        this.cancelShow = cancelShow;
        this.okShow = okShow;
        this.cancelable = cancelable;
        this.title = title;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.topdrawable=topdrawable;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newdialog);

        // Binding must come after setContentView so the annotated fields find their views;
        // initData then relies on those fields.
        ButterKnife.bind(this);

        initData();

        WindowManager m=getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();

        // For example, a display 1080 pixels wide gives a dialog 756 pixels wide.
        p.width = (int) (d.getWidth() * 0.7);

        getWindow().setAttributes(p);
    }




    private void initData() {
        tvContent.setText(content);
        // Zero, the int default, keeps the layout's own text color.
        if (cotentColor!=0) {
            tvContent.setTextColor(cotentColor);
        }

        if (cancelShow) {
            tvCancel.setText(cancel);
            // The listener is read once here, so one set after the dialog is created is never
            // attached.
            tvCancel.setOnClickListener(getCancelListener());
        } else {
            // Hiding cancel also hides the divider view, so no stray separator is left beside the
            // ok button.
            ivShuxian.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
        }

        if (okShow) {
            tvOk.setText(ok);
            tvOk.setOnClickListener(getOkListener());
        } else {
            tvOk.setVisibility(View.GONE);
        }

        // Only null hides the title; an empty string still shows an empty, visible title view.
        if (title==null) {
            newdialogTitle.setVisibility(View.GONE);
        }else {
            newdialogTitle.setVisibility(View.VISIBLE);
            newdialogTitle.setText(title);
        }

        // Zero keeps whatever image the layout defines.
        if (topdrawable!=0) {
            newdialogTop.setImageResource(topdrawable);
        }
        // The flags are applied here rather than in the constructor, so they take effect only once
        // the dialog is created.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }


    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public View.OnClickListener getOkListener() {
        return okListener;
    }

    public void setOkListener(View.OnClickListener okListener) {
        this.okListener = okListener;
    }

    public View.OnClickListener getCancelListener() {
        return cancelListener;
    }


}
