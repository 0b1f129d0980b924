/*
 * Shows the details of one report record. The list item arrives under "reportBean", and its
 * catchId is used to request the detail endpoint. A successful response replaces reportBean with
 * the returned data, and initView fills the nine bound TextViews from it. Failure and offline
 * paths leave the layout's own text in place. The top bar's right action opens a share chooser.
 */
package com.welvevia.inpark.ui.report;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.media.UMImage;
import com.xunku.base.TitleFactory.T_Style_2_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_2_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.JuBaoDetail;
import com.welvevia.inpark.bean.JubaoBean;
import com.welvevia.inpark.common.other.ShareUtil;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

public class ReportDetailActivity extends BaseActivity {
    @BindView(R.id.report_vertify_state)
    TextView report_vertify_state;
    @BindView(R.id.report_vertify_reason)
    TextView report_vertify_reason;
    @BindView(R.id.report_car_number)
    TextView report_car_number;
    @BindView(R.id.report_space2)
    TextView report_space2;
    @BindView(R.id.report_space_number2)
    TextView report_space_number2;
    @BindView(R.id.report_time)
    TextView report_time;
    @BindView(R.id.report_vertify_time)
    TextView report_vertify_time;
    @BindView(R.id.report_getmoney)
    TextView report_getmoney;
    @BindView(R.id.report_total_money)
    TextView report_total_money;

    /**
     * Holds the list item from the intent, whose catchId is read in getReportDetail. A successful
     * detail response then replaces it.
     */
    private JubaoBean.DataBean reportBean;
    private MyApplication myApplication;
    private SVProgressHUD mSVProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_detail);
        setViewType(StateViews.TYPE_CONTENT);
        // Views must be bound before getReportDetail can reach initView, which writes every bound
        // field.
        ButterKnife.bind(this);
        // The activity has to be started with this extra. getReportDetail dereferences it to read
        // catchId.
        reportBean= (JubaoBean.DataBean) getIntent().getSerializableExtra("reportBean");
        mSVProgressHUD=new SVProgressHUD(this);
        myApplication=MyApplication.getInstance();
        getReportDetail();
    }
    private void getReportDetail(){
        // Offline only shows a toast. Nothing here retries the request, and reLoad does nothing.
        if (!NetWorkUtils.isNetworkAvailable(ReportDetailActivity.this)) {
            MyToast.show(ReportDetailActivity.this, "请检查网络");
            if (mSVProgressHUD != null) {
                mSVProgressHUD.dismissImmediately();
            }
        }else {
            Map<String,String> paramMap=new HashMap<>();
            paramMap.put("userId",myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier",myApplication.getUserInfo().getLoginIdentifier());
            // Appending "" turns catchId into the string form the parameter map needs.
            paramMap.put("catchId",reportBean.getCatchId()+"");
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(ReportDetailActivity.this, 0, "https://service.example/client_new/easily_inpark/user/account/getCatchDetail", paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    mSVProgressHUD.dismissImmediately();
                    Gson gson=new Gson();
                    JuBaoDetail jubaoBean=gson.fromJson(response.get(),JuBaoDetail.class);
                    // The screen updates only for code "00000" with non-null data. Both error
                    // callbacks do nothing.
                    if (jubaoBean!=null && "00000".equals(jubaoBean.getCode())){
                        reportBean=jubaoBean.getData();
                        if (reportBean!=null){
                            initView();
                        }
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
    }
    private void initView(){
        // applyStatus is matched as the strings "2", "0" and "1". Any other value, null included,
        // takes the last branch, because equals is called on the literal.
        if ("2".equals(reportBean.getApplyStatus())){
            report_vertify_state.setText("审核失败");
            // Only the rejected state shows a reason. Every other branch hides that view with
            // GONE.
            report_vertify_reason.setText(reportBean.getContent());
            report_vertify_time.setText(""+reportBean.getApplyTime());
            report_getmoney.setText("----");
            report_total_money.setText("----");

        }else if ("0".equals(reportBean.getApplyStatus())){
            report_vertify_state.setText("审核中");
            report_vertify_reason.setVisibility(View.GONE);
            report_vertify_time.setText("----");
            report_getmoney.setText("----");
            report_total_money.setText("----");
        }else if ("1".equals(reportBean.getApplyStatus())){
            report_vertify_state.setText("已入账");
            report_vertify_reason.setVisibility(View.GONE);
            report_vertify_time.setText(""+reportBean.getApplyTime());
            // In the credited state, report_getmoney shows addTime and the amount gets a 元 suffix.
            report_getmoney.setText(""+reportBean.getAddTime());
            report_total_money.setText(reportBean.getAmount()+"元");
        }else {
            report_vertify_state.setText("打款中");
            report_vertify_reason.setVisibility(View.GONE);
            report_vertify_time.setText(""+reportBean.getApplyTime());
            report_getmoney.setText("----");
            report_total_money.setText("----");
        }

        // Mask the plate number, keeping the first and last two characters
        String mobile = reportBean.getCarNo();
        // For example, "AB12345" has length 7 and becomes "AB" + "***" + "45". The plate needs at
        // least two characters, or substring throws.
        Integer len =mobile.length();
        mobile = mobile.substring(0, 2) + "***" + mobile.substring(len-2, len);
        report_car_number.setText(""+mobile);

        // The lot and space values are prefixed with labels. A null value is printed as "null".
        report_space2.setText("停车场:"+reportBean.getLotName());
        report_space_number2.setText("车位号:"+reportBean.getSpaceNo());
        report_time.setText(""+reportBean.getCreateTime());
    }

    @Override
    protected View getTopBar() {
        return new T_Style_2_Factory.Builder(this)
                .setCenterString("举报明细")
                .setLeftImgRes(R.drawable.back_chevron)
                .setRightString("")
                .setCallBack(new Style_2_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                    @Override
                    public void rightClick(View v) {
                        ShareUtil shareUtil=new ShareUtil(ReportDetailActivity.this);
                        ShareContent shareInfo=new ShareContent();
                        shareInfo.mTitle="inpark停车,举报有奖励";
                        shareInfo.mMedia=new UMImage(ReportDetailActivity.this, R.drawable.ic_logo);
                        shareInfo.mText="inpark停车,举报有奖励，赶紧来试试吧~";
                        shareInfo.mTargetUrl="http://wx.service.example/app/index.php?mod=mobile&name=shopwap&do=download_app";
                        shareUtil.setParam(shareInfo);
                        shareUtil.showChoose(R.id.activity_report_detail);
                    }
                })
                .build()
                .getTitleView();
    }


    /**
     * Retry is a no-op here, so the detail is requested only once, from onCreate.
     */
    @Override
    protected void reLoad() {

    }
}
