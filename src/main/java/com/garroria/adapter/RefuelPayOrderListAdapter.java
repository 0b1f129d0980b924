/*
 * Shows refuel reservation orders, each with a creation time, characters one to five of its
 * reservation code, the amount and a status label. Status "2" (unused) keeps the row opaque, shows
 * cancel and the collapsible shop section, and loads nearby shops. Status "4" (used) and any other
 * status (expired) dim the row and empty the shop section. initRefuelList posts a signed request
 * and, on code "00000", hands the parsed page to initContainer, which appends it to the holder's
 * list and rebuilds every shop view; the last view's load-more control requests the next page.
 * Label and cancel taps go to an optional listener.
 */
package com.garroria.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.google.gson.Gson;
import com.garroria.R;
import com.garroria.api.ApiInterface;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.PayOrderList;
import com.garroria.bean.RefuelList;
import com.garroria.constant.Constant;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.view.LinearLayoutLab;
import com.garroria.utils.view.PersonLayout;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows for refuel reservation orders. Each row holder keeps its own containerList and index, so rows
 * filled with shop results do not share a list or a paging offset.
 */
public class RefuelPayOrderListAdapter extends RecyclerView.Adapter<RefuelPayOrderListAdapter.MyBaseViewHolder>{

    private Context mContext;
    private boolean isSetting;
    private List<PayOrderList.DataBean.ReservationOrderListBean> mData;
    private DecimalFormat df;
    /**
     * The list is held by reference; setmData later swaps it without notifying, so the caller must
     * refresh the adapter itself.
     */
    public RefuelPayOrderListAdapter(Context context, List<PayOrderList.DataBean.ReservationOrderListBean> data) {

        mContext = context;
        mData = data;
        df = new DecimalFormat("######0.00");
    }

    public boolean isSetting() {
        return isSetting;
    }

    public void setSetting(boolean setting) {
        isSetting = setting;
    }

    public List<PayOrderList.DataBean.ReservationOrderListBean> getmData() {
        return mData;
    }

    public void setmData(List<PayOrderList.DataBean.ReservationOrderListBean> mData) {
        this.mData = mData;
    }

    class MyBaseViewHolder extends RecyclerView.ViewHolder
    {

        RelativeLayout fix_header;
        TextView monthTv;

        View line;
        TextView cancleTv;
        LinearLayoutLab linearLayoutLab;
        TextView numTv;
        TextView num1Tv;
        TextView num2Tv;
        TextView num3Tv;
        TextView num4Tv;
        TextView num5Tv;

        TextView moneyTv;
        TextView timeTv;
        TextView cityTv;
        LinearLayout moreLl;
        ImageView moreIv;
        PersonLayout morePl;
        LinearLayout linearLayout;
        LinearLayout moreContainer;
        /**
         * Offset sent as currentRecord in the next shop request; reset to 0 on a fresh load and
         * set to the list size before each load-more.
         */
        int index=0;
        List<RefuelList.DataBean.ShopListBean> containerList=new ArrayList<>();

        MyBaseViewHolder(View v) {

            super(v);

            fix_header=v.findViewById(R.id.fix_header);
            monthTv=v.findViewById(R.id.month_pay);

            line=v.findViewById(R.id.line);
            cancleTv=v.findViewById(R.id.cancle);
            linearLayoutLab=v.findViewById(R.id.linearLab);
            numTv=v.findViewById(R.id.num);
            num1Tv=v.findViewById(R.id.num1);
            num2Tv=v.findViewById(R.id.num2);
            num3Tv=v.findViewById(R.id.num3);
            num4Tv=v.findViewById(R.id.num4);
            num5Tv=v.findViewById(R.id.num5);

            moneyTv=v.findViewById(R.id.money);
            timeTv=v.findViewById(R.id.time);
            cityTv=v.findViewById(R.id.city);

             moreLl=v.findViewById(R.id.moreLl);
             moreIv=v.findViewById(R.id.moreIv);
             morePl=v.findViewById(R.id.morePl);
             linearLayout=v.findViewById(R.id.ll);
             moreContainer=v.findViewById(R.id.moreContainer);

        }
    }




    @Override
    public MyBaseViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        return new MyBaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_refuelorderpay,parent,false));
    }



    @Override
    public void onBindViewHolder(MyBaseViewHolder myHolder, final int position) {
        myHolder.monthTv.setText(mData.get(position).getCreateTime());
        // Returning true consumes every touch on the header, so the touch never reaches the
        // header's own touch handling.
        myHolder.fix_header.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        // Uses the characters at indexes 1 to 5 of the code and skips index 0, so the code needs
        // at least six characters; for "R48213" the five cells show 4, 8, 2, 1 and 3.
        myHolder.numTv.setText(mData.get(position).getReservationCode().substring(1,2));
        myHolder.num1Tv.setText(mData.get(position).getReservationCode().substring(2,3));
        myHolder.num2Tv.setText(mData.get(position).getReservationCode().substring(3,4));
        myHolder.num3Tv.setText(mData.get(position).getReservationCode().substring(4,5));
        myHolder.num4Tv.setText(mData.get(position).getReservationCode().substring(5,6));

        // The amount string is shown exactly as received, with no 元 suffix or number formatting.
        myHolder.moneyTv.setText(mData.get(position).getReservationAmount());
        if ("2".equals(mData.get(position).getStatus())) {
            //未使用
            initRefuelList(myHolder,true);
            myHolder.cancleTv.setVisibility(View.VISIBLE);
            myHolder.linearLayoutLab.setTextTitle("未使用");
            myHolder.linearLayout.setAlpha(1.0f);
            myHolder.moreLl.setVisibility(View.VISIBLE);
            myHolder.line.setVisibility(View.VISIBLE);
            myHolder.linearLayoutLab.setLabelBackGroundColor(mContext.getResources().getColor(R.color.app_base));
        }else if ("4".equals(mData.get(position).getStatus())){
            // Clearing here plus initContainer(null) empties both the list and the shop views for
            // used orders; the expired branch below only removes the views.
            myHolder.containerList.clear();
            initContainer(null,myHolder);
            myHolder.linearLayoutLab.setTextTitle("已使用");
            myHolder.cancleTv.setVisibility(View.GONE);
            myHolder.linearLayout.setAlpha(0.3f);
            myHolder.moreLl.setVisibility(View.GONE);
            myHolder.line.setVisibility(View.GONE);
            myHolder.linearLayoutLab.setLabelBackGroundColor(mContext.getResources().getColor(R.color.search_etbg));
        }else {
            //已失效
            initContainer(null,myHolder);
            myHolder.linearLayout.setAlpha(0.3f);
            myHolder.moreLl.setVisibility(View.GONE);
            myHolder.line.setVisibility(View.GONE);
            myHolder.linearLayoutLab.setTextTitle("已失效");
            myHolder.cancleTv.setVisibility(View.GONE);
            myHolder.linearLayoutLab.setLabelBackGroundColor(mContext.getResources().getColor(R.color.search_etbg));
        }

        // Each listener captures the position from this bind, so the reported index is the one
        // current when the row was last bound.
        myHolder.linearLayoutLab.setOnClickListener(view -> {
            if (mOnClickListener!=null){
                mOnClickListener.onItemClick(position);
            }
        });

        myHolder.cancleTv.setOnClickListener(view -> {
            if (mOnClickListener!=null){
                mOnClickListener.onDeleteClick(position);
            }
        });

        // Toggles the shop section and flips the arrow icon to match the section's new state.
        myHolder.moreLl.setOnClickListener(view -> {
            if (myHolder.morePl.isExpanded()){
                myHolder.morePl.collapse();
                myHolder.  moreIv.setImageResource(R.drawable.jiantou_down);
            }else{
                myHolder.morePl.expand();
                myHolder.   moreIv.setImageResource(R.drawable.jiantou_up);
            }

        });
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }



    /**
     * Requests one page of up to 10 shops near the saved LAT/LON, starting at index. isLoad true
     * resets the row's list and offset to the first page; false appends to what is already held.
     */
    private void initRefuelList(MyBaseViewHolder myBaseViewHolder, boolean isLoad) {
        if (isLoad){
            myBaseViewHolder.containerList.clear();
            myBaseViewHolder.index=0;
        }

        // A TreeMap keeps the parameters sorted by key before DataUtil.getSignMap builds the
        // request map from them.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("latitude", SharedUtil.getString(mContext,"LAT"));
        map.put("longitude", SharedUtil.getString(mContext,"LON"));
        map.put("recordCount", "10");
        // Example: with 10 shops already held, a load-more sends currentRecord 10 and recordCount
        // 10, asking for the next ten.
        map.put("currentRecord", myBaseViewHolder.index+"");
        map.put("adcode", SharedUtil.getString(mContext,"cityCode"));

        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getRefuelList(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The loading dialog is dismissed on both the success path and the error
                        // path.
                        Loading.dissmiss();
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            // Any other code is ignored and the current shop views stay unchanged;
                            // a missing code or unreadable body is caught and only printed.
                            if (jsonResult.getString("code").equals("00000")) {
                                RefuelList refuelList=new Gson().fromJson(jsonResult.toString(), RefuelList.class);
                                initContainer(refuelList.getData().getShopList(),myBaseViewHolder);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Loading.dissmiss();
                    }

                });

    }

    /**
     * A null list means clear: only the views are removed and the holder's list is not touched.
     * Otherwise the new page is appended, and all views are rebuilt from the whole list, so
     * earlier pages stay visible after a load-more.
     */
    private void initContainer(List<RefuelList.DataBean.ShopListBean> listBeans, MyBaseViewHolder myBaseViewHolder) {
            List<RefuelList.DataBean.ShopListBean> containerList = myBaseViewHolder.containerList;
            if (listBeans==null){
                myBaseViewHolder.moreContainer.removeAllViews();
            }else {
                containerList.addAll(listBeans);
                myBaseViewHolder.moreContainer.removeAllViews();
                // Views are inflated fresh for every shop on each rebuild; the navigation click
                // reads containerList at finalI only when tapped.
                for (int i = 0; i < containerList.size(); i++) {
                    View inflate = LayoutInflater.from(mContext).inflate(R.layout.paydetails_container, null);
                    View line = inflate.findViewById(R.id.line);
                    LinearLayout loadMore = inflate.findViewById(R.id.loadmore);
                    TextView name = inflate.findViewById(R.id.name);
                    TextView address = inflate.findViewById(R.id.address);
                    TextView time = inflate.findViewById(R.id.time);
                    TextView loadMoreTv = inflate.findViewById(R.id.noloadTv);
                    ImageView navi = inflate.findViewById(R.id.navi);

                    name.setText(containerList.get(i).getName());
                    address.setText(containerList.get(i).getAddress());
                    // "千米" is tested first because it also contains "米": "1.2千米" becomes "1.2km"
                    // and "350米" becomes "350m". A distance with neither keeps the layout's
                    // default text.
                    if (containerList.get(i).getDistance().contains("千米"))
                        time.setText(containerList.get(i).getDistance().replace("千米", "km"));
                    else if (containerList.get(i).getDistance().contains("米"))
                        time.setText(containerList.get(i).getDistance().replace("米", "m"));

                    // Marks the end of results when the page just received was empty but earlier
                    // shops are held; load-more clicks check for this exact text and stop
                    // requesting.
                    if (containerList.size()>0&&listBeans.size() <= 0&&loadMoreTv!=null) {
                        loadMoreTv.setText("暂无更多数据");
                    }

                    final int finalI=i;
                    navi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The start is the saved LAT/LON and the end is the shop's
                            // coordinates; both go through Double.parseDouble, which throws if a
                            // stored value is not numeric.
                            Poi start = new Poi("",new LatLng(Double.parseDouble(SharedUtil.getString(mContext, "LAT")), Double.parseDouble(SharedUtil.getString(mContext, "LON"))), "");
                            Poi end = new Poi("",new LatLng(Double.parseDouble(containerList.get(finalI).getLatitude()), Double.parseDouble(containerList.get(finalI).getLongitude())),"");
                            DataUtil.startToLocation(start, null, end ,mContext);
                        }
                    });
                    loadMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!"暂无更多数据".equals(loadMoreTv.getText().toString())) {
                                // The next page starts after every shop already loaded, and isLoad
                                // false keeps the existing list so that page is appended.
                                myBaseViewHolder.index = containerList.size();
                                initRefuelList(myBaseViewHolder,false);
                            }
                        }
                    });


                    // Only the last shop view shows the load-more control and hides its divider,
                    // giving one load-more button per row.
                    if (i == containerList.size() - 1) {
                        line.setVisibility(View.GONE);
                        loadMore.setVisibility(View.VISIBLE);
                    } else {
                        line.setVisibility(View.VISIBLE);
                        loadMore.setVisibility(View.GONE);
                    }
                    myBaseViewHolder.moreContainer.addView(inflate);
                }
            }
    }

    /**
     * Set through setOnParkingRecordClickListener; it is null until then, and label and cancel
     * taps do nothing.
     */
    private  OnParkingRecordClickListener mOnClickListener;



    public void setOnParkingRecordClickListener(OnParkingRecordClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
    /**
     * onItemClick fires from the status label and onDeleteClick fires from the cancel text.
     */
    public interface OnParkingRecordClickListener{
        void onItemClick(int position);
        void onDeleteClick(int position);
    }

}
