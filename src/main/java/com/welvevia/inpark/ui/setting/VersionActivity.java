/*
 * Shows the app's name, version and icon, links to help, guide and agreement pages, and offers an
 * in-app update. onCreate fills the header and at once asks the server for update info. When the
 * server's version number is higher than the installed one, the reply is kept in systemUpdate and
 * updateUrl and the new-version label is made visible. The update row later checks that
 * visibility: if the label is visible it opens the update dialog, otherwise a toast says the app
 * is current. Confirming the dialog leads to obtainPermissions, which starts UpdateService with
 * updateUrl, either directly or once storage permission is granted through EasyPermissions.
 */
package com.welvevia.inpark.ui.setting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xunku.base.TitleFactory.T_Style_1_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_1_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.xunku.base.common.util.GsonControl;
import com.xunku.mysettinglibrary.WebActivity;
import com.welvevia.inpark.R;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.common.getNewVerson.SystemUpdate;
import com.welvevia.inpark.common.other.ImageLoader;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.service.UpdateService;
import com.welvevia.inpark.ui.GuideActivity;
import com.welvevia.inpark.utils.InparkUtils;
import com.welvevia.inpark.widget.customdialog.UpdateDialog;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * <p>
 * Title: VersionActivity.java
 * <p>
 * Description:版本
 */
public class VersionActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tev_banben)
    TextView tevBanben;
    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.img_tubiao)
    ImageView imgTubiao;
    /**
     * Made visible only after a newer version is found; onClick reads its visibility as the
     * has-update flag.
     */
    @BindView(R.id.version_code)
    TextView versinCode;
    /**
     * systemUpdate and updateUrl stay null until startUpDateVerson finds a newer version. update()
     * does nothing while systemUpdate is null.
     */
    private SystemUpdate systemUpdate;
    private String updateUrl;
    /**
     * Request code that onPermissionsGranted matches before it starts the download.
     */
    private final int REQUEST_WRITE_PERMISSION = 12121;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version1);
        ButterKnife.bind(this);
        initView();
        // Runs each time the screen is created, so update info is fetched fresh on every visit.
        startUpDateVerson();
    }

    @Override
    protected View getTopBar() {
        return new T_Style_1_Factory.Builder(this).setCenterString("版本介绍")
                .setCallBack(new Style_1_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                }).build().getTitleView();
    }

    @Override
    protected void reLoad() {

    }


    @OnClick({R.id.ly_problem, R.id.ly_intro, R.id.ly_find_us, R.id.tev_yonghu, R.id.version_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_problem://常见问题
                // Opens a web page in WebActivity, passing url, title and an empty back_content as
                // extras. The agreement row below uses the same extras.
                Intent i = new Intent(VersionActivity.this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("url", "http://api.parking-service.example/client/easily_inpark/system.html");
                bundle.putSerializable("title", "功能介绍");
                bundle.putSerializable("back_content", "");
                i.putExtras(bundle);
                startActivity(i);
                break;
            case R.id.ly_intro://功能介绍

                Intent intent = new Intent(VersionActivity.this, GuideActivity.class);
                intent.putExtra("weclome_type", 1);
                startActivity(intent);
                break;
            case R.id.tev_yonghu://用户协议
                Intent xyi = new Intent(VersionActivity.this, WebActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("url", "http://api.parking-service.example/client/easily_inpark/agreement.html");
                bundle1.putSerializable("title", "用户协议");
                bundle1.putSerializable("back_content", "");
                xyi.putExtras(bundle1);
                startActivity(xyi);
                break;
            case R.id.version_update://版本更新
                // The label's visibility stands in for an update flag; startUpDateVerson sets it.
                if (versinCode.getVisibility() == View.VISIBLE) {
                    //有新的版本
                    update();
                } else {
                    MyToast.show(this,"当前已是最新版本!");
                }
                break;
        }
    }


    protected void initView() {
        setViewType(StateViews.TYPE_CONTENT);
        tevTitle.setText(getResources().getString(R.string.app_name));
        // Builds, for example, "2.0.1 beta" for a debuggable build and "2.0.1 " otherwise. A
        // failed lookup leaves the name empty.
        tevBanben.setText(String.valueOf(getAppVersionName()) + " " + (isApkInDebug() ? "beta" : ""));
        ImageLoader.withRadius(this, R.drawable.ic_logo, 30, (ImageView) findViewById(R.id.img_tubiao));

    }

    /**
     * 更新dialog
     */
    private void update() {

        if (systemUpdate != null) {
            final UpdateDialog dialog;
            // For updateType "1" the dialog gets an empty cancel label and false as its first
            // flag. Any other value, null included, gets the "取消" label and true.
            if ("1".equals(systemUpdate.getUpdateType())) {
                //强制更新
                dialog = new UpdateDialog(this, "版本更新",
                        "" + systemUpdate.getContent(), "", "更新", false, true, false, false);

            } else {
                dialog = new UpdateDialog(this, "版本更新",
                        "" + systemUpdate.getContent(), "取消", "更新", true, true, false, false);
            }
            dialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The download starts only from the OK button; obtainPermissions decides
                    // whether a permission prompt comes first.
                    obtainPermissions();
                }
            });
            dialog.show();
        }
    }

    private String getAppVersionName() {
        String versionName = "";
        try {
            PackageManager pm = getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            // Any lookup failure is printed, and the method returns the empty string.
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public boolean isApkInDebug() {
        try {
            ApplicationInfo info = getApplicationInfo();
            // True when the installed build is marked debuggable; initView then adds the beta tag.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    private void startUpDateVerson() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("versionType", "1");
        paramMap.put("type", "0");

        // GET query with versionType 1 and type 0. Request id 2 is not checked in the callback.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 2, "https://api.parking-service.example/client_new/easily_inpark/sys/getSystemUpdate", paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                try {
                    // A parse error, a missing key or a non-numeric versionInt is caught below,
                    // and the screen then acts as if no update exists.
                    JSONObject jsonResult = new JSONObject(response.get());
                    if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                        systemUpdate = GsonControl.getPerson(jsonResult.getString("data"), SystemUpdate.class);
                        // Compares integer version numbers. If the installed value is 5 and
                        // versionInt is "6", then 5 < 6, so the label shows versionCode. An equal
                        // or lower number, or an empty versionInt, leaves the label as it was.
                        if (systemUpdate != null && !TextUtils.isEmpty(systemUpdate.getVersionInt()) && InparkUtils.getAppVersionName(VersionActivity.this) < Integer.parseInt(systemUpdate.getVersionInt()))  {
                            versinCode.setVisibility(View.VISIBLE);
                            versinCode.setText("" + systemUpdate.getVersionCode());
                            updateUrl = systemUpdate.getUpdateUrl();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

            }

            @Override
            public void onResponseCodeError(int responseCode, int what, Response<String> response) {

            }
        });
    }

    private void obtainPermissions() {
        // At or below API 22, storage permission is granted at install time, so the download
        // service starts without a prompt.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            MyToast.show(this, "开始下载");
            Intent intent = new Intent(VersionActivity.this, UpdateService.class);
            // The same download intent is built in three places, so any change to its extras must
            // be made in each one.
            intent.putExtra("url", updateUrl);
            startService(intent);
        } else {
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                MyToast.show(this, "开始下载");
                Intent intent = new Intent(VersionActivity.this, UpdateService.class);
                intent.putExtra("url", updateUrl);
                startService(intent);
            } else {
                // 没有权限的话让他们有权限，也就是调用下面这权限
                EasyPermissions.requestPermissions(this, "需申请存储权限",
                        REQUEST_WRITE_PERMISSION, perms);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //EasyPermissions处理权限回调
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only REQUEST_WRITE_PERMISSION starts the download; other request codes are ignored.
        switch (requestCode) {
            case REQUEST_WRITE_PERMISSION:// 写存储卡的请求码
                MyToast.show(this, "开始下载");
                Intent intent = new Intent(VersionActivity.this, UpdateService.class);
                intent.putExtra("url", updateUrl);
                startService(intent);
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denial only tells the user to enable storage permission in settings; the download is
        // not retried.
        MyToast.show(getApplication(), "请在设置打开存储权限");
    }
}
