/*
 * Binds each selectable parking space to a list row, labelling it private, commercial or
 * temporary, filling in name, price, unit, reminder and tag chips, and colouring it by whether its
 * park status is "0". The adapter keeps its own copy of the spaces, filled by the constructor and
 * updateDatas, and convert reads that copy by adapter position for the marquee check and the tags,
 * while the other fields come from the bound item. Taps are forwarded to the CarListListener given
 * to setSpceListListener, which has to be set before any row is tapped. The privilege icon instead
 * opens a web page.
 */
package com.garroria.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.ChooseSpace;
import com.garroria.listener.CarListListener;
import com.garroria.ui.PassWebViewActivity;
import com.garroria.utils.data.DataUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择车位
 */
public class ChooseSpaceListAdapter extends BaseQuickAdapter<ChooseSpace.DataBean.CanSpacesBean, BaseViewHolder> {

    /**
     * Used for colours, dp conversion, tag inflation and starting the rule page.
     */
    Context context;
    /**
     * Copy of the spaces indexed by adapter position in convert; it has to line up with the list
     * handed to BaseQuickAdapter, or the tags and marquee come from a different space than the
     * rest of the row.
     */
    List<ChooseSpace.DataBean.CanSpacesBean> mNewLists = new ArrayList<>();
    /**
     * Receives row, select and hint taps; it stays null until setSpceListListener is called.
     */
    CarListListener carListListener;

    /**
     * Passes data to BaseQuickAdapter and also copies its elements into mNewLists, so later
     * additions to that list object do not reach the copy.
     */
    public ChooseSpaceListAdapter(@Nullable List<ChooseSpace.DataBean.CanSpacesBean> data, Context context) {
        super(R.layout.item_spacelist, data);
        this.context = context;
        mNewLists.clear();
        assert data != null;
        mNewLists.addAll(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseSpace.DataBean.CanSpacesBean item) {
        // These TextView objects are kept because getHintColor and the layout-param edits below
        // need the views themselves rather than ids.
        TextView hintView = helper.getView(R.id.stickcar_hint);
        TextView backTv = helper.getView(R.id.stickcar_back);
        helper.setVisible(R.id.item_chooseIv,false);
        //主容器 tag类型容器盛放的容器
        LinearLayout container = helper.getView(R.id.space_comntainer);
        TextView stickcar_unit = helper.getView(R.id.stickcar_unit);
        TextView nameTv = helper.getView(R.id.stickcar_name);
        // Concatenating with "" lets the check work for whatever type the getter returns; a null
        // type becomes "null" and falls through to the temporary branch.
        if ("1".equals("" + item.getSpaceType())) {//私桩
            helper.setText(R.id.stickcar_type, "私");
            //避免item复用机制出现重叠的现象 那么已复用的item状态该如何改变  我们需要手动的去做处理
            helper.setVisible(R.id.stickcar_total, false);//总台数
            if (!TextUtils.isEmpty(item.getSpaceFloor())) {
                // With floor "B2" and number "015" the name reads "B2·015"; with no floor, only
                // the number is shown.
                helper.setText(R.id.stickcar_name, item.getSpaceFloor() + "·" + item.getSpaceNo());
            } else {
                helper.setText(R.id.stickcar_name, item.getSpaceNo());
            }
            // The name width is reset in every branch because a recycled row may still carry
            // another branch's layout params.
            LinearLayout.LayoutParams nameLayoutParams = (LinearLayout.LayoutParams) nameTv.getLayoutParams();
            nameLayoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            nameTv.setLayoutParams(nameLayoutParams);
            helper.getView(R.id.stickcar_name).setSelected(false);//先设置不要滚动
            helper.setTextColor(R.id.stickcar_total, context.getResources().getColor(R.color.home_tv_color));
        } else if ("2".equals("" + item.getSpaceType())) {//商业车位
            helper.setText(R.id.stickcar_type, "商");
            helper.setVisible(R.id.stickcar_total, true);//总台数
            if (!TextUtils.isEmpty(item.getSpaceNo())) {
                helper.setText(R.id.stickcar_name, item.getSpaceNo());
            } else {
                helper.setText(R.id.stickcar_name, "商业车位");
            }
            //车位号过长时开启跑马灯效果
            String spaceNo = mNewLists.get(helper.getAdapterPosition()).getSpaceNo();
            if (spaceNo != null && spaceNo.length() > 9) {
                helper.getView(R.id.stickcar_name).setSelected(true);
                LinearLayout.LayoutParams nameLayoutParams = (LinearLayout.LayoutParams) nameTv.getLayoutParams();
                nameLayoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                // Weight 1 lets the name take the row's spare width; a 10-character number such as
                // "A1-0000123" passes the length > 9 test and scrolls, while a 9-character one
                // does not.
                nameLayoutParams.weight = 1;
                nameTv.setLayoutParams(nameLayoutParams);

            } else {//车位号较短时停止滚动
                LinearLayout.LayoutParams nameLayoutParams = (LinearLayout.LayoutParams) nameTv.getLayoutParams();
                nameLayoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                nameTv.setLayoutParams(nameLayoutParams);
                helper.getView(R.id.stickcar_name).setSelected(false);//先设置不要滚动
            }

            // Shows the remaining count; a usable count of 5 gives "(剩余5个)".
            helper.setText(R.id.stickcar_total, "(剩余" + item.getUsableCount() + "个)");
            helper.setTextColor(R.id.stickcar_total, context.getResources().getColor(R.color.home_tv_color));
        } else {
            // Any type other than "1" or "2" is treated as temporary, labelled 临, and hides the
            // remaining count.
            LinearLayout.LayoutParams nameLayoutParams = (LinearLayout.LayoutParams) nameTv.getLayoutParams();
            nameLayoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            nameTv.setLayoutParams(nameLayoutParams);
            helper.getView(R.id.stickcar_name).setSelected(false);//先设置不要滚动
            helper.setTextColor(R.id.stickcar_total, context.getResources().getColor(R.color.home_tv_color));
            helper.setVisible(R.id.stickcar_total, false);//总台数
            helper.setText(R.id.stickcar_type, "临");
            if (!TextUtils.isEmpty(item.getSpaceFloor())) {
                helper.setText(R.id.stickcar_name, item.getSpaceFloor() + "·" + item.getSpaceNo());
            } else {
                helper.setText(R.id.stickcar_name, item.getSpaceNo());
            }
        }


        // Appending "" lets price and unit of any value type be passed to setText as text.
        helper.setText(R.id.stickcar_money, item.getPrice() + "");
        helper.setText(R.id.stickcar_unit, item.getUnit() + "");
        helper.setText(R.id.stickcar_hint, item.getTimeReminder());
        //因为复用机制 每一项都需要重新设置标签
        if (mNewLists.get(helper.getAdapterPosition()).getTagList() != null && mNewLists.get(helper.getAdapterPosition()).getTagList().size() > 0) {
            container.removeAllViews();//需要先移除所有的子View 否者每次将会不断的加载新的item
            for (int i = 0; i < mNewLists.get(helper.getAdapterPosition()).getTagList().size(); i++) {
                // Inflated without a parent, so typeTv's layout params come from its parent inside
                // the inflated layout, and the cast relies on that parent being a LinearLayout.
                View view = LayoutInflater.from(context).inflate(R.layout.tag_container, null);
                TextView typeTv = view.findViewById(R.id.tag_tv);
                typeTv.setText(mNewLists.get(helper.getAdapterPosition()).getTagList().get(i).getValue());
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) typeTv.getLayoutParams();
                // A 10dp right margin spaces the chips apart.
                params.setMargins(0, 0, DataUtil.dip2px(context, 10), 0);
                typeTv.setLayoutParams(params);
                // Chip colour follows the space's park status: "0" uses home_btn_bg on
                // havecar_have, and any other value uses search_etbg on havecar_no.
                if ("0".equals("" + mNewLists.get(helper.getAdapterPosition()).getParkStatus())) {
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
                container.addView(view);
            }
        } else {
            container.removeAllViews();
        }


        // Park status "0" gives the active styling; any other value uses the unselector badge,
        // hides the privilege icon and sets all row text to home_tv_color.
        if ("0".equals("" + item.getParkStatus())) {
            //更换特权车位的背景
            if (!TextUtils.isEmpty(item.getDxType())) {
                if ("1".equals(item.getDxType())){
                    helper.setText(R.id.stickcar_type, "特");
                    helper.setVisible(R.id.car_dx, true);//特性车位
                    helper.setBackgroundRes(R.id.stickcar_type, R.drawable.item_spacelist_selector1);
                }else {
                    helper.setBackgroundRes(R.id.stickcar_type, R.drawable.item_spacelist_selector);
                    helper.setVisible(R.id.car_dx, false);//特性车位
                }
            } else {
                helper.setBackgroundRes(R.id.stickcar_type, R.drawable.item_spacelist_selector);
                helper.setVisible(R.id.car_dx, false);//特性车位
            }
            // Only when an end time is present can getHintColor compute the reminder colour;
            // without one, hint and back text use app_base.
            if (!TextUtils.isEmpty(item.getSpaceEndTime())) {
                getHintColor(hintView, item, backTv);
            } else {
                helper.setTextColor(R.id.stickcar_back, context.getResources().getColor(R.color.app_base));
                helper.setTextColor(R.id.stickcar_hint, context.getResources().getColor(R.color.app_base));
            }
            helper.setTextColor(R.id.stickcar_name, context.getResources().getColor(R.color.home_tv_3color));
            helper.setTextColor(R.id.stickcar_money, context.getResources().getColor(R.color.home_tv_3color));
            helper.setTextColor(R.id.stickcar_unit, context.getResources().getColor(R.color.home_tv_3color));
            // The unit gets the same 10dp right margin in both branches.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) stickcar_unit.getLayoutParams();
            layoutParams.setMargins(0, 0, DataUtil.dip2px(context, 10), 0);
            stickcar_unit.setLayoutParams(layoutParams);
        } else {
            helper.setVisible(R.id.car_dx, false);//特性车位
            helper.setBackgroundRes(R.id.stickcar_type, R.drawable.item_spacelist_unselector);
            helper.setTextColor(R.id.stickcar_name, context.getResources().getColor(R.color.home_tv_color));
            helper.setTextColor(R.id.stickcar_money, context.getResources().getColor(R.color.home_tv_color));
            helper.setTextColor(R.id.stickcar_unit, context.getResources().getColor(R.color.home_tv_color));
            helper.setTextColor(R.id.stickcar_hint, context.getResources().getColor(R.color.home_tv_color));
            helper.setTextColor(R.id.stickcar_back, context.getResources().getColor(R.color.home_tv_color));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) stickcar_unit.getLayoutParams();
            layoutParams.setMargins(0, 0, DataUtil.dip2px(context, 10), 0);
            stickcar_unit.setLayoutParams(layoutParams);
        }

        // Listeners are reattached on each bind and read the position at tap time, so they report
        // where the row is now rather than where it was bound.
        helper.setOnClickListener(R.id.stickcar_ll, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carListListener.onitemClickListener(helper.getAdapterPosition());
            }
        });
        // The select icon is hidden above, but it forwards the same position as the row.
        helper.setOnClickListener(R.id.item_chooseIv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carListListener.onitemClickListener(helper.getAdapterPosition());
            }
        });

        // Tapping the reminder text calls deleteCarNo instead of the item click.
        helper.setOnClickListener(R.id.stickcar_hint, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carListListener.deleteCarNo(helper.getAdapterPosition());
            }
        });
        helper.setOnClickListener(R.id.car_dx, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the privilege rules in PassWebViewActivity, passing the page address and
                // the title as the url and title extras.
                Intent intent = new Intent(context, PassWebViewActivity.class);
                intent.putExtra("url", "https://parking.example/h5/client/agreement/privilegeRule.html");
                intent.putExtra("title", "特权规则");
                context.startActivity(intent);
            }
        });


    }


    /**
     * Parses the space's end time and the time from getCurrenTime with the same pattern, passes
     * both to DataUtil.getDatePoor, and tests the first two entries of the returned array. If the
     * first is at most 0 and the second at most 3, hint and back text use appf5; otherwise they
     * use app_fb. A ParseException is printed and leaves the colours as they were, and entries
     * that are not numbers throw NumberFormatException, which is not caught.
     */
    private void getHintColor(TextView hintView, ChooseSpace.DataBean.CanSpacesBean mNewList, TextView backTv) {
        SimpleDateFormat bf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            String[] dateArr = DataUtil.getDatePoor(bf.parse(mNewList.getSpaceEndTime()), bf.parse(mNewList.getCurrenTime()));
            if (Double.parseDouble(dateArr[0]) <= 0 && Double.parseDouble(dateArr[1]) <= 3) {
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

    public void setSpceListListener(CarListListener carListListener) {
        this.carListListener = carListListener;
    }

    /**
     * Replaces the copy only when the new list has elements, so an empty list keeps the old copy
     * while still redrawing every row; the list that BaseQuickAdapter binds from is not changed
     * here.
     */
    public void updateDatas(List<ChooseSpace.DataBean.CanSpacesBean> mNewLists) {

        if (mNewLists.size() != 0) {
            this.mNewLists.clear();
            this.mNewLists.addAll(mNewLists);

        }
        this.notifyDataSetChanged();
    }
}
