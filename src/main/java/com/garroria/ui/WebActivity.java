package com.garroria.ui;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Description: 路由 "/ui/WebActivity" 打开的 H5 页面，与 PassWebViewActivity 相同 <br/>
 * 订单页的通行服务经路由带 "url" 和 "data" 打开这里。
 */
@Route(path = "/ui/WebActivity")
public class WebActivity extends PassWebViewActivity {

    /**
     * @param activity 打开方
     * @param url      页面地址
     * @param type     页面类型
     * @param title    标题
     */
    public static void lanuch(Activity activity, String url, int type, String title) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", "" + type);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }
}
