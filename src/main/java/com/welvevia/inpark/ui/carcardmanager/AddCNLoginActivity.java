/*
 * Screen where the user types a licence plate on a custom keyboard and submits it to a
 * plate-binding endpoint. Each text change and checkbox toggle re-validates the plate against the
 * ordinary or the new-energy pattern, and the add button stays enabled only on a match. The text
 * watcher stores the trimmed text in carNumber, which the toggle listener and the click handler
 * read. A click re-checks the plate, shows a progress HUD and posts userId, loginIdentifier and
 * carNo; on success it shows the server message and finishes after 500 ms. On destroy it
 * broadcasts LOGIN_SUCCESS, carrying the gift list it was started with if that list is non-empty.
 */
package com.welvevia.inpark.ui.carcardmanager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.xunku.base.common.MyToast;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.LoginIdentifierBean;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.utils.KeyboardUtil;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.welvevia.inpark.utils.StatusBarUtil;
import com.welvevia.inpark.widget.customview.CarNumberView;
import com.welvevia.inpark.widget.customview.MyKeyboardView;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车牌登录：添加车牌
 *
 */

public class AddCNLoginActivity extends AppCompatActivity {

    //绑定车牌相关控件
    @BindView(R.id.add_carcard_bt)
    Button add_car_card;
    @BindView(R.id.add_carNumber)
    CarNumberView carNumberView;
    /**
     * Last text seen by the watcher, trimmed. The checkbox listener and the click handler validate
     * this value rather than reading the EditText.
     */
    private String carNumber = "";

    @BindView(R.id.keyboard_view)       //车牌键盘视图
    MyKeyboardView keyboard_view;

    @BindView(R.id.car_number_rl)
    RelativeLayout car_numberRl;     //绑定rl

    @BindView(R.id.close_addCarNum)
    ImageView closeAddCarNum;          //绑定返回按钮

    @BindView(R.id.if_newenergy_number)
    CheckBox if_newenergyNumber;        //是否是新能源车牌

    /**
     * Created lazily in initView and in the touch listener. onKeyDown sets it to null after
     * hiding, and the next touch rebuilds it.
     */
    private KeyboardUtil keyBordUtils;  //自定义车牌输入键盘

    /**
     * Read from the starting intent's "regisGif" extra and may be null, which onDestroy treats
     * like an empty list.
     */
    private List<LoginIdentifierBean.DataBean.CouponGift> couponGiftList;  //随登录成功广播一起发出的礼包

    private MyApplication myApplication;

    private SVProgressHUD mSVProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cnlogin);
        StatusBarUtil.StatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this, R.color.state_white);
        ButterKnife.bind(this);
        // Unchecked cast of the serializable extra; a missing extra leaves the list null.
        couponGiftList = (List<LoginIdentifierBean.DataBean.CouponGift>) getIntent().getSerializableExtra("regisGif");

        this.myApplication = MyApplication.getInstance();
        this.mSVProgressHUD = new SVProgressHUD(this);

        this.initView();
    }

    private void initView(){
        //调用键盘
        if(keyBordUtils == null)
            keyBordUtils = new KeyboardUtil(AddCNLoginActivity.this,carNumberView.getEditText());
        // The keyboard opens as soon as the screen is built, before any touch.
        keyBordUtils.showKeyboard();

        if_newenergyNumber.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Checked means new-energy. The button state is recomputed from carNumber against
                // the new-energy pattern, and the background and the plate view's last slot switch
                // with it. For example, with carNumber "京A12345", checking the box disables the
                // button because that pattern needs six trailing characters.
                if(b){
                    if(isCarCardEnergy(carNumber)){
                        add_car_card.setEnabled(true);
                    }else{
                        add_car_card.setEnabled(false);
                    }
                    car_numberRl.setBackgroundResource(R.drawable.car_number_bcg);
                    carNumberView.changeStatusLastNumber(true);
                }else{
                    if(isCarCard(carNumber)){
                        add_car_card.setEnabled(true);
                    }else{
                        add_car_card.setEnabled(false);
                    }
                    car_numberRl.setBackgroundResource(R.drawable.car_number_bcb);
                    carNumberView.changeStatusLastNumber(false);
                }
            }
        });

        this.carNumberView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(keyBordUtils == null){
                    keyBordUtils = new KeyboardUtil(AddCNLoginActivity.this,carNumberView.getEditText());
                }
                if(!keyBordUtils.IskeyBoardShow()){
                    keyBordUtils.showKeyboard();
                }
                // Returning false leaves the touch unconsumed, so the plate view still handles it.
                return false;
            }
        });

        carNumberView.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Validates the incoming text itself, because carNumber is only updated at the end
                // of this method.
                if(if_newenergyNumber.isChecked()){
                    if(isCarCardEnergy(charSequence.toString())){
                        add_car_card.setEnabled(true);
                    }else{
                        add_car_card.setEnabled(false);
                    }
                }else{
                    if(isCarCard(charSequence.toString())){
                        add_car_card.setEnabled(true);
                    }else{
                        add_car_card.setEnabled(false);
                    }
                }

                // The keyboard layout switches once the first character is entered and switches
                // back when the field empties; other lengths leave it unchanged.
                if(charSequence.length() == 1){
                    keyBordUtils.changeKeyBoard(false);
                }else if(charSequence.length() == 0){
                    keyBordUtils.changeKeyBoard(true);
                }
                carNumber = charSequence.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        add_car_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation is repeated against the stored carNumber. Only a match shows the HUD
                // and calls addCarCrad, which dismisses the HUD on each of its exits.
                if(if_newenergyNumber.isChecked()){
                    if(isCarCardEnergy(carNumber)){
                        mSVProgressHUD.showWithStatus("添加车牌...");
                        addCarCrad();
                    }else{
                        MyToast.show(AddCNLoginActivity.this,"请输入正确的车牌号!");
                    }
                }else{
                    if(isCarCard(carNumber)){
                        mSVProgressHUD.showWithStatus("添加车牌...");
                        addCarCrad();
                    }else{
                        MyToast.show(AddCNLoginActivity.this,"请输入正确的车牌号!");
                    }
                }

            }
        });
        closeAddCarNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // Enter animation 0 with the dialog-out exit animation; a successful add closes
                // the screen with the same pair.
                overridePendingTransition(0,R.anim.actionsheet_dialog_out);
            }
        });
    }


    /**验证是否是车牌号
     */
    private boolean isCarCard(String carCard){
        //普通车牌：第一位为省份简称、使、领或大写字母，第二位为大写字母，可选一位警或省份简称，再四位大写字母或数字，末位为大写字母、数字或挂学警港澳
        String stringOfString = "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[警京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼]{0,1}[A-Z0-9]{4}[A-Z0-9挂学警港澳]{1}$";
        // Example: "京A12345" matches as province, letter, no optional character, four letters or
        // digits and one final character, 7 in all. "京A1234", with 6 characters, fails.
        Pattern pattern = Pattern.compile(stringOfString);
        Matcher mater = pattern.matcher(carCard);
        return mater.matches();
    }

    /**验证是否是新能源车牌号
     */
    private boolean isCarCardEnergy(String carCard){
        //新能源车牌：第一位为省份简称、使、领或大写字母，第二位为大写字母，可选一位警或省份简称，后六位为大写字母或数字
        String stringOfString = "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[警京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼]{0,1}[A-Z0-9]{6}$";
        // Same prefix as isCarCard but with six trailing letters or digits. So "京AD12345" (8
        // characters) matches, while the 7-character "京A12345" does not.
        Pattern pattern = Pattern.compile(stringOfString);
        Matcher mater = pattern.matcher(carCard);
        return mater.matches();
    }


    /**
     * 添加车牌
     * */
    private void addCarCrad(){
        // When offline it returns before any request and dismisses the HUD that the click handler
        // showed.
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this,"请检查网络");
            if (mSVProgressHUD != null) {
                mSVProgressHUD.dismissImmediately();
            }
            return;
        }
        // The request needs the stored user's id and login identifier. Without a user, a prompt is
        // shown and the HUD is dismissed instead.
        if (myApplication.getUserInfo() != null) {

            String url = "https://service.parking.example/client_new/user/addCarNo";
            Map<String,String> paramMap = new HashMap<>();
            paramMap.put("userId",myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier",myApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("carNo",carNumber);
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, url,paramMap, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.get());
                        // Code "00000" marks success; any other code shows the server's info as an
                        // error. getInt throws if data or carId is missing, which lands in the
                        // catch and only dismisses the HUD, with no message.
                        if ("00000".equals(jsonObject.getString("code"))){
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            int carId = jsonObject1.getInt("carId");
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showSuccessWithStatus(jsonObject.optString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                            // The success HUD stays for 500 ms before the screen closes.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                    overridePendingTransition(0,R.anim.actionsheet_dialog_out);
                                }
                            },500);
                        }else {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showErrorWithStatus(jsonObject.optString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mSVProgressHUD.dismissImmediately();
                    }
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    // Transport failure: after 500 ms the HUD is dismissed, and 10 ms after that
                    // the network error is shown.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSVProgressHUD.dismissImmediately();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.showErrorWithStatus("网络错误", SVProgressHUD.SVProgressHUDMaskType.Black);
                                }
                            },10);
                        }
                    },500);
                }

                @Override
                public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                    // A non-success HTTP status follows the same 500 ms then 10 ms sequence, with
                    // a server-error message.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSVProgressHUD.dismissImmediately();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.showErrorWithStatus("服务器器异常", SVProgressHUD.SVProgressHUDMaskType.Black);
                                }
                            },10);
                        }
                    },500);
                }
            });
        }else{
            MyToast.show(this,"请选登录");
            if (mSVProgressHUD != null) {
                mSVProgressHUD.dismissImmediately();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //发送登录成功广播，有礼包时一并带上
        Intent mIntent = new Intent("LOGIN_SUCCESS");
        // Both branches send the same action, and the gift list is attached only when non-empty,
        // so receivers may get the intent with no extra. It fires on every destroy, whether or not
        // a plate was added.
        if(couponGiftList != null && couponGiftList.size() > 0){
            mIntent.putExtra("regisGif", (Serializable)couponGiftList);
            sendBroadcast(mIntent);
        }else{
            sendBroadcast(mIntent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key pressed while the custom keyboard shows only hides it and consumes the event.
        // The helper is dropped to null and rebuilt on the next touch of the plate view.
        if(keyBordUtils!= null && keyBordUtils.IskeyBoardShow()){
            keyBordUtils.hideKeyboard();
            keyBordUtils =null;
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 点击返回
     * */
    public void onAddCarCardClick(View view) {
        // Closes the screen with the default transition, unlike the close icon, which also sets an
        // exit animation.
        finish();
    }
}
