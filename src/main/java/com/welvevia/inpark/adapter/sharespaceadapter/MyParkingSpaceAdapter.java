/*
 * Binds the user's parking spaces into swipeable list rows and routes taps on them. Each row's
 * badges, switch icon, info line and expiry tag come from one SpaceBean. The inSet flag switches
 * every row between a normal mode and an edit mode. Row, switch and delete taps go to the optional
 * OnClickCMySpaceListener. In normal mode the occupied-space button opens a guide screen on its
 * first use, tracked by a SharedPreferences flag, and the complaint screen after that. The list
 * starts null and must be supplied with setParkingSpaceBeanList before any rows appear.
 */
package com.welvevia.inpark.adapter.sharespaceadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xunku.base.common.MyToast;
import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.MyParkingSpaceBean;
import com.welvevia.inpark.bean.ParkingDetailInfo;
import com.welvevia.inpark.ui.GuideActivity;
import com.welvevia.inpark.ui.report.ComplaintActivity;
import com.welvevia.inpark.widget.swipelayout.SwipeHorizontalMenuLayout;

import java.util.List;

/**
 * 车位列表
 */
public class MyParkingSpaceAdapter extends RecyclerView.Adapter<MyParkingSpaceAdapter.ParingSpaceViewHolder>{

    /**
     * Used to inflate rows, read colors and drawables, open the preferences file and start
     * activities.
     */
    private Context context;
    private List<MyParkingSpaceBean.SpaceBean> parkingSpaceBeanList;
    /**
     * Edit-mode flag. Binding reads it to choose labels and visible buttons, and the click
     * listeners read it again at tap time. A change therefore affects taps at once, but visuals
     * only after the rows are rebound.
     */
    private boolean inSet;
    private OnClickCMySpaceListener onClickCMySpaceListener;

    public void setOnClickCMySpaceListener(OnClickCMySpaceListener onClickCMySpaceListener){
        this.onClickCMySpaceListener = onClickCMySpaceListener;
    }

    public List<MyParkingSpaceBean.SpaceBean> getParkingSpaceBeanList() {
        return parkingSpaceBeanList;
    }

    /**
     * Swaps the reference only; the caller must notify the adapter afterwards.
     */
    public void setParkingSpaceBeanList(List<MyParkingSpaceBean.SpaceBean> parkingSpaceBeanList) {
        this.parkingSpaceBeanList = parkingSpaceBeanList;
    }

    public MyParkingSpaceAdapter(Context context){
        this.context = context;
    }

    @Override
    public ParingSpaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.my_space_item,parent,false);
        ParingSpaceViewHolder vh = new ParingSpaceViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ParingSpaceViewHolder holder, final int position) {

        final MyParkingSpaceBean.SpaceBean spaceBean = parkingSpaceBeanList.get(position);
        // Holders are reused, so a menu left open on a previous item is closed before this item is
        // shown.
        holder.swipe_menu.smoothCloseEndMenu();
        holder.space_name.setText(spaceBean.getName());
        // Reset on every bind, because the expired branch further down hides this badge.
        holder.space_state.setVisibility(View.VISIBLE);
        //空闲中和关闭中 且类型为5时 才可滑出菜单
        if ("空闲中".equals(spaceBean.getSpaceStatus()) || "关闭中".equals(spaceBean.getSpaceStatus())) {
            // For example, an idle space of type 4 stays unswipeable; the gesture is enabled only
            // for type 5 in one of the two statuses.
            if (spaceBean.getType() == 5){
                holder.swipe_menu.setSwipeEnable(true);
            }else {
                holder.swipe_menu.setSwipeEnable(false);
            }
        } else {
            holder.swipe_menu.setSwipeEnable(false);
        }
        //是否是信任的人出租车位
        if ("1".equals(spaceBean.getIsTrust())) {
            holder.isTrust.setVisibility(View.VISIBLE);
        } else {
            holder.isTrust.setVisibility(View.GONE);
        }
        //按颜色标记设置状态背景
        if ("0".equals(spaceBean.getColor())) {
            holder.space_state.setBackground(context.getResources().getDrawable(R.drawable.text_bg_green2));
            holder.space_state.setText(spaceBean.getSpaceStatus());
        } else if ("1".equals(spaceBean.getColor())) {
            holder.space_state.setBackground(context.getResources().getDrawable(R.drawable.text_bg_blue));
            holder.space_state.setText(spaceBean.getSpaceStatus());
        } else {
            holder.space_state.setBackground(context.getResources().getDrawable(R.drawable.text_bg_gray));
            holder.space_state.setText(spaceBean.getSpaceStatus());
        }
        // The expired branch below can replace this icon with the off image after it is set here.
        if ("1".equals(spaceBean.getSearchType())) { //开启可搜索状态
            holder.swift_iv.setImageResource(R.drawable.switch_parkingspace);

        } else { //关闭可搜索状态
            holder.swift_iv.setImageResource(R.drawable.swift_off);
        }
        // Both the visibility and the text are reset, so a recycled row never shows a previous
        // item's plate.
        if (!TextUtils.isEmpty(spaceBean.getCarNo())){
            holder.space_card_number.setVisibility(View.VISIBLE);
            holder.space_card_number.setText(spaceBean.getCarNo());
        }else{
            holder.space_card_number.setVisibility(View.GONE);
            holder.space_card_number.setText("");
        }

        //是否进入编辑状态
        if (inSet){
            // The same button acts as delete in edit mode and as the occupied-space report
            // otherwise, and its click handler below branches on inSet the same way. Renewal
            // appears only in edit mode and only for expired spaces ("1").
            holder.car_space_beizhan.setText("删除");
            holder.swift_iv.setVisibility(View.GONE);
            holder.go_to_edit.setVisibility(View.VISIBLE);
            holder.car_space_delete.setVisibility(View.VISIBLE);
            if ("1".equals(spaceBean.getAuthEndStatus())){
                holder.goRenewal.setVisibility(View.VISIBLE);
            }else{
                holder.goRenewal.setVisibility(View.GONE);
            }
        }else{
            holder.car_space_beizhan.setText("车位被占");
            holder.car_space_delete.setVisibility(View.GONE);
            holder.swift_iv.setVisibility(View.VISIBLE);
            holder.go_to_edit.setVisibility(View.GONE);
            holder.car_space_delete.setVisibility(View.GONE);
            holder.goRenewal.setVisibility(View.GONE);
        }
        // Builds "floor · number · open type" and colors only the floor prefix; for floor "B2",
        // characters 0 to 2 are tinted. The span is applied only when the floor is non-null.
        // Otherwise the plain two-part text is shown, so no "null" prefix appears.
        SpannableString spannableString = new SpannableString(spaceBean.getSpaceFloor()+" · "+ spaceBean.getSpaceNo()+ " · "+ spaceBean.getOpenType());
        if (spaceBean.getSpaceFloor()!=null) {
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_yellow)), 0, spaceBean.getSpaceFloor().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.space_info.setText(spannableString);
        }else{
            holder.space_info.setText(spaceBean.getSpaceNo()+" · "+ spaceBean.getOpenType());
        }
        // Expiry state "0" hides the tag. "1" forces the switch icon off, hides the status badge
        // and shows a gray expired tag. "2" shows a red expiring-soon tag unless the space is
        // under review or has failed review.
        if ("0".equals(spaceBean.getAuthEndStatus())){
            holder.space_if_overtime.setVisibility(View.GONE);
        }else if("1".equals(spaceBean.getAuthEndStatus())){//已经到期
            holder.swift_iv.setImageResource(R.drawable.swift_off);
            holder.space_state.setVisibility(View.GONE);
            holder.space_if_overtime.setVisibility(View.VISIBLE);
            holder.space_if_overtime.setBackground(context.getResources().getDrawable(R.drawable.text_bg_gray));
            holder.space_if_overtime.setText("已过期");

        }else if("2".equals(spaceBean.getAuthEndStatus())){
            if ("审核中".equals(spaceBean.getSpaceStatus()) || "审核失败".equals(spaceBean.getSpaceStatus())){
                holder.space_if_overtime.setVisibility(View.GONE);

            }else{
                holder.space_if_overtime.setVisibility(View.VISIBLE);
                holder.space_if_overtime.setBackground(context.getResources().getDrawable(R.drawable.text_bg_red));
                holder.space_if_overtime.setText("快到期");
            }
        }
        // Row taps are ignored outside edit mode. The position passed on is the one captured when
        // this row was bound.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inSet && onClickCMySpaceListener != null){
                    onClickCMySpaceListener.OnClickItem(holder.view,position);
                }
            }
        });
        holder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inSet){
                    if (onClickCMySpaceListener != null){
                        onClickCMySpaceListener.OnClickItemDelete(holder.view,position);
                    }
                }else{
                    // The flag in the "record" preferences file defaults to false, so the very
                    // first tap takes the guide branch. It is saved before the guide starts, so
                    // every later tap goes straight to the complaint screen.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("record", Activity.MODE_PRIVATE);
                    boolean ifFirstClick = sharedPreferences.getBoolean("ifFirstClickComplaint", false);
                    if (!ifFirstClick){
                        //第一次点击车位被占 先进入引导页
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("ifFirstClickComplaint",true);
                        editor.apply();
                        Intent intent = new Intent(context, GuideActivity.class);
                        //参数封装到complaintSpace封装   车位id 车位名称
                        intent.putExtra("complaintSpace",new ParkingDetailInfo.ParkingDetail(spaceBean.getSpaceId(),spaceBean.getSpaceFloor()+" · "+spaceBean.getSpaceNo()));
                        intent.putExtra("spaceName",spaceBean.getName());
                        intent.putExtra("weclome_type",3);
                        intent.putExtra("jubaoOrBeiZhanType",1);
                        context.startActivity(intent);
                    }else{
                        //车位被占
                        Intent intent = new Intent(context, ComplaintActivity.class);
                        //type 等于1是车位被占
                        intent.putExtra("complaintSpace",new ParkingDetailInfo.ParkingDetail(spaceBean.getSpaceId(),spaceBean.getSpaceFloor()+" · "+spaceBean.getSpaceNo()));
                        intent.putExtra("spaceName",spaceBean.getName());
                        intent.putExtra("type",1);
                        context.startActivity(intent);
                    }

                }


            }
        });
        // Only expired spaces and spaces under review are blocked, each with a toast. Any other
        // state, including failed review, is forwarded to the listener.
        holder.swift_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //过期提醒
                if ("1".equals(spaceBean.getAuthEndStatus())){
                    MyToast.show(context,"车位已过期,暂不可开启共享");
                    return;
                }
                //审核提醒
                if ("审核中".equals(spaceBean.getSpaceStatus())){
                    MyToast.show(context,"车位审核中,暂不可开启共享");
                    return;
                }

                if (onClickCMySpaceListener != null){
                    onClickCMySpaceListener.OnSwiftClickListener(holder.view,position);
                }
            }
        });
        holder.car_space_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the right-hand menu from code, revealing the smMenuViewRight button that
                // is bound as btDelete.
                holder.swipe_menu.smoothOpenEndMenu();

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return parkingSpaceBeanList == null ? 0 : parkingSpaceBeanList.size();
    }

    public class ParingSpaceViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.smContentView)
        View view;
        @BindView(R.id.swift_iv)
        ImageView swift_iv;
        @BindView(R.id.space_name)
        TextView space_name;
        @BindView(R.id.space_state)
        TextView space_state;
        @BindView(R.id.space_if_overtime)
        TextView space_if_overtime; //是否到期
        @BindView(R.id.space_card_number)
        TextView space_card_number;
        @BindView(R.id.space_info)
        TextView space_info;
        @BindView(R.id.go_to_edit)
        ImageView go_to_edit;
        @BindView(R.id.car_space_delete)
        ImageView car_space_delete;
        @BindView(R.id.iv_delete_cash)
        ImageView iv_delete_cash;
        @BindView(R.id.car_space_beizhan)
        TextView car_space_beizhan;
        @BindView(R.id.parking_space_swipe_menu)
        SwipeHorizontalMenuLayout swipe_menu;
        @BindView(R.id.smMenuViewRight)
        RelativeLayout btDelete;
        @BindView(R.id.istrust)
        TextView isTrust;//信任车位
        @BindView(R.id.go_renewal)
        TextView goRenewal; //续租

        public ParingSpaceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }

    /**
     * Does not rebind rows, so call a notify method after changing it for labels and buttons to
     * switch mode.
     */
    public void setInSet(boolean inSet) {
        this.inSet = inSet;
    }

    /**
     * Every position argument is the position captured at bind time, and the view passed in each
     * call is the row's content view.
     */
    public interface OnClickCMySpaceListener{
        void OnClickItem(View v, int position);
        void OnSwiftClickListener(View view,int postion);
        void OnClickItemDelete(View view, int position);
    }
}
