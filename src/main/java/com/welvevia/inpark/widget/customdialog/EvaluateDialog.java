/*
 * Shows a bottom-anchored, screen-wide rating dialog for one order. The user picks 1 to 5 stars,
 * toggles tag cells in a two-column grid and may add a note of up to 100 characters. Each star
 * change asks the server for the tag list that matches that score and swaps it into the grid. The
 * submit button is enabled only while a star count is set and at least one tag is chosen.
 * Submitting first fetches a one-time token, then posts the score, chosen tag names, note and
 * order id. On success the form is replaced by a thank-you panel, the PingJiaSuccess callback runs
 * and the dialog closes half a second later.
 */
package com.welvevia.inpark.widget.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.xunku.base.common.MyToast;
import com.xunku.base.common.util.EmojiFilter;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.EvaluateAdapter;
import com.welvevia.inpark.base.RecyclerViewClickListener;
import com.welvevia.inpark.bean.orderbean.EvaluateBean;
import com.welvevia.inpark.bean.orderbean.PingJiaBean;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.utils.InparkUtils;
import com.welvevia.inpark.widget.customview.CustomRatingBar;
import com.welvevia.inpark.widget.customview.SpaceRecyclerview;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluateDialog extends Dialog {

    @BindView(R.id.evaluate_close)
    ImageView evaluate_close;
    @BindView(R.id.evaluate_ll)
    LinearLayout evaluate_ll;
    @BindView(R.id.evaluate_number)
    TextView evaluate_number;
    @BindView(R.id.evaluate_ratingbar)
    CustomRatingBar evaluate_ratingbar;
    @BindView(R.id.evaluate_word)
    EditText evaluate_word;
    @BindView(R.id.evaluate_tv_star)
    TextView evaluate_tv_star;
    @BindView(R.id.submit_evaluate)
    Button submit_evaluate;
    @BindView(R.id.thank_ll)
    LinearLayout thank_ll;
    @BindView(R.id.pingjia_progress)
    ProgressBar pingjia_progress;
    /**
     * Looked up by id in initView rather than bound by annotation, so it is set only once onCreate
     * has run initView.
     */
    private RecyclerView evaluate_rv;
    /**
     * Shared by the grid adapter, the tap handler and submission. getPingJiaValue replaces it with
     * the server's list for the new score, and the tap handler reads the field at tap time, so
     * taps act on whichever list was loaded last.
     */
    private List<EvaluateBean> evaluateBeanlist;
    private Context mContext;
    private EvaluateAdapter evaluateAdapter;
    private MyApplication myApplication;
    private PingJiaSuccess pingJiaSuccess;
    /**
     * Sent unchanged as the orderId parameter when the comment is posted.
     */
    private String orderId;
    /**
     * Stays 0 until the rating bar reports a change; the tap handler and the tag-load handler
     * enable submission only when it is non-zero.
     */
    private int starCount;

    /**
     * Optional: it is checked for null when a submission succeeds, so it only needs to be set
     * before that moment in order to be notified.
     */
    public void setPingJiaSuccess(PingJiaSuccess pingJiaSuccess) {
        this.pingJiaSuccess = pingJiaSuccess;
    }

    public EvaluateDialog(Context context, String orderId) {
        super(context, R.style.choose_card_dialog);
        mContext = context;
        this.orderId = orderId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evaluate_dialog);
        // Binding must follow setContentView so that the annotated ids can be found. initView must
        // precede initData because the listeners set up there use the list, adapter and
        // RecyclerView that initView creates.
        ButterKnife.bind(this);
        initView();
        initData();
        Window dialogWindow = this.getWindow();
        // Anchors the dialog at the bottom of the screen. The lines below stretch the window to
        // the full display width in pixels, while the height keeps the layout's own value.
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL | Gravity.BOTTOM);
        WindowManager m = dialogWindow.getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth()); // 宽度设置为屏幕宽度
        dialogWindow.setAttributes(p);
    }

    private void initData() {
        //设置关闭的点击事件
        evaluate_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A tap flips that cell's chosen flag, redraws the whole grid and then re-checks whether
        // submission is allowed.
        evaluate_rv.addOnItemTouchListener(new RecyclerViewClickListener(mContext, evaluate_rv, new RecyclerViewClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (evaluateBeanlist.get(position).isChoosed()) {
                    evaluateBeanlist.get(position).setChoosed(false);
                } else {
                    evaluateBeanlist.get(position).setChoosed(true);
                }
                evaluateAdapter.notifyDataSetChanged();
                // The scan stops at the first chosen tag. A star count plus one chosen tag enables
                // submit; for example, 3 stars and one tapped tag enables it, and deselecting that
                // last tag disables it again.
                boolean ifChoosed = false;
                for (EvaluateBean evaluateBean : evaluateBeanlist) {
                    if (evaluateBean.isChoosed()) {
                        ifChoosed = true;
                        break;
                    }
                }
                if (ifChoosed&&starCount!=0) {
                    submit_evaluate.setEnabled(true);
                } else {
                    submit_evaluate.setEnabled(false);
                }


            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        evaluate_ratingbar.setOnRatingChangeListener(new CustomRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int countSelected) {
                //根据星级获取评价信息
                getPingJiaValue(countSelected);
                starCount = countSelected;
                boolean ifChoosed = false;
                for (EvaluateBean evaluateBean : evaluateBeanlist) {
                    if (evaluateBean.isChoosed()) {
                        ifChoosed = true;
                        break;
                    }
                }
                if (ifChoosed) {
                    submit_evaluate.setEnabled(true);
                } else {
                    submit_evaluate.setEnabled(false);
                }

                // Only counts 1 to 5 have a description; any other value leaves the previous text
                // in place, though the colour below is still applied.
                switch (countSelected) {
                    case 1:
                        evaluate_tv_star.setText("非常不满意，各方面都很差");
                        break;
                    case 2:
                        evaluate_tv_star.setText("不满意，比较差");
                        break;
                    case 3:
                        evaluate_tv_star.setText("一般，还需改善");
                        break;
                    case 4:
                        evaluate_tv_star.setText("比较满意，仍可改善");
                        break;
                    case 5:
                        evaluate_tv_star.setText("非常满意，无可挑剔");
                        break;
                }
                evaluate_tv_star.setTextColor(mContext.getResources().getColor(R.color.text_yellow));
            }
        });
        // Input passes EmojiFilter first and is then capped at 100 characters, which keeps the
        // remaining-count shown below from going negative.
        evaluate_word.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(100)});
        evaluate_word.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows how many characters are left and is hidden while the field is
                // empty; for example, 30 typed characters show 70.
                if (s.length() == 0) {
                    evaluate_number.setVisibility(View.GONE);
                } else {
                    evaluate_number.setVisibility(View.VISIBLE);
                }
                evaluate_number.setText((100 - s.length()) + "");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        submit_evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current list, star count and note as arguments, so the later network
                // callbacks use the values captured at the moment of the tap.
                getOnceToken(evaluateBeanlist, starCount, evaluate_word.getText().toString());
            }
        });
    }

    /**
     * Replaces the form with the thank-you panel at the same height, so the dialog does not resize
     * during the brief pause before it closes. It copies evaluate_ll's current laid-out height, so
     * it must run while that layout is still shown.
     */
    public void setLayoutVisibily() {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        evaluate_ll.measure(w, h);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) thank_ll.getLayoutParams();
        layoutParams.height = evaluate_ll.getHeight();
        thank_ll.setLayoutParams(layoutParams);
        evaluate_ll.setVisibility(View.GONE);
        thank_ll.setVisibility(View.VISIBLE);
    }

    private void initView() {
        evaluateBeanlist = new ArrayList<>();
        myApplication = MyApplication.getInstance();
        evaluate_rv = (RecyclerView) findViewById(R.id.evaluate_rv);
        evaluate_rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        evaluate_rv.addItemDecoration(new SpaceRecyclerview(InparkUtils.dp2px(mContext, 10)));
        evaluateAdapter = new EvaluateAdapter(mContext, evaluateBeanlist);
        evaluate_rv.setAdapter(evaluateAdapter);
    }

    /**
     * Does nothing without a logged-in user. Otherwise it sends the score with the user's id and
     * login identifier, and when the response code is the success value it installs the returned
     * tags as the new list. Failures and error codes are ignored, so the previous tags stay on
     * screen.
     */
    private void getPingJiaValue(int star) {
        if (myApplication.getUserInfo() != null) {
            if (!InparkUtils.isNetworkAvailable(mContext)) {
                MyToast.show(mContext, "请检查网络连接");
            } else {
                String url = "https://service.example/client_new/easily_inpark/pk/order/getCommentMark";
                Map<String, String> paramMap = new HashMap<String, String>();
                paramMap.put("userId", myApplication.getUserInfo().getUserId());
                paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
                paramMap.put("score", star + "");
                NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(mContext, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(int what, Response<String> response) {
                        Gson gson = new Gson();
                        PingJiaBean pingJiaBean = gson.fromJson(response.get(), PingJiaBean.class);
                        if ("00000".equals(pingJiaBean.getCode())) {
                            evaluateBeanlist = pingJiaBean.getData();
                            evaluateAdapter.setEvaluateBeanlist(evaluateBeanlist);
                            evaluateAdapter.notifyDataSetChanged();
                            boolean ifChoosed = false;
                            for (EvaluateBean evaluateBean : evaluateBeanlist) {
                                if (evaluateBean.isChoosed()) {
                                    ifChoosed = true;
                                    break;
                                }
                            }
                            // The new list replaces any selections the user made, so the button
                            // state is recomputed from whatever chosen flags the response carries.
                            if (ifChoosed&&starCount!=0) {
                                submit_evaluate.setEnabled(true);
                            } else {
                                submit_evaluate.setEnabled(false);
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
    }

    /**
     * First half of submission: it shows the spinner in place of the button label, asks the server
     * for a one-time token and hands that token to subMitEvaluate. The button stays disabled until
     * a response arrives, which stops a second tap from starting another submission in the
     * meantime.
     */
    private void getOnceToken(final List<EvaluateBean> evaluateBeanlist, final int starCount, final String textWord) {
        submit_evaluate.setEnabled(false);
        pingjia_progress.setVisibility(View.VISIBLE);
        submit_evaluate.setText("");
        if (myApplication.getUserInfo() == null) {
            submit_evaluate.setEnabled(true);
        } else {
            if (!InparkUtils.isNetworkAvailable(mContext)) {
                MyToast.show(mContext, "请检查网络");
                submit_evaluate.setEnabled(true);
                pingjia_progress.setVisibility(View.GONE);
                submit_evaluate.setText("提交评价");
            } else {
                String url = "https://service.example/client_new/easily_inpark/sys/createOnceToken";
                Map<String, String> paramMap = new HashMap<String, String>();
                paramMap.put("userId", myApplication.getUserInfo().getUserId());
                paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
                NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(mContext, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(int what, Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.get());
                            if ("00000".equals(jsonObject.getString("code"))) {
                                // Only a success code moves on. optString yields an empty string
                                // when onceToken is missing, so that case is still posted.
                                subMitEvaluate(evaluateBeanlist, starCount, textWord, jsonObject.optString("onceToken"));
                            } else {
                                submit_evaluate.setEnabled(true);
                                pingjia_progress.setVisibility(View.GONE);
                                submit_evaluate.setText("提交评价");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        submit_evaluate.setEnabled(true);
                        pingjia_progress.setVisibility(View.GONE);
                        submit_evaluate.setText("提交评价");
                    }

                    @Override
                    public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                        submit_evaluate.setEnabled(true);
                        pingjia_progress.setVisibility(View.GONE);
                        submit_evaluate.setText("提交评价");
                    }
                });
            }
        }
    }


    /**
     * Second half of submission. The user info is read without a null check; getOnceToken calls
     * this only after it has confirmed that user info is present.
     */
    private void subMitEvaluate(final List<EvaluateBean> evaluateBeanlist, final int starCount, final String textWord, final String onceToken) {
        if (!InparkUtils.isNetworkAvailable(mContext)) {
            MyToast.show(mContext, "请检查网络连接");
            submit_evaluate.setEnabled(true);
            pingjia_progress.setVisibility(View.GONE);
            submit_evaluate.setText("提交评价");
        } else {
            String url = "https://service.example/client_new/easily_inpark/pk/order/addComment";
            Map<String, String> paramMap = new HashMap<String, String>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("commentScore", starCount + "");
            // Each chosen tag name is followed by a comma; for example, chosen tags A and B give
            // "A,B,", and no chosen tag gives an empty string.
            String word = "";
            for (EvaluateBean evaluateBean : evaluateBeanlist) {
                if (evaluateBean.isChoosed()) {
                    word = word + evaluateBean.getName() + ",";
                }
            }
            paramMap.put("commentMark", word);
            paramMap.put("orderId", orderId);
            paramMap.put("note", "" + textWord);
            paramMap.put("onceToken", onceToken);
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(mContext, 0, url, paramMap, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.get());
                        // Unlike the token step, optString is used here, so a missing code counts
                        // as a failed submission and shows the server's info text.
                        if ("00000".equals(jsonObject.optString("code"))) {
                            setLayoutVisibily();
                            if (pingJiaSuccess != null) {
                                pingJiaSuccess.onPingjiaSuccess();
                            }
                            // The Handler is created on the thread running this callback and uses
                            // that thread's Looper. The 500 ms delay lets the thank-you panel show
                            // before the dialog is dismissed.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dismiss();
                                }
                            }, 500);
                        } else {
                            submit_evaluate.setEnabled(true);
                            pingjia_progress.setVisibility(View.GONE);
                            submit_evaluate.setText("提交评价");
                            MyToast.show(mContext, jsonObject.optString("info"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    submit_evaluate.setEnabled(true);
                    pingjia_progress.setVisibility(View.GONE);
                    submit_evaluate.setText("提交评价");
                    MyToast.show(mContext, "评价失败");
                }

                @Override
                public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                    submit_evaluate.setEnabled(true);
                    pingjia_progress.setVisibility(View.GONE);
                    submit_evaluate.setText("提交评价");
                    MyToast.show(mContext, "评价失败");
                }
            });
        }
    }

    /**
     * 评价提交完成回调
     */
    public interface PingJiaSuccess {
        /**
         * Called once per successful submission, after the thank-you panel is shown and before the
         * delayed dismiss.
         */
        public void onPingjiaSuccess();
    }

    /**
     * 评价提交回调
     */
    public interface EvaluateSubmitListener {
        void onSubmitEvaluate(List<EvaluateBean> evaluateBeanList, int starCount, String textWord);

    }
}
