/*
 * Shows the user's rent-space orders as swipeable rows, styling each one by its order status code.
 * For unpaid orders it runs a countdown that asks the host to refresh when it ends.
 * onBindViewHolder decides which rows can swipe or show a delete icon, wires clicks to the item
 * listener, the swipe menu and deletion, and fills the texts. Deletion chains two requests,
 * getOnceToken then deleteOrder, which share the progress HUD and dismiss it on each failure.
 * Running timers are kept in countDownMap so the host can stop them through cancelAllTimers.
 */
package com.welvevia.inpark.adapter.sharespaceadapter;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.xunku.base.common.MyToast;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.rent.RentRecordListBean;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.interfaces.OnRecyclerViewItemClicklistener;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.welvevia.inpark.widget.swipelayout.SwipeHorizontalMenuLayout;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RentSpaceListAdapter extends RecyclerView.Adapter<RentSpaceListAdapter.RentSpaceListViewHolder> {
    private Context context;
    /**
     * Holds the caller's own list object rather than a copy; a successful deletion removes the row
     * from this same list.
     */
    private List<RentRecordListBean.DataBean> parkingSpaceBeanList;
    private OnRecyclerViewItemClicklistener onItemClicklistener;
    /**
     * Timers are keyed by the hash code of a holder's time TextView, so rebinding the same holder
     * replaces its earlier entry instead of adding a new one.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();
    /**
     * Called when a countdown ends, after a 2000 ms delay, or right away when an unpaid row binds
     * with no time left; it may be null, and each call checks for that.
     */
    private OnRefreshlistenr onRefreshListenre;
    /**
     * Shown when deletion starts and dismissed by whichever callback ends the request chain.
     */
    private SVProgressHUD mSVProgressHUD;
    /**
     * Supplies the userId and loginIdentifier that both deletion requests send.
     */
    private MyApplication myApplication;

    /**
     * No list is set yet, so the adapter reports zero rows until setParkingSpaceBeanList is
     * called.
     */
    public RentSpaceListAdapter(Context context, SVProgressHUD svProgressHUD, MyApplication myApplication) {
        this.context = context;
        this.mSVProgressHUD = svProgressHUD;
        this.myApplication = myApplication;
    }

    public void setOnRefreshListenre(OnRefreshlistenr onRefreshListenre) {
        this.onRefreshListenre = onRefreshListenre;
    }



    /**
     * Cancels every stored timer but leaves the entries in the map, so a later call reaches them
     * again.
     */
    public void cancelAllTimers() {
        if (countDownMap == null || countDownMap.size() <= 0) {
            return;
        }
        int length = countDownMap.size();
        for (int i = 0; i < length; i++) {
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }

    public void setOnItemClicklistener(OnRecyclerViewItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    public List<RentRecordListBean.DataBean> getParkingSpaceBeanList() {
        return parkingSpaceBeanList;
    }

    /**
     * Setting the list does not notify the RecyclerView, so the caller has to trigger the redraw.
     */
    public void setParkingSpaceBeanList(List<RentRecordListBean.DataBean> parkingSpaceBeanList) {
        this.parkingSpaceBeanList = parkingSpaceBeanList;
    }

    @Override
    public RentSpaceListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching applies the parent's layout params and
        // leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.rent_space_list_item, parent, false);
        RentSpaceListViewHolder vh = new RentSpaceListViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final RentSpaceListViewHolder holder, final int position) {
        final RentRecordListBean.DataBean dataBean = parkingSpaceBeanList.get(position);
        // The delete icon shows only when inSet is on and the order is expired (status "3"); the
        // other branches hide it explicitly so a recycled holder does not keep a visible icon.
        if (inSet) {
            if ("3".equals(dataBean.getOrderStatus())) {
                holder.rent_spaceDelete.setVisibility(View.VISIBLE);
            } else {
                holder.rent_spaceDelete.setVisibility(View.GONE);
            }
        } else {
            holder.rent_spaceDelete.setVisibility(View.GONE);
        }

        // Swiping to reveal the delete menu is likewise enabled only for expired orders.
        if ("3".equals(dataBean.getOrderStatus())) {
            holder.swipeHorizontalMenuLayout.setSwipeEnable(true);
        } else {
            holder.swipeHorizontalMenuLayout.setSwipeEnable(false);
        }

        holder.smContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClicklistener != null) {
                    onItemClicklistener.OnItemClickListener(position, holder.itemView);
                }
            }
        });
        // Tapping the revealed menu button starts deletion, which continues from getOnceToken into
        // deleteOrder.
        holder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnceToken(position);
            }
        });

        // The icon does not delete anything itself; it slides the menu open so the user taps the
        // button next.
        holder.rent_spaceDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.swipeHorizontalMenuLayout.smoothOpenEndMenu();
            }
        });

        holder.rentSpaceName.setText(dataBean.getLotName());
        holder.rentSpaceInfo.setText(dataBean.getSpaceNo());
        // A missing area is written as an empty string so that a reused holder drops the previous
        // row's text.
        if (TextUtils.isEmpty(dataBean.getSpaceArea())) {
            holder.rentSpaceArea.setText("");
        } else {
            holder.rentSpaceArea.setText(dataBean.getSpaceArea());
        }
        // A recycled holder may still own a running timer from a pending row, whatever this row's
        // status is, so stop it before the row is rebound.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
        // Each status code sets the label, which of the two text views are visible, and the
        // colors; a code outside "0" to "5" matches no case and keeps whatever the holder showed
        // before.
        switch (dataBean.getOrderStatus()) {
            case "0":
                holder.rent_spaceStatus.setText("待支付");
                holder.rentSpceTime.setVisibility(View.VISIBLE);
                holder.rent_spaceStatus.setVisibility(View.VISIBLE);
                holder.rentSpceTime.setTextColor(ContextCompat.getColor(context, R.color.red));
                holder.rent_spaceStatus.setTextColor(ContextCompat.getColor(context, R.color.red));
                holder.rentSpaceArea.setTextColor(ContextCompat.getColor(context, R.color.main_title_tv));
                holder.rentSpaceName.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.smContentView.setBackgroundResource(R.drawable.press_bc_shape);
                holder.rentSpaceInfo.setTextColor(ContextCompat.getColor(context, R.color.text_yellow));
                // The server gives the remaining time in seconds, converted here to milliseconds;
                // for example, "90" becomes 90000 ms, counted down in 1000 ms ticks.
                int cancelTime = Integer.parseInt(dataBean.getCancleTime()) * 1000;
                if (cancelTime > 0) {
                    holder.countDownTimer = new CountDownTimer(cancelTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Each tick shows the whole seconds left as mm:ss; for example, 89500
                            // ms left gives 89 seconds and "01:29".
                            holder.rentSpceTime.setText(secondToMinutes(millisUntilFinished / 1000) + "分钟后自动取消");
                        }

                        @Override
                        public void onFinish() {
                            // The refresh is posted 2000 ms after the countdown ends, on the
                            // looper of the thread running onFinish.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (onRefreshListenre != null) {
                                        onRefreshListenre.refresh();
                                    }
                                }
                            }, 2000);
                        }
                    }.start();
                    // Recording the timer lets cancelAllTimers reach it even after the holder has
                    // been rebound to another row.
                    countDownMap.put(holder.rentSpceTime.hashCode(), holder.countDownTimer);
                } else {
                    if (onRefreshListenre != null) {
                        onRefreshListenre.refresh();
                    }
                }
                break;
            case "1":
                holder.rent_spaceStatus.setText("处理中");
                holder.rentSpceTime.setVisibility(View.GONE);
                holder.rent_spaceStatus.setVisibility(View.VISIBLE);
                holder.rent_spaceStatus.setTextColor(ContextCompat.getColor(context, R.color.gray));
                holder.rentSpaceArea.setTextColor(ContextCompat.getColor(context, R.color.main_title_tv));
                holder.rentSpaceName.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.smContentView.setBackgroundResource(R.drawable.press_bc_shape);
                holder.rentSpaceInfo.setTextColor(ContextCompat.getColor(context, R.color.text_yellow));
                break;
            case "2":
                // For an active rental the days left are always shown; a renew flag of "1" adds a
                // renewal label and turns the days red, and otherwise the label is hidden and the
                // days are gray.
                holder.rent_spaceStatus.setText("剩余" + dataBean.getDays() + "天");
                holder.rent_spaceStatus.setVisibility(View.VISIBLE);

                if ("1".equals(dataBean.getRenew())) {
                    holder.rentSpceTime.setVisibility(View.VISIBLE);
                    holder.rentSpceTime.setText("续租");
                    holder.rent_spaceStatus.setTextColor(ContextCompat.getColor(context, R.color.red));
                } else {
                    holder.rentSpceTime.setVisibility(View.GONE);
                    holder.rent_spaceStatus.setTextColor(ContextCompat.getColor(context, R.color.gray));
                }

                // The time view's red is set whether or not the label is visible, so the color is
                // already right when a later bind shows the label again.
                holder.rentSpceTime.setTextColor(ContextCompat.getColor(context, R.color.red));
                holder.rentSpaceArea.setTextColor(ContextCompat.getColor(context, R.color.main_title_tv));
                holder.rentSpaceName.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.smContentView.setBackgroundResource(R.drawable.press_bc_shape);
                holder.rentSpaceInfo.setTextColor(ContextCompat.getColor(context, R.color.text_yellow));
                break;
            case "3":
                // Expired rows are gray throughout and get a flat background color instead of the
                // pressed-state drawable that the other statuses use.
                holder.rent_spaceStatus.setText("已过期");
                holder.rent_spaceStatus.setVisibility(View.VISIBLE);
                holder.rentSpceTime.setVisibility(View.GONE);
                holder.rent_spaceStatus.setTextColor(ContextCompat.getColor(context, R.color.gray));
                holder.rentSpaceArea.setTextColor(ContextCompat.getColor(context, R.color.gray));
                holder.rentSpaceName.setTextColor(ContextCompat.getColor(context, R.color.gray));
                holder.smContentView.setBackgroundColor(ContextCompat.getColor(context, R.color.wallet_bg));
                holder.rentSpaceInfo.setTextColor(ContextCompat.getColor(context, R.color.gray));
                break;
            case "4":
                // While a renewal awaits payment, a missing day count blanks the status text but
                // leaves the view visible.
                if (TextUtils.isEmpty(dataBean.getDays())) {
                    holder.rent_spaceStatus.setText("");
                } else {
                    holder.rent_spaceStatus.setText("剩余" + dataBean.getDays() + "天");
                }
                holder.rent_spaceStatus.setVisibility(View.VISIBLE);
                holder.rentSpceTime.setVisibility(View.VISIBLE);
                holder.rentSpceTime.setText("续租待付款");
                holder.rent_spaceStatus.setTextColor(ContextCompat.getColor(context, R.color.red));
                holder.rentSpceTime.setTextColor(ContextCompat.getColor(context, R.color.red));
                holder.rentSpaceArea.setTextColor(ContextCompat.getColor(context, R.color.main_title_tv));
                holder.rentSpaceName.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.smContentView.setBackgroundResource(R.drawable.press_bc_shape);
                holder.rentSpaceInfo.setTextColor(ContextCompat.getColor(context, R.color.text_yellow));
                break;
            case "5":
                // While a renewal is being processed, a missing day count hides the status view
                // entirely instead of blanking it.
                if (TextUtils.isEmpty(dataBean.getDays())) {
                    holder.rent_spaceStatus.setVisibility(View.GONE);
                } else {
                    holder.rent_spaceStatus.setVisibility(View.VISIBLE);
                    holder.rent_spaceStatus.setText("剩余" + dataBean.getDays() + "天");
                    holder.rent_spaceStatus.setTextColor(ContextCompat.getColor(context, R.color.red));
                }
                holder.rentSpceTime.setText("续租处理中");
                holder.rentSpceTime.setVisibility(View.VISIBLE);
                holder.rentSpceTime.setTextColor(ContextCompat.getColor(context, R.color.gray));
                holder.rentSpaceArea.setTextColor(ContextCompat.getColor(context, R.color.main_title_tv));
                holder.rentSpaceName.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.smContentView.setBackgroundResource(R.drawable.press_bc_shape);
                holder.rentSpaceInfo.setTextColor(ContextCompat.getColor(context, R.color.text_yellow));
                break;
        }

    }

    @Override
    public int getItemCount() {
        // A null list, as before the first set, counts as zero rows.
        return parkingSpaceBeanList == null ? 0 : parkingSpaceBeanList.size();
    }

    public class RentSpaceListViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the timer that currently drives this holder's time view; it is cancelled at the
         * start of every rebind and replaced on each unpaid bind.
         */
        private CountDownTimer countDownTimer;
        @BindView(R.id.rent_space_swipe_menu)
        SwipeHorizontalMenuLayout swipeHorizontalMenuLayout;
        @BindView(R.id.rent_space_delete)
        ImageView rent_spaceDelete;
        @BindView(R.id.rent_space_name)
        TextView rentSpaceName;
        @BindView(R.id.rentspace_info)
        TextView rentSpaceInfo;
        @BindView(R.id.rent_space_status)
        TextView rent_spaceStatus;
        @BindView(R.id.rent_space_time)
        TextView rentSpceTime;
        @BindView(R.id.smContentView)
        LinearLayout smContentView;
        @BindView(R.id.smMenuViewRight)
        RelativeLayout btDelete;
        @BindView(R.id.rentspace_area)
        TextView rentSpaceArea;

        public RentSpaceListViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; they stay null until this call runs.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the host to reload the list when an unpaid order's countdown has ended or had
     * no time left.
     */
    public interface OnRefreshlistenr {
        void refresh();
    }

    /**
     * Defaults to false, so delete icons stay hidden until the host enables them; a change applies
     * only to rows bound afterwards.
     */
    private boolean inSet;

    public void setInSet(boolean inSet) {
        this.inSet = inSet;
    }


    /**
     * First half of deletion: shows the HUD, checks the network and then GETs a one-time token,
     * which it passes with the row position to deleteOrder. context must be an Activity for the
     * network check's cast. On success the HUD stays up for deleteOrder to dismiss, and a body
     * without onceToken throws JSONException, which dismisses the HUD here.
     */
    private void getOnceToken(final int position) {
        mSVProgressHUD.showWithStatus("订单删除中...");
        if (!NetWorkUtils.isNetworkAvailable((Activity) context)) {
            MyToast.show(context, "请检查网络");
            mSVProgressHUD.dismissImmediately();
            return;
        }

        String url = "https://api.parking.example/client_new/easily_inpark/sys/createOnceToken";
        Map<String, String> paramMap = new HashMap<>();
        // Both deletion requests identify the user with the same two values from the application's
        // user info.
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(context, 0, url, paramMap,
                RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(int what, Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.get());
                            deleteOrder(jsonObject.getString("onceToken"), position);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mSVProgressHUD.dismissImmediately();
                        }
                    }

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
     * Second half of deletion: POSTs the order id with the one-time token. The HUD is dismissed at
     * the very start of onSuccess, before the body is parsed, and in both error callbacks.
     */
    private void deleteOrder(String onceToken, final int position) {
        if (!NetWorkUtils.isNetworkAvailable((Activity) context)) {
            MyToast.show(context, "请检查网络");
            mSVProgressHUD.dismissImmediately();
            return;
        }

        String url = "https://api.parking.example/client_new/easily_inpark/rent/space/deleteOrder";
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        // The order id is read from the list at the index captured when the row was bound.
        paramMap.put("rentOrderId", parkingSpaceBeanList.get(position).getRentOrderId());
        paramMap.put("onceToken", onceToken);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(context, 0, url, paramMap,
                RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(int what, Response<String> response) {
                        mSVProgressHUD.dismissImmediately();
                        try {
                            JSONObject jsonObject = new JSONObject(response.get());
                            // Only the code "00000" counts as success; the row is then removed
                            // from the shared list and the whole list is redrawn, and otherwise
                            // the server's info text is shown.
                            if ("00000".equals(jsonObject.optString("code"))) {
                                MyToast.show(context, "删除成功");
                                parkingSpaceBeanList.remove(position);
                                notifyDataSetChanged();
                            } else {
                                MyToast.show(context, jsonObject.optString("info"));
                            }
                        } catch (JSONException e) {
                            // A body that cannot be parsed is only logged, because the HUD was
                            // already dismissed above.
                            e.printStackTrace();
                        }

                    }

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
     * Formats seconds as minutes:seconds, with each part zero-padded to two digits; for example,
     * 125 gives 2 and 5, so "02:05". Minutes of 100 or more print in full, such as "100:00" for
     * 6000.
     */
    private String secondToMinutes(long second) {
        long minutes = second / 60;
        long secounds = second % 60;

        String min = "", sec = "";
        if (minutes < 10) {
            min = "0" + minutes;
        } else {
            min = "" + minutes;
        }
        if (secounds < 10) {
            sec = "0" + secounds;
        } else {
            sec = "" + secounds;
        }
        return min + ":" + sec;

    }
}
