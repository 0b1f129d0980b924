/*
 * Static helpers shared across screens. They show and dismiss one loading dialog, show short
 * toasts, and name today's weekday in Chinese. They also read the current user's id and login
 * identifier from the "Home" preferences plus the local user database, clear the login, and open
 * screens through ARouter. The loading dialog is a single static field, so the latest Loadind call
 * owns it.
 */
package com.garroria.utils.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garroria.HomeApplication;
import com.garroria.bean.LoginBean;
import com.garroria.db.DbManager;
import com.garroria.utils.laoding.PromptDialog;

import java.util.Calendar;

public class Loading {

    /**
     * Holds the dialog from the last Loadind call and keeps a reference to that activity until the
     * next call replaces it.
     */
    private static PromptDialog promptDialog;

    public static void Loadind(Activity context,String mess){
        // Any earlier dialog is dismissed first, so at most one loading dialog from this class is
        // open.
        if(promptDialog != null){
            promptDialog.dismiss();
        }
        promptDialog = new PromptDialog(context);
        promptDialog.getDefaultBuilder()
                .touchAble(false)
                .round(3)
                .loadingDuration(2000);
        promptDialog.showLoading(mess);
    }
    /**
     * Does nothing if no dialog was ever shown. The field is not cleared, so repeated calls
     * dismiss the same dialog again.
     */
    public static void dissmiss(){
        if(promptDialog != null){
            promptDialog.dismissImmediately();
        }
    }

    public static void showMessage(Context context,String mess){
        if(context!=null){
            Toast.makeText(context,mess,Toast.LENGTH_SHORT).show();
        }
    }

    public static String getWeek(){
        Calendar calendar=Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a Wednesday gives 4 and returns
        // "周三".
        int i = calendar.get(Calendar.DAY_OF_WEEK);
        String week = null;
        switch (i){
            case 1:
                week="周日";
                break;
            case 2:
                week="周一";
                break;
            case 3:
                week="周二";
                break;
            case 4:
                week="周三";
                break;
            case 5:
                week="周四";
                break;
            case 6:
                week="周五";
                break;
            case 7:
                week="周六";
                break;
        }
        return week;
    }


    public static String getUserId(Context context){
        // The stored USER_ID picks the row in the local database, and the returned id comes from
        // that row, not from the preference itself.
        SharedPreferences sp = HomeApplication.getInstance().getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        //存取数据
        String id = sp.getString("USER_ID", "");
        String ind = sp.getString("LOGIN_IND", "");
        DbManager dbManager = new DbManager(HomeApplication.getInstance());
        LoginBean.DataBean finger = dbManager.queryUser(id);
        return finger.getUserId()!=""&&finger.getUserId()!=null?finger.getUserId():"";
    }

    public static String getLoginIndenty(Context context){
        // Same lookup as getUserId, returning the stored login identifier instead, or "" when that
        // is null.
        SharedPreferences sp = HomeApplication.getInstance().getApplicationContext().getSharedPreferences("Home", Context.MODE_MULTI_PROCESS);
        //存取数据
        String id = sp.getString("USER_ID", "");
        String ind = sp.getString("LOGIN_IND", "");
        DbManager dbManager = new DbManager(HomeApplication.getInstance());
        LoginBean.DataBean finger = dbManager.queryUser(id);
        return finger.getLoginIdentifier()!=""&&finger.getLoginIdentifier()!=null?finger.getLoginIdentifier():"";
    }

    /**
     * 登录失效: forgets the stored login (the "Home" preferences, the user in memory and the
     * running-order mark) and opens the home screen with "login", which leads to the login page.
     */
    public static void reLogin(Context context) {
        SharedUtil.putString(context, "isOrder", "");
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        // commit writes synchronously, so the cleared id is saved before the home screen opens.
        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
        // greenChannel skips ARouter interceptors. CLEAR_TOP removes the screens above an existing
        // home activity.
        ARouter.getInstance().build("/ui/HomeActivity")
                .withString("login", "login")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .greenChannel().navigation(context);
    }

    public static void jumpActivity(String path, Bundle bundle, int requeCode, Activity context){
        // The request code is used only when a bundle is also given and the code is not 0. Without
        // a bundle the code is ignored and no result is awaited.
        if(bundle != null && requeCode != 0){
            ARouter.getInstance().build(path).with(bundle).greenChannel().navigation(context, requeCode);
        }else if (bundle != null) {
            ARouter.getInstance().build(path).with(bundle).greenChannel().navigation();
        }else{
            ARouter.getInstance().build(path).greenChannel().navigation();
        }
    }
}
