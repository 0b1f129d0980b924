/*
 * Shows a full-width dialog at the bottom of the screen where the user rates an order with stars,
 * picks tags and types an optional note, then posts these to the server. onCreate binds the views,
 * sets the rating to 5 and fetches the tag list for that score. Each rating change fetches the
 * tags again. The answer replaces dataBeanList and clears dataSet, so positions picked in an older
 * list are never applied to a new one. Submit puts start, the chosen tag texts and the note into a
 * signed request. On code "00000" the dialog closes and the listener from setOnSubmit is called;
 * on code "10005" a second dialog clears the stored login data.
 */
package com.garroria.utils.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.api.ApiInterface;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.FlowList;
import com.garroria.constant.Constant;
import com.garroria.listener.CarListListener;
import com.garroria.ui.HomeActivity;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.CustomRatingBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评价
 */

public class EvaluteDialog extends Dialog {
    @BindView(R.id.evalute_hint)
    TextView evaluteHint;
    @BindView(R.id.evalute_line)
    TextView evaluteLine;
    @BindView(R.id.evalute_hint1)
    TextView evaluteHint1;
    @BindView(R.id.evalute_hint2)
    TextView evaluteHint2;
    @BindView(R.id.evaluate_ratingbar)
    CustomRatingBar evaluateRatingbar;
    @BindView(R.id.evalute_hint3)
    TextView evaluteHint3;
    @BindView(R.id.evalute_flow)
    TagFlowLayout evaluteFlow;
    @BindView(R.id.evalute_et)
    EditText evaluteEt;
    @BindView(R.id.evalute_submit)
    TextView evaluteSubmit;
    @BindView(R.id.evalute_close)
    ImageView evaluteClose;

    /**
     * Used for request parameters, toasts, tag inflation and starting HomeActivity.
     */
    Context  mContext;
    /**
     * Sent as "score" when fetching tags and as "commentScore" on submit; it starts at 5 to match
     * the count that onCreate gives the rating bar.
     */
    int start=5;//评价星级
    /**
     * Gates the submit click; only isOk() sets it.
     */
    boolean isoK;//是否可以提交评价
    String orderId;//订单的id
    /**
     * Stays null until a tag fetch answers with "00000"; setVisble hides the tip and tags while it
     * is null.
     */
    FlowList.DataBean dataBean;
    /**
     * Positions into dataBeanList; null until the user changes the selection in the current tag list.
     */
    Set<Integer> dataSet;//选中的标签位置
    /**
     * Texts of the tags now shown; at submit, positions in dataSet index into this list.
     */
    List<String> dataBeanList = new ArrayList<>();
    /**
     * Called with 0 after a submit that answers "00000"; it may stay null, and is checked before
     * use.
     */
    CarListListener carListListener;

    /**
     * Only stores the context and the order id; views are bound in onCreate, so listeners and the
     * first fetch start there.
     */
    public EvaluteDialog(@NonNull Context context, String id) {
        super(context, R.style.MineMyDialogStyleBottom);
        mContext = context;
        orderId=id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evalute_dialog);
        // Must run before any view field is used below, since every @BindView field is null until
        // then.
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        assert dialogWindow != null;
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager windowManager = dialogWindow.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window takes the display's full width, so the dialog placed at the bottom spans the
        // screen.
        lp.width = display.getWidth(); // 设置宽度
        dialogWindow.setAttributes(lp);
        // Starts the bar at 5 so the stars agree with start and the first fetch asks for the same
        // score.
        evaluateRatingbar.setCountSelected(5);
        isOk();
        getFlowList();
        initListener();
    }

    /**
     * Signs user id, login identifier and the current score with DataUtil.getSignMap, then
     * requests the tags for that score and handles the answer on the schedulers from
     * TransformUtils. Only code "00000" is parsed. Any other code leaves dataBean and the current
     * tags as they are, and JSON or IO errors are only printed.
     */
    private void getFlowList() {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("userId", Loading.getUserId(mContext));
        treeMap.put("loginIdentifier", Loading.getLoginIndenty(mContext));
        treeMap.put("score", start+"");//评分
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getOrderFlow(DataUtil.getSignMap(treeMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody responseBody= (ResponseBody) o;
                        try {
                            JSONObject jsonObject=new JSONObject(responseBody.string());
                            if(jsonObject.getString("code").equals("00000")){
                                FlowList floorList = new Gson().fromJson(jsonObject.toString(), FlowList.class);
                                dataBean = floorList.getData();
                                setVisble();
                                // The tip text is set before initFlow replaces the tags and clears
                                // the selection.
                                evaluteHint3.setText(dataBean.getTip());
                                initFlow(dataBean.getMarks());
                                setVisble();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Shows the tip and the tag layout only once dataBean is non-null; before the first good
     * answer both stay gone.
     */
    private void setVisble(){
        if(dataBean==null){
            evaluteHint3.setVisibility(View.GONE);
            evaluteFlow.setVisibility(View.GONE);
        }else {
            evaluteHint3.setVisibility(View.VISIBLE);
            evaluteFlow.setVisibility(View.VISIBLE);
        }

    }
    private void initListener() {
        // Each star change stores the count, refreshes the submit state and fetches tags for the
        // new score. Its answer resets any tags picked before.
        evaluateRatingbar.setOnRatingChangeListener((countSelected)->{
            start=countSelected;
            isOk();
            getFlowList();
        });
        // Keeps the set exactly as the tag layout hands it over; it is read only when submitting.
        evaluteFlow.setOnSelectListener((selectPosSet)->{
            dataSet=selectPosSet;
        });

        evaluteClose.setOnClickListener(view -> {
            dismiss();
        });
        evaluteSubmit.setOnClickListener(view -> {
            // When isoK is false the click does nothing.
            if(isoK) upToServer();
        });

    }


    /**
     * Sends user id, login identifier, orderId and commentScore, plus commentMark and note when
     * present, as a signed request. The answer code picks one of three paths: close, forced
     * re-login, or a message.
     */
    private void upToServer() {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("userId", Loading.getUserId(mContext));
        treeMap.put("loginIdentifier", Loading.getLoginIndenty(mContext));
        treeMap.put("orderId", orderId);
        treeMap.put("commentScore", start+"");
        String url="";
        // Out-of-range positions are skipped. Tags are joined in the set's iteration order, e.g.
        // {0,2} over [A,B,C] gives "A,C,". The trailing comma is then cut. commentMark is omitted
        // when nothing valid is chosen.
        if(dataSet!=null&&dataSet.size()>0) {
            // 按选中的位置取标签文字
            for (Integer position : dataSet) {
                if (position != null && position >= 0 && position < dataBeanList.size()) {
                    url = url + dataBeanList.get(position) + ",";
                }
            }
            if (url.length() > 0) {
                treeMap.put("commentMark", url.substring(0, url.length() - 1));
            }
        }
        // An empty note is left out of the request rather than sent as blank.
        if(!TextUtils.isEmpty(evaluteEt.getText().toString())) {
            treeMap.put("note", evaluteEt.getText().toString());
        }
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).subMitEvalute(DataUtil.getSignMap(treeMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody responseBody= (ResponseBody) o;
                        try {
                            JSONObject jsonObject=new JSONObject(responseBody.string());
                            if(jsonObject.getString("code").equals("00000")){
                                // The message is shown before dismiss, and the listener runs after
                                // the dialog has closed.
                                Loading.showMessage(mContext,"感谢您宝贵的意见");
                                dismiss();
                                if(carListListener!=null)
                                    carListListener.deleteCarNo(0);
                            }else if("10005".equals(jsonObject.getString("code"))) {
                                // Shows info, cancels the push registration and opens a two-button
                                // dialog. Both handlers reopen HomeActivity with CLEAR_TOP, blank
                                // isOrder, USER_ID and LOGIN_IND, and null the cached user
                                // objects. Only the OK handler adds the "login" extra and cancels
                                // the push registration a second time.
                                Loading.showMessage(mContext, jsonObject.getString("info"));
                                RegiesterPush.cancle(mContext);
                                CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mContext, "提示", jsonObject.getString("info"), "取消", "重新登录"
                                        , true, true, false, false);

                                csdDialogwithBtn.setNoListener(() -> {
                                    Intent intent=new Intent(mContext,HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    mContext.startActivity(intent);
                                    SharedUtil.putString(mContext,"isOrder","");
                                    SharedPreferences.Editor sharedata = mContext.getSharedPreferences("Home", Context.MODE_PRIVATE).edit();
                                    // commit() writes synchronously, so the cleared ids are stored
                                    // before the handler returns.
                                    sharedata.putString("USER_ID","").putString("LOGIN_IND","").commit();
                                    HomeApplication.userInfo=null;
                                    HomeApplication.loginIdentifierBean=null;
                                });
                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent=new Intent(mContext,HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login","login");
                                    mContext.startActivity(intent);
                                    SharedUtil.putString(mContext,"isOrder","");
                                    SharedPreferences.Editor sharedata = mContext.getSharedPreferences("Home", Context.MODE_PRIVATE).edit();
                                    sharedata.putString("USER_ID","").putString("LOGIN_IND","").commit();
                                    HomeApplication.userInfo=null;
                                    HomeApplication.loginIdentifierBean=null;
                                    RegiesterPush.cancle(mContext);
                                });
                                csdDialogwithBtn.show();
                            }else {
                                // Any other code only shows info; the dialog stays open, so the
                                // user can submit again.
                                Loading.showMessage(mContext,jsonObject.getString("info"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Any start above 0 enables submit and uses the active background; otherwise submit is
     * disabled with the dimmed one. For example, start 3 gives isoK true.
     */
    public void isOk(){
        if(start>0){
            isoK=true;
            evaluteSubmit.setBackgroundResource(R.mipmap.changename_bg);
        }else {
            isoK=false;
            evaluteSubmit.setBackgroundResource(R.mipmap.changename_unbg);
        }
    }

    /**
     * 设置评价标签
     */
    private void initFlow(List<String> mark) {
        // The texts are copied before the adapter is set, so positions from the new adapter index
        // the same texts. dataSet is reset because its positions belonged to the previous list.
        dataBeanList.clear();
        dataBeanList.addAll(mark);
        dataSet = null;
        evaluteFlow.setAdapter(new TagAdapter<String>(mark) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // The evalute_tv layout must have a TextView as its root, since both selection
                // callbacks cast the view back to TextView.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.evalute_tv,null);
                tv.setText(s);
                return tv;
            }


            @Override
            public void onSelected(int position, View view) {
                TextView tv = (TextView) view;
                // A picked tag turns app_base and an unpicked one turns home_tv_color; both
                // callbacks still call super.
                tv.setTextColor(mContext.getResources().getColor(R.color.app_base));
                super.onSelected(position,view);
            }

            @Override
            public void unSelected(int position, View view) {
                TextView tv = (TextView) view;
                tv.setTextColor(mContext.getResources().getColor(R.color.home_tv_color));
                super.unSelected(position,view);
            }
        });

    }

    /**
     * Only a listener set before the submit answer arrives is notified.
     */
    public void setOnSubmit(CarListListener carListener){
        carListListener=carListener;
    }
}
