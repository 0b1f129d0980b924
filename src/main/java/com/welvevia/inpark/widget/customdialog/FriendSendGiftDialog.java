/*
 * Shows a bottom-styled dialog that lists coupon gifts vertically, with a title chosen by type, a
 * close icon that dismisses it and an action button wired to a listener the caller supplies. Views
 * are created and wired once, in onCreate, when the dialog is first shown.
 */
package com.welvevia.inpark.widget.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.mywallet.RegistGiftAdapter;
import com.welvevia.inpark.bean.LoginIdentifierBean;

import java.util.List;

public class FriendSendGiftDialog extends Dialog {

	private List<LoginIdentifierBean.DataBean.CouponGift> couponGifts;
	private RecyclerView regist_rv;
	private RegistGiftAdapter adapter;
	private Context context;
	private ImageView regist_close_pic;
	private Button use_gift_bt;
	/**
	 * 1 selects the event gift-pack title; any other value selects the friend gift-pack title.
	 */
	private int type;

	public View.OnClickListener getOkListener() {
		return okListener;
	}

	public void setOkListener(View.OnClickListener okListener) {
		this.okListener = okListener;
	}

	/**
	 * Read only once, when initView runs during onCreate. It must therefore be set before the
	 * dialog is first shown; setting it later does not change the button.
	 */
	private View.OnClickListener okListener;

	public FriendSendGiftDialog(Context context, List<LoginIdentifierBean.DataBean.CouponGift> couponGifts,int type) {
		super(context, R.style.MineMyDialogStyleBottom);
		this.context = context;
		this.couponGifts = couponGifts;
		this.type=type;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friend_send_gift);
		initView();
	}

	private void initView() {
		regist_rv = (RecyclerView) findViewById(R.id.regist_rv);
		regist_close_pic = (ImageView) findViewById(R.id.regist_close_pic);
		use_gift_bt = (Button) findViewById(R.id.use_gift_bt);

		TextView gift_type = (TextView) findViewById(R.id.gift_type);

		regist_rv.setLayoutManager(new LinearLayoutManager(context));
		adapter=new RegistGiftAdapter(context,couponGifts,2);
		regist_rv.setAdapter(adapter);
		regist_close_pic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		if (type==1){
			gift_type.setText("活动优惠大礼包");
		}else {
			gift_type.setText("好友赠送大礼包");
		}
		setCancelable(true);
		// A back press still closes the dialog, but touches outside it do not.
		setCanceledOnTouchOutside(false);
		use_gift_bt.setOnClickListener(getOkListener());
	}

}
