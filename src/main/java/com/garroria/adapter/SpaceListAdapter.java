/*
 * Binds parking-space rows from OptionBean into the item_spacelist layout through
 * BaseQuickAdapter, using its own copy of the rows in mNewLists, which convert reads by adapter
 * position. convert sets a type badge and a name from spaceType, then price, unit, reminder, area
 * and height-limit tags, then styles the whole row as active or greyed out by parkStatus, with
 * getHintColor colouring the reminder. Taps on the check icon, the row body and the hint go to a
 * CarListListener, which setSpceListListener must supply before the first tap. updateDatas
 * replaces both mNewLists and the base adapter data so the two stay aligned.
 */
package com.garroria.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.OptionBean;
import com.garroria.listener.CarListListener;
import com.garroria.utils.data.DataUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SpaceListAdapter extends BaseQuickAdapter<OptionBean.DataBean.SpaceListBean, BaseViewHolder> {

    /**
     * Rows that convert reads by the holder's adapter position instead of its item argument, so
     * this list must match the base adapter data in count and order.
     */
    List<OptionBean.DataBean.SpaceListBean> mNewLists = new ArrayList<>();
    /**
     * Used only to look up colour resources and to convert dp margins to pixels.
     */
    Context context;

    /**
     * data must be non-null, because addAll on a null list throws. Its rows are copied into
     * mNewLists; a caller that changes data calls updateDatas to copy them again.
     */
    public SpaceListAdapter(@Nullable List<OptionBean.DataBean.SpaceListBean> data, Context context) {
        super(R.layout.item_spacelist, data);
        this.context = context;
        mNewLists.clear();
        assert data != null;
        mNewLists.addAll(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionBean.DataBean.SpaceListBean item) {
        final TextView hintView = helper.getView(R.id.stickcar_hint);
        final TextView backTv = helper.getView(R.id.stickcar_back);
        final TextView statusTv = helper.getView(R.id.carstatus);
        final TextView stickcar_unit = helper.getView(R.id.stickcar_unit);
        final LinearLayout view = helper.getView(R.id.space_comntainer);

        // The type is concatenated to a string, so an int or a String both compare; a null type
        // becomes "null" and falls to the last branch. Type "1" hides the remaining-count label.
        if ("1".equals("" + mNewLists.get(helper.getAdapterPosition()).getSpaceType())) {
            helper.setText(R.id.stickcar_type, "私");

            helper.setVisible(R.id.stickcar_total, false);

            // With a floor the name reads floor·number, for example "B2·105"; without one it is
            // the number alone.
            if (!TextUtils.isEmpty(mNewLists.get(helper.getAdapterPosition()).getSpaceFloor())) {
                helper.setText(R.id.stickcar_name, mNewLists.get(helper.getAdapterPosition()).getSpaceFloor() + "·" + mNewLists.get(helper.getAdapterPosition()).getSpaceNo());
            } else {
                helper.setText(R.id.stickcar_name, mNewLists.get(helper.getAdapterPosition()).getSpaceNo());
            }

        } else if ("2".equals("" + mNewLists.get(helper.getAdapterPosition()).getSpaceType())) {
            // Type "2" shows the usable count, so 3 becomes "(剩余3个)", and uses the fixed name
            // "商业车位" when the space number is empty.
            helper.setText(R.id.stickcar_type, "商");
            helper.setVisible(R.id.stickcar_total, true);
            if (!TextUtils.isEmpty(mNewLists.get(helper.getAdapterPosition()).getSpaceNo())) {
                helper.setText(R.id.stickcar_name, mNewLists.get(helper.getAdapterPosition()).getSpaceNo());
            } else {
                helper.setText(R.id.stickcar_name, "商业车位");
            }
            helper.setText(R.id.stickcar_total, "(剩余" + mNewLists.get(helper.getAdapterPosition()).getUsableCount() + "个)");
        } else {

            // Any other type, including null, gets the "临" badge and the same floor·number naming
            // as type "1".
            helper.setVisible(R.id.stickcar_total, false);
            helper.setText(R.id.stickcar_type, "临");
            if (!TextUtils.isEmpty(mNewLists.get(helper.getAdapterPosition()).getSpaceFloor())) {
                helper.setText(R.id.stickcar_name, mNewLists.get(helper.getAdapterPosition()).getSpaceFloor() + "·" + mNewLists.get(helper.getAdapterPosition()).getSpaceNo());
            } else {
                helper.setText(R.id.stickcar_name, mNewLists.get(helper.getAdapterPosition()).getSpaceNo());
            }
        }
        // The check icon's background follows isChooose and is set on every bind, so a recycled
        // holder never keeps the previous row's state.
        if (mNewLists.get(helper.getAdapterPosition()).isChooose()) {
            helper.setBackgroundRes(R.id.item_chooseIv, R.drawable.parking_checked);
        } else {
            helper.setBackgroundRes(R.id.item_chooseIv, R.drawable.parking_unchecked);
        }
        helper.setText(R.id.stickcar_money, "" + mNewLists.get(helper.getAdapterPosition()).getPrice());
        helper.setText(R.id.stickcar_unit, "" + mNewLists.get(helper.getAdapterPosition()).getUnit());
        helper.setText(R.id.stickcar_hint, mNewLists.get(helper.getAdapterPosition()).getTimeReminder());
        // Only "0" hides the area tag; any other value, including "null" from a null area, shows
        // it.
        if ("0".equals("" + mNewLists.get(helper.getAdapterPosition()).getSpaceArea())) {
            helper.setVisible(R.id.stickcar_cube, false);
        } else {
            helper.setVisible(R.id.stickcar_cube, true);
        }
        // A height of 0 or less hides the tag; 2.1 shows "限高2.1m".
        if (mNewLists.get(helper.getAdapterPosition()).getHigh() <= 0.0) {
            helper.setVisible(R.id.stickcar_high, false);
        } else {
            helper.setVisible(R.id.stickcar_high, true);
            helper.setText(R.id.stickcar_high, "限高" + mNewLists.get(helper.getAdapterPosition()).getHigh() + "m");
        }
        // parkStatus "0" is the only status styled as active; every other value, including null,
        // takes the greyed branch.
        if ("0".equals("" + mNewLists.get(helper.getAdapterPosition()).getParkStatus())) {
            helper.setVisible(R.id.carstatus, false);
            helper.setBackgroundRes(R.id.stickcar_type, R.drawable.item_spacelist_selector);
            // With an end time, getHintColor picks the reminder colours; with none, both the
            // reminder and stickcar_back use app_base.
            if (!TextUtils.isEmpty(mNewLists.get(helper.getAdapterPosition()).getSpaceEndTime())) {
                getHintColor(hintView, mNewLists.get(helper.getAdapterPosition()), backTv);
            } else {
                helper.setTextColor(R.id.stickcar_back, context.getResources().getColor(R.color.app_base));
                helper.setTextColor(R.id.stickcar_hint, context.getResources().getColor(R.color.app_base));
            }

            helper.setTextColor(R.id.stickcar_name, context.getResources().getColor(R.color.home_tv_3color));
            helper.setTextColor(R.id.stickcar_money, context.getResources().getColor(R.color.home_tv_3color));
            helper.setTextColor(R.id.stickcar_unit, context.getResources().getColor(R.color.home_tv_3color));
            helper.setTextColor(R.id.stickcar_high, context.getResources().getColor(R.color.home_tv_3color));
            helper.setTextColor(R.id.stickcar_cube, context.getResources().getColor(R.color.home_tv_3color));
            helper.setTextColor(R.id.stickcar_total, context.getResources().getColor(R.color.home_tv_3color));

            // The check icon is shown only in this branch, so only status "0" rows can be ticked
            // from it.
            helper.setVisible(R.id.item_chooseIv, true);

            helper.setBackgroundRes(R.id.stickcar_high, R.mipmap.havecar_have);
            helper.setBackgroundRes(R.id.stickcar_cube, R.mipmap.havecar_have);

            // The unit margin is reset here because the greyed branch may have given this recycled
            // view a 10dp right margin.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) stickcar_unit.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            stickcar_unit.setLayoutParams(layoutParams);
        } else {
            // Every view styled in the active branch is restyled here too, so a recycled holder
            // keeps no active colours or backgrounds.
            helper.setBackgroundRes(R.id.stickcar_high, R.mipmap.havecar_no);
            helper.setTextColor(R.id.stickcar_high, context.getResources().getColor(R.color.search_etbg));
            helper.setTextColor(R.id.stickcar_cube, context.getResources().getColor(R.color.search_etbg));
            helper.setBackgroundRes(R.id.stickcar_cube, R.mipmap.havecar_no);
            helper.setBackgroundRes(R.id.stickcar_type, R.drawable.item_spacelist_unselector);
            helper.setTextColor(R.id.stickcar_name, context.getResources().getColor(R.color.search_etbg));
            helper.setTextColor(R.id.stickcar_money, context.getResources().getColor(R.color.search_etbg));
            helper.setTextColor(R.id.stickcar_unit, context.getResources().getColor(R.color.search_etbg));
            helper.setTextColor(R.id.stickcar_hint, context.getResources().getColor(R.color.search_etbg));
            helper.setTextColor(R.id.stickcar_total, context.getResources().getColor(R.color.search_etbg));
            helper.setVisible(R.id.item_chooseIv, false);
            helper.setTextColor(R.id.stickcar_back, context.getResources().getColor(R.color.search_etbg));
            // The status label shows only when spaceStatus has text; the unit then moves 10dp from
            // it on the right.
            if (!TextUtils.isEmpty(mNewLists.get(helper.getAdapterPosition()).getSpaceStatus())) {
                helper.setVisible(R.id.carstatus, true);
                helper.setText(R.id.carstatus, mNewLists.get(helper.getAdapterPosition()).getSpaceStatus());
                // When the row has an area of "1" or a positive height, the status label drops
                // 15dp from the top; otherwise its top margin is 0. Both cases keep a 10dp right
                // margin.
                if ("1".equals("" + mNewLists.get(helper.getAdapterPosition()).getSpaceArea()) || Double.parseDouble(mNewLists.get(helper.getAdapterPosition()).getHigh() + "") > 0.0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusTv.getLayoutParams();
                    layoutParams.setMargins(0, DataUtil.dip2px(context, 15), DataUtil.dip2px(context, 10), 0);
                    statusTv.setLayoutParams(layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusTv.getLayoutParams();
                    layoutParams.setMargins(0, 0, DataUtil.dip2px(context, 10), 0);
                    statusTv.setLayoutParams(layoutParams);
                }

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) stickcar_unit.getLayoutParams();
                layoutParams.setMargins(0, 0, DataUtil.dip2px(context, 10), 0);
                stickcar_unit.setLayoutParams(layoutParams);
            } else {
                // With no status text the label hides and the unit margin returns to zero.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) stickcar_unit.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                stickcar_unit.setLayoutParams(layoutParams);
                helper.setVisible(R.id.carstatus, false);
            }

        }
        // The position is read when the tap happens, not at bind time, so it follows rows that
        // moved. Status "0" adds the row; any other status deletes it.
        helper.setOnClickListener(R.id.item_chooseIv, v -> {
            if ("0".equals("" + mNewLists.get(helper.getAdapterPosition()).getParkStatus())) {
                carListListener.addDefineCarNo(helper.getAdapterPosition());
            } else {
                carListListener.deleteCarNo(helper.getAdapterPosition());
            }

        });
        // A row-body tap on status "0" goes to onitemClickListener; any other status deletes, as
        // the check icon does.
        helper.setOnClickListener(R.id.stickcar_ll, v -> {
            if ("0".equals("" + mNewLists.get(helper.getAdapterPosition()).getParkStatus())) {
                carListListener.onitemClickListener(helper.getAdapterPosition());
            } else {
                carListListener.deleteCarNo(helper.getAdapterPosition());
            }
        });
        // A hint tap always requests deletion, whatever the status.
        helper.setOnClickListener(R.id.stickcar_hint, v -> {
            carListListener.deleteCarNo(helper.getAdapterPosition());
        });


    }

    /**
     * Both dates are parsed as "yyyy-MM-dd HH:mm:ss"; if either fails to parse, the colours stay
     * as set before, which on a recycled holder may be another row's.
     */
    private void getHintColor(TextView hintView, OptionBean.DataBean.SpaceListBean item, TextView backTv) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            String[] datePoor = DataUtil.getDatePoor(sdf.parse(item.getSpaceEndTime()), sdf.parse(item.getCurrenTime()));
            // appf5 is used only when the first element is at most 0 and the second at most 3, so
            // ["0","2"] gives appf5 while ["1","0"] or ["0","4"] give app_fb.
            if (Double.parseDouble(datePoor[0]) <= 0.0 && Double.parseDouble(datePoor[1]) <= 3.0) {
                hintView.setTextColor(context.getResources().getColor(R.color.appf5));
                backTv.setTextColor(context.getResources().getColor(R.color.appf5));

            } else {
                hintView.setTextColor(context.getResources().getColor(R.color.app_fb));
                backTv.setTextColor(context.getResources().getColor(R.color.app_fb));
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }


    /**
     * Must be called before any tap, because every click handler calls carListListener directly.
     */
    public void setSpceListListener(CarListListener carListListener) {
        this.carListListener = carListListener;
    }

    CarListListener carListListener;


    /**
     * An empty list keeps the previous rows, but the view still refreshes. Any other list becomes
     * the adapter data too, so the row count matches mNewLists.
     */
    public void updateDatas(List<OptionBean.DataBean.SpaceListBean> newLists) {
        if (newLists.size() != 0) {
            mNewLists.clear();
            mNewLists.addAll(newLists);
            // mData now refers to the caller's list itself, while mNewLists holds a copy, so later
            // edits to newLists reach the base data but not mNewLists until updateDatas runs
            // again.
            mData = newLists;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same value, the current row count, so all rows share one view
        // type at any moment.
        return mNewLists.size();
    }
}
