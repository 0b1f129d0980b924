package com.garroria.utils.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garroria.R;

/**
 * Tells the user an invitation earned them a coupon and shows its number. 去看看 opens the coupon
 * list; 我知道了 just closes the dialog.
 */
public class InviteSuccessDialog extends Dialog {
    private final String couponId;
    private final String couponNo;

    public InviteSuccessDialog(Context context, String couponId, String couponNo) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.couponId = couponId;
        this.couponNo = couponNo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite_success);
        TextView content = findViewById(R.id.invite_success_content);
        content.setText("邀请成功，优惠券" + (couponNo == null ? "" : couponNo) + "已放入您的账户");
        findViewById(R.id.invite_success_look).setOnClickListener(view -> {
            dismiss();
            ARouter.getInstance().build("/ui/CouponActivity").withString("couponId", couponId).navigation(getContext());
        });
        findViewById(R.id.invite_success_ok).setOnClickListener(view -> dismiss());
    }
}
