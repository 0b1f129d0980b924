/*
 * Loads one parking lot's details and fills the page with them. initView reads the id, lat and lng
 * extras, and initData sends them through DataUtil.getSignMap in one request. On reply, setData
 * maps each field of the returned data object onto its view; text turns absent or non-primitive
 * fields into empty strings, and distance formats metres. The phone row asks for the call
 * permission, and isOk then dials the number that setData stored. onDestroy unsubscribes the
 * request so that a late reply no longer reaches the views.
 */
package com.garroria.ui;

import android.Manifest;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garroria.R;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.ImageManager;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.BaseObserver;
import com.garroria.base.rx.TransformUtils;
import com.garroria.constant.Constant;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.image.GlideImageLoader;
import com.garroria.utils.other.CheckPhone;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 停车场详情: the lot ("id", with the user's "lat"/"lng" for the distance) as home/getLotDetail
 * tells it: photos, name, address, free spaces, tags, price, introduction and phone.
 */
@Route(path = "/ui/PkLotDetailsActivity")
public class PkLotDetailsActivity extends BaseActivity implements Action1<View>, CheckPhone.isOKListener {

    @BindView(R.id.pklotdetails_banner)
    Banner pklotdetailsBanner;
    @BindView(R.id.pklotdetails_num)
    TextView pklotdetailsNum;
    @BindView(R.id.pklotdetails_bannerFl)
    FrameLayout pklotdetailsBannerFl;
    @BindView(R.id.pklotdetails_img)
    ImageView pklotdetailsImg;
    @BindView(R.id.pklotdetails_back)
    ImageView pklotdetailsBack;
    @BindView(R.id.sticky_iv)
    RoundedImageView stickyIv;
    @BindView(R.id.sticky_name)
    TextView stickyName;
    @BindView(R.id.sticky_address)
    TextView stickyAddress;
    @BindView(R.id.sticky_count)
    TextView stickyCount;
    @BindView(R.id.sticky_unit)
    TextView stickyUnit;
    @BindView(R.id.sticky_discount)
    TextView stickyDiscount;
    @BindView(R.id.pklotdetails_price)
    TextView pklotdetailsPrice;
    @BindView(R.id.pklotdetails_container)
    LinearLayout pklotdetailsContainer;
    @BindView(R.id.pklotdetails_introduce)
    TextView pklotdetailsIntroduce;
    @BindView(R.id.pklotdetails_phone)
    TextView pklotdetailsPhone;
    @BindView(R.id.parklotdetails_hint)
    TextView parklotdetailsHint;
    @BindView(R.id.parklotdetails_unit)
    TextView parklotdetails_unit;
    @BindView(R.id.stickcar_dx)
    TextView stickcarDx;
    @BindView(R.id.sticky_ll)
    LinearLayout stickcar_ll;
    @BindView(R.id.item_home)
    TextView item_home;

    /**
     * Lot id and user position come from the intent. phone is set by setData and read by the click
     * and permission callbacks; it stays empty when the lot lists none.
     */
    String id;
    String lat;
    String lng;
    String phone;
    /**
     * Kept so that onDestroy can cancel the detail request.
     */
    private Subscription subscription;

    @Override
    protected int initRootView() {
        return R.layout.activity_pklotdetails;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initData() {
        // The loading dialog opened here is closed by the observer's hideLoading.
        Loading.Loadind(mActivity, "正在加载中");
        // A TreeMap keeps the keys in sorted order (id, lat, lng) when the map is handed to
        // DataUtil.getSignMap.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", id);
        // Position is sent only when both lat and lng are present; otherwise the lot is fetched by
        // id alone.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            map.put("lat", lat);
            map.put("lng", lng);
        }
        subscription = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getLotDetails(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseObserver<JsonObject>() {
                    @Override
                    protected void onSuccess(JsonObject answer) {
                        // Without a data object the server's info is shown and the page closes,
                        // since there is nothing to display.
                        if (answer.has("data") && answer.get("data").isJsonObject()) {
                            setData(answer.getAsJsonObject("data"));
                        } else {
                            Loading.showMessage(mActivity, text(answer, "info"));
                            finish();
                        }
                    }

                    @Override
                    protected void hideLoading() {
                        Loading.dissmiss();
                    }
                });
    }

    final void setData(JsonObject data) {
        List<String> images = new ArrayList<>();
        // An images array takes precedence; otherwise a single non-empty image field gives a
        // one-photo list.
        if (data.has("images") && data.get("images").isJsonArray()) {
            for (JsonElement e : data.getAsJsonArray("images")) {
                images.add(e.getAsString());
            }
        } else if (!TextUtils.isEmpty(text(data, "image"))) {
            images.add(text(data, "image"));
        }
        // With no photo, the banner and its counter are hidden and the static image shows instead.
        if (images.isEmpty()) {
            pklotdetailsBanner.setVisibility(View.GONE);
            pklotdetailsImg.setVisibility(View.VISIBLE);
            pklotdetailsNum.setVisibility(View.GONE);
        } else {
            pklotdetailsImg.setVisibility(View.GONE);
            // The counter starts at the first photo, for example 1/3 for three images.
            pklotdetailsNum.setText("1/" + images.size());
            pklotdetailsBanner.setImageLoader(new GlideImageLoader());
            pklotdetailsBanner.setImages(images);
            pklotdetailsBanner.start();
            // The first photo also fills the small header image, with home_empty as both the
            // placeholder and the error image.
            ImageManager.getInstance().loadImage(mActivity, images.get(0), stickyIv, R.mipmap.home_empty, R.mipmap.home_empty);
        }
        stickyName.setText(text(data, "name"));
        stickyAddress.setText(text(data, "address"));
        // A missing free-space count shows as 0 rather than blank.
        stickyCount.setText(TextUtils.isEmpty(text(data, "usableSpaceCount")) ? "0" : text(data, "usableSpaceCount"));
        stickyDiscount.setText(distance(text(data, "distance")));
        // The privileged-space badge is visible only when dxType is "1", but its text is set
        // either way.
        stickcarDx.setVisibility("1".equals(text(data, "dxType")) ? View.VISIBLE : View.GONE);
        stickcarDx.setText("特权车位" + text(data, "dxSpaceNum"));
        // Old tag views are cleared first, so a second call does not stack duplicates.
        stickcar_ll.removeAllViews();
        if (data.has("tags") && data.get("tags").isJsonArray()) {
            JsonArray tags = data.getAsJsonArray("tags");
            for (JsonElement e : tags) {
                View inflate = LayoutInflater.from(mActivity).inflate(R.layout.home_tags, null);
                TextView titleTv = inflate.findViewById(R.id.sticky_map);
                titleTv.setText(text(e.getAsJsonObject(), "value"));
                // Tag status "1" picks home_unslector; any other value picks home_unsecondslector.
                titleTv.setBackgroundResource("1".equals(text(e.getAsJsonObject(), "status")) ? R.drawable.home_unslector : R.drawable.home_unsecondslector);
                stickcar_ll.addView(inflate);
            }
        }
        pklotdetailsPrice.setText(text(data, "price"));
        parklotdetails_unit.setText(text(data, "unit"));
        parklotdetailsHint.setText(TextUtils.isEmpty(text(data, "freeTime")) ? "" : text(data, "freeTime"));
        // Missing introduction and phone fall back to placeholder text. The phone field itself
        // stays empty, so a tap on the phone row does nothing.
        pklotdetailsIntroduce.setText(TextUtils.isEmpty(text(data, "introduce")) ? "暂无介绍" : text(data, "introduce"));
        phone = text(data, "mobile");
        pklotdetailsPhone.setText(TextUtils.isEmpty(phone) ? "暂无" : phone);
    }

    /** The distance in metres as the lot page shows it: "距您350m", "距您1.2km". */
    static String distance(String metres) {
        // Fractional metres are truncated and an empty value counts as 0; any other value must
        // parse as a number, so 1234.7 gives m = 1234.
        int m = TextUtils.isEmpty(metres) ? 0 : (int) Double.parseDouble(metres);
        if (m >= 1000) {
            // Kilometres keep one truncated decimal: for m = 1234, 1234/1000 = 1 and 234/100 = 2,
            // giving 距您1.2km, while 999 stays 距您999m.
            return "距您" + m / 1000 + "." + m % 1000 / 100 + "km";
        }
        return "距您" + m + "m";
    }

    static String text(JsonObject o, String k) {
        // Returns "" for a missing key, JSON null, an array or an object; a number comes back as
        // its text, so 12 becomes "12".
        return o.has(k) && !o.get(k).isJsonNull() && o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : "";
    }

    @Override
    protected void initListener() {
        RxViewHelper.clicks(this, pklotdetailsBack, pklotdetailsPhone);
    }

    @Override
    public void call(View view) {
        if (view == pklotdetailsBack) {
            finish();
        } else if (view == pklotdetailsPhone) {
            // With no phone nothing happens; otherwise CheckPhone checks CALL_PHONE and answers
            // through isOk or isNo.
            if (!TextUtils.isEmpty(phone)) {
                CheckPhone.checkPerssion(mActivity, this, Manifest.permission.CALL_PHONE);
            }
        }
    }

    @Override
    public void isOk() {
        CheckPhone.callPhone(phone, mActivity);
    }

    @Override
    public void isNo() {
        Loading.showMessage(mActivity, "请开启电话权限");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the request stops onSuccess from touching the views of a destroyed activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
