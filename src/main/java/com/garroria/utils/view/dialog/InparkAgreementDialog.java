/*
 * Shows a consent dialog that cannot be closed by back press or an outside tap. Its middle text
 * carries two coloured clickable ranges, and each range routes to a web page screen with its own
 * type code and title. The submit button only forwards to a caller-supplied listener, and the
 * dialog never dismisses itself, so the listener decides what happens next.
 */
package com.garroria.utils.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garroria.R;
import com.garroria.utils.view.NoUnderLineSpanner;

public class InparkAgreementDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.hint2)
    TextView hint2;
    @BindView(R.id.hint3)
    TextView hint3;
    @BindView(R.id.inparkagreement_submit)
    TextView inparkagreementSubmit;
    @BindView(R.id.examine_cl)
    ConstraintLayout examineCl;
    @BindView(R.id.examine_iv)
    ImageView examineIv;

    /**
     * Must be set with setSubmitListener before the submit button is pressed, because onClick
     * calls it without a null check.
     */
    onSubmitListener onSubmitListener;
    Context context;

    public InparkAgreementDialog(@NonNull Context context) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inparkagreement_dialog);
        ButterKnife.bind(this);
        // With both flags false, the back key and outside taps leave the dialog open, so the
        // listener is the only way forward.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值
        // A 1080-pixel-wide display yields a width of 756.
        p.width = (int) (d.getWidth() * 0.7); //宽度设置为屏幕的0.7
        getWindow().setAttributes(p); //设置生效

        String ss = "欢迎使用“INPARK共享停车”！我们非常重视您的个人信息和隐私保护。在您使用“INPARK共享停车”服务之前，请仔细阅读《INPARK隐私政策》和《INPARK用户协议》，我们将严格按照经您同意的各项条款使用您的个人信息，以便为您提供更好的服务。";
        SpannableString spannableString = new SpannableString(ss);
        // The offsets are character indices into ss with an exclusive end. Indices 61 to 73 cover
        // 《INPARK隐私政策》 with both brackets, and 74 to 86 cover 《INPARK用户协议》. Any edit to the text
        // before or inside these titles means the offsets must be recounted.
        spannableString.setSpan(new NoUnderLineSpanner() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 91);
                bundle.putString("title", "隐私条款");
                // greenChannel makes ARouter skip its interceptors for this navigation. The Bundle
                // carries type 91 and the privacy title to the target screen.
                ARouter.getInstance()
                        .build("/ui/WebViewActivity")
                        .with(bundle)
                        .greenChannel()
                        .navigation();
            }
        }, 61, 73, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour span uses the same range as the click span, so exactly the clickable
        // characters are tinted.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#31DCAD")), 61, 73, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Same route as above, but with type 90 and the user-agreement title.
        spannableString.setSpan(new NoUnderLineSpanner() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 90);
                bundle.putString("title", "用户协议");
                ARouter.getInstance()
                        .build("/ui/WebViewActivity")
                        .with(bundle)
                        .greenChannel()
                        .navigation();
            }
        }, 74, 86, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#31DCAD")), 74, 86, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //  当个TextView中部分文字需要跳转点击事件时，或者文字部分颜色需要改变，就需要用到SpannableString
        hint2.setText(spannableString);
        // Removes the tint TextView draws over a clickable span while it is pressed.
        hint2.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod, touches on the TextView never reach the spans' onClick.
        hint2.setMovementMethod(LinkMovementMethod.getInstance());

        inparkagreementSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Invoked only by the submit button, which is the only view registered with this listener.
        onSubmitListener.setSubmit();
    }

    public void setSubmitListener(onSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    public interface onSubmitListener {
        void setSubmit();
    }
}
