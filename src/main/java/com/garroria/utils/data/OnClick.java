/*
 * Central click dispatcher. Callers pass the clicked view and its activity, and a chain of id
 * checks maps each known id to one action: finishing the activity, an ARouter route, a placeholder
 * "not yet open" message via Loading, or an app detail page. Every route uses greenChannel, which
 * in ARouter skips registered interceptors. Several routes send a Bundle with a type and title to
 * the shared web view screen, and a few start with navigation(context, 100) so the activity gets a
 * result. Ids not listed do nothing.
 */
package com.garroria.utils.data;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garroria.HomeApplication;
import com.garroria.R;

/**
 * Holds no state; its one static method can be called from any activity's click listener.
 */
public class OnClick {
    //统一点击事件
    public static void setOnClick(View v, Activity context) {
        // Each branch reads the id again and the first match wins, so an id placed in two branches
        // only reaches the earlier one.
        if (v.getId() == R.id.common_back) {
            context.finish();
        } else if (v.getId() == R.id.mine_img) {//编辑个人资料
            // The mine_img and mine_cl ids both open the same edit-profile route.
            ARouter.getInstance().build("/ui/EditUserActivity").greenChannel().navigation();
        } else if (v.getId() == R.id.mine_show) {//个人展示
            Loading.showMessage(context, "暂未开放");
        } else if (v.getId() == R.id.mine_wallte) {//钱包
            ARouter.getInstance().build("/ui/WallteActivity").greenChannel().navigation();
        } else if (v.getId() == R.id.mine_stragg) {//我的攻略
            ARouter.getInstance().build("/ui/StraggOrderActivity").greenChannel().navigation();
        } else if (v.getId() == R.id.mine_carnum) {//车牌管理
            ARouter.getInstance().build("/ui/AddCarActivity").greenChannel().navigation();
        } else if (v.getId() == R.id.mine_stopcar) {
            ARouter.getInstance().build("/ui/ParkLotActivity").greenChannel().navigation();
        } else if (v.getId() == R.id.mine_order) {//我的订单
            ARouter.getInstance().build("/ui/PersonOrderActivity").greenChannel().navigation();
        } else if (v.getId() == R.id.mine_cl) {
            ARouter.getInstance().build("/ui/EditUserActivity").greenChannel().navigation();
        } else if (v.getId() == R.id.mine_customer) {//在线客服
            ARouter.getInstance().build("/ui/CustomerActivity").greenChannel().navigation();
        } else if (v.getId() == R.id.mine_setting) {//设置
            ARouter.getInstance().build("/ui/SettingActivity").greenChannel().navigation();
        } else if (v.getId() == R.id.setting_user) {//用户指南
            // The web view branches all pass the same two keys, an int "type" and a "title", and
            // differ only in their values.
            Bundle bundle = new Bundle();
            bundle.putInt("type", 151);
            bundle.putString("title", "用户指南");
            ARouter.getInstance().build("/ui/WebViewActivity").with(bundle).greenChannel().navigation();
        } else if (v.getId() == R.id.setting_problem) {//常见问题
            Bundle bundle = new Bundle();
            bundle.putInt("type", 150);
            bundle.putString("title", "常见问题");
            ARouter.getInstance().build("/ui/WebViewActivity").with(bundle).greenChannel().navigation();
        } else if (v.getId() == R.id.setting_about) {//关于
            ARouter.getInstance().build("/ui/AboutUsActivity").greenChannel().navigation();
        } else if (v.getId() == R.id.setting_opion) {//意见反馈
            ARouter.getInstance().build("/ui/OpionActivity").greenChannel().navigation();
        } else if (v.getId() == R.id.setting_version) {//版本更新
            ARouter.getInstance().build("/ui/VersionActivity").greenChannel().navigation();
        } else if (v.getId() == R.id.edituser_nick) {//编辑个人昵称
            ARouter.getInstance().build("/ui/ChangeNameActivity").greenChannel().navigation();
        } else if (v.getId() == R.id.edituser_phone) {//编辑手机号
            ARouter.getInstance().build("/ui/ChangePhoneActivity").greenChannel().navigation();
        } else if (v.getId() == R.id.edituser_scann) {//二维码跳转
            ARouter.getInstance().build("/ui/QurImgActivity").greenChannel().navigation();
        } else if (v.getId() == R.id.changephone_change) {//更换手机号
            ARouter.getInstance().build("/ui/EditPhoneActivity").greenChannel().navigation();
        } else if (v.getId() == R.id.version_project) {//功能介绍
            Bundle bundle = new Bundle();
            bundle.putInt("type", 15);
            bundle.putString("title", "功能介绍");
            ARouter.getInstance().build("/ui/WebViewActivity").with(bundle).greenChannel().navigation();
        } else if (v.getId() == R.id.version_guide) {//引导页
            // The guide route gets its type of 1 through withInt, not through a Bundle.
            ARouter.getInstance().build("/ui/GuideActivity").withInt("type", 1).greenChannel().navigation();
        } else if (v.getId() == R.id.version_score) {//打分
            // Opens the app detail page for the given package through DataUtil, using the activity
            // as context.
            DataUtil.launchAppDetail(context, "com.welvevia.inpark");
        } else if (v.getId() == R.id.version_user) {//用户协议
            Bundle bundle = new Bundle();
            bundle.putInt("type", 90);
            bundle.putString("title", "用户协议");
            ARouter.getInstance().build("/ui/WebViewActivity").with(bundle).greenChannel().navigation();
        } else if (v.getId() == R.id.wallte_forword) {//转出
            // Passing the activity and 100 starts the route for a result, so the caller's
            // onActivityResult sees request code 100. Coupons, recharge and invoice history use
            // the same code and must be told apart by other means.
            ARouter.getInstance().build("/ui/ForWardActivity")
                    .greenChannel().navigation(context, 100); //转出
        } else if (v.getId() == R.id.wallte_couponLL) {//优惠券
            ARouter.getInstance().build("/ui/CouponActivity")
                    .greenChannel().navigation(context, 100); //优惠券
        } else if (v.getId() == R.id.wallte_forwordmanager) {//转出账户管理
            // Here "type" is sent as the string "0", not as an int.
            ARouter.getInstance().build("/ui/AddForwardActivity").withString("type", "0").greenChannel().navigation();
        } else if (v.getId() == R.id.wallte_pass) {
            // Needs HomeApplication.userInfo to be set. A password status of "0" opens
            // PassActivity; any other value, null included, opens PayMentActivity.
            if ("0".equals(HomeApplication.userInfo.getPasswordStatus()))
                ARouter.getInstance().build("/ui/PassActivity").greenChannel().navigation();
            else
                ARouter.getInstance().build("/ui/PayMentActivity").greenChannel().navigation();
        } else if (v.getId() == R.id.wallte_openpass) {
            // Goes straight to the payment-password screen without the status check above.
            ARouter.getInstance().build("/ui/PayMentActivity").greenChannel().navigation();
        } else if (v.getId() == R.id.common_rightTv) {
            // This id is a shared right-side title button, so it opens FineBlanceActivity on any
            // screen that routes that button here.
            ARouter.getInstance().build("/ui/FineBlanceActivity").greenChannel().navigation();
        } else if (v.getId() == R.id.wallte_recharge) {
            ARouter.getInstance().build("/ui/RechargeActivity")
                    .greenChannel().navigation(context, 100); //充值
        } else if (v.getId() == R.id.invoice_history) {
            ARouter.getInstance().build("/ui/InvoiceHistoryActivity")
                    .greenChannel().navigation(context, 100); //历史发票
        } else if (v.getId() == R.id.invoice_rule) {//发票规则
            Bundle bundle = new Bundle();
            bundle.putInt("type", 20);
            bundle.putString("title", "发票规则");
            ARouter.getInstance().build("/ui/WebViewActivity").with(bundle).greenChannel().navigation();
        } else if (v.getId() == R.id.choosequarter_location) {//城市选择
            ARouter.getInstance().build("/ui/ChooseLocationActivity").greenChannel().navigation();
        } else if (v.getId() == R.id.carlife_friend) {
            // The three car-life entries only show the placeholder message.
            Loading.showMessage(context, "暂未开放");
        } else if (v.getId() == R.id.carlife_stragg) {
            Loading.showMessage(context, "暂未开放");
        } else if (v.getId() == R.id.carlife_finace) {
            Loading.showMessage(context, "暂未开放");
        }
    }
}
