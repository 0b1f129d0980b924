/*
 * Shows a non-cancelable dialog, 70% of the screen wide, with three permission explanations and a
 * single confirm button. onCreate inflates the layout, binds the four text views, sizes the
 * window, styles the label at the start of each explanation and routes the button click to this
 * class. The click goes on to a listener set through setSubmitListener. That listener must be set
 * before the button is tapped, because onClick calls it without a check.
 */
package com.garroria.utils.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroria.R;

/**
 * 描述: 权限提示弹框
 */
public class PermissionDialog extends Dialog implements View.OnClickListener {
    //    点击确定
    @BindView(R.id.permision_submit)
    TextView permisionSubmit;
    //        标题提示1
    @BindView(R.id.permission_hint1)
    TextView permissionHint1;
    //        标题提示2
    @BindView(R.id.permission_hint2)
    TextView permissionHint2;
    //        标题提示3
    @BindView(R.id.permission_hint3)
    TextView permissionHint3;

    public PermissionDialog(@NonNull Context context) {
        super(context, R.style.MineMyDialogStyleBottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_dialog);
        // Binding must follow setContentView because the views are looked up in the dialog
        // window's content.
        ButterKnife.bind(this);
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();//为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();//获取对话框当前的参数值
        // The scaled width is truncated to an int: a 1080-pixel-wide display gives 756. Height is
        // left as it was.
        p.width = (int) (d.getWidth() * 0.7); //宽度设置为屏幕的0.7
        getWindow().setAttributes(p);     //设置生效

        SpannableString spannableString = new SpannableString("●位置权限:基于位置信息,为您提供产品的查询,推荐等服务。例如：查询您附近的停车场");
        // The span 0 to 6 covers the bullet, the four-character label and the colon, so only that
        // prefix is bold and colored. The end index is exclusive.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#31DCAD")), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        permissionHint1.setText(spannableString);

        SpannableString spannableString1 = new SpannableString("●通知栏权限: 开启后,您可以接受到实时的消息。例如：预约车位时的推送消息等");
        // This label has one more character, so the span ends at 7 to take in its colon.
        spannableString1.setSpan(new StyleSpan(Typeface.BOLD), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#31DCAD")), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        permissionHint2.setText(spannableString1);

        SpannableString spannableString2 = new SpannableString("●存储权限:开启后,将用于保存产品图片,添加车位时上传的图片等");
        spannableString2.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#31DCAD")), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        permissionHint3.setText(spannableString2);

        permisionSubmit.setOnClickListener(this);
        // Back-press and outside-touch cancel are disabled, and onClick never calls dismiss, so
        // closing the dialog is left to the listener's setSubmit.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View view) {
            onSubmitListener.setSubmit();
    }

    onSubmitListener onSubmitListener;
    public interface onSubmitListener{
        public void setSubmit();
    }
    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setSubmitListener(onSubmitListener onSubmitListener){
        this.onSubmitListener=onSubmitListener;
    }
}
