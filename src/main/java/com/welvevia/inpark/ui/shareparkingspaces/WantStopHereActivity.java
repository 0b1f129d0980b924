/*
 * Shows a form where the user picks one of two rows in each of two row pairs and picks a reason
 * from an answer list loaded from the server. The form then submits an application for the lot
 * whose id arrives in the launch intent. onCreate binds the views, builds the list, adapter and
 * listeners in initView, and then fetches the answers in initData, which appends them to the list
 * the adapter was given. Every selection change and every reason-text change reruns the same
 * check. It enables the submit button only when both pairs are chosen, a reason is chosen if any
 * answers exist, and reason text is present when the last answer is chosen. Tapping the enabled
 * button posts all choices and closes the screen after a success reply.
 */
package com.welvevia.inpark.ui.shareparkingspaces;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.xunku.base.TitleFactory.T_Style_1_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_1_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.sharespaceadapter.WantStopHereAdapter;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.ParkingAnswerBean;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.interfaces.OnRecyclerViewItemClicklistener;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.welvevia.inpark.widget.customview.CustomRecyclerView;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WantStopHereActivity extends BaseActivity {

    @BindView(R.id.want_stop_here_rl1)
    RelativeLayout want_stop_here_rl1;
    @BindView(R.id.want_stop_here_rl2)
    RelativeLayout want_stop_here_rl2;
    @BindView(R.id.want_stop_here_ck1)
    CheckBox want_stop_here_ck1;
    @BindView(R.id.want_stop_here_ck2)
    CheckBox want_stop_here_ck2;
    @BindView(R.id.is_estate_rl1)
    RelativeLayout is_estate_rl1;
    @BindView(R.id.is_estate_rl2)
    RelativeLayout is_estate_rl2;
    @BindView(R.id.is_estate_ck1)
    CheckBox is_estate_ck1;
    @BindView(R.id.is_estate_ck2)
    CheckBox is_estate_ck2;
    @BindView(R.id.apply_parking_rv)
    CustomRecyclerView apply_parking_rv;
    @BindView(R.id.imme_apply_parkingspace)
    Button imme_apply_parkingspace;
    private WantStopHereAdapter applyParkingAdapter;
    /**
     * One list instance, shared with the adapter from initView onward. initData and the item click
     * listener change this same object and then call notifyDataSetChanged, so they should keep
     * changing it rather than assigning a new list.
     */
    private List<ParkingAnswerBean.DataBean> parkingAnswerBeanList;
    private MyApplication mMyApplication;
    private SVProgressHUD mSVProgressHUD;
    /**
     * Read from the launch intent in onCreate and sent unchanged as lotId when applying.
     * getStringExtra gives null if the intent had no such extra.
     */
    private String lotId;
    /**
     * Id of the tapped answer. It stays null until an item is tapped, which keeps the button
     * disabled while the answer list is non-empty.
     */
    private String reasonId;
    /**
     * Latest text reported by the adapter's text listener. It is null until the first change.
     */
    private String input_reason;
    /**
     * Set to "1" when is_estate_rl1 is tapped and "0" when is_estate_rl2 is tapped, then sent as
     * isHost. It is null until either row is tapped.
     */
    private String parking_estate;
    /**
     * Set to "1" when want_stop_here_rl1 is tapped and "0" when want_stop_here_rl2 is tapped, then
     * sent as lotType.
     */
    private String parkingSpace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_want_stop_here);
        lotId=getIntent().getStringExtra("lotId");
        // Binding must come before initView, which uses the bound views at once.
        ButterKnife.bind(this);
        mMyApplication=MyApplication.getInstance();
        mSVProgressHUD=new SVProgressHUD(this);
        setViewType(StateViews.TYPE_CONTENT);
        // initView must run before initData, because the network callback appends to
        // parkingAnswerBeanList and notifies applyParkingAdapter, and both are created in
        // initView.
        initView();
        initData();
    }

    private void initData() {
        // The HUD is shown before any check, so every branch below dismisses it, including the
        // branches with no network and no logged-in user.
        mSVProgressHUD.showWithStatus("加载中...");
        if(!NetWorkUtils.isNetworkAvailable(this)){
            MyToast.show(this,"请检查网络");
            mSVProgressHUD.dismissImmediately();
        }else{
            if(mMyApplication.getUserInfo()!=null){
                Map<String,String> paramMap=new HashMap<String,String>();
                paramMap.put("userId", mMyApplication.getUserInfo().getUserId());
                paramMap.put("loginIdentifier", mMyApplication.getUserInfo().getLoginIdentifier());
                // The request sends the user id, the login identifier and a fixed type value, and
                // expects the answer list in return.
                paramMap.put("type", "3");
                NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this,0,  "https://service.parking.example/client_new/easily_inpark/pk/lot/getAnswers", paramMap, RequestMethod.GET,new NetWorkStringRequest.OnNetWorkResponse(){

                    @Override
                    public void onSuccess(int what, Response<String> response) {
                        mSVProgressHUD.dismissImmediately();
                        Gson gson=new Gson();
                        // Gson yields null for an empty body, hence the null check. A reply whose
                        // code does not match leaves the list empty and shows no message.
                        ParkingAnswerBean parkingAnswerBean = gson.fromJson(response.get(), ParkingAnswerBean.class);
                        if(parkingAnswerBean!=null){
                            if("00000".equals(parkingAnswerBean.getCode())){
                                // Non-empty data is appended and the adapter refreshed. An empty
                                // or missing data array instead shows the server's info text as a
                                // toast.
                                if(parkingAnswerBean.getData()!=null&&parkingAnswerBean.getData().size()>0){
                                    parkingAnswerBeanList.addAll(parkingAnswerBean.getData());
                                    applyParkingAdapter.notifyDataSetChanged();
                                }else{
                                    MyToast.show(WantStopHereActivity.this,parkingAnswerBean.getInfo());
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        mSVProgressHUD.dismissImmediately();
                    }

                    @Override
                    public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                        mSVProgressHUD.dismissImmediately();
                    }

                });
            }else{
                mSVProgressHUD.dismissImmediately();
            }
        }
    }

    private void initView() {
        // The list is created before the adapter so that the adapter and the click and enable
        // logic all refer to the same object.
        parkingAnswerBeanList = new ArrayList<>();
        apply_parking_rv.setLayoutManager(new LinearLayoutManager(this));
        applyParkingAdapter=new WantStopHereAdapter(this,parkingAnswerBeanList);
        apply_parking_rv.setAdapter(applyParkingAdapter);
        applyParkingAdapter.setOnRecyclerViewItemClicklistener(new OnRecyclerViewItemClicklistener() {
            @Override
            public void OnItemClickListener(int position, View view) {
                // Single choice. Every item's flag is cleared before the tapped one is set, so
                // after notifyDataSetChanged at most one item is marked as chosen.
                reasonId=parkingAnswerBeanList.get(position).getId();
                for(ParkingAnswerBean.DataBean dataBean:parkingAnswerBeanList){
                    dataBean.setIfChoosed(false);
                }
                parkingAnswerBeanList.get(position).setIfChoosed(true);
                applyParkingAdapter.notifyDataSetChanged();
                // Same enable check as the checkbox and text listeners. Example: parkingSpace is
                // "1", parking_estate is "0", there are three answers, reasonId equals the third
                // item's id and input_reason is empty, so the button is disabled. Once text is
                // typed, the same state enables it. With an empty answer list, only the two row
                // pairs matter.
                if(TextUtils.isEmpty(parkingSpace) || TextUtils.isEmpty(parking_estate)){
                    imme_apply_parkingspace.setEnabled(false);
                }else{
                    if( parkingAnswerBeanList.size()>0 && TextUtils.isEmpty(reasonId)){
                        imme_apply_parkingspace.setEnabled(false);
                    }else{
                        // the last answer needs a typed reason
                        if(parkingAnswerBeanList.size()>0&&!TextUtils.isEmpty(reasonId)&& reasonId.equals(parkingAnswerBeanList.get(parkingAnswerBeanList.size()-1).getId()) && TextUtils.isEmpty(input_reason)){
                            imme_apply_parkingspace.setEnabled(false);
                        }else{
                            imme_apply_parkingspace.setEnabled(true);
                        }
                    }
                }
            }
        });

        want_stop_here_rl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a row that is already selected only re-asserts the pair's state and
                // leaves parkingSpace unchanged.
                if(want_stop_here_ck1.isChecked()){
                    want_stop_here_ck2.setChecked(false);
                    want_stop_here_rl2.setBackgroundResource(R.drawable.text_bg_basegray);
                }else{
                    // parkingSpace is set before setChecked because setChecked fires ck1's change
                    // listener, which reads parkingSpace to decide the button state.
                    parkingSpace="1";
                    want_stop_here_ck1.setChecked(true);
                    want_stop_here_ck2.setChecked(false);
                    // The chosen row gets the green background and the other row the gray one, so
                    // the two rows behave as a radio pair.
                    want_stop_here_rl1.setBackgroundResource(R.drawable.green_bg);
                    want_stop_here_rl2.setBackgroundResource(R.drawable.text_bg_basegray);
                }
            }
        });


        want_stop_here_rl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(want_stop_here_ck2.isChecked()){
                    want_stop_here_ck1.setChecked(false);
                    want_stop_here_rl1.setBackgroundResource(R.drawable.text_bg_basegray);
                }else{
                    // Mirror of the first row: "0" is stored before the checkbox change triggers
                    // the enable check.
                    parkingSpace="0";
                    want_stop_here_ck2.setChecked(true);
                    want_stop_here_ck1.setChecked(false);
                    want_stop_here_rl2.setBackgroundResource(R.drawable.green_bg);
                    want_stop_here_rl1.setBackgroundResource(R.drawable.text_bg_basegray);
                }
            }
        });

        is_estate_rl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(is_estate_ck1.isChecked()){
                    is_estate_ck2.setChecked(false);
                    is_estate_rl2.setBackgroundResource(R.drawable.text_bg_basegray);
                }else{
                    // The estate rows follow the same pattern for parking_estate, with "1" for the
                    // first row, again assigned before the checkbox listeners run.
                    parking_estate="1";
                    is_estate_ck1.setChecked(true);
                    is_estate_ck2.setChecked(false);
                    is_estate_rl2.setBackgroundResource(R.drawable.text_bg_basegray);
                    is_estate_rl1.setBackgroundResource(R.drawable.green_bg);
                }
            }
        });

        is_estate_rl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(is_estate_ck2.isChecked()){
                    is_estate_ck1.setChecked(false);
                    is_estate_rl1.setBackgroundResource(R.drawable.text_bg_basegray);
                }else{
                    // "0" for the second estate row is stored before setChecked for the same
                    // reason.
                    parking_estate="0";
                    is_estate_ck2.setChecked(true);
                    is_estate_ck1.setChecked(false);
                    is_estate_rl2.setBackgroundResource(R.drawable.green_bg);
                    is_estate_rl1.setBackgroundResource(R.drawable.text_bg_basegray);
                }
            }
        });

        imme_apply_parkingspace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits without re-checking the fields. It relies on the enabled state that the
                // listeners keep up to date, and on setClickable(false) after a success.
                applyParking();

            }
        });


        want_stop_here_ck1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Runs whenever ck1 changes, including the calls to setChecked in the row click
                // handlers. The isChecked argument is ignored, and the decision reads only the
                // state fields.
                if(TextUtils.isEmpty(parkingSpace) || TextUtils.isEmpty(parking_estate)){
                    imme_apply_parkingspace.setEnabled(false);
                }else{
                    if( parkingAnswerBeanList.size()>0 && TextUtils.isEmpty(reasonId)){
                        imme_apply_parkingspace.setEnabled(false);
                    }else{
                        if(parkingAnswerBeanList.size()>0&&!TextUtils.isEmpty(reasonId)&& reasonId.equals(parkingAnswerBeanList.get(parkingAnswerBeanList.size()-1).getId()) && TextUtils.isEmpty(input_reason)){
                            imme_apply_parkingspace.setEnabled(false);
                        }else{
                            imme_apply_parkingspace.setEnabled(true);
                        }
                    }
                }
            }
        });

        want_stop_here_ck2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same enable check, run when ck2 changes.
                if(TextUtils.isEmpty(parkingSpace) || TextUtils.isEmpty(parking_estate)){
                    imme_apply_parkingspace.setEnabled(false);
                }else{
                    if( parkingAnswerBeanList.size()>0 && TextUtils.isEmpty(reasonId)){
                        imme_apply_parkingspace.setEnabled(false);
                    }else{
                        if(parkingAnswerBeanList.size()>0&&!TextUtils.isEmpty(reasonId)&& reasonId.equals(parkingAnswerBeanList.get(parkingAnswerBeanList.size()-1).getId()) && TextUtils.isEmpty(input_reason)){
                            imme_apply_parkingspace.setEnabled(false);
                        }else{
                            imme_apply_parkingspace.setEnabled(true);
                        }
                    }
                }
            }
        });

        is_estate_ck1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same enable check, run when is_estate_ck1 changes.
                if(TextUtils.isEmpty(parkingSpace) || TextUtils.isEmpty(parking_estate)){
                    imme_apply_parkingspace.setEnabled(false);
                }else{
                    if( parkingAnswerBeanList.size()>0 && TextUtils.isEmpty(reasonId)){
                        imme_apply_parkingspace.setEnabled(false);
                    }else{
                        if(parkingAnswerBeanList.size()>0&&!TextUtils.isEmpty(reasonId)&& reasonId.equals(parkingAnswerBeanList.get(parkingAnswerBeanList.size()-1).getId()) && TextUtils.isEmpty(input_reason)){
                            imme_apply_parkingspace.setEnabled(false);
                        }else{
                            imme_apply_parkingspace.setEnabled(true);
                        }
                    }
                }
            }
        });

        is_estate_ck2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same enable check, run when is_estate_ck2 changes.
                if(TextUtils.isEmpty(parkingSpace) || TextUtils.isEmpty(parking_estate)){
                    imme_apply_parkingspace.setEnabled(false);
                }else{
                    if( parkingAnswerBeanList.size()>0 && TextUtils.isEmpty(reasonId)){
                        imme_apply_parkingspace.setEnabled(false);
                    }else{
                        if(parkingAnswerBeanList.size()>0&&!TextUtils.isEmpty(reasonId)&& reasonId.equals(parkingAnswerBeanList.get(parkingAnswerBeanList.size()-1).getId()) && TextUtils.isEmpty(input_reason)){
                            imme_apply_parkingspace.setEnabled(false);
                        }else{
                            imme_apply_parkingspace.setEnabled(true);
                        }
                    }
                }
            }
        });

        applyParkingAdapter.setOnTextChangeListener(new WantStopHereAdapter.OnTextChangeListener() {
            @Override
            public void onTextChangeListener(String content) {
                // The text is stored first so that the last-answer rule below sees the new value.
                // Typing into an empty box can then enable the button, and clearing it disables
                // the button again while the last answer is chosen.
                input_reason=content;
                if(TextUtils.isEmpty(parkingSpace) || TextUtils.isEmpty(parking_estate)){
                    imme_apply_parkingspace.setEnabled(false);
                }else{
                    if( parkingAnswerBeanList.size()>0 && TextUtils.isEmpty(reasonId)){
                        imme_apply_parkingspace.setEnabled(false);
                    }else{
                        if(parkingAnswerBeanList.size()>0&&!TextUtils.isEmpty(reasonId)&& reasonId.equals(parkingAnswerBeanList.get(parkingAnswerBeanList.size()-1).getId()) && TextUtils.isEmpty(input_reason)){
                            imme_apply_parkingspace.setEnabled(false);
                        }else{
                            imme_apply_parkingspace.setEnabled(true);
                        }
                    }
                }
            }
        });
    }

    private void checkChoosed() {
        if(TextUtils.isEmpty(parkingSpace) || TextUtils.isEmpty(parking_estate)){
            MyToast.show(WantStopHereActivity.this,"请填写完整");

        }else{
            if( parkingAnswerBeanList.size()>0 && TextUtils.isEmpty(reasonId)){
                MyToast.show(WantStopHereActivity.this,"请填写完整");
            }else{
                if(parkingAnswerBeanList.size()>0&&!TextUtils.isEmpty(reasonId) && reasonId.equals(parkingAnswerBeanList.get(parkingAnswerBeanList.size()-1).getId()) && TextUtils.isEmpty(input_reason)){
                    MyToast.show(WantStopHereActivity.this,"请填写原因");
                }else{
                    applyParking();
                }
            }
        }


    }

    private void applyParking() {
        // Like initData, this shows the HUD first and dismisses it on every exit. Without a
        // logged-in user it returns quietly after dismissing.
        mSVProgressHUD.showWithStatus("申请中...");
        if(!NetWorkUtils.isNetworkAvailable(this)){
            MyToast.show(this,"请检查网络");
            mSVProgressHUD.dismissImmediately();
        }else {
            if(mMyApplication.getUserInfo()==null){
                mSVProgressHUD.dismissImmediately();

            }else{
                Map<String,String> paramMap=new HashMap<String,String>();
                paramMap.put("userId", mMyApplication.getUserInfo().getUserId());
                paramMap.put("loginIdentifier", mMyApplication.getUserInfo().getLoginIdentifier());
                paramMap.put("lotId",  lotId);
                paramMap.put("userType","0");
                // reasonCode is whatever reasonId holds. When the answer list is empty, no item
                // can be tapped, so it is still null here.
                paramMap.put("reasonCode",  reasonId);
                // Concatenating with an empty string turns a null input_reason into the text null,
                // so the map never holds a null reference for reason.
                paramMap.put("reason", ""+ input_reason);
                // lotType and isHost carry the "1" or "0" choices of the two row pairs. The
                // remaining keys are sent as empty strings.
                paramMap.put("lotType", parkingSpace);
                paramMap.put("isHost",  parking_estate);
                paramMap.put("connection", "");
                paramMap.put("company", "");
                paramMap.put("spaceNo", "");
                paramMap.put("spaceFloor", "");
                paramMap.put("authType", "");
                paramMap.put("applyType", "");
                paramMap.put("authEndTime", "");
                paramMap.put("spaceArea", "");
                paramMap.put("openType", "");
                paramMap.put("nightStatus", "");
                paramMap.put("startTime", "");
                paramMap.put("endTime", "");
                paramMap.put("mon", "");
                paramMap.put("tues", "");
                paramMap.put("wed", "");
                paramMap.put("thur", "");
                paramMap.put("fri", "");
                paramMap.put("sat", "");
                paramMap.put("sun", "");
                paramMap.put("isAgree", "");
                // A repeated key replaces the earlier empty applyType entry, so the map holds one
                // applyType value.
                paramMap.put("applyType", "");
                paramMap.put("imgUrls", "");
                paramMap.put("userName", "");
                paramMap.put("userAddress", "");

                NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this,0, "https://service.parking.example/client_new/easily_inpark/pk/lot/applyLotForNew", paramMap, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(int what, Response<String> response) {
                        mSVProgressHUD.dismissImmediately();
                        try {
                            // A body that is not JSON ends in the catch block, which only prints
                            // the stack trace, and the HUD stays dismissed.
                            JSONObject jsonObject=new JSONObject(response.get());
                            // On the matching code, the server's info text is shown as a success
                            // status. The button is relabeled and made unclickable so that a
                            // second tap cannot post again, and the activity finishes after a 300
                            // ms delay.
                            if("00000".equals(jsonObject.optString("code"))){
                                mSVProgressHUD.showSuccessWithStatus(jsonObject.optString("info"));
                                imme_apply_parkingspace.setText("已申请");
                                imme_apply_parkingspace.setClickable(false);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                },300);
                            }else{
                                // Any other code shows the server's info text as an error and
                                // leaves the form as it was, so the user can submit again.
                                mSVProgressHUD.showErrorWithStatus(jsonObject.optString("info"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        // A transport failure and an HTTP error code both end in the same fixed
                        // error status after the dismiss.
                        mSVProgressHUD.dismissImmediately();
                        mSVProgressHUD.showErrorWithStatus("申请失败");
                    }

                    @Override
                    public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                        mSVProgressHUD.dismissImmediately();
                        mSVProgressHUD.showErrorWithStatus("申请失败");
                    }
                });
            }


        }


    }

    @Override
    protected void reLoad() {

    }

    @Override
    protected View getTopBar() {
        // Title bar with a fixed title and a back icon. Its left click closes the activity without
        // submitting.
        T_Style_1_Factory t1=new T_Style_1_Factory.Builder(WantStopHereActivity.this)
                .setCenterString("我想停这里")
                .setLeftImgRes(R.drawable.back_chevron)
                .setCallBack(new Style_1_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                }).build();
        return t1.getTitleView();
    }

}
