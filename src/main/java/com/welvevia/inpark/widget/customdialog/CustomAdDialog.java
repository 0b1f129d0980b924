/*
 * Shows an advert image in a dialog, loading it from imgUrl with Glide and sizing it from the
 * screen width. The close icon dismisses the dialog. Tapping the image dismisses it and opens
 * WebActivity on detailUrl, but only when detailUrl is not empty.
 */
package com.welvevia.inpark.widget.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.xunku.mysettinglibrary.WebActivity;
import com.welvevia.inpark.R;

/**
 * 广告页面
 */
public class CustomAdDialog extends Dialog {
    private ImageView ad_pic, ad_close_pic;
    private Context context;
    private String imgUrl; //广告图片的Url；
    private String detailUrl; //广告详情页的url
    public CustomAdDialog(Context context, String imgUrl, String detailUrl) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.context = context;
        this.imgUrl=imgUrl;
        this.detailUrl=detailUrl;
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
            public void onClick(View v) {
                dismiss();
            }
        });

        // The cast needs the image's parent in ad_dialog to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ad_pic.getLayoutParams();
        int width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        layoutParams.width = width;    //宽度 为0.8
        // Height is 1.4 times the width, so a 1080 pixel screen gives 864 by 1209 pixels.
        layoutParams.height = (int) (width * 1.4);  //高度是1.4
        ad_pic.setLayoutParams(layoutParams);
        Glide.with(context).load(imgUrl).into(ad_pic);

        ad_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(detailUrl)){
                    dismiss();
                    Intent intent = new Intent(context, WebActivity.class);
                    Bundle bundle = new Bundle();
                    // WebActivity receives the url, a fixed title and an empty back_content as
                    // extras.
                    bundle.putSerializable("url", detailUrl);
                    bundle.putSerializable("title", "详情");
                    bundle.putSerializable("back_content","");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }

            }
        });
    }
}
