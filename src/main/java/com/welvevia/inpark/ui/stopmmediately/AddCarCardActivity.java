/*
 * Lets the user type a licence plate on a custom keyboard, then either add it as a new car or
 * change an existing one, depending on the editCarNumber intent extra. onCreate reads the extras,
 * binds the views and calls initView. initView wires a checkbox that selects the longer new-energy
 * plate format, plus a text watcher and a touch listener. The checkbox and the watcher enable the
 * submit button only while the text matches the regex for the selected format. A click posts the
 * plate to the add or modify endpoint; on a success code the activity returns the plate as the
 * carCard extra with RESULT_OK and finishes. The shared carNumber field holds the last trimmed
 * text, and that value is what gets validated on click and sent.
 */
package com.welvevia.inpark.ui.stopmmediately;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.xunku.base.TitleFactory.T_Style_1_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_1_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.CarCardInfo;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.utils.KeyboardUtil;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.welvevia.inpark.widget.customview.CarNumberView;
import com.welvevia.inpark.widget.customview.MyKeyboardView;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCarCardActivity extends BaseActivity {
    
    @BindView(R.id.add_carcard_bt)
    Button add_car_card;
    
    @BindView(R.id.add_carNumber)
    CarNumberView carNumberView;
    
    @BindView(R.id.keyboard_view)
    MyKeyboardView keyboard_view;
    
    @BindView(R.id.car_number_rl)
    RelativeLayout car_numberRl;
    
    @BindView(R.id.if_newenergy_number)
    CheckBox if_newenergyNumber;
    
    /**
     * One progress HUD is reused by both requests. The click handler shows it before a request,
     * and every response path dismisses it, as does the no-network early return.
     */
    private SVProgressHUD mSVProgressHUD;
    /**
     * Only the text watcher updates this field. It starts empty, so checks against it fail until
     * the user types.
     */
    private String carNumber = "";
    /**
     * Created lazily. onKeyDown sets it to null after hiding the keyboard, and the touch listener
     * builds a new one on the next touch.
     */
    private KeyboardUtil keyBordUtils;
    //车牌
    private CarCardInfo.Data.CardInfo cardInfo;
    private MyApplication myApplication;
    private int type;//1 修改车牌号码，其他 添加车牌


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    
        // A missing extra yields -1. Every type check tests only for 1, so -1 and any other value
        // mean adding a new plate.
        type = getIntent().getIntExtra("editCarNumber",-1);
        setContentView(R.layout.activity_add_car_card);
        setViewType(StateViews.TYPE_CONTENT);
        // Binding must happen before initView, which uses the bound views right away.
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        mSVProgressHUD = new SVProgressHUD(this);
        // Plate being edited; it is null when the extra is absent, and then initView leaves the
        // field empty. editCarCrad reads its carId, so the edit path needs this extra.
        cardInfo = (CarCardInfo.Data.CardInfo) getIntent().getSerializableExtra("carNumberInfo");
    
        initView();
    }
    
    /**
     * The checkbox listener is registered before the stored plate is applied, so a
     * setChecked(true) below also swaps the background and the last-cell state.
     */
    private void initView() {
        if (keyBordUtils == null) {
            keyBordUtils = new KeyboardUtil(this, carNumberView.getEditText());
        }
        keyBordUtils.showKeyboard();
    
        // Re-validates the current carNumber against the newly chosen format, because the same
        // text is valid in only one of them. For example, 粤B12345 (7 characters) passes only
        // isCarCard, while 粤BD12345 (8 characters) passes only isCarCardEnergy.
        if_newenergyNumber.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (isCarCardEnergy(carNumber)) {
                        add_car_card.setEnabled(true);
                    }
                    else {
                        add_car_card.setEnabled(false);
                    }
                    // The checked state sets this background and calls
                    // changeStatusLastNumber(true); the unchecked branch uses the other drawable
                    // and passes false.
                    car_numberRl.setBackgroundResource(R.drawable.car_number_bcg);
                    carNumberView.changeStatusLastNumber(true);
                }
                else {
                    if (isCarCard(carNumber)) {
                        add_car_card.setEnabled(true);
                    }
                    else {
                        add_car_card.setEnabled(false);
                    }
                    car_numberRl.setBackgroundResource(R.drawable.car_number_bcb);
                    carNumberView.changeStatusLastNumber(false);
                }
            }
        });
        //显示车牌
        if (cardInfo != null) {
            if (cardInfo.getCarNo() != null) {
                // A stored plate of exactly 7 characters is treated as the ordinary format. Any
                // other length ticks the new-energy box.
                if (cardInfo.getCarNo().length() == 7) {
                    if_newenergyNumber.setChecked(false);
                }
                else {
                    if_newenergyNumber.setChecked(true);
                }
    
            }
     
            // The cursor goes to the end, so further typing appends to the stored plate. The
            // keyboard is then switched with false, as the text watcher does once the text has one
            // character.
            carNumberView.getEditText().getText().insert(0, cardInfo.getCarNo());
            carNumberView.getEditText().setSelection(carNumberView.getEditText().getText().length());
            keyBordUtils.changeKeyBoard(false);
        }
    
        // Returns false, so the touch still reaches the view's normal handling. The listener only
        // recreates the helper if onKeyDown cleared it, and reopens the keyboard if it is hidden.
        carNumberView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (keyBordUtils == null) {
                    keyBordUtils = new KeyboardUtil(AddCarCardActivity.this,
                            carNumberView.getEditText());
                }
                if (!keyBordUtils.IskeyBoardShow()) {
                    keyBordUtils.showKeyboard();
                }
                return false;
            }
        });
        carNumberView.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Validation here uses the raw text s, not the trimmed carNumber that is stored at
                // the end of this method.
                if (if_newenergyNumber.isChecked()) {
                    if (isCarCardEnergy(s.toString())) {
                        add_car_card.setEnabled(true);
                    }
                    else {
                        add_car_card.setEnabled(false);
                    }
                }
                else {
                    if (isCarCard(s.toString())) {
                        add_car_card.setEnabled(true);
                    }
                    else {
                        add_car_card.setEnabled(false);
                    }
                }
                // The keyboard mode changes only at the empty/one-character boundary: true when
                // the field becomes empty, false when it holds one character. Longer texts leave
                // the mode as it is.
                if (s.length() == 1) {
                    keyBordUtils.changeKeyBoard(false);
                } else if (s.length() == 0) {
                    keyBordUtils.changeKeyBoard(true);
                }
                // Stored trimmed; the click handler validates and sends this value.
                carNumber = s.toString().trim();
            }
            
            @Override
            public void afterTextChanged(Editable s) {
            
            }
        });
        add_car_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click re-checks carNumber with the same format choice the watcher uses. Only
                // a match shows the HUD and calls editCarCrad when type is 1, or addCarCrad
                // otherwise; a mismatch shows a toast and sends nothing.
                if (if_newenergyNumber.isChecked()) {
                    if (isCarCardEnergy(carNumber)) {
                        if (type == 1) {
                            mSVProgressHUD.showWithStatus("修改车牌...");
                            editCarCrad(cardInfo);
                        }
                        else {
                            mSVProgressHUD.showWithStatus("添加车牌...");
                            addCarCrad();
                        }
                    }
                    else {
                        MyToast.show(AddCarCardActivity.this, "请输入正确的车牌号!");
                    }
                }
                else {
                    if (isCarCard(carNumber)) {
                        
                        if (type == 1) {
                            mSVProgressHUD.showWithStatus("修改车牌...");
                            editCarCrad(cardInfo);
                        }
                        else {
                            mSVProgressHUD.showWithStatus("添加车牌...");
                            addCarCrad();
                        }
                    }
                    else {
                        MyToast.show(AddCarCardActivity.this, "请输入正确的车牌号!");
                    }
                }
                
            }
        });
        
    }
    
    /**
     * Posts the new plate for the existing carId to the modify endpoint. It reads the user id and
     * login identifier from MyApplication, and carId from cardInfo, with no null checks, so both
     * must be present. The no-network branch returns before any request and dismisses the HUD the
     * click handler showed.
     */
    private void editCarCrad(final CarCardInfo.Data.CardInfo cardInfo) {
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(AddCarCardActivity.this, "请检查网络");
            if (mSVProgressHUD != null) {
                mSVProgressHUD.dismissImmediately();
            }
            return;
        }
        String url = "https://service.example/client_new/app/user/modifyCarNo";
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        paramMap.put("carNo", carNumber);
        paramMap.put("carId", cardInfo.getCarId() + "");
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, url,
                paramMap, RequestMethod.POST,
                new NetWorkStringRequest.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(int what, Response<String> response) {
                        try {
                            final JSONObject jsonObject = new JSONObject(response.get());
                            // Only the code string 00000 counts as success. Any other code shows
                            // the server's info text as an error.
                            if ("00000".equals(jsonObject.getString("code"))) {
                                // Each outcome waits 500 ms, dismisses the HUD at once, then shows
                                // the status in a second post 10 ms later, so the new status
                                // appears after the old HUD is gone.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mSVProgressHUD.showSuccessWithStatus(jsonObject.optString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                                                // The cardInfo passed in is updated in place with
                                                // the new plate and returned as carCard, so the
                                                // caller gets the original carId with the edited
                                                // number.
                                                cardInfo.setCarNo(carNumber);
                                                Intent intent = new Intent();
                                                intent.putExtra("carCard", cardInfo);
                                                setResult(RESULT_OK, intent);
                                                finish();
                                            }
                                        }, 10);
                                        
                                    }
                                }, 500);
                                
                            } else {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mSVProgressHUD.showErrorWithStatus(jsonObject.optString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                                            }
                                        }, 10);
                                    }
                                }, 500);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        
                    }
                    
                    // A network failure and an HTTP code error both end with the same fixed error
                    // text, after the same 500 ms then 10 ms sequence.
                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSVProgressHUD.dismissImmediately();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.showErrorWithStatus("修改失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    }
                                }, 10);
                            }
                        }, 500);
                    }
                    
                    @Override
                    public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSVProgressHUD.dismissImmediately();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.showErrorWithStatus("修改失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    }
                                }, 10);
                            }
                        }, 500);
                    }
                });
    }
    
    /**
     * 匹配传统车牌
     */
    private boolean isCarCard(String carCard) {
        // A match needs, in order: one province character, 使, 领 or capital letter; one capital
        // letter; an optional character from 警 or the province set; four capitals or digits; and a
        // final capital, digit or one of 挂学警港澳. That gives 7 characters, or 8 with the optional
        // one, and lowercase letters never match.
        String carCarRegex = "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[警京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼]{0,1}[A-Z0-9]{4}[A-Z0-9挂学警港澳]{1}$";
        Pattern pattern = Pattern.compile(carCarRegex);
        Matcher mater = pattern.matcher(carCard);
        return mater.matches();
    }
    
    /**
     * 匹配新能源车牌
     */
    private boolean isCarCardEnergy(String carCard) {
        // The prefix is the same as in isCarCard, but the tail is six capitals or digits with no
        // special final characters. That gives 8 characters, or 9 with the optional one; for
        // example 粤BD12345 splits into 粤, B and D12345.
        String carCarRegex = "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[警京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼]{0,1}[A-Z0-9]{6}$";
        Pattern pattern = Pattern.compile(carCarRegex);
        Matcher mater = pattern.matcher(carCard);
        return mater.matches();
    }
    
    /**
     * Posts carNumber to the add endpoint with the logged-in user's id and login identifier. The
     * network check, the success code and the HUD handling match editCarCrad.
     */
    private void addCarCrad() {
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(AddCarCardActivity.this, "请检查网络");
            if (mSVProgressHUD != null) {
                mSVProgressHUD.dismissImmediately();
            }
            return;
        }
        String url = "https://service.example/client_new/app/user/addCarNo";
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        paramMap.put("carNo", carNumber);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, url,
                paramMap, RequestMethod.POST,
                new NetWorkStringRequest.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(int what, Response<String> response) {
                        try {
                            final JSONObject jsonObject = new JSONObject(response.get());
                            if ("00000".equals(jsonObject.getString("code"))) {
                                // On success the new record's id comes from data.carId. A missing
                                // data object or carId throws JSONException, which the catch below
                                // handles.
                                JSONObject json = jsonObject.getJSONObject("data");
                                final int cardId = json.getInt("carId");
                                // Unlike the edit path, the success status is shown right after
                                // the dismiss, and the activity finishes 500 ms later, about one
                                // second after the response arrives.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();
                                        mSVProgressHUD.showSuccessWithStatus(jsonObject.optString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                Intent intent = new Intent();
                                                // The returned plate is built from carNumber and the
                                                // server's carId, with 0 as the third argument.
                                                CarCardInfo.Data.CardInfo cardInfo = new CarCardInfo.Data.CardInfo(carNumber, cardId, 0);
                                                intent.putExtra("carCard", cardInfo);
                                                setResult(RESULT_OK, intent);
                                                finish();
                                            }
                                        }, 500);
                                        
                                        
                                    }
                                }, 500);
                                
                            } else {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mSVProgressHUD.showErrorWithStatus(jsonObject.optString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                                            }
                                        }, 10);
                                    }
                                }, 500);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        
                    }
                    
                    // A network failure and an HTTP code error show different fixed texts here,
                    // each after the usual 500 ms then 10 ms sequence.
                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSVProgressHUD.dismissImmediately();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.showErrorWithStatus("网络错误", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    }
                                }, 10);
                            }
                        }, 500);
                    }
                    
                    @Override
                    public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSVProgressHUD.dismissImmediately();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.showErrorWithStatus("服务器器异常", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    }
                                }, 10);
                            }
                        }, 500);
                    }
                });
    }
    
    @Override
    protected View getTopBar() {
        // The title depends on type: 1 gives the edit title, and any other value uses the
        // add_car_card string resource. The left back chevron just finishes the activity.
        return new T_Style_1_Factory.Builder(this).setCenterString(type == 1 ? "编辑车牌"
                : getResources().getString(R.string.add_car_card)).setLeftImgRes(
                R.drawable.back_chevron)
                .setCallBack(new Style_1_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }
                }).build().getTitleView();
    }

    /**
     * The body is empty, so nothing is reloaded here.
     */
    @Override
    protected void reLoad() {
    
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key pressed while the custom keyboard is shown only hides it, and the event is
        // consumed. The helper is discarded, so the touch listener builds a new one; with the
        // keyboard hidden, keys go to the superclass handling.
        if (keyBordUtils != null && keyBordUtils.IskeyBoardShow()) {
            keyBordUtils.hideKeyboard();
            keyBordUtils = null;
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finishes without setting any result itself.
     */
    public void onAddCarCardClick(View view) {
        finish();
    }
}
