/*
 * Shows a gift-package dialog listing coupons in a RecyclerView, with artwork and heading chosen
 * by a type code. The constructor copies the coupon list. onCreate sizes the window relative to
 * the display, binds the views, wires the close icon and then fills the list and the header.
 * Nothing in this class changes the list after the adapter is created.
 */
package com.garroria.utils.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroria.R;
import com.garroria.adapter.FriendSendAdapter;
import com.garroria.bean.HomeCoupon;
import com.garroria.utils.data.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class FriendSendDialog extends Dialog {
    @BindView(R.id.send_hint)
    TextView sendHint;
    @BindView(R.id.send_rv)
    RecyclerView sendRv;
    @BindView(R.id.send_icon)
    ImageView sendIcon;
    private FriendSendAdapter friendSendAdapter;
    /**
     * The dialog's own copy of the coupons. The constructor clears it and copies the caller's
     * elements into it, so later adds or removes on the caller's list do not reach the adapter. A
     * null list makes addAll throw.
     */
    List<HomeCoupon.DataBean.CouponInfoBean> dataList = new ArrayList<>();
    @BindView(R.id.send_close)
    ImageView sendClose;
    Context context;
    /**
     * A value of 1 selects the registration artwork and text in initData, and every other value
     * selects the friend-gift variant.
     */
    int type;

    public FriendSendDialog(@NonNull Context context, int type, List<HomeCoupon.DataBean.CouponInfoBean> couponInfoBeanList) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.context = context;
        this.type = type;
        dataList.clear();
        dataList.addAll(couponInfoBeanList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.friendsend_dialog);
        ButterKnife.bind(this);

        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值
        // On a 1080×1920 display, the height becomes 1152 and the width 810. Both values are
        // truncated by the cast.
        p.height = (int) (d.getHeight() * 0.6); //高度设置为屏幕的0.6
        p.width = (int) (d.getWidth() * 0.75); //宽度设置为屏幕的0.75
        getWindow().setAttributes(p); //设置生效
        // Both steps run after ButterKnife.bind, which is what makes the bound view fields
        // non-null here.
        initView();
        initData();
    }

    private void initData() {
        sendRv.setLayoutManager(new LinearLayoutManager(context));
        friendSendAdapter = new FriendSendAdapter(dataList);
        sendRv.setAdapter(friendSendAdapter);
        // The two branches differ only in the image, the heading, the text size (24 vs 20) and the
        // value passed to dp2px for the top margin (80 vs 100). The new LinearLayout params assume
        // the heading's parent is a LinearLayout.
        if (type == 1) {
            sendIcon.setImageResource(R.mipmap.rejest_bg);
            sendHint.setText("注册大礼包");
            sendHint.setTextSize(24f);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, DataUtil.dp2px(context, 80), 0, 0);
            sendHint.setLayoutParams(lp);
        } else {
            sendIcon.setImageResource(R.mipmap.send_bg);
            sendHint.setText("好友赠送大礼包");
            sendHint.setTextSize(20f);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, DataUtil.dp2px(context, 100), 0, 0);
            sendHint.setLayoutParams(lp);
        }
    }

    private void initView() {
        sendClose.setOnClickListener(view -> {
            dismiss();
        });

    }
}
