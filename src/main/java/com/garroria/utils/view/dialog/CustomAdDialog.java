/*
 * Pops up an advertisement image loaded from imgUrl with Glide. The image is sized from the
 * display width, the close icon dismisses the dialog, and tapping the image can open detailUrl in
 * WebViewActivity. The stored context is used both for Glide loading and for starting the
 * activity.
 */
package com.garroria.utils.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.garroria.R;
import com.garroria.ui.WebViewActivity;

public class CustomAdDialog extends Dialog {
    private ImageView ad_pic, ad_close_pic;
    private Context context;
    private String imgUrl, detailUrl;

    public CustomAdDialog(Context context, String imgUrl, String detailUrl) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.context = context;
        this.imgUrl = imgUrl;
        this.detailUrl = detailUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_dialog);
        initView();
    }

    private void initView() {

        ad_pic = (ImageView) findViewById(R.id.ad_pic);
        ad_close_pic = (ImageView) findViewById(R.id.ad_close_pic);
        ad_close_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The cast requires ad_pic's parent in ad_dialog to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ad_pic.getLayoutParams();
        // Width is 80% of the display and height is 1.4 times that, each truncated by the int
        // cast. For example, 1080 gives a width of 864 and a height of 1209 (from 1209.6).
        lp.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        lp.height = (int) (lp.width * 1.4);
        ad_pic.setLayoutParams(lp);
        Glide.with(context).load(imgUrl).into(ad_pic);
        ad_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty detailUrl makes image taps do nothing and leaves the dialog
                // open.
                if (!TextUtils.isEmpty(detailUrl)) {
                    dismiss();
                    Intent intent = new Intent(context, WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    // WebViewActivity receives the page under the key "url", an int "type" of 40
                    // and a "title" string, so these keys must match what that activity reads.
                    bundle.putString("url", detailUrl);
                    bundle.putInt("type", 40);
                    bundle.putSerializable("title", "详情");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }

            }
        });
    }
}
