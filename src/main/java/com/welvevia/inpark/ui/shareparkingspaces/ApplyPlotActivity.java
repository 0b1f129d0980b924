/*
 * Shows one parking lot's sharing-application screen from a ParkingInfo passed in the launching
 * intent: two text lines with the owner-applicant count and visit count, and an apply button whose
 * state follows the lot's applyStatus. Pressing apply while the lot is unapplied posts the user
 * and lot ids to the server; on a success code the button switches to the applied label and the
 * shown count goes up by one. Four more buttons open other screens keyed by the lot. The progress
 * HUD is created in initView, so it exists only when a ParkingInfo was supplied.
 */
package com.welvevia.inpark.ui.shareparkingspaces;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.xunku.base.TitleFactory.T_Style_2_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_2_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.xunku.mysettinglibrary.WebActivity;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.ParkingInfo;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.utils.MyActivityManager;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyPlotActivity extends BaseActivity {

    @BindView(R.id.apply_plot_alreadyNum_1)
    TextView apply_plot_alreadyNum_1;    //已有几位业主申请
    @BindView(R.id.apply_plot_alreadyNum_2)
    TextView apply_plot_alreadyNum_2;    //已有停车场几次访问量
    @BindView(R.id.imme_apply_plot)
    Button imme_apply_plot;              //立即申请
    /**
     * Created only in initView, so it stays null when no ParkingInfo extra is present;
     * applyOpenParking guards its first uses.
     */
    private SVProgressHUD mSVProgressHUD;
    private MyApplication mApplication;
    /**
     * The lot shown by this screen, read from the "parkingInfo" extra; may be null.
     */
    private ParkingInfo parkingInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parkingInfo = (ParkingInfo) getIntent().getSerializableExtra("parkingInfo");
        setContentView(R.layout.activity_apply_plot);
        setViewType(StateViews.TYPE_CONTENT);
        mApplication = MyApplication.getInstance();
        // Binding needs the content view set above, and initView below relies on the bound fields.
        ButterKnife.bind(this);
        MyActivityManager.getMyActivityManager().addActivity(this);
        // Without a lot nothing is initialised: the labels keep their layout text and the apply
        // button gets no listener.
        if (parkingInfo != null) {
            initView();
        }
    }

    //初始化控件
    private void initView() {
        mSVProgressHUD = new SVProgressHUD(this);
        // Example: ownerCount 3 and searchCount 120 give lines reporting 3 applicants and 120
        // visits.
        apply_plot_alreadyNum_1.setText("该小区已有" + parkingInfo.getOwnerCount() + "位有车位业主申请");
        apply_plot_alreadyNum_2.setText("该小区已有" + parkingInfo.getSearchCount() + "次的访问量");
        // applyStatus 0 is the only value treated as not yet applied; any other value shows the
        // applied label and leaves the button without a click listener.
        if (parkingInfo.getApplyStatus() == 0) {
            imme_apply_plot.setText("立即申请");
            imme_apply_plot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    applyOpenParking();
                }
            });
        } else {
            imme_apply_plot.setText("已申请");
        }
    }

    @Override
    protected View getTopBar() {
        // Builds a title bar with the lot name in the centre, a back arrow on the left that closes
        // the screen, and an explanation link on the right.
        return new T_Style_2_Factory.Builder(this).setCenterString(parkingInfo.getName())
                .setLeftImgRes(R.drawable.back_chevron)
                .setRightString("说明").setCallBack(new Style_2_Callback() {
            @Override
            public void leftClick() {
                ApplyPlotActivity.this.finish();
            }

            @Override
            public void rightClick(View view) {
                // Opens WebActivity with the explanation page, its title and an empty back_content
                // value in the extras.
                Intent intent = new Intent(ApplyPlotActivity.this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("url", "http://parking-api.example/client_new/easily_inpark/shareExpalin.html");
                bundle.putSerializable("title", "车位共享说明");
                bundle.putSerializable("back_content", "");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }).build().getTitleView();
    }

    @Override
    protected void reLoad() {

    }

    /**
     * Posts the application for the current user and lot. The checks run in order: login, then the
     * HUD is shown, then network. Each failing check toasts and returns before any request is
     * sent.
     */
    public void applyOpenParking() {
        if (mApplication.getUserInfo() == null) {
            MyToast.show(this, "请先登录");
            return;
        }
        // Null only when initView did not run.
        if (mSVProgressHUD != null)
            mSVProgressHUD.showWithStatus("正在获取停车场信息...");
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
            // Undoes the HUD shown just above, since no request will follow.
            if (mSVProgressHUD != null)
                mSVProgressHUD.dismissImmediately();
            return;
        }
        // userId and loginIdentifier identify the caller, and lotId names the lot being applied
        // for.
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("userId", mApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", mApplication.getUserInfo().getLoginIdentifier());
        paramMap.put("lotId", parkingInfo.getLotId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(ApplyPlotActivity.this,
                0, "https://parking-api.example/client_new/easily_inpark/pk/lot/applyLot", paramMap, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(int what, Response<String> response) {
                        try {
                            final JSONObject jsonObject = new JSONObject(response.get());
                            // Only the code "00000" counts as success; any other code shows the
                            // server's info text as an error.
                            if ("00000".equals(jsonObject.optString("code"))) {
                                imme_apply_plot.setText("已申请");
                                imme_apply_plot.setOnClickListener(null);
                                // The count is shown one higher than parkingInfo holds, so 3
                                // becomes 4. parkingInfo itself is not changed, and the visit line
                                // is rewritten with the same value.
                                apply_plot_alreadyNum_1.setText("该小区已有" + (parkingInfo.getOwnerCount() + 1) + "位有车位业主申请");
                                apply_plot_alreadyNum_2.setText("该小区已有" + parkingInfo.getSearchCount() + "次的访问量");
                                // The result display is staged: after 500 ms the loading HUD is
                                // dismissed, and 10 ms later the success HUD shows the server's
                                // info text.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mSVProgressHUD.showSuccessWithStatus(jsonObject.optString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                                            }
                                        }, 10);
                                    }
                                }, 500);
                            } else {
                                // Uses the same staging as the success path, ending in an error
                                // HUD with the server's info text.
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
                            // A body that is not valid JSON only prints the trace; the loading HUD
                            // is not dismissed on this path.
                            e.printStackTrace();
                        }
                    }

                    // Transport failure: uses the same 500 ms then 10 ms staging, ending in a
                    // fixed failure message.
                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSVProgressHUD.dismissImmediately();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.showErrorWithStatus("申请失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    }
                                }, 10);
                            }
                        }, 500);
                    }

                    // The error response code path is handled exactly like onFailed.
                    @Override
                    public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSVProgressHUD.dismissImmediately();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.showErrorWithStatus("申请失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    }
                                }, 10);
                            }
                        }, 500);
                    }
                });
    }

    /**
     * Handles the four buttons wired in the view binder, each through a debounced listener. One
     * Intent is reused and given its target in each case.
     */
    @OnClick({R.id.want_stopheae_bt, R.id.have_parkingspace_bt, R.id.is_estate_bt, R.id.is_commit_bt})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.want_stopheae_bt:      //申请小区
                // Opening WantStopHereActivity is allowed only for an unapplied lot; a null lot
                // falls through to the already-applied toast.
                if (parkingInfo != null && parkingInfo.getApplyStatus() == 0) {
                    intent.setClass(this, WantStopHereActivity.class);
                    intent.putExtra("lotId", parkingInfo.getLotId());
                    startActivity(intent);
                } else {
                    MyToast.show(this, "您已经申请过了,不能重复申请");
                }
                break;
            case R.id.have_parkingspace_bt:       //我有停车位
                intent.setClass(this, ShareParkingSpaceActivity.class);
                intent.putExtra("parkingInfo", parkingInfo);
                intent.putExtra("parking_space_type", 1);    //我有车位
                startActivity(intent);
                break;
            case R.id.is_estate_bt:         //物业
                // The estate and committee buttons share EstateCommitteActivity and are told apart
                // by type 5 and type 6; each also passes the lot id.
                intent.setClass(this, EstateCommitteActivity.class);
                intent.putExtra("type", 5);
                intent.putExtra("lotId", parkingInfo.getLotId());
                startActivity(intent);
                break;
            case R.id.is_commit_bt:         //业委会
                intent.setClass(this, EstateCommitteActivity.class);
                intent.putExtra("type", 6);
                intent.putExtra("lotId", parkingInfo.getLotId());
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
