/*
 * Shows a list of coupon gifts in a bottom-styled dialog. The constructor keeps the list, and
 * onCreate inflates the layout and binds that list to a vertical RecyclerView through
 * RegistGiftAdapter. The close icon dismisses the dialog.
 */
package com.welvevia.inpark.widget.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.mywallet.RegistGiftAdapter;
import com.welvevia.inpark.bean.LoginIdentifierBean;

import java.util.List;

public class RegistGiftDialog extends Dialog {

    private Context context;
    /**
     * Handed unchanged to the adapter in initView; there is no setter, so it is fixed at
     * construction.
     */
    private List<LoginIdentifierBean.DataBean.CouponGift> couponGifts;
    private RecyclerView regist_rv;
    private ImageView regist_close_pic;
    private RegistGiftAdapter adapter;

    public RegistGiftDialog(Context context, List<LoginIdentifierBean.DataBean.CouponGift> couponGift) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.context = context;
        couponGifts = couponGift;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.regist_gift);
        initView();
    }

    private void initView() {
        regist_rv = (RecyclerView) findViewById(R.id.regist_rv);
        regist_close_pic = (ImageView) findViewById(R.id.regist_close_pic);
        regist_rv.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is built only here, on the dialog's first creation.
        adapter = new RegistGiftAdapter(context, couponGifts, 1);
        regist_rv.setAdapter(adapter);
        regist_close_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The back key may cancel the dialog, but outside taps are ignored.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

}
