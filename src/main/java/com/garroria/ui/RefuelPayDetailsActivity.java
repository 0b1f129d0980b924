/*
 * Fetches one booking using the "orderId" extra under the stored oil user id, parses the envelope
 * into RefuelPayDetails and passes its data to setData. setData fills the summary views and
 * rebuilds the rows inside moreContainer. The loading message opened in initData is dismissed in
 * both the success and the error callback. Tapping moreLl folds or unfolds morePl and turns moreIv
 * to match; back finishes the screen.
 */
package com.garroria.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.garroria.R;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.RefuelPayDetails;
import com.garroria.constant.Constant;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.view.PersonLayout;

import java.io.IOException;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 预约详情: one booking ("orderId") as dt/getReservationOrder gives it: the station, the booked
 * amount, the six-digit booking code shown at the pump (num … num5) and, folded under "more",
 * the rest of the order.
 */
@Route(path = "/ui/RefuelPayDetailsActivity")
public class RefuelPayDetailsActivity extends BaseActivity implements Action1<View> {

    @BindView(R.id.common_back)
    ImageButton commonBack;
    @BindView(R.id.common_leftTv)
    TextView commonLeftTv;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R.id.common_line)
    TextView commonLine;
    @BindView(R.id.common_fl)
    FrameLayout commonFl;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.num1)
    TextView num1;
    @BindView(R.id.num2)
    TextView num2;
    @BindView(R.id.num3)
    TextView num3;
    @BindView(R.id.num4)
    TextView num4;
    @BindView(R.id.num5)
    TextView num5;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.moreIv)
    ImageView moreIv;
    @BindView(R.id.moreLl)
    LinearLayout moreLl;
    @BindView(R.id.moreContainer)
    LinearLayout moreContainer;
    @BindView(R.id.morePl)
    PersonLayout morePl;
    @BindView(R.id.timeLl)
    LinearLayout timeLl;

    /**
     * Holds the record most recently passed to setData.
     */
    RefuelPayDetails.DataBean details;

    @Override
    protected int initRootView() {
        return R.layout.activity_refuelpaydetails;
    }

    @Override
    protected void initView() {
        commonTitle.setText("预约详情");
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initData() {
        // Dismissed in both onNext and onError, so it closes whatever the outcome.
        Loading.Loadind(mActivity, "加载中...");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", SharedUtil.getString(mActivity, "oil_userId"));
        map.put("orderId", getIntent().getStringExtra("orderId"));
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getFastDetails(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        try {
                            JSONObject jsonResult = new JSONObject(((ResponseBody) o).string());
                            if ("00000".equals(jsonResult.getString("code"))) {
                                // The envelope is re-serialized and parsed whole, and only its
                                // data part is shown.
                                setData(new Gson().fromJson(jsonResult.toString(), RefuelPayDetails.class).getData());
                            } else {
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                            }
                        } catch (JSONException e) {
                            // A parse or read failure is only logged, and every view keeps its
                            // layout default.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Loading.dissmiss();
                    }
                });
    }

    final void setData(RefuelPayDetails.DataBean data) {
        details = data;
        city.setText(data.getShopName());
        money.setText("¥" + data.getReservationAmount());
        // 加油预约码, one digit a box
        TextView[] codes = {num, num1, num2, num3, num4, num5};
        // A null code is treated as empty, which blanks all six boxes.
        String code = data.getReservationCode() == null ? "" : data.getReservationCode();
        for (int i = 0; i < codes.length; i++) {
            // E.g. code "1234" fills num to num3 and blanks num4 and num5; characters past the
            // sixth are not shown.
            codes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        // The time row is hidden when the booking has no time.
        timeLl.setVisibility(TextUtils.isEmpty(data.getReservationTime()) ? View.GONE : View.VISIBLE);
        time.setText(data.getReservationTime());
        // The rows are cleared first, so a repeated setData call does not add duplicate rows.
        moreContainer.removeAllViews();
        addRow("订单编号", data.getId());
        addRow("预约金额", "¥" + data.getReservationAmount());
        addRow("优惠金额", "¥" + data.getDiscountAmount());
        addRow("实付金额", "¥" + data.getPaymentAmount());
        addRow("下单时间", data.getCreateTime());
        // "0" shows 待支付 and "3" shows 已取消; anything else, including null, shows 已支付.
        addRow("订单状态", "0".equals(data.getStatus()) ? "待支付" : "3".equals(data.getStatus()) ? "已取消" : "已支付");
    }

    /**
     * Each row is a plain TextView with default styling, e.g. ("订单编号", null) becomes "订单编号  ".
     */
    private void addRow(String name, String value) {
        TextView row = new TextView(mActivity);
        row.setText(name + "  " + (value == null ? "" : value));
        moreContainer.addView(row);
    }

    @Override
    protected void initListener() {
        RxViewHelper.clicks(this, commonBack, moreLl);
    }

    @Override
    public void call(View view) {
        if (view == commonBack) {
            finish();
        } else if (view == moreLl) {
            // The open or closed state is read from morePl itself; the arrow turns 180 degrees
            // while the panel is open.
            if (morePl.isExpanded()) {
                morePl.collapse();
                moreIv.setRotation(0);
            } else {
                morePl.expand();
                moreIv.setRotation(180);
            }
        }
    }
}
