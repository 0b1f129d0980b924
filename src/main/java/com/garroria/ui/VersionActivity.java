/*
 * Shows the app's version screen and handles in-app upgrades. initData sets up notification
 * channels and asks the server for the latest version. The response decides whether the update
 * rows (versionFl, versionCode, versionFix, versionLine2) are shown, and whether isUpdate and
 * versionBean are set. A later tap on versionFix reads that shared state. When an update exists,
 * it opens a confirm dialog whose accept path downloads the APK, shows progress in a notification
 * with id 1, and installs the file. One server response code instead clears the saved login and
 * offers a way back to the home screen.
 */
package com.garroria.ui;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.update.BGADownloadProgressEvent;
import cn.bingoogolapple.update.BGAUpgradeUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.VersionBean;
import com.garroria.constant.Constant;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.OnClick;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.NotifyOrderUtils;
import com.garroria.utils.view.NotifyUtil;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Implements Action1<View> so the activity can be passed to RxViewHelper.clicks as the one click
 * handler for the views listed in initListener.
 */
@Route(path = "/ui/VersionActivity")
public class VersionActivity extends BaseActivity implements Action1<View> {


    @BindView(R2.id.common_back)
    ImageView commonBack;
    @BindView(R2.id.common_title)
    TextView commonTitle;
    @BindView(R2.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R2.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R2.id.common_line)
    TextView commonLine;
    @BindView(R2.id.common_fl)
    FrameLayout commonFl;
    @BindView(R2.id.version_img)
    ImageView versionImg;
    @BindView(R2.id.version_name)
    TextView versionName;
    @BindView(R2.id.version_versioncode)
    TextView versionVersioncode;
    @BindView(R2.id.version_project)
    LinearLayout versionProject;
    @BindView(R2.id.version_line)
    TextView versionLine;
    @BindView(R2.id.version_code)
    TextView versionCode;
    @BindView(R2.id.setting_code)
    TextView settingCode;
    @BindView(R2.id.version_fl)
    FrameLayout versionFl;
    @BindView(R2.id.version_fix)
    LinearLayout versionFix;
    @BindView(R2.id.version_line2)
    TextView versionLine2;
    @BindView(R2.id.version_guide)
    LinearLayout versionGuide;
    @BindView(R2.id.version_line3)
    TextView versionLine3;
    @BindView(R2.id.version_score)
    LinearLayout versionScore;
    @BindView(R2.id.version_user)
    TextView versionUser;
    @BindView(R2.id.version_company)
    TextView versionCompany;

    /**
     * Holds the version request so onDestroy can cancel it.
     */
    private Subscription subscribe;
    List<View> viewList = new ArrayList<>();
    /**
     * nm, views and builder are created together by creatNotify and reused by every progress
     * update, so they stay null until a download starts.
     */
    private NotificationManager nm;
    private RemoteViews views;
    private NotificationCompat.Builder builder;

    @Override
    protected int initRootView() {
        return R.layout.activity_version;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // Sets up notification channels before the request; the download notification is built
        // later with channel id "update".
        NotifyUtil.initChannel(mActivity);
        getVersionToNet();
    }

    /**
     * Latest server version, stored only when it is newer than the installed app; call(View) reads
     * it when versionFix is tapped.
     */
    VersionBean versionBean;
    /**
     * Set by UpdateApk from the server's updateType.
     */
    boolean isMustUpdate;


    private void getVersionToNet() {
        // The TreeMap keeps the keys sorted (type, then versionType) when the map is passed to
        // DataUtil.getSignMap.
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("versionType", "1");
        paramMap.put("type", "0");
        // The subscription is kept in subscribe so onDestroy can end it;
        // TransformUtils.defaultSchedulers is applied before subscribing.
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getVersion(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers()).subscribe(new NewChannelSubscriber<Object>() {
            @Override
            public void onNext(Object ob) {
                Loading.dissmiss();
                // The API returns a raw ResponseBody. body.string() reads it once, and the JSON is
                // parsed by hand so the code field can be checked before any Gson mapping.
                ResponseBody body = (ResponseBody) ob;
                try {
                    JSONObject jsonResult = new JSONObject(body.string());
                    // Only code "00000" maps the payload into VersionBean; every other code goes
                    // to the else branches below.
                    if (jsonResult.getString("code").equals("00000")) {
                        // This local shadows the versionBean field, which is assigned through
                        // VersionActivity.this only when a newer version is found.
                        VersionBean versionBean = new Gson().fromJson(jsonResult.toString(), VersionBean.class);
                        // A missing data object, or a null or empty versionNo, is handled like
                        // having no update.
                        if (versionBean.getData() != null && versionBean.getData().getVersionNo() != null && !versionBean.getData().getVersionNo().equals("")) {
                            //有新版本
                            if (DataUtil.getAppVersionInt(mActivity, "com.welvevia.inpark") < Integer.parseInt(versionBean.getData().getVersionNo())) {
                                // versionNo is parsed as an integer and compared with the
                                // installed version number. With installed 12 and server "13", 12
                                // < 13, so these rows appear with the server's versionCode text.
                                // With server "12", control falls to the else branch.
                                versionFl.setVisibility(View.VISIBLE);
                                versionCode.setVisibility(View.VISIBLE);
                                versionCode.setText(versionBean.getData().getVersionCode());
                                isUpdate = true;
                                VersionActivity.this.versionBean = versionBean;
                                versionFix.setVisibility(View.VISIBLE);
                                versionLine2.setVisibility(View.VISIBLE);
                            } else {
                                // With the update rows gone, versionProject gets a 10dp top
                                // margin. The same hide-and-margin block recurs for every
                                // no-update outcome, onError included.
                                LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) versionProject.getLayoutParams();
                                linearParams2.setMargins(0, DataUtil.dp2px(mActivity, 10), 0, 0);
                                versionProject.setLayoutParams(linearParams2);
                                isUpdate = false;
                                versionFl.setVisibility(View.GONE);
                                versionCode.setVisibility(View.GONE);
                                versionFix.setVisibility(View.GONE);
                                versionLine2.setVisibility(View.GONE);
                            }
                        } else {
                            isUpdate = false;
                            versionFl.setVisibility(View.GONE);
                            versionCode.setVisibility(View.GONE);
                            versionFix.setVisibility(View.GONE);
                            versionLine2.setVisibility(View.GONE);
                            LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) versionProject.getLayoutParams();
                            linearParams2.setMargins(0, DataUtil.dp2px(mActivity, 10), 0, 0);
                            versionProject.setLayoutParams(linearParams2);
                        }
                    } else {
                        // Code 10005 hides the update rows, shows the server's info text, cancels
                        // push, and opens a dialog whose buttons both leave for HomeActivity.
                        if ("10005".equals(jsonResult.getString("code"))) {
                            // Dismisses a dialog left from an earlier response so only the new one
                            // is shown.
                            if (csdDialogwithBtn != null) {
                                csdDialogwithBtn.dismiss();
                            }
                            isUpdate = false;
                            versionFl.setVisibility(View.GONE);
                            versionCode.setVisibility(View.GONE);
                            versionFix.setVisibility(View.GONE);
                            versionLine2.setVisibility(View.GONE);
                            LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) versionProject.getLayoutParams();
                            linearParams2.setMargins(0, DataUtil.dp2px(mActivity, 10), 0, 0);
                            versionProject.setLayoutParams(linearParams2);
                            Loading.showMessage(VersionActivity.this.mActivity, jsonResult.getString("info"));
                            RegiesterPush.cancle(VersionActivity.this.mActivity);
                            csdDialogwithBtn = new CSDDialogwithBtn(VersionActivity.this.mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录",
                                    true, true, false, false);
                            // Both buttons start HomeActivity with FLAG_ACTIVITY_CLEAR_TOP and
                            // wipe the saved login: isOrder, USER_ID and LOGIN_IND become empty
                            // strings, and the static user objects on HomeApplication are nulled.
                            // Only the OK button adds the "login" extra and cancels push a second
                            // time.
                            csdDialogwithBtn.setNoListener(()->{
                                    //跳转登录页面 后退栈清空
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity,"isOrder","");
                                    //清空本地登录缓存
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Activity.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sp.edit();//获取编辑器
                                    // commit() writes synchronously, so the cleared values are
                                    // stored before the listener returns.
                                    editor.putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                            });
                            csdDialogwithBtn.setOkListener(()->{
                                    //跳转登录页面 后退栈清空
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity,"isOrder","");
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Activity.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sp.edit();//获取编辑器
                                    editor.putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                    RegiesterPush.cancle(VersionActivity.this.mActivity);
                            });
                            csdDialogwithBtn.show();
                        } else {
                            isUpdate = false;
                            versionFl.setVisibility(View.GONE);
                            versionCode.setVisibility(View.GONE);
                            versionFix.setVisibility(View.GONE);
                            versionLine2.setVisibility(View.GONE);
                            LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) versionProject.getLayoutParams();
                            linearParams2.setMargins(0, DataUtil.dp2px(mActivity, 10), 0, 0);
                            versionProject.setLayoutParams(linearParams2);
                        }
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON, lacks "code" or "info", or cannot be read
                    // ends here with only a stack trace; the rows keep whatever visibility they
                    // already had.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable throwable) {
                // The base class handles the failure first, then the screen falls back to the same
                // no-update layout as the other branches.
                super.onError(throwable);
                isUpdate = false;
                versionFl.setVisibility(View.GONE);
                versionCode.setVisibility(View.GONE);
                versionFix.setVisibility(View.GONE);
                versionLine2.setVisibility(View.GONE);
                LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) versionProject.getLayoutParams();
                linearParams2.setMargins(0, DataUtil.dp2px(mActivity, 10), 0, 0);
                versionProject.setLayoutParams(linearParams2);
            }
        });
    }

    /**
     * isUpdate is true only after a "00000" response with a newer versionNo; call(View) and
     * UpdateApk read it.
     */
    boolean isUpdate;
    /**
     * The upgrade prompt built by UpdateApk and closed by downloadApkFile.
     */
    CSDDialogwithBtn dialog;
    /**
     * The login prompt, kept in a field so a later response can dismiss it before showing a new
     * one.
     */
    CSDDialogwithBtn csdDialogwithBtn;

    @Override
    protected void initListener() {
        // Every listed view reports its clicks to call(View) on this activity.
        RxViewHelper.clicks(this, commonBack, versionCode, versionGuide, versionScore, versionFix
                , versionProject, versionUser);
    }

    @Override
    protected void initView() {
        commonTitle.setText("版本介绍");
        commonLine.setVisibility(View.VISIBLE);
        commonLine.setBackgroundColor(getResources().getColor(R.color.appe6));
        // Shows the installed version name; the server's version text goes into versionCode
        // separately.
        versionVersioncode.setText(DataUtil.getAppVersionName(mActivity));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through VersionActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    //升级app 通知栏
    public void UpdateApk(VersionBean o) {
        //版本更新
        if ("0".equals(o.getData().getUpdateType())) {
            // updateType "0" makes isMustUpdate false; any other value, null included, makes it
            // true.
            isMustUpdate = false;
        } else {
            isMustUpdate = true;
        }
        // Prompt with a later button and an update-now button; only the update-now button gets a
        // listener here.
        dialog = new CSDDialogwithBtn(mActivity, "", "发现新版本,建议您立即更新", "下次再说", "立即更新");
        dialog.setOkListener(()->{
                // The download starts only when NotifyOrderUtils.openPression returns false.
                if (!NotifyOrderUtils.openPression(this)) {
                    downloadApkFile(o.getData().getVersionCode(), o.getData().getUpdateUrl());
                }
        });
        // When reached through call(View), isUpdate is already true. The prompt then cannot be
        // closed with back or an outside touch, only with its buttons.
        if (isUpdate) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.show();
    }

    private void downloadApkFile(String versionInt, String updateUrl) {
        // Closes the prompt and removes an older downloaded APK before fetching the new one.
        // versionInt is the server's versionCode string, passed as the version for the file.
        dialog.dismiss();
        BGAUpgradeUtil.deleteOldApk();
        BGAUpgradeUtil.downloadApkFile(updateUrl, versionInt)
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onStart() {
                        // Order matters here. creatNotify sets nm, views and builder before
                        // creaProgress subscribes, because each progress event writes into them.
                        creatNotify();
                        Loading.Loadind(VersionActivity.this.mActivity, "正在下载中");
                        creaProgress();
                    }

                    @Override
                    public void onCompleted() {
                        // Removes the progress notification, which shares id 1 with creatNotify
                        // and every progress update.
                        nm.cancel(1);
                        Loading.dissmiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.dissmiss();
                        Loading.showMessage(VersionActivity.this.mActivity, "抱歉更新出现问题");
                    }

                    @Override
                    public void onNext(File apkFile) {
                        Loading.dissmiss();
                        // The file is installed as soon as it arrives; a null file is skipped.
                        if (apkFile != null) {
                            BGAUpgradeUtil.installApk(apkFile);
                        }
                        // 默认直接安装
                    }
                });
    }

    //创建通知栏进度条
    private void creaProgress() {
        // Listens to the library's download progress events, composed with bindToLifecycle, and
        // redraws the same notification on each event.
        BGAUpgradeUtil.getDownloadProgressEventObservable()
                .compose(bindToLifecycle())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        BGADownloadProgressEvent bgaDownloadProgressEvent = (BGADownloadProgressEvent) event;
                        // The percentage is progress*100/total in long arithmetic, so large byte
                        // counts do not overflow int. For example, 512 of 2048 bytes gives
                        // 51200/2048 = 25, shown as 25% and set on a 0-100 bar.
                        views.setTextViewText(R.id.tvProcess, "已下载" + bgaDownloadProgressEvent.getProgress() * 100L / bgaDownloadProgressEvent.getTotal() + "%");
                        views.setProgressBar(R.id.pbDownload, 100, (int) (bgaDownloadProgressEvent.getProgress() * 100L / bgaDownloadProgressEvent.getTotal()), false);
                        builder.setContent(views);
                        nm.notify(1, builder.getNotification());
                    }
                });
    }

    /**
     * description: 创建进度通知栏
     */
    private void creatNotify() {
        // Creates the manager, the custom ly_update layout and the builder that later progress
        // updates reuse, then posts the first notification.
        nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        views = new RemoteViews(getPackageName(), R.layout.ly_update);

        Intent intent = new Intent(this, VersionActivity.class);
        // Tapping the notification reopens VersionActivity; the request code and flags are 0.
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, 0);

        builder = new NotificationCompat.Builder(this, "update")
                //点击后自动取消
                .setAutoCancel(true)
                .setContentTitle(getString(R.string.app_name) + "更新")
                //描述信息
                .setContentText("describe")
                //点击通知后的动作，这里是转到VersionActivity
                .setContentIntent(pIntent)
                //设置状态栏的通知小图标
                .setSmallIcon(android.R.drawable.stat_sys_download)
                //通知出现的时间
                .setWhen(System.currentTimeMillis())
                //通知产生的方式，比如震动，声音等等
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setContent(views);

        // Id 1 is shared with creaProgress and onCompleted, so updates replace this notification
        // and completion removes it.
        nm.notify(1, builder.getNotification());
    }

    @Override
    public void call(View view) {
        // Only version_fix is handled here; every click, this one included, also goes to
        // OnClick.setOnClick.
        if (view.getId() == R.id.version_fix) {
            if (isUpdate) {
                if (versionBean != null) {
                    // versionBean is set together with isUpdate, and the null check keeps the
                    // prompt from opening without data.
                    UpdateApk(versionBean);
                }
            } else {
                // Without a newer version, the fix row only shows an already-latest message.
                Loading.showMessage(mActivity, "已是最新版");
            }
        }
        OnClick.setOnClick(view, mActivity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the version request so its callbacks do not run after the activity is destroyed.
        if (subscribe!=null&&!subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }
}
