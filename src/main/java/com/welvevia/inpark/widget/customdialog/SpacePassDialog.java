/*
 * Tells the user that the parking space described by info has passed review. The name of the
 * space-management page is highlighted in the app colour within the message. One button just
 * dismisses; the other dismisses and opens MyParkingSpaceActivity, where the space's opening
 * details can be changed.
 */
package com.welvevia.inpark.widget.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.welvevia.inpark.R;
import com.welvevia.inpark.ui.myparkingspace.MyParkingSpaceActivity;

public class SpacePassDialog extends Dialog {

    private TextView space_pass_tv, iKonw, toEdit;

    private String info;

    private Context context;

    public SpacePassDialog(Context context, String info) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.context = context;
        // Must not be null, since initView reads its length to place the highlight.
        this.info = info;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.space_pass_dialog);
        initView();
    }

    private void initView() {
        space_pass_tv = (TextView) findViewById(R.id.space_pass_tv);
        iKonw = (TextView) findViewById(R.id.iknow);
        toEdit = (TextView) findViewById(R.id.to_edit);
        iKonw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });
        toEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(context, MyParkingSpaceActivity.class);
                context.startActivity(intent);
            }
        });
        String managerTv = info + "已通过审核,您可在[车位管理]内修改车位开放信息";
        SpannableString spannableString = new SpannableString(managerTv);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.app_base_color));
        // Highlights "[车位管理]" following the info text
        spannableString.setSpan(foregroundColorSpan, info.length() + 9, info.length() + 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        space_pass_tv.setText(spannableString);
    }

}
