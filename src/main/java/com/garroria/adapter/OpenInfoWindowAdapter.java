/*
 * Supplies the custom map marker popup: getInfoWindow inflates markinfo_window on each call and
 * fills it from the NearListBean stored on the marker. Tapping the open label sends a user without
 * HomeApplication.userInfo to the login route. Otherwise it runs checkIsOpenPark, which posts the
 * spot's coordinates, uid, address and name along with the stored user id and login identifier.
 * The reply's code picks the next screen, a message, or a dialog that clears the stored login
 * state. The Activity passed to the constructor is the context for inflation, navigation,
 * preferences and dialogs.
 */
package com.garroria.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.api.ApiInterface;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.HomeBean;
import com.garroria.bean.NearQuarterBean;
import com.garroria.constant.Constant;
import com.garroria.ui.HomeActivity;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 自定义InfoWinfow窗口
 */
public class OpenInfoWindowAdapter implements AMap.InfoWindowAdapter {


    Activity context;

    public OpenInfoWindowAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(final Marker marker) {
        // A new view is inflated on every call, and it is inflated without a parent, so no layout
        // state carries over between markers.
        View view = LayoutInflater.from(context).inflate(R.layout.markinfo_window, null);
        setViewContent(marker, view);
        return view;
    }

    private void setViewContent(final Marker marker, View view) {
        TextView name = (TextView) view.findViewById(R.id.markwindow_name);
        TextView open = (TextView) view.findViewById(R.id.markwindow_open);

        // The marker must carry a NearListBean as its object; any other type fails this cast, and
        // a null object fails at getName below.
        final HomeBean.DataBean.NearListBean markerObject = (HomeBean.DataBean.NearListBean) marker.getObject();

        name.setText(markerObject.getName());


        open.setOnClickListener((v)->{
            if (HomeApplication.userInfo == null) {
                // No user is signed in, so the login route opens for a result under request code
                // 200 and the park check is not run.
                ARouter.getInstance().build("/ui/LoginActivity").greenChannel().navigation(context, 200);
            } else {
                checkIsOpenPark(markerObject);
            }
        });

        name.setSelected(true);

        // Posting defers the check until the TextView has been laid out, since getWidth returns 0
        // before that. A name measuring 80dp is capped to 60dp and one measuring 40dp is widened
        // to 50dp, so the width always ends at one of those two values.
        name.post(()->{
            //文字宽度大于60dp 规定车位可用宽度
            if (name.getWidth() > DataUtil.dp2px(context, 60)) {
                LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) name.getLayoutParams(); //取控件textView当前的布局参数
                linearParams.width = DataUtil.dip2px(context, 60);
                name.setLayoutParams(linearParams);
            } else {
                LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) name.getLayoutParams(); //取控件textView当前的布局参数
                linearParams.width = DataUtil.dip2px(context, 50);
                name.setLayoutParams(linearParams);
            }
        });
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /***
     * 判断是否有差位情况
     */
    private void checkIsOpenPark(HomeBean.DataBean.NearListBean data) {
        // TreeMap keeps the parameters sorted by key as they go to DataUtil.getSignMap, whose
        // result is the map actually sent.
        TreeMap<String, String> paramMap = new TreeMap<String, String>();

        paramMap.put("userId", Loading.getUserId(context));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(context));

        paramMap.put("lat", data.getLat());
        paramMap.put("lng", data.getLng());
        paramMap.put("uid", data.getUid());
        paramMap.put("address", data.getAddress());
        paramMap.put("name", data.getName());

        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getIsOpenPark(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers()).subscribe(new NewChannelSubscriber<Object>() {
            @Override
            public void onNext(Object ob) {
                // The subscriber is typed Object, so the raw ResponseBody is cast here;
                // body.string() consumes the stream and can be read only once.
                ResponseBody body = (ResponseBody) ob;
                try {
                    JSONObject jsonResult = new JSONObject(body.string());
                    // A missing code or info key throws JSONException, which only prints a stack
                    // trace, so the user sees nothing.
                    if (jsonResult.getString("code").equals("00000")) {
                        NearQuarterBean nearQuarterBean = new Gson().fromJson(jsonResult.toString(), NearQuarterBean.class);

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("CARINFO", nearQuarterBean.getData());

                        // Status "1" opens SecondShareCarActivity and anything else, including
                        // null, opens OpenQuarterActivity; both receive the data under CARINFO.
                        if ("1".equals(nearQuarterBean.getData().getStatus())) {
                            Loading.jumpActivity("/ui/SecondShareCarActivity", bundle, 0, context);
                        } else {
                            Loading.jumpActivity("/ui/OpenQuarterActivity", bundle, 0, context);
                        }
                    } else if ("10005".equals(jsonResult.getString("code"))) {
                        // For code 10005 the message is shown, push registration is cancelled, and
                        // a dialog offers two buttons that both end the session.
                        Loading.showMessage(context, jsonResult.getString("info"));
                        RegiesterPush.cancle(context);
                        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(context, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                        // The cancel button returns to HomeActivity, clearing the activities above
                        // it. It also wipes the order flag, the in-memory user and login
                        // identifier, and the stored USER_ID and LOGIN_IND.
                        csdDialogwithBtn.setNoListener(() -> {
                            Intent intent = new Intent(context, HomeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            //清除本地sp中的isOrder
                            SharedUtil.putString(context, "isOrder", "");
                            HomeApplication.userInfo = null;
                            HomeApplication.loginIdentifierBean = null;
                            // Mode 0 is Context.MODE_PRIVATE; commit writes synchronously, so the
                            // emptied ids are on disk before the callback returns.
                            SharedPreferences sp = context.getSharedPreferences("Home", 0x0000);
                            sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                        });
                        // The re-login button does the same cleanup but adds the login extra for
                        // HomeActivity and cancels push registration a second time.
                        csdDialogwithBtn.setOkListener(() -> {
                            Intent intent = new Intent(context, HomeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("login", "login");
                            context.startActivity(intent);
                            //清除本地sp中的isOrder
                            SharedUtil.putString(context, "isOrder", "");
                            HomeApplication.userInfo = null;
                            HomeApplication.loginIdentifierBean = null;
                            RegiesterPush.cancle(context);
                            SharedPreferences sp = context.getSharedPreferences("Home", 0x0000);
                            sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                        });
                        csdDialogwithBtn.show();
                    } else {
                        // Every other code only shows the server's info text.
                        Loading.showMessage(context, jsonResult.getString("info"));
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
