/*
 * Collects an owner's application to open a parking space. initData fetches the floor list once,
 * the floor row opens a picker over that list, and the submit click checks the form before handing
 * the fields to ApplyLot. The lot id from the launching intent and floorList are shared by these
 * steps, and selectionFloor links the picker's position to an entry of floorList. The floor row
 * does nothing until the floor list has arrived.
 */
package com.garroria.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garroria.R;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.FloorList;
import com.garroria.constant.Constant;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.other.Picture;
import com.garroria.utils.view.NoCopyEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.TreeMap;

import rx.Subscriber;
import rx.functions.Action1;

/**
 * "I have a space here": an owner asks for a lot that is not open for sharing to be opened,
 * giving name, phone, the space's floor (picker) and number, and the hourly price wanted.
 * OpenQuarterActivity opens it for request 100; a sent application answers RESULT_OK.
 */
@Route(path = "/ui/HaveCarActivity")
public class HaveCarActivity extends BaseActivity implements Action1<View>, Picture.onSureListener {

    ImageView commonBack;
    TextView commonTitle;
    ImageView commonRightIv;
    TextView commonRightTv;
    TextView commonLine;
    FrameLayout commonFl;
    TextView havecarNameTv;
    NoCopyEditText havecarNameEt;
    TextView havecarPhoneTv;
    NoCopyEditText havecarPhoneEt;
    TextView havecarFloorTv;
    LinearLayout havecarFloorLl;
    TextView havecarNumTv;
    NoCopyEditText havecarNumEt;
    TextView havecarPriceTv;
    NoCopyEditText havecarPriceEt;
    TextView havecarCustomerTv;
    TextView havecarSubmitTv;

    String lotId;
    final ArrayList<FloorList.DataBean.FloorListBean> floorList = new ArrayList<>();
    /**
     * -1 means no floor has been chosen yet; submit refuses while it stays negative.
     */
    int selectionFloor = -1;

    @Override
    protected int initRootView() {
        return R.layout.activity_havecar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        commonTitle.setText("我有车位");
        // A missing extra leaves lotId null, and it is passed on as it is to ApplyLot.params.
        lotId = getIntent().getStringExtra("lotId");
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // Signs an empty parameter map, parses the raw body with Gson into FloorList and applies
        // the default schedulers. A failure only shows a message, and floorList stays empty, so
        // the floor row stays inert.
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getFloorList(DataUtil.getSignMap(new TreeMap<String, String>()))
                .map(body -> new Gson().fromJson(body.charStream(), FloorList.class)).compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<FloorList>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.showMessage(mActivity, "获取楼层失败:" + e);
                    }

                    @Override
                    public void onNext(FloorList bean) {
                        // Only a reply that has both data and a floor list replaces the list;
                        // otherwise the earlier contents are kept.
                        if (bean.getData() != null && bean.getData().getFloorList() != null) {
                            floorList.clear();
                            floorList.addAll(bean.getData().getFloorList());
                        }
                    }
                });
    }

    @Override
    protected void initListener() {
        // Clicks on these three views arrive in call(View), which tells them apart by identity.
        RxViewHelper.clicks(this, commonBack, havecarFloorLl, havecarSubmitTv);
    }

    @Override
    public void onSure(int position) {
        // position indexes floorList, so the floor it names is the one read again at submit.
        selectionFloor = position;
        havecarFloorTv.setText(floorList.get(position).getPickerViewText());
    }

    @Override
    public void call(View view) {
        if (view == commonBack) {
            finish();
        } else if (view == havecarFloorLl) {
            if (floorList.size() > 0) {
                // Math.max turns the unchosen -1 into 0, so the picker starts at the first floor.
                Picture.pictureShow(mActivity, floorList, Math.max(selectionFloor, 0), this);
                DataUtil.closeKeyBord(mActivity, view);
            }
        } else if (view == havecarSubmitTv) {
            String name = havecarNameEt.getText().toString().trim();
            String phone = havecarPhoneEt.getText().toString().trim();
            String spaceNo = havecarNumEt.getText().toString().trim();
            String price = havecarPriceEt.getText().toString().trim();
            // The checks stop at the first one that fails.
            if (TextUtils.isEmpty(name)) {
                Loading.showMessage(mActivity, "请填写姓名");
            } else if (!DataUtil.isMobileNO(phone)) {
                Loading.showMessage(mActivity, "请填写正确的联系方式");
            } else if (selectionFloor < 0 || TextUtils.isEmpty(spaceNo)) {
                Loading.showMessage(mActivity, "请填写车位楼层和编号");
            } else if (TextUtils.isEmpty(price)) {
                Loading.showMessage(mActivity, "请填写车位价格");
            } else {
                // This form passes type "1", where KarmaActivity passes "2" or "3", and empty
                // reason id and reason text.
                TreeMap<String, String> map = ApplyLot.params(mActivity, lotId, "1", "", "");
                map.put("userName", name);
                map.put("mobile", phone);
                map.put("spaceFloor", floorList.get(selectionFloor).toString());
                map.put("spaceNo", spaceNo);
                map.put("spacePrice", price);
                // The submit view is passed along with the map, as KarmaActivity does with its own
                // button.
                ApplyLot.send(this, map, havecarSubmitTv);
            }
        }
    }
}
