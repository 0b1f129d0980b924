/*
 * Shows a dialog that asks the user to confirm ending an order, lists how billing depends on
 * negative credit records, and highlights how many such records the user has. The constructor
 * stores the order id and record count. On first show, onCreate binds the views, fills the list
 * and the count text, wires the buttons, then sizes the window. Confirming needs the agreement
 * checkbox ticked; the dialog then closes and stopOrder POSTs the end-order request under a
 * progress HUD. On a success code it returns to MainActivity.
 */
package com.welvevia.inpark.widget.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.xunku.base.common.MyToast;
import com.xunku.mysettinglibrary.WebActivity;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.ui.MainActivity;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StopOrderDialog extends Dialog {
    private Context context;
    private TextView creditNumber, credit_cancel, credit_ok, credit_xieyi;
    private ListView creditList;
    private CheckBox credit_ck;
    /**
     * Billing lines drawn by CreditAdapter; created and filled in initView.
     */
    private List<String> record;
    /**
     * Number of negative credit records drawn into the header text; stays 0 when the one-argument
     * constructor is used.
     */
    private int count;
    private MyApplication myApplication;
    private SVProgressHUD mSVProgressHUD;
    /**
     * Sent as the orderId request parameter; stays null unless the three-argument constructor set
     * it.
     */
    private String orderId;

    public StopOrderDialog(Context context) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.context = context;
        myApplication = MyApplication.getInstance();
        mSVProgressHUD = new SVProgressHUD(context);
    }

    /**
     * Chains to the one-argument constructor for theme, application and HUD setup, then keeps the
     * id and count that initView and stopOrder read later.
     */
    public StopOrderDialog(Context context, String orderId, int count) {
        this(context);
        this.orderId = orderId;
        this.count = count;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.stoporder_dialog);
        initView();
        initData();
        // Runs after setContentView so the window is ready; the width becomes 80% of the display
        // width, truncated, e.g. 1080 px gives 864 px, and the other attributes are left as they
        // were.
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = getWindow()
                .getAttributes();
        p.width = (int) (d.getWidth() * 0.8);
        getWindow().setAttributes(p);
    }

    private void initView() {
        creditNumber = (TextView) findViewById(R.id.credit_number);
        creditList = (ListView) findViewById(R.id.credit_introduce);
        credit_ck = (CheckBox) findViewById(R.id.credit_answer_ck);
        credit_xieyi = (TextView) findViewById(R.id.credit_xieyi);
        credit_cancel = (TextView) findViewById(R.id.credit_tv_cancel);
        credit_ok = (TextView) findViewById(R.id.credit_tv_ok);
        // The adapter reads record through the outer instance on every call, and getCount returns
        // 0 while record is still null.
        creditList.setAdapter(new CreditAdapter());
        record = new ArrayList<>();
        record.add("无负面信用记录 按两小时计费");
        record.add("有负面信用记录 按每天最高封顶计费");
        record.add(" ...");
        record.add(" ...");
        // With count 12 the span runs from index 2 to 4 and covers both digits; a count of -3
        // would also cover the minus sign, since String.valueOf includes it.
        SpannableString spanText = new SpannableString("您有" + count + "条负面信用记录");
        // highlight the record count, which follows the two-character prefix
        spanText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.app_base_color)),
                2,
                2 + String.valueOf(count).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        creditNumber.setText(spanText);

    }

    private void initData() {
        // Back press and outside touches close the dialog without ending the order.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        credit_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        credit_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox gates the request: unchecked shows a toast and keeps the dialog
                // open, checked closes it and calls stopOrder.
                if (!credit_ck.isChecked()) {
                    MyToast.show(context, "请选中管理协议");
                } else {
                    // The dialog closes before the request; stopOrder and its callbacks use only
                    // context, the HUD and application state, not this dialog's views.
                    dismiss();
                    stopOrder();
                }
            }
        });
        credit_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens WebActivity on the agreement page, passing url, title and back_content as
                // Bundle extras.
                Intent intent = new Intent(context, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("url", "http://app-server.example/client/credit/creditControl.html");
                bundle.putSerializable("title", "信用记录管理协议");
                bundle.putSerializable("back_content", "");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });


    }

    /**
     * Posts userId, loginIdentifier and orderId with request id 0; the HUD stays up until one of
     * the three callbacks dismisses it.
     */
    private void stopOrder() {
        mSVProgressHUD.showWithStatus("处理中...");

        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userId", myApplication.getUserInfo().getUserId());
        paramsMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        paramsMap.put("orderId", orderId);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(context, 0, "https://app-server.example/client_new/pk/order/endOrderByUser", paramsMap, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                mSVProgressHUD.dismissImmediately();
                // If the body is not valid JSON the exception is only printed, so after the HUD
                // closes the user sees no message.
                try {
                    JSONObject object = new JSONObject(response.get());
                    // Only code "00000" tells of success and navigates; any other code shows the
                    // server's "info". CLEAR_TOP drops any activities above an existing
                    // MainActivity in the task.
                    if ("00000".equals(object.optString("code"))) {
                        MyToast.show(context, "订单结束成功");
                        Intent i = new Intent(context, MainActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);
                    } else {
                        MyToast.show(context, object.optString("info"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A network failure or a bad HTTP status only closes the HUD; no toast is shown, and
            // the dialog is already gone.
            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                mSVProgressHUD.dismissImmediately();
            }

            @Override
            public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                mSVProgressHUD.dismissImmediately();
            }
        });
    }

    /**
     * Renders each record entry as a plain 16sp TextView, building a new view on every call and
     * not reusing the recycled view passed in.
     */
    public class CreditAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return record == null ? 0 : record.size();
        }

        @Override
        public Object getItem(int i) {
            // The position doubles as the item id; an index outside record makes ArrayList.get
            // throw.
            return record.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            TextView tv = new TextView(context);
            tv.setTextSize(16);
            tv.setText(record.get(i));
            return tv;
        }
    }
}
