package com.garroria.utils.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garroria.R;
import com.garroria.bean.CouponUserInfo;

/**
 * Shows the coupon the server reports as used for the user: its title, the plate it was used for
 * and its number. Type 1 is shown on the home screen and has only the 我知道了 button.
 */
public class CouponUseInfoDialog extends Dialog {
    private final CouponUserInfo couponUserInfo;
    private final int type;

    public CouponUseInfoDialog(Context context, CouponUserInfo couponUserInfo, int type) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.couponUserInfo = couponUserInfo;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon_use_info);
        TextView title = findViewById(R.id.coupon_use_title);
        TextView carNo = findViewById(R.id.coupon_use_carno);
        TextView couponNo = findViewById(R.id.coupon_use_no);
        title.setText(TextUtils.isEmpty(couponUserInfo.getTitle()) ? "优惠券使用提醒" : couponUserInfo.getTitle());
        showLine(carNo, "车牌号：", couponUserInfo.getCarNo());
        showLine(couponNo, "优惠券编号：", couponUserInfo.getCouponNo());
        setCanceledOnTouchOutside(type != 1);
        findViewById(R.id.coupon_use_ok).setOnClickListener(view -> dismiss());
    }

    /**
     * An empty value hides its line.
     */
    private static void showLine(TextView view, String label, String value) {
        if (TextUtils.isEmpty(value)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(label + value);
        }
    }
}
