/*
 * Shows a confirmation dialog with an optional title, a message and up to two buttons. Each
 * constructor chains to the one-argument form for the style and copies its arguments into fields;
 * fields it does not set keep their defaults (both buttons shown, cancelable, closable by outside
 * touch, no keyword or highlight). onCreate inflates custom_dialog, binds the views with
 * ButterKnife and applies the fields in initData, so values must be given before the first show.
 * Listeners are read at click time, so they may be set before or after show().
 */
package com.garroria.utils.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroria.R;
import com.garroria.R2;
import com.garroria.listener.DialogNoListener;
import com.garroria.listener.DialogOkListener;
import com.garroria.utils.data.DataUtil;

public class CSDDialogwithBtn extends Dialog {
    DialogOkListener okListener;
    DialogNoListener noListener;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;

    @BindView(R2.id.iv_shuxian)
    View ivShuxian;
    @BindView(R2.id.tv_ok)
    TextView tvOk;

    @BindView(R2.id.ll_title)
    LinearLayout llTitle;

    @BindView(R2.id.custom_ll)
    LinearLayout customLl;
    private String title;
    private String content;
    private String cancel;
    private String ok;
    private boolean cancelShow = true;
    private boolean okShow = true;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    /**
     * An empty string means unset; initData tests these with TextUtils.isEmpty, so null also
     * counts as unset.
     */
    String keyWords = "";
    String type = "";
    /**
     * Only its length matters: that many leading characters of content are highlighted when type
     * is non-empty.
     */
    String hintLen = "";

    /**
     * Zero means no custom colour, so a colour int that is exactly 0 is never applied.
     */
    private int cotentColor;

    private Context context;


    /**
     * Every other constructor chains here, so all variants share the same style and context.
     */
    public CSDDialogwithBtn(Context context) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.context = context;
    }


    public CSDDialogwithBtn(Context context, String title, String content, String cancel, String ok) {
        this(context);
        this.title = title;
        this.content = content;
        this.cancel = cancel;
        this.ok = ok;

    }

    public CSDDialogwithBtn(Context context, String title, String content, String cancel, String ok, boolean cancelShow, boolean okShow) {
        this(context);
        this.title = title;
        this.content = content;
        this.cancel = cancel;
        this.ok = ok;
        this.cancelShow = cancelShow;
        this.okShow = okShow;
    }

    public CSDDialogwithBtn(Context context, String title, String content, String cancel, String ok, boolean cancelShow
            , boolean okShow, boolean cancelable, boolean canceledOnTouchOutside) {
        this(context);
        this.title = title;
        this.content = content;
        this.cancel = cancel;
        this.ok = ok;
        this.cancelShow = cancelShow;
        this.okShow = okShow;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }


    public CSDDialogwithBtn(Context context, String title, String content, int color, String cancel, String ok, boolean cancelShow
            , boolean okShow, boolean cancelable, boolean canceledOnTouchOutside) {
        this(context);
        this.title = title;
        this.content = content;
        this.cancel = cancel;
        this.ok = ok;
        this.cancelShow = cancelShow;
        this.okShow = okShow;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.cotentColor = color;
    }

    public CSDDialogwithBtn(Context context, String title, String content, int color, String cancel, String ok, boolean cancelShow, boolean okShow) {
        this(context);
        this.title = title;
        this.content = content;
        this.cancel = cancel;
        this.ok = ok;
        this.cancelShow = cancelShow;
        this.okShow = okShow;
        this.cotentColor = color;
    }

    public CSDDialogwithBtn(Context context, String title, String content, int color, String cancel, String ok, boolean cancelShow, boolean okShow, String keyWords) {
        this(context);
        this.title = title;
        this.content = content;
        this.cancel = cancel;
        this.ok = ok;
        this.cancelShow = cancelShow;
        this.okShow = okShow;
        this.cotentColor = color;
        this.keyWords = keyWords;
    }

    public CSDDialogwithBtn(Context context, String title, String content, String cancel, String ok, String keyWords) {
        this(context);
        this.title = title;
        this.content = content;
        this.cancel = cancel;
        this.ok = ok;
        this.keyWords = keyWords;
    }


    public CSDDialogwithBtn(Context context, String title, String content, String cancel, String ok, boolean cancelShow, boolean okShow, String type, String hintLen) {
        this(context);
        this.title = title;
        this.content = content;
        this.cancel = cancel;
        this.ok = ok;
        this.cancelShow = cancelShow;
        this.okShow = okShow;
        this.type = type;
        this.hintLen = hintLen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_dialog);
        // Binding must follow setContentView, and initData must follow binding because it uses
        // every bound view.
        ButterKnife.bind(this);

        initData();

        WindowManager windowManager = getWindow().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is 70% of the display width, truncated; for example 1080 px gives 756.
        params.width = (int) (display.getWidth() * 0.7);
        getWindow().setAttributes(params);
    }

    private void initData() {
        if (TextUtils.isEmpty(title)) {
            // Hiding llTitle hides the whole title row, not just its text.
            llTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
            // With no content, the title gets 20dp above and below. The cast assumes tvTitle sits
            // inside a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
            layoutParams.setMargins(0, DataUtil.dip2px(context, 20), 0, DataUtil.dip2px(context, 20));
            tvTitle.setLayoutParams(layoutParams);
        } else {
            tvContent.setText(content);
        }
        // Each later step replaces the text set before it. The highlight needs hintLen no longer
        // than content; for example, hintLen "abc" colours characters 0 to 2. A non-empty keyWords
        // then overwrites that text with the result of DataUtil.matcherSearchText.
        if (!TextUtils.isEmpty(type)) {
            SpannableString spannableString = new SpannableString(content);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#31DCAD"));
            spannableString.setSpan(foregroundColorSpan, 0, hintLen.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(spannableString);
        }
        if (!TextUtils.isEmpty(keyWords)) {
            tvContent.setText(DataUtil.matcherSearchText(content, keyWords, context));
        }
        // Applies to the whole content text; the ForegroundColorSpan set above still keeps its own
        // colour over that part.
        if (cotentColor != 0) {
            tvContent.setTextColor(cotentColor);
        }

        if (cancelShow) {
            tvCancel.setText(cancel);
        } else {
            // Hiding cancel also hides the divider, leaving the ok button alone.
            ivShuxian.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
        }

        if (okShow) {
            tvOk.setText(ok);
        } else {
            tvOk.setVisibility(View.GONE);
        }
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        // Ok does not dismiss the dialog; the listener has to dismiss it when needed.
        tvOk.setOnClickListener(view -> {
            if (okListener != null)
                okListener.setOnOkListener();
        });

        tvCancel.setOnClickListener(view -> {
            // Cancel dismisses first and then runs the listener, so the listener runs after the
            // dialog has closed.
            dismiss();
            if (noListener != null)
                noListener.setOnNoListener();
        });
    }

    public void setOkListener(DialogOkListener okListener) {
        this.okListener = okListener;
    }

    public void setNoListener(DialogNoListener noListener) {
        this.noListener = noListener;
    }

    /**
     * A DialogOkListener in the word ok.
     */
    public interface okListener extends DialogOkListener {
        /**
         * Lets callers supply a single ok() method; the default setOnOkListener forwards to it, so
         * an instance given to setOkListener runs ok() when ok is tapped.
         */
        void ok();

        @Override
        default void setOnOkListener() {
            ok();
        }
    }
}
