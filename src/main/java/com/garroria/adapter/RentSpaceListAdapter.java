/*
 * Renders rentable parking spaces in item_spacerent rows and sends taps on them to a
 * CarListListener. convert reads most fields from mNewLists at the row's adapter position, not
 * from the bound item, which supplies only the status text. So mNewLists must hold at least as
 * many entries as the base list; the constructor fills it and updateDatas replaces it. Three codes
 * shape each row: spaceType picks the title, sellStatus colours the tags, and rentStatus picks
 * between the normal and greyed styles and decides whether the chooser shows.
 */
package com.garroria.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.OptionBean;
import com.garroria.listener.CarListListener;
import com.garroria.utils.data.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class RentSpaceListAdapter extends BaseQuickAdapter<OptionBean.DataBean.SpaceListBean, BaseViewHolder> {
    CarListListener carListListener;
    List<OptionBean.DataBean.SpaceListBean> mNewLists = new ArrayList<>();
    Context context;
    String type;

    /**
     * data must be non-null: the assert is skipped unless assertions are enabled, and addAll on a
     * null list throws anyway.
     */
    public RentSpaceListAdapter(@Nullable List<OptionBean.DataBean.SpaceListBean> data, Context context, String type) {
        super(R.layout.item_spacerent, data);
        mNewLists.clear();
        this.context = context;
        assert data != null;
        mNewLists.addAll(data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, OptionBean.DataBean.SpaceListBean item) {
        LinearLayout container = helper.getView(R.id.space_comntainer);
        ImageView chooseIv = helper.getView(R.id.item_chooseIv);


        // Appending "" turns spaceType into a string whatever its type, so a null code becomes
        // "null" and falls to the last branch. Type "1" and any other code title the row
        // floor·number, e.g. floor "B1" and number "023" give "B1·023", or just the number when
        // the floor is empty, and hide the remaining count. Type "2" shows the number, or a fixed
        // label if it is empty, plus the usable count in brackets.
        if ("1".equals(mNewLists.get(helper.getAdapterPosition()).getSpaceType() + "")) {
            helper.setVisible(R.id.stickcar_total, false);
            if (!TextUtils.isEmpty(mNewLists.get(helper.getAdapterPosition()).getSpaceFloor())) {
                helper.setText(R.id.stickcar_name, mNewLists.get(helper.getAdapterPosition()).getSpaceFloor() + "·" + mNewLists.get(helper.getAdapterPosition()).getSpaceNo());
            } else {
                helper.setText(R.id.stickcar_name, mNewLists.get(helper.getAdapterPosition()).getSpaceNo());
            }
        } else if ("2".equals(mNewLists.get(helper.getAdapterPosition()).getSpaceType() + "")) {
            helper.setVisible(R.id.stickcar_total, true);
            if (!TextUtils.isEmpty(mNewLists.get(helper.getAdapterPosition()).getSpaceNo())) {
                helper.setText(R.id.stickcar_name, mNewLists.get(helper.getAdapterPosition()).getSpaceNo());
            } else {
                helper.setText(R.id.stickcar_name, "商业车位");
            }
            helper.setText(R.id.stickcar_total, "(剩余" + mNewLists.get(helper.getAdapterPosition()).getUsableCount() + "个)");
        } else {
            helper.setVisible(R.id.stickcar_total, false);
            if (!TextUtils.isEmpty(mNewLists.get(helper.getAdapterPosition()).getSpaceFloor())) {
                helper.setText(R.id.stickcar_name, mNewLists.get(helper.getAdapterPosition()).getSpaceFloor() + "·" + mNewLists.get(helper.getAdapterPosition()).getSpaceNo());
            } else {
                helper.setText(R.id.stickcar_name, mNewLists.get(helper.getAdapterPosition()).getSpaceNo());
            }
        }

        // Any reminder written here is replaced later in this same call by the start–end time
        // range.
        if (!TextUtils.isEmpty(mNewLists.get(helper.getAdapterPosition()).getTimeReminder())) {
            helper.setText(R.id.stickcar_hint, mNewLists.get(helper.getAdapterPosition()).getTimeReminder());
        }


        // isChooose picks the checked or unchecked drawable; both cases are set so a recycled row
        // does not keep another space's choice.
        if (mNewLists.get(helper.getAdapterPosition()).isChooose()) {
            helper.setBackgroundRes(R.id.item_chooseIv, R.drawable.parking_checked);
        } else {
            helper.setBackgroundRes(R.id.item_chooseIv, R.drawable.parking_unchecked);
        }


        helper.setText(R.id.stickcar_hint, mNewLists.get(helper.getAdapterPosition()).getStartTime() + "至" + mNewLists.get(helper.getAdapterPosition()).getEndTime());


        // The container is emptied first because a recycled row still holds the previous space's
        // tags. Each tag inflates its own tag_container view and gets a 10dp right margin,
        // converted to pixels by DataUtil.dip2px. sellStatus "3" gives it the search_etbg colour
        // and havecar_no background; every other code gives home_btn_bg and havecar_have.
        if (mNewLists.get(helper.getAdapterPosition()).getTagList() != null && mNewLists.get(helper.getAdapterPosition()).getTagList().size() > 0) {
            container.removeAllViews();

            for (int j = 0; j < mNewLists.get(helper.getAdapterPosition()).getTagList().size(); j++) {
                View row1 = LayoutInflater.from(context).inflate(R.layout.tag_container, null);
                TextView typeTv = row1.findViewById(R.id.tag_tv);
                typeTv.setText(mNewLists.get(helper.getAdapterPosition()).getTagList().get(j).getValue());

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) typeTv.getLayoutParams();
                layoutParams.setMargins(0, 0, DataUtil.dip2px(context, 10), 0);
                typeTv.setLayoutParams(layoutParams);
                if (!"3".equals(mNewLists.get(helper.getAdapterPosition()).getSellStatus() + "")) {
                    if (typeTv != null) {
                        typeTv.setTextColor(context.getResources().getColor(R.color.home_btn_bg));
                        typeTv.setBackgroundResource(R.mipmap.havecar_have);
                    }
                } else {
                    if (typeTv != null) {
                        typeTv.setTextColor(context.getResources().getColor(R.color.search_etbg));
                        typeTv.setBackgroundResource(R.mipmap.havecar_no);
                    }
                }
                container.addView(row1);
            }
        } else {
            container.removeAllViews();
        }
        // rentStatus "0" and "1" both give the selectable style with a visible chooser and the
        // rent_time icon; "1" also shows spaceStatus in the status view, while "0" hides it. Any
        // other value, null included, greys the texts, swaps in the untime icon, shows the status
        // and makes the chooser INVISIBLE, so it still takes its space in the layout.
        if ("0".equals(mNewLists.get(helper.getAdapterPosition()).getRentStatus())) {
            chooseIv.setVisibility(View.VISIBLE);
            helper.setBackgroundRes(R.id.stickcar_type, R.drawable.item_spacelist_selector);
            helper.setTextColor(R.id.stickcar_name, context.getResources().getColor(R.color.home_tv_3color));
            helper.setTextColor(R.id.stickcar_hint, context.getResources().getColor(R.color.app_fb));
            helper.setTextColor(R.id.stickcar_back, context.getResources().getColor(R.color.app_fb));
            helper.setImageResource(R.id.rentIv,R.mipmap.rent_time);
            helper.setVisible(R.id.status,false);

        } else if("1".equals(mNewLists.get(helper.getAdapterPosition()).getRentStatus())) {
            chooseIv.setVisibility(View.VISIBLE);
            helper.setBackgroundRes(R.id.stickcar_type, R.drawable.item_spacelist_selector);
            helper.setTextColor(R.id.stickcar_name, context.getResources().getColor(R.color.home_tv_3color));
            helper.setTextColor(R.id.stickcar_hint, context.getResources().getColor(R.color.app_fb));
            helper.setTextColor(R.id.stickcar_back, context.getResources().getColor(R.color.app_fb));
            helper.setImageResource(R.id.rentIv,R.mipmap.rent_time);
            helper.setVisible(R.id.status,true);
            helper.setText(R.id.status,item.getSpaceStatus());
            helper.setTextColor(R.id.status, context.getResources().getColor(R.color.app_fb));

        }else{
            helper.setBackgroundRes(R.id.stickcar_type, R.drawable.item_spacelist_unselector);
            helper.setTextColor(R.id.stickcar_name, context.getResources().getColor(R.color.search_etbg));
            helper.setTextColor(R.id.stickcar_hint, context.getResources().getColor(R.color.search_etbg));
            helper.setTextColor(R.id.stickcar_back, context.getResources().getColor(R.color.search_etbg));
            helper.setImageResource(R.id.rentIv,R.mipmap.untime);
            helper.setVisible(R.id.status,true);
            helper.setText(R.id.status,item.getSpaceStatus());
            helper.setTextColor(R.id.status, context.getResources().getColor(R.color.search_etbg));
            chooseIv.setVisibility(View.INVISIBLE);
        }



        // Each handler reads the adapter position at click time and needs setSpceListListener
        // called first. The chooser calls addDefineCarNo, both the hint text and its surrounding
        // hintll area call deleteCarNo, and the row body stickcar_ll calls onitemClickListener.
        helper.setOnClickListener(R.id.item_chooseIv, view -> {
            carListListener.addDefineCarNo(helper.getAdapterPosition());
        });
        helper.setOnClickListener(R.id.stickcar_hintll, view -> {
            carListListener.deleteCarNo(helper.getAdapterPosition());
        });
        helper.setOnClickListener(R.id.stickcar_ll, view -> {
            carListListener.onitemClickListener(helper.getAdapterPosition());
        });
        helper.setOnClickListener(R.id.stickcar_hint, view -> {
            carListListener.deleteCarNo(helper.getAdapterPosition());
        });

    }

    public void setSpceListListener(CarListListener carListener) {
        this.carListListener = carListener;
    }


    /**
     * An empty list keeps the previous mNewLists, yet the view still redraws; the base adapter's
     * own list is not changed here.
     */
    public void updateDatas(List<OptionBean.DataBean.SpaceListBean> newLists) {
        if (newLists.size() != 0) {
            mNewLists.clear();
            mNewLists.addAll(newLists);
        }
        notifyDataSetChanged();
    }





    /**
     * Every row reports the same view type, the current size of mNewLists: with 4 spaces each
     * position returns 4, and the value shifts whenever the list grows or shrinks.
     */
    @Override
    public int getItemViewType(int position) {
        return mNewLists.size();
    }
}
