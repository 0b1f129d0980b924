/*
 * Shows a paged list of balance movements, one row per BalanceStreamInfo, on top of an
 * auto-load-more base adapter that owns mContext and mData. onCreateBaseViewHolder inflates the
 * row and binds its views. onBindBaseViewHolder then fills in the name, the signed and coloured
 * amount, and the time from the item at that position.
 */
package com.welvevia.inpark.adapter.mywallet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.parkingrecord.BaseAutoLoadMoreAdapter;
import com.welvevia.inpark.bean.mywallet.BalanceStreamInfo;
import com.welvevia.inpark.pulltorefresh.WrapRecyclerView;

import java.text.DecimalFormat;
import java.util.List;

public class BalanceDetailAdapter extends BaseAutoLoadMoreAdapter<BalanceStreamInfo>{
	private DecimalFormat df;
	
	public BalanceDetailAdapter(Context context, WrapRecyclerView mWrapRecyclerView, List<BalanceStreamInfo> data) {
		super(context, mWrapRecyclerView, data);
		// The pattern keeps exactly two decimals and at least one integer digit, so 12.5 becomes
		// "12.50" and 0.456 becomes "0.46".
		df = new DecimalFormat("######0.00");
	}
	
	@Override
	public BaseViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
		return new MyBaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tixian_rv, parent, false));
	}

	@Override
	public int getItemHeight(RecyclerView.ViewHolder holder) {
		// Passing 0 for both specs means UNSPECIFIED with no size limit, so the row reports its
		// natural height.
		holder.itemView.measure(0, 0);
		return holder.itemView.getMeasuredHeight();
	}

	@Override
	public void onBindBaseViewHolder(BaseViewHolder viewHolder, int position) {
		MyBaseViewHolder holder = (MyBaseViewHolder) viewHolder;
		BalanceStreamInfo  dataInfo = mData.get(position);

        // A non-numeric amount makes Double.valueOf throw NumberFormatException out of this bind.
        double db = Double.valueOf(dataInfo.getAmount().toString().trim());
		String money = df.format(db);

        // Type codes 1, 5, 7, 8 and 9 get green text and a "+" sign; every other code, null
        // included, falls to the red "-" branch, for example type "2" with amount 3 shows
        // "-3.00元".
        if("1".equals(dataInfo.getType()) || "5".equals(dataInfo.getType())
                || "7".equals(dataInfo.getType()) || "8".equals(dataInfo.getType())||"9".equals(dataInfo.getType())){  //进账

            holder.tvTixianJine.setTextColor(0xFF0FB719);
            holder.tvTixianJine.setText("+"+ money+"元");

        }else{
            holder.tvTixianJine.setTextColor(0xFFDA4255);
            holder.tvTixianJine.setText("-"+ money+"元");

        }
		holder.tvTixianName.setText(dataInfo.getTypeName());
		holder.tvTixianTime.setText(dataInfo.getCreateTime());
	}
	
	class MyBaseViewHolder extends BaseViewHolder {
		@BindView(R.id.tv_tixian_name) TextView tvTixianName;
		@BindView(R.id.tv_tixian_jine) TextView tvTixianJine;
		@BindView(R.id.tv_tixian_time) TextView tvTixianTime;
		
		public MyBaseViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
