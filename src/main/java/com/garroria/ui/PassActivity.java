/*
 * Shows a payment-settings screen where the user turns on or off the rule that small balance
 * payments skip the payment password. initData stores the instance in the static passActivity,
 * paints the switch from HomeApplication.userInfo.getNeedPayPassword(), and fetches the threshold
 * amount into cpaMoney. Taps reach call(View): turning on goes through showCreditDialog, then
 * either initPass when a password exists or phone verification, while turning off sends setPass at
 * once. Both requests share the same 10005 handling that wipes the stored login and routes to
 * HomeActivity, and onDestroy unsubscribes both.
 */
package com.garroria.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.PassMoney;
import com.garroria.constant.Constant;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.OnClick;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.garroria.utils.view.dialog.PassWordDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Registered with ARouter under /ui/PassActivity; the class is also the Action1<View> that
 * receives the clicks wired in initListener.
 */
@Route(path = "/ui/PassActivity")
public class PassActivity extends BaseActivity implements Action1<View> {

      @BindView(R.id.common_back)
      ImageView commonBack;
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
      @BindView(R.id.pass_ll)
      LinearLayout passLl;
      @BindView(R.id.pass_openIv)
      ImageView passOpenIv;
      @BindView(R.id.pass_figer)
      LinearLayout passFiger;
      /**
       * Holds whichever instance last ran initData, so other code can reach this screen
       * statically.
       */
      public static PassActivity passActivity;
      /**
       * Threshold shown in the enable prompt; it stays empty until getMoney succeeds, so a prompt
       * opened earlier shows no number.
       */
      String cpaMoney = "";
      List<View> viewList = new ArrayList<>();
      /**
       * Pending threshold request from getMoney, unsubscribed in onDestroy.
       */
      private Subscription subscribe;
      /**
       * Pending request from setPass; each new setPass call replaces this reference.
       */
      private Subscription subscribe1;

      @Override
      protected int initRootView() {
          return R.layout.activity_pass;
      }

      @Override
      protected void initTitle() {
      }

      /**
       * Also called again by setPass after a successful enable, which repaints the switch and
       * refetches the amount.
       */
      @Override
      protected void initData() {
            passActivity = this;
            setData();
            getMoney();
      }

      /**
       * Only the exact string "1" counts as on; any other value, including null, shows the off
       * image. HomeApplication.userInfo must be non-null here.
       */
      private void setData() {
          if ("1".equals(HomeApplication.userInfo.getNeedPayPassword())) {
              passOpenIv.setImageResource(R.drawable.switch_parkingspace);
          } else {
              passOpenIv.setImageResource(R.drawable.swift_off);
          }
      }

      /**
       * Shared by both network callbacks so a new 10005 prompt dismisses any one already showing
       * instead of stacking them; showCreditDialog uses its own local dialog.
       */
      CSDDialogwithBtn csdDialogwithBtn;

      /**
       * Runs only when DataUtil.startLoginActivity() returns true. The TreeMap keeps keys sorted
       * (loginIdentifier before userId) before they are passed to DataUtil.getSignMap.
       */
      private void getMoney() {
           if (DataUtil.startLoginActivity()) {
                TreeMap<String, String> passParams = new TreeMap<>();
                passParams.put("userId", Loading.getUserId(getApplicationContext()));
                passParams.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
                subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                        .getPassMoney(DataUtil.getSignMap(passParams))
                        .compose(TransformUtils.defaultSchedulers())
                        .subscribe(new NewChannelSubscriber<Object>() {
                            @Override
                            public void onNext(Object o) {
                                // The body is read once with string(); read or parse failures are
                                // only logged, leaving cpaMoney unchanged.
                                ResponseBody bodys = (ResponseBody) o;
                                try {
                                    JSONObject jsonResult = new JSONObject(bodys.string());
                                    // Only code 00000 is mapped into PassMoney, by having Gson
                                    // parse the whole JSON text again.
                                    if (jsonResult.getString("code").equals("00000")) {
                                        Gson gson = new Gson();
                                        PassMoney passMoney = gson.fromJson(jsonResult.toString(), PassMoney.class);
                                        // Concatenating with "" turns the amount into text, e.g. a
                                        // value of 50 becomes "50".
                                        cpaMoney = passMoney.getData().getConfidentialAmount() + "";
                                    } else if ("10005".equals(jsonResult.getString("code"))) {
                                        // Dismisses a prompt left from an earlier response before
                                        // the field is replaced.
                                        if (csdDialogwithBtn != null) {
                                            csdDialogwithBtn.dismiss();
                                        }
                                        Loading.showMessage(mActivity,jsonResult.getString("info"));
                                        // The info message is shown and push is cancelled before
                                        // the prompt appears.
                                        RegiesterPush.cancle(mActivity);
                                        csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                        // Cancel returns to HomeActivity with
                                        // FLAG_ACTIVITY_CLEAR_TOP, clears isOrder, blanks USER_ID
                                        // and LOGIN_IND in the Home preferences with a synchronous
                                        // commit, and nulls the cached user and login objects.
                                        csdDialogwithBtn.setNoListener(() -> {
                                            Intent intent = new Intent(mActivity, HomeActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            SharedUtil.putString(mActivity,"isOrder","");
                                            SharedPreferences preferences1 = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor = preferences1.edit();//获取编辑器
                                            editor.putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                            HomeApplication.userInfo = null;
                                            HomeApplication.loginIdentifierBean = null;
                                        });
                                        // Re-login does the same cleanup as cancel, but adds the
                                        // login extra for HomeActivity and calls
                                        // RegiesterPush.cancle again.
                                        csdDialogwithBtn.setOkListener(() -> {
                                            Intent intent = new Intent(mActivity, HomeActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.putExtra("login", "login");
                                            startActivity(intent);
                                            SharedUtil.putString(mActivity,"isOrder","");
                                            SharedPreferences preferences1 = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor = preferences1.edit();//获取编辑器
                                            editor.putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                            HomeApplication.userInfo = null;
                                            HomeApplication.loginIdentifierBean = null;
                                            RegiesterPush.cancle(mActivity);
                                        });
                                        csdDialogwithBtn.show();
                                    } else {
                                        Loading.showMessage(mActivity,jsonResult.getString("info"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
      }

      @Override
      protected void initListener() {
            // Routes taps on these four views to call(View) through RxViewHelper; the other header
            // views get no handler here.
            RxViewHelper.clicks(this,commonBack, passOpenIv, passLl, passFiger);
      }

      @Override
      protected void initView() {
            commonTitle.setText("支付设置");
      }

      /**
       * This local dialog shadows the field, so the 10005 cleanup does not dismiss it. Confirming
       * checks getPasswordStatus: "1" means a payment password exists and initPass asks for it;
       * anything else opens phone verification with type 1 and request code 0, which
       * onActivityResult ignores.
       */
      private void showCreditDialog() {
            CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity,
                    "余额小额免密支付",
                    "支付金额小于" + cpaMoney + "元时,余额支付无需输入支付密码;未支付离场后,直接从余额中自动扣费", "不开启", "开启");
            csdDialogwithBtn.setOkListener(() -> {
                if ("1".equals(HomeApplication.userInfo.getPasswordStatus())) {
                    initPass();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    Loading.jumpActivity("/ui/VerificationPhoneActivity",bundle, 0,mActivity);
                }
                csdDialogwithBtn.dismiss();
            });
            csdDialogwithBtn.show();
      }

      /**
       * Each submitted password goes to setPass with needPayPassword "1", together with this
       * dialog so setPass can dismiss or reset it. Closing the dialog hides the keyboard, using
       * passFiger as the view.
       */
      private void initPass() {
          PassWordDialog inputDialg = new PassWordDialog(this);
          inputDialg.show();
          inputDialg.submitListener(pass -> {
              setPass(pass,"1",inputDialg);
          });
          inputDialg.setOnDismissListener(dialogInterface -> {
              DataUtil.closeKeyBord(mActivity,passFiger);
          });
      }

      /**
       * needPayPassword "1" enables and "0" disables. call disables with an empty password and a
       * null dialog, and the dialog is used only in "1" branches or behind a null check, so that
       * null is never dereferenced.
       */
      private void setPass(String pass, String needPayPassword, PassWordDialog inputDialg) {
          if (DataUtil.startLoginActivity()) {
                TreeMap<String, String> passParams = new TreeMap<>();
                passParams.put("userId", Loading.getUserId(getApplicationContext()));
                passParams.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
                passParams.put("payPassword", pass);
                passParams.put("needPayPassword",needPayPassword);
                subscribe1 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                        .setPayPass(DataUtil.getSignMap(passParams))
                        .compose(TransformUtils.defaultSchedulers())
                        .subscribe(new NewChannelSubscriber<Object>() {
                            @Override
                            public void onNext(Object o) {
                                // Same reading, parsing and exception handling as in getMoney.
                                ResponseBody bodys = (ResponseBody) o;
                                try {
                                    JSONObject jsonResult = new JSONObject(bodys.string());
                                    // On success the cached userInfo flag is updated locally, so
                                    // the switch follows without refetching the user.
                                    if (jsonResult.getString("code").equals("00000")) {
                                        if ("1".equals(needPayPassword)) {
                                            HomeApplication.userInfo.setNeedPayPassword("1");
                                            Loading.showMessage(mActivity,"开启成功");
                                            DataUtil.closeKeyBord(mActivity,passFiger);
                                            inputDialg.dismiss();
                                            // Enabling reruns initData, which repaints and
                                            // refetches the amount; disabling only repaints
                                            // through setData.
                                            initData();
                                        } else {
                                            HomeApplication.userInfo.setNeedPayPassword("0");
                                            Loading.showMessage(mActivity,"关闭成功");
                                            setData();
                                        }
                                    } else if ("10005".equals(jsonResult.getString("code"))) {
                                        if (csdDialogwithBtn != null) {
                                            csdDialogwithBtn.dismiss();
                                        }
                                        // Null when the request came from a disable tap in call.
                                        if (inputDialg!=null){
                                            inputDialg.dismiss();
                                        }
                                        Loading.showMessage(mActivity,jsonResult.getString("info"));
                                        RegiesterPush.cancle(mActivity);
                                        csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                        csdDialogwithBtn.setNoListener(() -> {
                                            Intent intent = new Intent(mActivity, HomeActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            SharedUtil.putString(mActivity,"isOrder","");
                                            SharedPreferences preferences1 = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor = preferences1.edit();//获取编辑器
                                            editor.putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                            HomeApplication.userInfo = null;
                                            HomeApplication.loginIdentifierBean = null;
                                        });
                                        csdDialogwithBtn.setOkListener(() -> {
                                            Intent intent = new Intent(mActivity, HomeActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.putExtra("login", "login");
                                            startActivity(intent);
                                            SharedUtil.putString(mActivity,"isOrder","");
                                            SharedPreferences preferences1 = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor = preferences1.edit();//获取编辑器
                                            editor.putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                            HomeApplication.userInfo = null;
                                            HomeApplication.loginIdentifierBean = null;
                                            RegiesterPush.cancle(mActivity);
                                        });
                                        csdDialogwithBtn.show();
                                    } else {
                                        // When enabling, the password dialog stays open and
                                        // setText is called on it so the user can try again.
                                        if ("1".equals(needPayPassword)) {
                                            inputDialg.setText();
                                        } else {
                                            Loading.showMessage(mActivity,jsonResult.getString("info"));
                                        }
                                        Loading.showMessage(mActivity,jsonResult.getString("info"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
      }

      @Override
      protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Request code 100 comes only from the pass_ll tap when no payment password is set. On
            // success it opens PayMentActivity with type 1, using greenChannel to skip ARouter
            // interceptors, and closes this screen.
            if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
                ARouter.getInstance().build("/ui/PayMentActivity")
                        .withString("type","1")
                        .greenChannel()
                        .navigation();
                finish();
            }
      }

      @Override
      protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Fills the @BindView fields from this activity's views.
            ButterKnife.bind(this);
      }


      /**
       * OnClick.setOnClick runs for every tap before the id checks. pass_openIv and pass_figer
       * behave alike: flag "1" disables at once with no password, otherwise the enable prompt
       * appears. pass_ll opens verification only when getPasswordStatus is "0"; other statuses do
       * nothing.
       */
      @Override
      public void call(View view) {
            OnClick.setOnClick(view, mActivity);
            if (view.getId() == R.id.pass_openIv) {
                if ("1".equals(HomeApplication.userInfo.getNeedPayPassword())) {
                    setPass("","0",null);
                } else {
                    showCreditDialog();
                }
            } else if (view.getId() == R.id.pass_ll) {
                if ("0".equals(HomeApplication.userInfo.getPasswordStatus())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    Loading.jumpActivity("/ui/VerificationPhoneActivity",bundle, 100,mActivity);
                }
            } else if (view.getId() == R.id.pass_figer) {
                if ("1".equals(HomeApplication.userInfo.getNeedPayPassword())) {
                    setPass("","0",null);
                } else {
                    showCreditDialog();
                }
            }
      }

      /**
       * Unsubscribing keeps either request's callback from reaching a destroyed activity; the null
       * checks cover requests that were never started.
       */
      @Override
      protected void onDestroy() {
          super.onDestroy();
          if (subscribe != null && !subscribe.isUnsubscribed()) {
              subscribe.unsubscribe();
          }
          if (subscribe1 != null && !subscribe1.isUnsubscribed()) {
              subscribe1.unsubscribe();
          }
      }
}
