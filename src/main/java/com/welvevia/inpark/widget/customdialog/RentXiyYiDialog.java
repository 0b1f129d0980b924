/*
 * Confirms a monthly parking rental by showing the lot, the space and the validity period, with an
 * agreement checkbox and a link to the agreement page. The long constructor stores the rental
 * details and cancel flags. onCreate then finds the views, fills text and listeners in initData,
 * and sizes the window. Tapping OK only forwards to the listener given through setOkListener, so
 * that listener must handle any dismissal; cancel just dismisses.
 */
package com.welvevia.inpark.widget.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.xunku.mysettinglibrary.WebActivity;
import com.welvevia.inpark.R;

public class RentXiyYiDialog extends Dialog {

    private TextView tv_content, tv_cancel, tv_ok,xieyiTv;

    private CheckBox xieyiCK;

    private View.OnClickListener okListener;

    /**
     * Defaults kept by the one-argument constructor; both flags are applied in initData.
     */
    private boolean cancelable = true;

    private boolean canceledOnTouchOutside = true;

    private Context context;

    private String startTime, entTime, lotName, spaceNo;

    /**
     * A rentType of 1 selects the fixed-space text and agreement page; any other value, including
     * the default 0, selects the non-fixed ones. priceType is sent to the agreement page as its
     * type parameter.
     */
    private int rentType, priceType;

    public RentXiyYiDialog(Context context) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.context = context;
    }

    public RentXiyYiDialog(Context context, int rentType, String startTime, String entTime, String lotName, String spaceNo, int priceType, boolean cancelable, boolean canceledOnTouchOutside) {
        this(context);
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.rentType = rentType;
        this.startTime = startTime;
        this.entTime = entTime;
        this.lotName = lotName;
        this.spaceNo = spaceNo;
        this.priceType = priceType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rent_dialog);
        initView();
        initData();
        final WindowManager m = getWindow().getWindowManager();
        final Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Sizes the window to 80% of the display width, e.g. 1080 px gives 864 px.
        p.width = (int) (d.getWidth() * 0.8);
        getWindow().setAttributes(p);
    }

    private void initView() {
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        xieyiCK = (CheckBox) findViewById(R.id.xieyi_ck);
        xieyiTv = (TextView) findViewById(R.id.xieyi_tv);
    }

    private void initData() {
        if (rentType == 1) {
            // For lotName "A" and spaceNo "12", the first line reads "A(12)" and the second gives
            // the range from startTime to entTime.
            tv_content.setText(lotName + "(" + spaceNo + ")" + "\n有效期" + startTime + "至" + entTime);
        } else {
            // In the non-fixed case, spaceNo is not used, and a fixed label stands in the
            // brackets.
            tv_content.setText(lotName + "(" + "非固定车位" + ")" + "\n有效期" + startTime + "至" + entTime);
        }
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okListener != null)
                    okListener.onClick(v);
            }
        });
        // OK is enabled and coloured only while the box is ticked. This listener fires only on
        // changes, so OK's state before the first tap comes from the layout.
        xieyiCK.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
              if (isChecked){
                  tv_ok.setEnabled(true);
                  tv_ok.setTextColor(ContextCompat.getColor(context, R.color.app_base_color));
              }else{
                  tv_ok.setEnabled(false);
                  tv_ok.setTextColor(ContextCompat.getColor(context, R.color.gray_80));
              }
            }
        });
        xieyiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url;
                if (rentType == 1) {
                    // The fixed-space page also receives spaceNo, while the non-fixed page gets
                    // only the start time, lot name and type. entTime is not sent to either page.
                    url = "https://service.example/client_new/easily_inpark/fixedSpaceInstruction.html?startTime=" + startTime + "&lotName=" + lotName + "&spaceNo=" + spaceNo + "&type=" + priceType;
                } else {
                    url = "https://service.example/client_new/easily_inpark/nonFixedSpaceInstruction.html?startTime=" + startTime + "&lotName=" + lotName + "&type=" + priceType;
                }
                Intent intent = new Intent(context, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("url", url);
                // WebActivity receives the page URL, a title and an empty back label as bundle
                // extras.
                bundle.putSerializable("title", "inpark停车包月服务协议");
                bundle.putSerializable("back_content", "");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

    }

    public View.OnClickListener getOkListener() {
        return okListener;
    }

    /**
     * Must be set before the user taps OK; while it is null, OK does nothing.
     */
    public void setOkListener(View.OnClickListener okListener) {
        this.okListener = okListener;
    }
}
