/*
 * Binds a list of parking-space records into RecyclerView rows and turns their status codes, flags
 * and per-weekday hours into icons, colours and text. onBindViewHolder handles each row: it styles
 * the row by park status and space type, then calls setViewTypeVisibily (which uses getVisiNumber
 * to pick one of two tag rows) and setParkingTime (which builds the weekly schedule), and finally
 * wires the row click. Callers share the list field and replace it through the setter, which
 * refreshes every row. A type of 1 limits the list to its first three items. Clicks go to an
 * optional OnParkingItemClickListener together with the position bound to the row.
 */
package com.welvevia.inpark.adapter.stopimmediate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.ParkingDetailInfo;
import com.welvevia.inpark.widget.customview.ExpandableLayout;

import java.util.List;

/**
 * A row's selection state is read from ParkingDetail.isChecked on the item itself, not from
 * adapter state, so changing a selection means updating the item and rebinding the row.
 */
public class ChooseParkingAdapter extends RecyclerView.Adapter<ChooseParkingAdapter.StopImmediatelyViewHolder> {
    /**
     * getItemCount and onBindViewHolder read this list. It may be null, which getItemCount treats
     * as empty. The field is public, so callers can also change it directly, and then no notify
     * call is made.
     */
    public List<ParkingDetailInfo.ParkingDetail> parkingSpaceBeanListBeanList;
    /**
     * Used to inflate rows and to look up colour resources during binding.
     */
    public Context context;
    /**
     * Set once in the constructor. A value of 1 caps the row count at three, and any other value
     * shows every item.
     */
    private int type;
    /**
     * Optional. While it is null, taps on a row's parking_bc view do nothing.
     */
    private OnParkingItemClickListener onParkingItemClickListener;
    public List<ParkingDetailInfo.ParkingDetail> getParkingSpaceBeanListBeanList() {
        return parkingSpaceBeanListBeanList;
    }

    /**
     * Swaps in the new list reference and calls notifyDataSetChanged, so every visible row is
     * rebound against the new data.
     */
    public void setParkingSpaceBeanListBeanList(List<ParkingDetailInfo.ParkingDetail> parkingSpaceBeanListBeanList) {
        this.parkingSpaceBeanListBeanList = parkingSpaceBeanListBeanList;
        notifyDataSetChanged();
    }

    /**
     * Stores the list, context and mode without notifying, so the list is first read when the
     * RecyclerView asks for the item count.
     */
    public ChooseParkingAdapter(List<ParkingDetailInfo.ParkingDetail> parkingSpaceBeanListBeanList, Context context, int type) {
        this.parkingSpaceBeanListBeanList = parkingSpaceBeanListBeanList;
        this.context = context;
        this.type = type;
    }
    public void setOnParkingItemClickListener(OnParkingItemClickListener onParkingItemClickListener) {
        this.onParkingItemClickListener = onParkingItemClickListener;
    }

    @Override
    public StopImmediatelyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.choose_parking_item, parent, false);
        StopImmediatelyViewHolder vh = new StopImmediatelyViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final StopImmediatelyViewHolder holder, final int position) {
        // Removes any click listener left on the whole row view. The only click target set later
        // in this method is parking_bc.
        holder.itemView.setOnClickListener(null);
        // The position is always below getItemCount, so in mode 1 only indexes 0 to 2 are ever
        // read.
        ParkingDetailInfo.ParkingDetail parkingDetail = parkingSpaceBeanListBeanList.get(position);
        // Park status "0" is the active style: the checkbox is visible and the pressed-state
        // background is used. Any other value, null included, greys the row and hides the
        // checkbox. The state label is hidden in both branches.
        if ("0".equals(parkingDetail.getParkStatus())) {
            holder.parking_detail_ck.setVisibility(View.VISIBLE);
            holder.parking_detail_state.setVisibility(View.GONE);
            holder.parking_bc.setBackgroundResource(R.drawable.press_bc_shape2);
        } else {
            holder.parking_bc.setBackgroundColor(context.getResources().getColor(R.color.wallet_bg));
            holder.parking_detail_state.setVisibility(View.GONE);
            holder.parking_detail_ck.setVisibility(View.GONE);
        }
        // Space type "1" gets the personal icon and the first usage line. Any other value gets the
        // business icon and the second usage line, so exactly one of the two usage TextViews is
        // visible.
        if ("1".equals(parkingDetail.getSpaceType())) {//个人车位
            if ("0".equals(parkingDetail.getParkStatus())) {
                holder.parking_detail_type.setImageResource(R.drawable.ic_personal_parking);
            } else {
                holder.parking_detail_type.setImageResource(R.drawable.self_bc_gray);

            }
            holder.parking_detailParkingtimes2.setVisibility(View.GONE);
            holder.parking_detail_parkingtimes.setVisibility(View.VISIBLE);
        } else {
            if ("0".equals(parkingDetail.getParkStatus())) {
                holder.parking_detail_type.setImageResource(R.drawable.ic_buiness_parking);
            } else {
                holder.parking_detail_type.setImageResource(R.drawable.buiness_gray);
            }
            holder.parking_detailParkingtimes2.setVisibility(View.VISIBLE);
            holder.parking_detail_parkingtimes.setVisibility(View.GONE);
        }

        // The two helpers write to separate sets of holder views, so they can run in either order.
        setViewTypeVisibily(holder, parkingDetail);
        setParkingTime(holder, parkingDetail);
        // A name longer than 12 characters keeps its first 12 characters followed by "..". For
        // example, a 15-character name shows characters 0 to 11 and then "..". When the name is
        // empty or null, the name view is not set.
        if (!TextUtils.isEmpty(parkingDetail.getSpaceInfo())) {
            if (parkingDetail.getSpaceInfo().length() > 12) {
                holder.parking_detail_name.setText(parkingDetail.getSpaceInfo().substring(0, 12) + "..");
            } else {

                holder.parking_detail_name.setText(parkingDetail.getSpaceInfo());
            }
        }


        // Colour of the open-type text: yellow when the status is "0", grey otherwise.
        if ("0".equals(parkingDetail.getParkStatus())) {
            holder.parking_detail_parking_time.setTextColor(context.getResources().getColor(R.color.text_yellow));
        } else {
            holder.parking_detail_parking_time.setTextColor(context.getResources().getColor(R.color.gray_80));
        }
        holder.parking_detail_parking_time.setText(parkingDetail.getOpenType() + "");

        if ("0".equals(parkingDetail.getParkStatus())) {
            holder.parking_detail_parkingtimes.setTextColor(context.getResources().getColor(R.color.text_color));
            holder.parking_detailParkingtimes2.setTextColor(context.getResources().getColor(R.color.text_color));
        } else {
            holder.parking_detail_parkingtimes.setTextColor(context.getResources().getColor(R.color.gray_80));
            holder.parking_detailParkingtimes2.setTextColor(context.getResources().getColor(R.color.gray_80));
        }
        // With a usable count, both lines show the remaining spaces and the times parked, e.g.
        // usable "2" and used 5 give " 剩余2车位 · 已停5次". Without a count, only the parked count is
        // shown, and the first line keeps a leading separator.
        if(!TextUtils.isEmpty(parkingDetail.getUsableCount())){
            holder.parking_detail_parkingtimes.setText(" 剩余" + parkingDetail.getUsableCount() + "车位 · 已停" + parkingDetail.getSumUsedCount() + "次");
            holder.parking_detailParkingtimes2.setText(" 剩余" + parkingDetail.getUsableCount() + "车位 · 已停" + parkingDetail.getSumUsedCount() + "次");
        }else {
            holder.parking_detail_parkingtimes.setText(" · 已停" + parkingDetail.getSumUsedCount() + "次");
            holder.parking_detailParkingtimes2.setText("已停"+ parkingDetail.getSumUsedCount() + "次");
        }

        // A checked item shows the checked icon and makes the detail block (expandableLayoutNew)
        // visible; an unchecked item collapses it. The icon is set even when the checkbox was
        // hidden above because the status is not "0".
        if (parkingDetail.isChecked()) {
            holder.parking_detail_ck.setImageResource(R.drawable.parking_checked);
            holder.expandableLayoutNew.setVisibility(View.VISIBLE);
        } else {
            holder.parking_detail_ck.setImageResource(R.drawable.parking_unchecked);
            holder.expandableLayoutNew.setVisibility(View.GONE);
        }
        // The listener is created on every bind and passes the position captured here, so it
        // tracks positions only as current as the last rebind.
        holder.parking_bc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onParkingItemClickListener != null) {
                    onParkingItemClickListener.onItemClickListener(holder.parking_bc, position);
                }

            }
        });
    }

    //设置车位详细信息的显示
    private void setViewTypeVisibily(final StopImmediatelyViewHolder holder, ParkingDetailInfo.ParkingDetail parkingDetail) {

        // Picks a tag row by how many slots getVisiNumber counts. A count of 2 or fewer fills
        // imageshowLl2, and a larger count fills imageshowLl. The other row is hidden, and both
        // branches apply the same rules to their own views.
        if (getVisiNumber(parkingDetail) <= 2) {
            holder.imageshowLl.setVisibility(View.GONE);
            holder.imageshowLl2.setVisibility(View.VISIBLE);
            //好停
            if (parkingDetail.getParkPoint() >= 4.0) {
                holder.parking_detail_ifeasy2.setVisibility(View.VISIBLE);
                if ("0".equals(parkingDetail.getParkStatus())) {
                    holder.parking_detail_ifeasy2.setImageResource(R.drawable.iv_stop_easy);
                } else {
                    holder.parking_detail_ifeasy2.setImageResource(R.drawable.parking_easy_gray);
                }
            } else if (parkingDetail.getParkPoint() < 3.0) {
                if (parkingDetail.getParkPoint() == 0) {
                    holder.parking_detail_ifeasy2.setVisibility(View.GONE);
                } else {
                    holder.parking_detail_ifeasy2.setVisibility(View.VISIBLE);
                    if ("0".equals(parkingDetail.getParkStatus())) {
                        holder.parking_detail_ifeasy2.setImageResource(R.drawable.iv_stop_difficult);
                    } else {
                        holder.parking_detail_ifeasy2.setImageResource(R.drawable.stop_diffivult_gray);
                    }
                }
            } else {
                holder.parking_detail_ifeasy2.setVisibility(View.GONE);
            }

            //立体车库
            if ("1".equals(parkingDetail.getSpaceArea())) {
                holder.parking_detail_ifcube2.setVisibility(View.VISIBLE);
                if ("0".equals(parkingDetail.getParkStatus())) {
                    holder.parking_detail_ifcube2.setImageResource(R.drawable.parking_space_cube);
                } else {
                    holder.parking_detail_ifcube2.setImageResource(R.drawable.cube_gray);
                }
            } else {
                holder.parking_detail_ifcube2.setVisibility(View.GONE);
            }

            //地锁
            if ("1".equals(parkingDetail.getIsHaveLock())) {
                holder.lock_iv2.setVisibility(View.VISIBLE);
            } else {
                holder.lock_iv2.setVisibility(View.GONE);
            }

            //限高
            if (TextUtils.isEmpty(parkingDetail.getHigh())) {
                holder.highTv2.setVisibility(View.GONE);
            } else {
                if (Float.parseFloat(parkingDetail.getHigh()) > 0) {
                    holder.highTv2.setVisibility(View.VISIBLE);
                    holder.highTv2.setText("限高" + parkingDetail.getHigh() + "米");
                } else {
                    holder.highTv2.setVisibility(View.GONE);
                }
            }
            //充电
            if ("1".equals(parkingDetail.getIsCharging())) {
                holder.isRecharge2.setVisibility(View.VISIBLE);
            } else {
                holder.isRecharge2.setVisibility(View.GONE);
            }

        } else {
            // Same rules as the branch above, applied to the views of the first tag row.
            holder.imageshowLl.setVisibility(View.VISIBLE);
            holder.imageshowLl2.setVisibility(View.GONE);
            if (parkingDetail.getParkPoint() >= 4.0) {
                holder.parking_detail_ifeasy.setVisibility(View.VISIBLE);
                if ("0".equals(parkingDetail.getParkStatus())) {
                    holder.parking_detail_ifeasy.setImageResource(R.drawable.iv_stop_easy);
                } else {
                    holder.parking_detail_ifeasy.setImageResource(R.drawable.parking_easy_gray);
                }
            } else if (parkingDetail.getParkPoint() < 3.0) {
                if (parkingDetail.getParkPoint() == 0) {
                    holder.parking_detail_ifeasy.setVisibility(View.GONE);
                } else {
                    holder.parking_detail_ifeasy.setVisibility(View.VISIBLE);
                    if ("0".equals(parkingDetail.getParkStatus())) {
                        holder.parking_detail_ifeasy.setImageResource(R.drawable.iv_stop_difficult);
                    } else {
                        holder.parking_detail_ifeasy.setImageResource(R.drawable.stop_diffivult_gray);
                    }
                }
            } else {
                holder.parking_detail_ifeasy.setVisibility(View.GONE);
            }

            //立体车库
            if ("1".equals(parkingDetail.getSpaceArea())) {
                holder.parking_detail_ifcube.setVisibility(View.VISIBLE);
                if ("0".equals(parkingDetail.getParkStatus())) {
                    holder.parking_detail_ifcube.setImageResource(R.drawable.parking_space_cube);
                } else {
                    holder.parking_detail_ifcube.setImageResource(R.drawable.cube_gray);
                }
            } else {
                holder.parking_detail_ifcube.setVisibility(View.GONE);
            }
            //地锁
            if ("1".equals(parkingDetail.getIsHaveLock())) {
                holder.lock_iv.setVisibility(View.VISIBLE);
            } else {
                holder.lock_iv.setVisibility(View.GONE);
            }
            //限高
            if (TextUtils.isEmpty(parkingDetail.getHigh())) {
                holder.highTv.setVisibility(View.GONE);
            } else {
                if (Float.parseFloat(parkingDetail.getHigh()) > 0) {
                    holder.highTv.setVisibility(View.VISIBLE);
                    holder.highTv.setText("限高" + parkingDetail.getHigh() + "米");
                } else {
                    holder.highTv.setVisibility(View.GONE);
                }
            }
            //充电
            if ("1".equals(parkingDetail.getIsCharging())) {
                holder.isRecharge.setVisibility(View.VISIBLE);
            } else {
                holder.isRecharge.setVisibility(View.GONE);
            }

        }


    }

    //获取车位显示信息个数
    private int getVisiNumber(ParkingDetailInfo.ParkingDetail parkingDetail) {
        // Counts tag slots: one each for a score tag, the cube, the lock and charging, and two for
        // the height label because it is text. A score of exactly 0 also counts one here. Example:
        // score 4.5, lock "1" and height "2.1" give 1+1+2 = 4, so the first row is used; score 3.5
        // with charging only gives 1, so the second row is used.
        int i = 0;
        if (parkingDetail.getParkPoint() >= 4.0 || parkingDetail.getParkPoint() < 3.0) {
            i++;
        }
        if ("1".equals(parkingDetail.getSpaceArea())) {
            i++;
        }
        //地锁
        if ("1".equals(parkingDetail.getIsHaveLock())) {
            i++;
        }
        //限高
        if (!TextUtils.isEmpty(parkingDetail.getHigh()) && Float.parseFloat(parkingDetail.getHigh()) > 0)
            i = i + 2;
        //充电
        if ("1".equals(parkingDetail.getIsCharging())) {
            i++;
        }
        return i;
    }


    //设置开放时间
    private void setParkingTime(StopImmediatelyViewHolder holder, ParkingDetailInfo.ParkingDetail parkingBean) {
        // Starts true and becomes false on any closed day, or on any day whose "start-end" differs
        // from the previous day's. Because each day is compared with its neighbour, it stays true
        // only when all seven days are open with identical hours.
        boolean isSameDay = true;
        String mondayTime = null;
        String tuesTime = null;
        String wednesTime = null;
        String thusTime = null;
        String fridayTime = null;
        String saturTime = null;
        String sundayTime = null;

        // The today line always shows the open type, whatever the current weekday is.
        holder.todayOpenTime.setText("(今天) "+parkingBean.getOpenType());
        // A day flag of "1" means open and builds "start-end". Any other value stores the closed
        // text. Monday has no earlier day, so it clears the flag only when it is closed.
        if ("1".equals(parkingBean.getMon())){
            mondayTime = parkingBean.getMonStartTime()+"-"+parkingBean.getMonEndTime();
        }else {
            isSameDay = false;
            mondayTime = "不开放";
        }


        if ("1".equals(parkingBean.getTues())){
            tuesTime = parkingBean.getTuesStartTime()+"-"+parkingBean.getTuesEndTime();
            // mondayTime is always non-null at this point, so the equals call cannot throw.
            if (!mondayTime.equals(tuesTime)){
                isSameDay = false;
            }
        }else {
            tuesTime = "不开放";
            isSameDay = false;
        }

        if ("1".equals(parkingBean.getWed())){
            wednesTime = parkingBean.getWedStartTime()+"-"+parkingBean.getWedEndTime();
            if (!wednesTime.equals(tuesTime)){
                isSameDay = false;
            }
        }else {
            wednesTime = "不开放";
            isSameDay = false;
        }

        if ("1".equals(parkingBean.getThur())){
            thusTime = parkingBean.getThurStartTime()+"-"+parkingBean.getThurEndTime();
            if (!thusTime.equals(wednesTime)){
                isSameDay = false;
            }
        }else {
            isSameDay = false;
            thusTime = "不开放";
        }

        if ("1".equals(parkingBean.getFri())){
            fridayTime = parkingBean.getFriStartTime()+"-"+parkingBean.getFriEndTime();
            if (!fridayTime.equals(thusTime)){
                isSameDay = false;
            }
        }else {
            isSameDay = false;
            fridayTime = "不开放";
        }

        if ("1".equals(parkingBean.getSat())){
            saturTime = parkingBean.getSatStartTime()+"-"+parkingBean.getSatEndTime();
            if (!saturTime.equals(fridayTime)){
                isSameDay = false;
            }
        }else {
            isSameDay = false;
            saturTime = "不开放";
        }

        // Sunday is compared with Saturday, which completes the chain of neighbour comparisons.
        if ("1".equals(parkingBean.getSun())){
            sundayTime = parkingBean.getSunStartTime()+"-"+parkingBean.getSunEndTime();
            if (!sundayTime.equals(saturTime)){
                isSameDay = false;
            }
        }else {
            isSameDay = false;
            sundayTime = "不开放";
        }


        // Example: if every day is "08:00-20:00", one row shows "周一至周日" with the open type. If
        // Saturday is closed, the flag is false and each day shows its own text, Saturday showing
        // the closed text.
        if (isSameDay){
            holder.week_tuesTounday.setVisibility(View.GONE);
            holder.mondayLeft.setText("周一至周日");
            holder.mondayRight.setText(parkingBean.getOpenType());
        }else {
            holder.week_tuesTounday.setVisibility(View.VISIBLE);
            holder.mondayLeft.setText("周一");
            holder.mondayRight.setText(mondayTime);
            holder.TuesDay.setText(tuesTime);
            holder.wednesDay.setText(wednesTime);
            holder.ThusDay.setText(thusTime);
            holder.Friday.setText(fridayTime);
            holder.saturDay.setText(saturTime);
            holder.Sunday.setText(sundayTime);
        }

        //界面默认隐藏
        ViewTreeObserver vto = holder.parking_carExpand.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holder.parking_carExpand.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        holder.parking_carExpand.close();
        // The notice row is shown only when the space end time is non-empty, and it shows that
        // text.
        if (TextUtils.isEmpty(parkingBean.getSpaceEndTime())){
            holder.choose_notice_rl.setVisibility(View.GONE);
        }else {
            holder.choose_notice_rl.setVisibility(View.VISIBLE);
            holder.choose_notice.setText(parkingBean.getSpaceEndTime());
        }
    }


    @Override
    public int getItemCount() {
        // Returns 0 when the list is null. In mode 1 it returns the smaller of the size and 3,
        // e.g. 5 items give 3 and 2 items give 2.
        int i = 0;
        if (type == 1) {

            if (parkingSpaceBeanListBeanList != null)
                i = parkingSpaceBeanListBeanList.size() >= 3 ? 3 : parkingSpaceBeanListBeanList.size();

        } else {
            if (parkingSpaceBeanListBeanList != null)

                i = parkingSpaceBeanListBeanList.size();
        }
        return i;
    }


    /**
     * Looks up each view by id once per inflated row, so binding does no repeated lookups. The
     * unsuffixed views and the "2" views form the two alternative tag rows that
     * setViewTypeVisibily chooses between.
     */
    public static class StopImmediatelyViewHolder extends RecyclerView.ViewHolder {
        private final TextView TuesDay;
        private final TextView wednesDay;
        private final TextView ThusDay;
        private final TextView Friday;
        private final TextView saturDay;
        private final TextView Sunday;
        private LinearLayout parking_bc;
        private ImageView parking_detail_type, parking_detail_ifeasy, parking_detail_ifcube, parking_detail_ck,parking_detail_ifeasy2, parking_detail_ifcube2;
        private TextView parking_detail_name, parking_detail_parkingtimes, parking_detail_state, parking_detail_parking_time,parking_detailParkingtimes2,highTv, mondayRight,mondayLeft,choose_notice,highTv2;
        private ImageView lock_iv, isRecharge,isRecharge2,lock_iv2;

        private RelativeLayout choose_notice_rl;
        private LinearLayout imageshowLl,imageshowLl2,expandableLayoutNew,week_tuesTounday;
        private ExpandableLayout parking_carExpand;
        private TextView todayOpenTime;
        public StopImmediatelyViewHolder(View view) {
            super(view);
            parking_bc = (LinearLayout) view.findViewById(R.id.parking_bc);
            parking_detail_type = (ImageView) view.findViewById(R.id.parking_detail_type);
            parking_detail_name = (TextView) view.findViewById(R.id.parking_detail_name);
            parking_detail_ifeasy = (ImageView) view.findViewById(R.id.parking_detail_ifeasy);
            parking_detail_ifcube = (ImageView) view.findViewById(R.id.parking_detail_ifcube);
            parking_detail_parking_time = (TextView) view.findViewById(R.id.parking_detail_parkingtime);
            parking_detail_parkingtimes = (TextView) view.findViewById(R.id.parking_detail_parkingtimes);
            parking_detailParkingtimes2 = (TextView) view.findViewById(R.id.parking_detail_parkingtimes2);
            parking_detail_ck = (ImageView) view.findViewById(R.id.parking_detail_ck);
            parking_detail_state = (TextView) view.findViewById(R.id.parking_detail_state);
            parking_bc= (LinearLayout) view.findViewById(R.id.parking_bc);
            lock_iv=(ImageView)view.findViewById(R.id.lock_iv) ;
            highTv=(TextView)view.findViewById(R.id.high);
            imageshowLl= (LinearLayout) view.findViewById(R.id.imageshow_ll);
            isRecharge=(ImageView)view.findViewById(R.id.reaharge) ;
            isRecharge2=(ImageView)view.findViewById(R.id.reaharge2) ;

            parking_detail_ifeasy2 = (ImageView) view.findViewById(R.id.parking_detail_ifeasy2);
            parking_detail_ifcube2 = (ImageView) view.findViewById(R.id.parking_detail_ifcube2);
            lock_iv2=(ImageView)view.findViewById(R.id.lock_iv2) ;
            highTv2=(TextView)view.findViewById(R.id.high2);
            imageshowLl2= (LinearLayout) view.findViewById(R.id.imageshow_ll2);
            // The view with id choose_space_expan is held as a LinearLayout and shown or hidden by
            // isChecked. It is separate from parking_carExpand, which setParkingTime closes.
            expandableLayoutNew= (LinearLayout) view.findViewById(R.id.choose_space_expan);
            mondayRight= (TextView) view.findViewById(R.id.monday_right);
            mondayLeft= (TextView) view.findViewById(R.id.monday_left);
            choose_notice= (TextView) view.findViewById(R.id.choose_notice);
            choose_notice_rl= (RelativeLayout) view.findViewById(R.id.choose_notice_rl);
            parking_carExpand= (ExpandableLayout) view.findViewById(R.id.parking_car_expand);
            todayOpenTime= (TextView) view.findViewById(R.id.today_openTime);

            // Holds the Tuesday-to-Sunday rows, which are hidden when the schedule collapses into
            // a single line.
            week_tuesTounday= (LinearLayout) view.findViewById(R.id.week_tues_sunday);
            TuesDay= (TextView) view.findViewById(R.id.tuesday_right);
            wednesDay= (TextView) view.findViewById(R.id.wednesday_right);
            ThusDay= (TextView) view.findViewById(R.id.thursday_right);
            Friday= (TextView) view.findViewById(R.id.friday_right);
            saturDay= (TextView) view.findViewById(R.id.saturday_right);
            Sunday= (TextView) view.findViewById(R.id.sunday_right);

        }
    }

    /**
     * Receives the parking_bc view that was tapped and the adapter position captured when the row
     * was last bound.
     */
    public interface OnParkingItemClickListener {
        public void onItemClickListener(View view, int position);
    }

}
