/*
 * Edits a plate in a custom keyboard field and sends it as an add or a change. initData reads the
 * extras, fills the field when editing, sets the default checkmark and opens the keyboard.
 * onTextchange keeps isOk and the button and keyboard look in step with the text length. call
 * routes clicks: the default row flips status, the button sends only when isOk, and the right text
 * asks before deleting. setCarList handles the add reply. The static _lambda$ methods hold the
 * dialog button actions, and clearLogin wipes the stored login on the 10005 path.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.CarCardInfo;
import com.garroria.constant.Constant;
import com.garroria.listener.onTextChangeListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.KeyboardUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.MyTextWatcher;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.CarNumberView;
import com.garroria.utils.view.MyKeyboardView;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Adds a car plate, or edits or deletes one. Extras: "type" "1" adds (from the car list and the
 * car pickers), "2" edits the CarNoListBean in "info"; "isShowDialog" "1" offers to certify the
 * new plate after it was added.
 */
@Route(path = "/ui/AddCarListActivity")
public class AddCarListActivity extends BaseActivity implements Action1<View>, onTextChangeListener {

    ImageView commonBack;
    TextView commonTitle;
    ImageView commonRightIv;
    TextView commonRightTv;
    TextView commonLine;
    FrameLayout commonFl;
    CarNumberView addCarNumber;
    ImageView addcarlistIv;
    LinearLayout addcarlistLl;
    TextView addCarcardBt;
    MyKeyboardView keyboardView;
    FrameLayout activityAddCarCard;
    TextView addcarHint;
    RelativeLayout addcarEtRl;
    LinearLayout addcarDefineLl;
    CardView addcarCv;
    TextView addcar_visibleTv;

    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * Made once in initKeyBorad, which runs at the end of initData.
     */
    private KeyboardUtil keyBordUtils;
    /**
     * Holds the latest add, change or delete request; each send overwrites it, and onDestroy
     * cancels whichever one is held.
     */
    private Subscription subscribe;
    /**
     * True while the plate is 7 or more characters long; only then does the button send.
     */
    boolean isOk = false;
    /**
     * "1" when the plate is to be the default one, as sent in "status".
     */
    String status = "0";
    /**
     * "2" means edit only when info is also present; any other value, null included, is treated as
     * an add.
     */
    String type;
    CarCardInfo.DataBean.CarNoListBean info;

    @Override
    protected int initRootView() {
        return R.layout.activity_addcarlist;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initData() {
        // ARouter injection runs first; the extras are then read from the Intent directly.
        ARouter.getInstance().inject(this);
        type = getIntent().getStringExtra("type");
        info = (CarCardInfo.DataBean.CarNoListBean) getIntent().getSerializableExtra("info");
        // The watcher listens before the plate to edit is filled, so that plate counts as a typed one.
        addCarNumber.getEditText().addTextChangedListener(new MyTextWatcher(this));
        if ("2".equals(type) && info != null) {
            commonTitle.setText("修改车牌");
            commonRightTv.setText("删除");
            commonRightTv.setVisibility(View.VISIBLE);
            addCarcardBt.setText("确认修改");
            // A default plate stays the default; the row to choose it shows for the others.
            addcarDefineLl.setVisibility("1".equals(info.getStatus()) ? View.GONE : View.VISIBLE);
            addCarNumber.getEditText().setText(info.getCarNo());
        } else {
            commonTitle.setText("添加车牌");
            commonRightTv.setVisibility(View.GONE);
            addCarcardBt.setText("确认添加");
            addcarDefineLl.setVisibility(View.VISIBLE);
        }
        // status starts at "0" on each open, so the checkmark starts empty even for a plate that
        // is already the default, whose row is hidden.
        changeDefine();
        initKeyBorad();
    }

    private void initKeyBorad() {
        if (keyBordUtils == null) {
            keyBordUtils = new KeyboardUtil(mActivity, addCarNumber.getEditText());
        }
        // The KeyboardUtil is kept between calls; only showKeyboard repeats.
        keyBordUtils.showKeyboard();
    }

    @Override
    protected void initListener() {
        RxViewHelper.clicks(this, commonBack, commonRightTv, addCarcardBt, addcarDefineLl);
    }

    @Override
    protected void initView() {
        commonLine.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void call(View view) {
        if (view == commonBack) {
            finish();
        } else if (view == commonRightTv) {
            deleteCarNumber(info);
        } else if (view == addcarDefineLl) {
            // Toggles between "0" and "1". The value is sent as status on an add; on a change, it
            // decides whether defineCarNo is also called.
            status = "1".equals(status) ? "0" : "1";
            changeDefine();
        } else if (view == addCarcardBt) {
            // A plate of 6 or fewer characters is refused here, before any request.
            if (!isOk) {
                Loading.showMessage(mActivity, "请输入正确的车牌号");
            } else if ("2".equals(type) && info != null) {
                changeCarNumber();
            } else {
                addCarNumber();
            }
        }
    }

    private void changeDefine() {
        addcarlistIv.setImageResource("1".equals(status) ? R.drawable.parking_checked : R.drawable.parking_unchecked);
    }

    private TreeMap<String, String> userMap() {
        TreeMap<String, String> maps = new TreeMap<>();
        maps.put("userId", Loading.getUserId(getApplicationContext()));
        maps.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        return maps;
    }

    private void addCarNumber() {
        TreeMap<String, String> maps = userMap();
        // The text is sent as typed; the only check is the length test in call.
        maps.put("carNo", addCarNumber.getEditText().getText().toString());
        maps.put("status", status);
        // The loading view opened here is closed in both onNext and onError.
        Loading.Loadind(mActivity, "正在添加");
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).addCarNo(DataUtil.getSignMap(maps))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        try {
                            // The body is read once and handed to setCarList; a parse failure only
                            // logs, leaving the screen open with no message.
                            setCarList(new JSONObject(((ResponseBody) o).string()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.dissmiss();
                    }
                });
    }

    private void changeCarNumber() {
        TreeMap<String, String> maps = userMap();
        // A change sends only the id and the new text; status is not part of this request.
        maps.put("id", info.getId() + "");
        maps.put("carNo", addCarNumber.getEditText().getText().toString());
        Loading.Loadind(mActivity, "正在修改");
        // The reply goes to AddCarListActivity$1, given this activity, and the Subscription
        // replaces any earlier one in subscribe.
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).changeCarNo(DataUtil.getSignMap(maps))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new AddCarListActivity$1(this));
        // The default row was picked: the plate becomes the default one as well.
        if ("1".equals(status)) {
            TreeMap<String, String> defineMap = userMap();
            defineMap.put("id", info.getId() + "");
            // Sent right after the change and not chained to it, so the two requests run
            // independently; this one is not stored, and its reply is ignored.
            RfManage.createInterRupt(Constant.base_url, ApiInterface.class).defineCarNo(DataUtil.getSignMap(defineMap))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                        }
                    });
        }
    }

    /**
     * Handles the add reply: on success either offers to certify the plate ("isShowDialog" "1")
     * or closes, "10005" asks to log in again, other codes show "info".
     */
    final void setCarList(JSONObject jsonObject) throws JSONException {
        if ("00000".equals(jsonObject.getString("code"))) {
            Loading.showMessage(mActivity, "添加成功");
            // Without isShowDialog "1", the screen sets RESULT_OK and closes at once.
            if ("1".equals(getIntent().getStringExtra("isShowDialog"))) {
                // The bundle is filled only when 立即认证 is pressed, from the reply's data.
                Bundle bundle = new Bundle();
                CSDDialogwithBtn dialog = new CSDDialogwithBtn(mActivity, "提示", "车牌添加成功，是否立即认证车牌？", "暂不认证", "立即认证", true, true, false, false);
                dialog.setOkListener(AddCarListActivity$$Lambda$1.lambdaFactory$(this, bundle, jsonObject, dialog));
                dialog.setNoListener(AddCarListActivity$$Lambda$2.lambdaFactory$(this, dialog));
                dialog.show();
            } else {
                setResult(RESULT_OK);
                finish();
            }
        } else if ("10005".equals(jsonObject.getString("code"))) {
            // An earlier login dialog is dismissed so only one shows; the field then holds the new
            // one.
            if (csdDialogwithBtn != null) {
                csdDialogwithBtn.dismiss();
            }
            Loading.showMessage(mActivity, jsonObject.getString("info"));
            // Push registration is cancelled as soon as the code arrives, before the user picks a
            // button.
            RegiesterPush.cancle(mActivity);
            csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonObject.getString("info"), "取消", "重新登录", true, true, false, false);
            // 取消 goes home and clears the stored login; 重新登录 does the same, adds the "login" extra
            // and cancels push once more.
            csdDialogwithBtn.setNoListener(AddCarListActivity$$Lambda$3.lambdaFactory$(this));
            csdDialogwithBtn.setOkListener(AddCarListActivity$$Lambda$4.lambdaFactory$(this));
            csdDialogwithBtn.show();
        } else {
            Loading.showMessage(mActivity, jsonObject.getString("info"));
        }
    }

    /**
     * Asks before deleting the plate.
     */
    private void deleteCarNumber(CarCardInfo.DataBean.CarNoListBean carNoListBean) {
        // info is null when no bean came in the extras, and then nothing happens.
        if (carNoListBean == null) {
            return;
        }
        CSDDialogwithBtn dialog = new CSDDialogwithBtn(mActivity, "提示", "确定删除车牌" + carNoListBean.getCarNo() + "？", "取消", "删除", true, true, false, false);
        dialog.setOkListener(AddCarListActivity$$Lambda$5.lambdaFactory$(this, carNoListBean, dialog));
        dialog.setNoListener(() -> dialog.dismiss());
        dialog.show();
    }

    // The plate was added: open its certification with the new id.
    static void _lambda$setCarList$0(AddCarListActivity activity, Bundle bundle, JSONObject jsonObject, CSDDialogwithBtn dialog) {
        dialog.dismiss();
        // optJSONObject does not throw, so a reply without data opens certification with only type
        // set.
        JSONObject data = jsonObject.optJSONObject("data");
        if (data != null) {
            bundle.putString("carNo", data.optString("carNo"));
            bundle.putString("id", data.optString("id"));
        }
        // greenChannel sends this ARouter jump past its interceptors.
        bundle.putString("type", "0");
        ARouter.getInstance().build("/ui/RejestCarActivity").with(bundle).greenChannel().navigation();
        // RESULT_OK is set before finish, so a caller that started this screen for a result sees
        // the add as done, whichever button is pressed.
        activity.setResult(RESULT_OK);
        activity.finish();
    }

    static void _lambda$setCarList$1(AddCarListActivity activity, CSDDialogwithBtn dialog) {
        dialog.dismiss();
        activity.setResult(RESULT_OK);
        activity.finish();
    }

    static void _lambda$setCarList$2(AddCarListActivity activity) {
        Intent intent = new Intent(activity.mActivity, HomeActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing HomeActivity in the
        // task, this one included, instead of stacking a new home on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        clearLogin(activity);
    }

    static void _lambda$setCarList$3(AddCarListActivity activity) {
        Intent intent = new Intent(activity.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The "login" extra and the second push cancel are the only differences from the 取消 path.
        intent.putExtra("login", "login");
        activity.startActivity(intent);
        clearLogin(activity);
        RegiesterPush.cancle(activity.mActivity);
    }

    private static void clearLogin(AddCarListActivity activity) {
        // Stores empty strings rather than removing the keys; commit writes to disk before
        // returning.
        SharedUtil.putString(activity.mActivity, "isOrder", "");
        SharedPreferences sp = activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        // The in-memory user objects are cleared as well as the stored keys, so both copies of the
        // login are dropped.
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    static void _lambda$deleteCarNumber$4(AddCarListActivity activity, CarCardInfo.DataBean.CarNoListBean carNoListBean, CSDDialogwithBtn dialog) {
        dialog.dismiss();
        TreeMap<String, String> maps = activity.userMap();
        maps.put("id", carNoListBean.getId() + "");
        Loading.Loadind(activity.mActivity, "正在删除");
        // The delete reply goes to AddCarListActivity$3; the Subscription goes into the activity's
        // field so onDestroy can cancel it.
        activity.subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).deleteCarNo(DataUtil.getSignMap(maps))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new AddCarListActivity$3(activity));
    }

    @Override
    public void onTextchange(String s, int start, int before, int count) {
        // For example, 京A12345 has 7 characters and enables the button, while 京A1234, with 6, does
        // not.
        if (s.length() > 6) {
            isOk = true;
            // changeStatusLastNumber, the click icon and the button background follow the same
            // test as isOk, so the view matches what the button will allow.
            addCarNumber.changeStatusLastNumber(true);
            addCarNumber.getIvClick().setVisibility(View.GONE);
            addCarcardBt.setBackgroundResource(R.mipmap.changename_bg);
        } else {
            isOk = false;
            addCarNumber.changeStatusLastNumber(false);
            addCarNumber.getIvClick().setVisibility(View.VISIBLE);
            addCarcardBt.setBackgroundResource(R.mipmap.changename_unbg);
        }
        // The keyboard switches only at lengths 0 and 1: empty text passes true and one character
        // passes false. Other lengths leave it as it is, so deleting back to one character also
        // switches it.
        if (s.length() == 1) {
            keyBordUtils.changeKeyBoard(false);
        } else if (s.length() == 0) {
            keyBordUtils.changeKeyBoard(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the request last stored in subscribe is cancelled; the defineCarNo call in
        // changeCarNumber is not stored.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }
}
