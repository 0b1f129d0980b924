/*
 * Binds parking-space rows in a RecyclerView. For each OptionBean.DataBean.SpaceListBean it fills
 * the item_spacelist layout, choosing labels, colours, visibility and widths from the bean's
 * spaceType, parkStatus, sellStatus and dxType and from the adapter-wide type string, where "1"
 * and "3" select two different row presentations. The adapter keeps its own copy of the rows in
 * mNewLists, filled by the constructor and updateDatas, and convert reads most fields from that
 * copy at the holder's adapter position. Taps on the row, the choose icon and the hint are passed
 * by position to a CarListListener that must first be installed with setSpceListListener. A tap on
 * the privilege marker opens PassWebViewActivity, and getHintColor colours the hint from the gap
 * between the row's end time and current time.
 */
package com.garroria.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.garroria.ui.PassWebViewActivity;
import com.garroria.utils.data.DataUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows are recycled, so a view attribute set in one branch of convert stays on a reused holder
 * unless another branch resets it. A change to one branch usually needs matching changes in its
 * sibling branches.
 */
public class SecondSpaceListAdapter extends BaseQuickAdapter<OptionBean.DataBean.SpaceListBean, BaseViewHolder> {
    Context context;
    /**
     * Adapter-owned copy of the rows. convert, the click handlers and getItemViewType read this
     * list rather than the one held by the base class, while updateDatas replaces only this copy,
     * so the two lists have to be kept in step.
     */
    List<OptionBean.DataBean.SpaceListBean> mNewLists = new ArrayList<>();
    /**
     * Receives row taps. It stays null until setSpceListListener is called, and every click
     * handler in convert calls it without a null check.
     */
    CarListListener carListListener;
    /**
     * Presentation mode, compared only against "1" and "3". Any other value skips all the
     * mode-specific blocks in convert, so those views keep their layout defaults or the values
     * from an earlier bind.
     */
    String type;
    /**
     * Hands data to the base class and also copies it into mNewLists. Afterwards there are two
     * separate list objects holding the same beans.
     */
    public SecondSpaceListAdapter(@Nullable List<OptionBean.DataBean.SpaceListBean> data,Context context,String type) {
        super(R.layout.item_spacelist, data);
        this.context=context;
        this.type=type;
        mNewLists.clear();
        // Assertions are normally disabled on Android, so a null data list gets past this line and
        // addAll then throws NullPointerException.
        assert data != null;
        mNewLists.addAll(data);

    }

    /**
     * Runs once per bound row, always in the same order: name and badge by spaceType, then the
     * choose-icon background, the mode's price block, the hint text, the tag chips, the mode's
     * status block, and finally the click listeners. Some later steps write to views that earlier
     * steps already set, such as the badge text, car_dx and stickcar_hint visibility, and the
     * later write wins.
     */
    @Override
    protected void convert(BaseViewHolder helper, OptionBean.DataBean.SpaceListBean item) {
        // These views are needed outside the helper setters: hintView and backTv go to
        // getHintColor, nameTv and stickcar_unit have their LayoutParams edited, container
        // receives tag views, and item_chooseIv is hidden directly in the last sell-status branch.
        TextView hintView=helper.getView(R.id.stickcar_hint);
        TextView backTv=helper.getView(R.id.stickcar_back);
        TextView view=helper.getView(R.id.carstatus);
        ImageView item_chooseIv=helper.getView(R.id.item_chooseIv);
        TextView view1=helper.getView(R.id.stickcar_money);
        TextView stickcar_unit=helper.getView(R.id.stickcar_unit);
        TextView nameTv=helper.getView(R.id.stickcar_name);
        LinearLayout container = helper.getView(R.id.space_comntainer);
        // spaceType is turned into a string with + "", so both a numeric getter and a String
        // getter compare correctly. A null spaceType becomes "null", matches neither test and
        // falls to the final else branch.
        if ("1".equals(mNewLists.get(helper.getAdapterPosition()).getSpaceType() + "")) {
            // The badge letter depends on both spaceType and type. When type is neither "1" nor
            // "3" it is not set at all, and in mode "1" a dxType of "1" overwrites it later with
            // "特".
            if ("1".equals(type)) {
                helper.setText(R.id.stickcar_type, "私");
            } else if ("3".equals(type)) {
                helper.setText(R.id.stickcar_type, "购");
            }
            // The remaining-count text is shown only for spaceType "2" in mode "1"; here it is
            // hidden.
            helper.setVisible(R.id.stickcar_total, false);
            // With a floor the name is floor·number, so floor "B1" and number "023" give "B1·023".
            // Without a floor the name is the number alone.
            if (!TextUtils.isEmpty(mNewLists.get(helper.getAdapterPosition()).getSpaceFloor())) {
                helper.setText(R.id.stickcar_name, mNewLists.get(helper.getAdapterPosition()).getSpaceFloor() + "·" + mNewLists.get(helper.getAdapterPosition()).getSpaceNo());
            } else {
                helper.setText(R.id.stickcar_name, mNewLists.get(helper.getAdapterPosition()).getSpaceNo());
            }

            // A long number makes the name fill the rest of the row with weight 1 and marks the
            // view selected, the state a marquee-ellipsized TextView needs before it scrolls. Here
            // the limit is 7 characters, so "A-12345" (7) keeps WRAP_CONTENT and "A-123456" (8)
            // goes full width; the other branches use 9.
            if (mNewLists.get(helper.getAdapterPosition()).getSpaceNo().length() > 7) {
                helper.getView(R.id.stickcar_name).setSelected(true);
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) nameTv.getLayoutParams();
                linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                linearParams.weight = 1;
                nameTv.setLayoutParams(linearParams);
            } else {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) nameTv.getLayoutParams();
                linearParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                nameTv.setLayoutParams(linearParams);
                helper.getView(R.id.stickcar_name).setSelected(false);
            }
            helper.setTextColor(R.id.stickcar_total, context.getResources().getColor(R.color.home_tv_color));
        } else if ("2".equals(mNewLists.get(helper.getAdapterPosition()).getSpaceType() + "")) {
            if ("1".equals(type)) {
                helper.setText(R.id.stickcar_type, "商");
            } else if ("3".equals(type)) {
                helper.setText(R.id.stickcar_type, "购");
            }
            if ("1".equals(type)) {
                helper.setVisible(R.id.stickcar_total, true);
            } else if ("3".equals(type)) {
                helper.setVisible(R.id.stickcar_total, false);
            }
            // An empty or null number falls back to the fixed label "商业车位".
            if (!TextUtils.isEmpty(mNewLists.get(helper.getAdapterPosition()).getSpaceNo())) {
                helper.setText(R.id.stickcar_name, mNewLists.get(helper.getAdapterPosition()).getSpaceNo());
            } else {
                helper.setText(R.id.stickcar_name, "商业车位");
            }
            // This branch checks the number for null before taking its length, and its limit is 9
            // characters: a 10-character number gets the full-width marquee layout, a 9-character
            // one keeps WRAP_CONTENT.
            if (mNewLists.get(helper.getAdapterPosition()).getSpaceNo() != null && mNewLists.get(helper.getAdapterPosition()).getSpaceNo().length() > 9) {
                helper.getView(R.id.stickcar_name).setSelected(true);
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) nameTv.getLayoutParams();
                linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                linearParams.weight = 1;
                nameTv.setLayoutParams(linearParams);
            }else {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) nameTv.getLayoutParams();
                linearParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                nameTv.setLayoutParams(linearParams);
                helper.getView(R.id.stickcar_name).setSelected(false);
            }
            helper.setTextColor(R.id.stickcar_total, context.getResources().getColor(R.color.home_tv_color));
            // The count is concatenated as returned, so a getUsableCount() of 4 gives "(剩余4个)".
            helper.setText(R.id.stickcar_total, "(剩余" + mNewLists.get(helper.getAdapterPosition()).getUsableCount() + "个)");
        } else {
            if (mNewLists.get(helper.getAdapterPosition()).getSpaceNo().length() > 9) {
                helper.getView(R.id.stickcar_name).setSelected(true);
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) nameTv.getLayoutParams();
                linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                linearParams.weight = 1;
                nameTv.setLayoutParams(linearParams);
            }else {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) nameTv.getLayoutParams();
                linearParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                nameTv.setLayoutParams(linearParams);
                helper.getView(R.id.stickcar_name).setSelected(false);
            }
            helper.setTextColor(R.id.stickcar_total, context.getResources().getColor(R.color.home_tv_color));
            helper.setVisible(R.id.stickcar_total, false);
            if ("1".equals(type)) {
                helper.setText(R.id.stickcar_type, "临");
            } else if ("3".equals(type)) {
                helper.setText(R.id.stickcar_type, "购");
            }
            if (!TextUtils.isEmpty(mNewLists.get(helper.getAdapterPosition()).getSpaceFloor())) {
                helper.setText(R.id.stickcar_name, mNewLists.get(helper.getAdapterPosition()).getSpaceFloor() + "·" + mNewLists.get(helper.getAdapterPosition()).getSpaceNo());
            } else {
                helper.setText(R.id.stickcar_name, mNewLists.get(helper.getAdapterPosition()).getSpaceNo());
            }
        }
          // The choose icon's background follows the bean's isChooose flag. The selection state
          // lives in the bean, so it survives holder recycling.
          if (mNewLists.get(helper.getAdapterPosition()).isChooose()) {
            helper.setBackgroundRes(R.id.item_chooseIv, R.drawable.parking_checked);
        } else {
            helper.setBackgroundRes(R.id.item_chooseIv, R.drawable.parking_unchecked);
        }
         // Mode "1" price block: shows the unit, car number, hint and back text, hides the sell
         // price, and writes the unit and price exactly as returned.
         if ("1".equals(type)) {
            helper.setVisible(R.id.stickcar_unit,true);
            helper.setVisible(R.id.stickcar_sellprice,false);
            helper.setVisible(R.id.stickcar_carno,true);
            helper.setVisible(R.id.stickcar_hint,true);
             // A dxType of "1" replaces the badge letter chosen above with "特" and shows the
             // car_dx marker; any other or empty value hides the marker. This runs after the
             // spaceType block, which is why "特" wins.
             if (!TextUtils.isEmpty(item.getDxType())){
                 if("1".equals(item.getDxType())){
                     helper.setText(R.id.stickcar_type, "特");
                     helper.setVisible(R.id.car_dx, true);
                 }else {
                     helper.setVisible(R.id.car_dx, false);
                 }
             }else {
                 helper.setVisible(R.id.car_dx, false);
             }
            helper.setVisible(R.id.stickcar_back,true);
            helper.setTextColor(R.id.stickcar_unit, mContext.getResources().getColor(R.color.home_tv_3color));
             // The + "" turns a null unit or price into the text "null" rather than throwing.
             helper.setText(R.id.stickcar_unit,mNewLists.get(helper.getAdapterPosition()).getUnit()+"");
             helper.setText(R.id.stickcar_money,mNewLists.get(helper.getAdapterPosition()).getPrice()+"");
        }else if ("3".equals(type)){
             helper.setVisible(R.id.stickcar_unit,true);
             helper.setVisible(R.id.stickcar_hint,false);
             helper.setVisible(R.id.stickcar_back,false);
             helper.setVisible(R.id.stickcar_carno,false);
             helper.setVisible(R.id.car_dx,false);
             helper.setVisible(R.id.stickcar_sellprice,true);
             helper.setText(R.id.stickcar_unit, "总价");
             helper.setTextColor(R.id.stickcar_unit, mContext.getResources().getColor(R.color.home_tv_color));
             helper.setText(R.id.stickcar_sellprice,"定金:"+mNewLists.get(helper.getAdapterPosition()).getDeposit()+"元");
             // With a unit, the money text is the sell price followed by the unit, so "20" and "万"
             // give "20万". Without a unit it is the sell price alone.
             if(!TextUtils.isEmpty(mNewLists.get(helper.getAdapterPosition()).getUnit())){
                 helper.setText(R.id.stickcar_money,mNewLists.get(helper.getAdapterPosition()).getSellPrice()+mNewLists.get(helper.getAdapterPosition()).getUnit());
             }else {
                 helper.setText(R.id.stickcar_money,mNewLists.get(helper.getAdapterPosition()).getSellPrice());
             }
         }
        // Set in every mode, including mode "3", where the hint view has just been hidden.
        helper.setText(R.id.stickcar_hint,mNewLists.get(helper.getAdapterPosition()).getTimeReminder());
        // Tags are rebuilt from scratch on each bind. removeAllViews first drops chips left on a
        // recycled holder, and the else branch clears them when this row has no tags, so chips
        // never pile up.
        if (mNewLists.get(helper.getAdapterPosition()).getTagList() != null&&mNewLists.get(helper.getAdapterPosition()).getTagList().size()>0) {
            container.removeAllViews();
            for (int i = 0; i < mNewLists.get(helper.getAdapterPosition()).getTagList().size(); i++) {
                // Inflated with a null root and then added to container. The cast below only works
                // if tag_tv's parent in tag_container is a LinearLayout; through it each chip gets
                // a 10dp right margin via DataUtil.dip2px.
                View tagView = LayoutInflater.from(context).inflate(R.layout.tag_container, null);
                TextView typeTv = tagView.findViewById(R.id.tag_tv);
                typeTv.setText(mNewLists.get(helper.getAdapterPosition()).getTagList().get(i).getValue());
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) typeTv.getLayoutParams();
                linearParams.setMargins(0,0, DataUtil.dip2px(context,10),0);
                typeTv.setLayoutParams(linearParams);
                // Chip styling. In mode "1", parkStatus "0", "1" and "3" use home_btn_bg text on
                // havecar_have, and any other status uses search_etbg on havecar_no. In mode "3"
                // only sellStatus "3" gets the grey havecar_no style. In any other mode the chips
                // keep their inflated look.
                if ("1".equals(type)){
                    if ("0".equals(mNewLists.get(helper.getAdapterPosition()).getParkStatus()+ "")) {
                        if (typeTv != null) {
                            typeTv.setTextColor(context.getResources().getColor(R.color.home_btn_bg));
                            typeTv.setBackgroundResource(R.mipmap.havecar_have);
                        }
                    } else if ("1".equals(mNewLists.get(helper.getAdapterPosition()).getParkStatus() + "") ||
                            "3".equals(mNewLists.get(helper.getAdapterPosition()).getParkStatus() + "")) {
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
                }else if ("3".equals(type)){
                    if ("3".equals(mNewLists.get(helper.getAdapterPosition()).getSellStatus() + "") ) {
                        if (typeTv != null) {
                            typeTv.setTextColor(context.getResources().getColor(R.color.search_etbg));
                            typeTv.setBackgroundResource(R.mipmap.havecar_no);
                        }

                    } else {
                        if (typeTv != null) {
                            typeTv.setTextColor(context.getResources().getColor(R.color.home_btn_bg));
                            typeTv.setBackgroundResource(R.mipmap.havecar_have);
                        }
                    }
                }

                container.addView(tagView);
            }
        } else {
            container.removeAllViews();
        }
        // Mode "1" status block, split by parkStatus. "0" keeps the row selectable; "1" or "3"
        // show the car number and status text with the choose icon hidden; anything else greys the
        // whole row.
        if ("1".equals(type)){
            helper.setVisible(R.id.stickcar_hintll,true);
            // stickcar_statusLL is only used by mode "3", so it is hidden here.
            helper.setVisible(R.id.stickcar_statusLL,false);
            if ("0".equals(mNewLists.get(helper.getAdapterPosition()).getParkStatus()+"")){
                helper.setVisible(R.id.carstatus,false);
                // The badge background is item_spacelist_selector1 only for dxType "1"; otherwise
                // it is item_spacelist_selector. The car number is cleared on every path.
                if (!TextUtils.isEmpty(item.getDxType())){
                    if("1".equals(item.getDxType())){
                        helper.setVisible(R.id.car_dx, true);
                        helper.setBackgroundRes(R.id.stickcar_type,R.drawable.item_spacelist_selector1);
                    }else {
                        helper.setBackgroundRes(R.id.stickcar_type,R.drawable.item_spacelist_selector);
                    }
                    helper.setText(R.id.stickcar_carno,"");
                }else {
                helper.setText(R.id.stickcar_carno,"");
                helper.setBackgroundRes(R.id.stickcar_type,R.drawable.item_spacelist_selector);
                }
                // The hint and back colours come from getHintColor only when an end time exists;
                // without one both use app_base.
                if (!TextUtils.isEmpty(mNewLists.get(helper.getAdapterPosition()).getSpaceEndTime())){
                    getHintColor(hintView, mNewLists.get(helper.getAdapterPosition()), backTv);

                }else {
                    helper.setTextColor(R.id.stickcar_back, context.getResources().getColor(R.color.app_base));
                    helper.setTextColor(R.id.stickcar_hint, context.getResources().getColor(R.color.app_base));
                }
                helper.setTextColor(R.id.stickcar_name, context.getResources().getColor(R.color.home_tv_3color));
                helper.setTextColor(R.id.stickcar_money, context.getResources().getColor(R.color.home_tv_3color));
                helper.setTextColor(R.id.stickcar_unit, context.getResources().getColor(R.color.home_tv_3color));
                helper.setTextColor(R.id.car_dx, context.getResources().getColor(R.color.app_base));
                helper.setTextColor(R.id.stickcar_total, context.getResources().getColor(R.color.home_tv_color));
                // Only this parkStatus shows the choose icon. Because carstatus stays hidden, the
                // unit loses its right margin.
                helper.setVisible(R.id.item_chooseIv, true);
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) stickcar_unit.getLayoutParams();
                linearParams.setMargins(0,0,0,0);
                stickcar_unit.setLayoutParams(linearParams);
            }else {
                // car_dx is hidden first and shown again below only when parkStatus is "1" or "3"
                // and dxType is "1".
                helper.setVisible(R.id.car_dx,false);
                if ("1".equals(mNewLists.get(helper.getAdapterPosition()).getParkStatus() + "") ||
                        "3".equals(mNewLists.get(helper.getAdapterPosition()).getParkStatus() + "")) {
                         helper.setVisible(R.id.carstatus, false);
                    // An empty car number is written as "" so a recycled holder does not keep
                    // another row's plate.
                    if (!TextUtils.isEmpty(mNewLists.get(helper.getAdapterPosition()).getCarNo())){
                        helper.setText(R.id.stickcar_carno, mNewLists.get(helper.getAdapterPosition()).getCarNo());
                    }else {
                        helper.setText(R.id.stickcar_carno, "");
                    }
                    if (!TextUtils.isEmpty(item.getDxType())){
                        if("1".equals(item.getDxType())){
                            helper.setVisible(R.id.car_dx, true);
                            helper.setBackgroundRes(R.id.stickcar_type,R.drawable.item_spacelist_selector1);
                        }else {
                            helper.setBackgroundRes(R.id.stickcar_type,R.drawable.item_spacelist_selector);
                        }
                    }else {
                         helper.setBackgroundRes(R.id.stickcar_type,R.drawable.item_spacelist_selector);
                    }

                    if (!TextUtils.isEmpty(mNewLists.get(helper.getAdapterPosition()).getSpaceEndTime())){
                        getHintColor(hintView, mNewLists.get(helper.getAdapterPosition()), backTv);

                    }else {
                        helper.setTextColor(R.id.stickcar_back, context.getResources().getColor(R.color.app_base));
                        helper.setTextColor(R.id.stickcar_hint, context.getResources().getColor(R.color.app_base));
                    }
                    helper.setTextColor(R.id.stickcar_name, context.getResources().getColor(R.color.home_tv_3color));
                    helper.setTextColor(R.id.stickcar_money, context.getResources().getColor(R.color.home_tv_3color));
                    helper.setTextColor(R.id.stickcar_unit, context.getResources().getColor(R.color.home_tv_3color));
                    helper.setTextColor(R.id.car_dx, context.getResources().getColor(R.color.app_base));
                    helper.setTextColor(R.id.stickcar_total, context.getResources().getColor(R.color.home_tv_color));
                    // The choose icon is hidden in this state, and the unit gets a 10dp right
                    // margin to leave room for carstatus.
                    helper.setVisible(R.id.item_chooseIv, false);
                    helper.setText(R.id.carstatus,mNewLists.get(helper.getAdapterPosition()).getSpaceStatus());
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) stickcar_unit.getLayoutParams();
                    linearParams.setMargins(0,0, DataUtil.dip2px(context,10),0);
                    stickcar_unit.setLayoutParams(linearParams);
                       // carstatus is shown only when the status text is non-empty and dxType is
                       // not "1". With an empty status it stays hidden from the setVisible(false)
                       // above. The text was already set just before, so the setText inside
                       // repeats it.
                       if (!TextUtils.isEmpty(mNewLists.get(helper.getAdapterPosition()).getSpaceStatus())){
                           if (!TextUtils.isEmpty(item.getDxType())){
                               if("1".equals(item.getDxType())){
                                   helper.setVisible(R.id.carstatus, false);
                               }else {
                                   helper.setVisible(R.id.carstatus, true);
                               }
                           }else {
                               helper.setVisible(R.id.carstatus, true);
                           }
                    helper.setText(R.id.carstatus, mNewLists.get(helper.getAdapterPosition()).getSpaceStatus());
                       }
                } else {
                         // Any other parkStatus: grey search_etbg text, the unselector badge
                         // background and no choose icon. The unit margin is 10dp when carstatus
                         // has text to show and zero when it does not.
                         helper.setText(R.id.stickcar_carno,"");
                        helper.setBackgroundRes(R.id.stickcar_type,R.drawable.item_spacelist_unselector);
                    helper.setTextColor(R.id.stickcar_name, context.getResources().getColor(R.color.search_etbg));
                    helper.setTextColor(R.id.stickcar_money, context.getResources().getColor(R.color.search_etbg));
                    helper.setTextColor(R.id.stickcar_unit, context.getResources().getColor(R.color.search_etbg));
                    helper.setTextColor(R.id.stickcar_hint, context.getResources().getColor(R.color.search_etbg));
                    helper.setTextColor(R.id.stickcar_total, context.getResources().getColor(R.color.search_etbg));
                    helper.setVisible(R.id.item_chooseIv, false);
                    helper.setTextColor(R.id.stickcar_back, context.getResources().getColor(R.color.search_etbg));
                    helper.setTextColor(R.id.car_dx, context.getResources().getColor(R.color.search_etbg));
                if (!TextUtils.isEmpty(mNewLists.get(helper.getAdapterPosition()).getSpaceStatus())){
                    helper.setVisible(R.id.carstatus,true);
                    helper.setText(R.id.carstatus, mNewLists.get(helper.getAdapterPosition()).getSpaceStatus());
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) stickcar_unit.getLayoutParams();
                    linearParams.setMargins(0,0, DataUtil.dip2px(context,10),0);
                    stickcar_unit.setLayoutParams(linearParams);
                }else {
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) stickcar_unit.getLayoutParams();
                    linearParams.setMargins(0,0,0,0);
                    stickcar_unit.setLayoutParams(linearParams);
                    helper.setVisible(R.id.carstatus,false);
                }
                }

            }

        }else if ("3".equals(type)){
              // Mode "3": the hint row is hidden and the layout depends on sellStatus. It is
              // compared as returned, without + "", so only the Strings "0", "1" and "2" match;
              // any other value, including null, takes the last branch, which greys the row.
              helper.setVisible(R.id.stickcar_hintll,false);
            // sellStatus "0": the status text is hidden.
            if ("0".equals(item.getSellStatus())) {
                helper.setVisible(R.id.stickcar_status, false);
            // The time line is shown when either time is present. When both are present the end
            // time overwrites the start, so the view shows "截止时间:" plus the end time.
            if (!TextUtils.isEmpty(item.getStartTime())||!TextUtils.isEmpty(item.getEndTime())){
                // The remaining sell count appears only for spaceType "1"; a getSellCount() of 3
                // gives "剩余3个车位".
                if ("1".equals(mNewLists.get(helper.getAdapterPosition()).getSpaceType() + "")) {
                    helper.setVisible(R.id.stickcar_statusnum, true);
                    helper.setText(R.id.stickcar_statusnum, "剩余"+item.getSellCount()+"个车位");
                }else {
                    helper.setVisible(R.id.stickcar_statusnum, false);
                    helper.setVisible(R.id.stickcar_status, false);
                }
                helper.setVisible(R.id.stickcar_statustime, true);
                helper.setVisible(R.id.stickcar_statusLL, true);
                if (!TextUtils.isEmpty(item.getStartTime())) {
                    helper.setText(R.id.stickcar_statustime, "开售时间:" + item.getStartTime());
                }
                if (!TextUtils.isEmpty(item.getEndTime())){
                    helper.setText(R.id.stickcar_statustime, "截止时间:" + item.getEndTime());
                }
            }else {
                helper.setVisible(R.id.stickcar_statustime, false);
                if ("1".equals(mNewLists.get(helper.getAdapterPosition()).getSpaceType() + "")) {
                    helper.setVisible(R.id.stickcar_statusLL, true);
                    helper.setVisible(R.id.stickcar_statusnum, true);
                    helper.setText(R.id.stickcar_statusnum, "剩余"+item.getSellCount()+"个车位");
                }else {
                    helper.setVisible(R.id.stickcar_statusnum, false);
                    helper.setVisible(R.id.stickcar_statusLL, false);
                    helper.setVisible(R.id.stickcar_status, false);
                }
            }
            // Closing steps for sellStatus "0": normal colours, choose icon and money visible, and
            // the sellhit, sellhitmoney and sellpricestatus views hidden. The hiding undoes the
            // last branch on a recycled holder.
            helper.setBackgroundRes(R.id.stickcar_type,R.drawable.item_spacelist_selector);
            helper.setTextColor(R.id.stickcar_name, context.getResources().getColor(R.color.home_tv_3color));
            helper.setTextColor(R.id.stickcar_statustime, context.getResources().getColor(R.color.home_tv_color));
            helper.setTextColor(R.id.stickcar_statusnum, context.getResources().getColor(R.color.home_tv_color));
            helper.setTextColor(R.id.stickcar_sellprice, context.getResources().getColor(R.color.home_tv_color));
            helper.setVisible(R.id.item_chooseIv, true);
            helper.setVisible(R.id.stickcar_money, true);
            helper.setVisible(R.id.stickcar_sellhit, false);
            helper.setVisible(R.id.stickcar_sellhitmoney, false);
            helper.setVisible(R.id.stickcar_sellpricestatus,false);
        } else
            if ("1".equals(item.getSellStatus())) {
                helper.setVisible(R.id.stickcar_status, true);
                if (!TextUtils.isEmpty(item.getStartTime())||!TextUtils.isEmpty(item.getEndTime())){
                    helper.setVisible(R.id.stickcar_statustime, true);
                    helper.setVisible(R.id.stickcar_statusLL, true);
                    if ("1".equals(mNewLists.get(helper.getAdapterPosition()).getSpaceType() + "")) {
                        helper.setVisible(R.id.stickcar_statusnum, true);
                        helper.setText(R.id.stickcar_statusnum, "剩余"+item.getSellCount()+"个车位");
                    }else {
                        helper.setVisible(R.id.stickcar_statusnum, false);
                    }

                    if (!TextUtils.isEmpty(item.getStartTime())) {
                        helper.setText(R.id.stickcar_statustime, "开售时间:" + item.getStartTime());
                    }
                    if (!TextUtils.isEmpty(item.getEndTime())) {
                        helper.setText(R.id.stickcar_statustime, "截止时间:" + item.getEndTime());
                    }
                }else {
                    helper.setVisible(R.id.stickcar_statustime, false);
                    helper.setVisible(R.id.stickcar_statusLL, true);
                    if ("1".equals(mNewLists.get(helper.getAdapterPosition()).getSpaceType() + "")) {
                        helper.setVisible(R.id.stickcar_statusnum, true);
                        helper.setText(R.id.stickcar_statusnum, "剩余"+item.getSellCount()+"个车位");
                    }else {
                        helper.setVisible(R.id.stickcar_statusnum, false);
                    }
                }

                helper.setBackgroundRes(R.id.stickcar_type,R.drawable.item_spacelist_selector);
                helper.setText(R.id.stickcar_status, item.getSpaceStatus());
                helper.setTextColor(R.id.stickcar_status, mContext.getResources().getColor(R.color.app_fe));

                helper.setTextColor(R.id.stickcar_name, context.getResources().getColor(R.color.home_tv_3color));
                helper.setTextColor(R.id.stickcar_statustime, context.getResources().getColor(R.color.home_tv_color));
                helper.setTextColor(R.id.stickcar_statusnum, context.getResources().getColor(R.color.home_tv_color));
                helper.setTextColor(R.id.stickcar_sellprice, context.getResources().getColor(R.color.home_tv_color));
                helper.setVisible(R.id.item_chooseIv, true);
                helper.setVisible(R.id.stickcar_money, true);
                helper.setVisible(R.id.stickcar_sellhit, false);
                helper.setVisible(R.id.stickcar_sellhitmoney, false);
                helper.setVisible(R.id.stickcar_sellpricestatus,false);

            } else if ("2".equals(item.getSellStatus())){
                helper.setVisible(R.id.stickcar_status, true);
                if (!TextUtils.isEmpty(item.getStartTime())||!TextUtils.isEmpty(item.getEndTime())){
                    helper.setVisible(R.id.stickcar_statustime, true);
                    helper.setVisible(R.id.stickcar_statusLL, true);
                    if ("1".equals(mNewLists.get(helper.getAdapterPosition()).getSpaceType() + "")) {
                        helper.setVisible(R.id.stickcar_statusnum, true);
                        helper.setText(R.id.stickcar_statusnum, "剩余"+item.getSellCount()+"个车位");
                    }else {
                        helper.setVisible(R.id.stickcar_statusnum, false);
                    }

                    if (!TextUtils.isEmpty(item.getStartTime())) {
                        helper.setText(R.id.stickcar_statustime, "开售时间:" + item.getStartTime());
                    }
                    if (!TextUtils.isEmpty(item.getEndTime())) {
                        helper.setText(R.id.stickcar_statustime, "截止时间:" + item.getEndTime());
                    }
                }else {
                    helper.setVisible(R.id.stickcar_statustime, false);
                    if ("1".equals(mNewLists.get(helper.getAdapterPosition()).getSpaceType() + "")) {
                        helper.setVisible(R.id.stickcar_statusnum, true);
                        helper.setText(R.id.stickcar_statusnum, "剩余"+item.getSellCount()+"个车位");
                    }else {
                        helper.setVisible(R.id.stickcar_statusLL, false);
                        helper.setVisible(R.id.stickcar_statusnum, false);
                    }
                }

                helper.setText(R.id.stickcar_status, item.getSpaceStatus());
                helper.setVisible(R.id.stickcar_sellhit, false);
                helper.setVisible(R.id.stickcar_sellhitmoney, false);
                helper.setTextColor(R.id.stickcar_status, mContext.getResources().getColor(R.color.appf5));

                helper.setBackgroundRes(R.id.stickcar_type,R.drawable.item_spacelist_selector);
                helper.setTextColor(R.id.stickcar_name, context.getResources().getColor(R.color.home_tv_3color));
                helper.setTextColor(R.id.stickcar_statustime, context.getResources().getColor(R.color.home_tv_color));
                helper.setTextColor(R.id.stickcar_statusnum, context.getResources().getColor(R.color.home_tv_color));
                helper.setTextColor(R.id.stickcar_sellprice, context.getResources().getColor(R.color.home_tv_color));
                helper.setVisible(R.id.item_chooseIv, true);
                helper.setVisible(R.id.stickcar_money, true);
                helper.setVisible(R.id.stickcar_sellpricestatus,false);

            }else {
                helper.setVisible(R.id.stickcar_unit,false);
                helper.setVisible(R.id.stickcar_money,false);
                helper.setVisible(R.id.stickcar_sellhit, true);
                helper.setVisible(R.id.stickcar_sellhitmoney,true);
                helper.setVisible(R.id.stickcar_hint,false);
                helper.setVisible(R.id.stickcar_back,false);
                helper.setVisible(R.id.stickcar_sellprice,false);
                helper.setVisible(R.id.stickcar_sellpricestatus,true);
                // Hidden with View.GONE directly on the view. The other sell-status branches make
                // it visible again through setVisible(true).
                item_chooseIv.setVisibility(View.GONE);
                helper.setText(R.id.stickcar_status, item.getSpaceStatus());
                helper.setText(R.id.stickcar_sellprice, item.getSpaceStatus());
                helper.setText(R.id.stickcar_sellpricestatus, item.getSpaceStatus());
                helper.setText(R.id.stickcar_sellhitmoney,item.getSellPrice()+item.getUnit());
                // stickcar_status is filled above and then hidden here; in this branch the status
                // shows through stickcar_sellpricestatus instead.
                helper.setVisible(R.id.stickcar_status,false);
                if (!TextUtils.isEmpty(item.getStartTime())||!TextUtils.isEmpty(item.getEndTime())){
                    helper.setVisible(R.id.stickcar_statustime, true);
                    helper.setVisible(R.id.stickcar_statusLL, true);
                    if ("1".equals(mNewLists.get(helper.getAdapterPosition()).getSpaceType() + "")) {
                        helper.setVisible(R.id.stickcar_statusnum, true);
                        helper.setText(R.id.stickcar_statusnum, "剩余"+item.getSellCount()+"个车位");
                    }else {
                        helper.setVisible(R.id.stickcar_statusnum, false);
                    }

                    if (!TextUtils.isEmpty(item.getStartTime())) {
                        helper.setText(R.id.stickcar_statustime, "开售时间:" + item.getStartTime());
                    }
                    if (!TextUtils.isEmpty(item.getEndTime())) {
                        helper.setText(R.id.stickcar_statustime, "截止时间:" + item.getEndTime());
                    }
                }else {
                    helper.setVisible(R.id.stickcar_statustime, false);
                     if ("1".equals(mNewLists.get(helper.getAdapterPosition()).getSpaceType() + "")) {
                        helper.setVisible(R.id.stickcar_statusLL, true);
                        helper.setVisible(R.id.stickcar_statusnum, true);
                        helper.setText(R.id.stickcar_statusnum, "剩余"+item.getSellCount()+"个车位");
                    }else {
                        helper.setVisible(R.id.stickcar_statusLL, false);
                        helper.setVisible(R.id.stickcar_statusnum, false);
                    }
                }
                helper.setBackgroundRes(R.id.stickcar_type,R.drawable.item_spacelist_unselector);
                helper.setTextColor(R.id.stickcar_name, context.getResources().getColor(R.color.search_etbg));
                helper.setTextColor(R.id.stickcar_statustime, context.getResources().getColor(R.color.search_etbg));
                helper.setTextColor(R.id.stickcar_statusnum, context.getResources().getColor(R.color.search_etbg));
                helper.setTextColor(R.id.stickcar_sellprice, context.getResources().getColor(R.color.search_etbg));
                helper.setTextColor(R.id.stickcar_status, context.getResources().getColor(R.color.search_etbg));
            }
             // Every mode "3" row ends with a zero margin on the unit.
             LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) stickcar_unit.getLayoutParams();
             linearParams.setMargins(0,0,0,0);
             stickcar_unit.setLayoutParams(linearParams);
         }

        // Listeners are set again on every bind and read the position at click time through
        // getAdapterPosition, so they follow moved rows. carListListener must be installed before
        // any tap.
        helper.setOnClickListener(R.id.item_chooseIv, v -> {
            // Choose icon: a row with parkStatus "0" asks the listener to add a car number at this
            // position; any other status asks it to delete.
            if ("0".equals("" + mNewLists.get(helper.getAdapterPosition()).getParkStatus())) {
                carListListener.addDefineCarNo(helper.getAdapterPosition());
            } else {
                carListListener.deleteCarNo(helper.getAdapterPosition());

            }
        });
        // Whole row: parkStatus "0" reports an item click, and any other status sends the same
        // delete request as the icon.
        helper.setOnClickListener(R.id.stickcar_ll, v -> {
            if ("0".equals("" + mNewLists.get(helper.getAdapterPosition()).getParkStatus())) {
                carListListener.onitemClickListener(helper.getAdapterPosition());
            } else {
                carListListener.deleteCarNo(helper.getAdapterPosition());

            }
        });
        // The hint always requests deletion, whatever the status.
        helper.setOnClickListener(R.id.stickcar_hint, v -> {
            carListListener.deleteCarNo(helper.getAdapterPosition());
        });
        // The privilege marker opens PassWebViewActivity with a fixed page address in the "url"
        // extra and its title in "title".
        helper.setOnClickListener(R.id.car_dx,v->{
            Intent intent = new Intent(context, PassWebViewActivity.class);
            intent.putExtra("url", "https://app.example/h5/client/agreement/privilegeRule.html");
            intent.putExtra("title", "特权规则");
            context.startActivity(intent);
        });
    }

    /**
     * Colours hintView and backTv from the row's spaceEndTime and currenTime. Both are parsed with
     * the same pattern and passed to DataUtil.getDatePoor, and the strings it returns are read as
     * numbers. It is called only for mode "1" rows whose end time is non-empty; currenTime is not
     * checked first.
     */
    private void getHintColor(TextView hintView, OptionBean.DataBean.SpaceListBean item, TextView backTv) {
        // A new formatter is built on each call. Both times must match yyyy-MM-dd HH:mm:ss, or
        // parse throws ParseException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            String[] datePoor = DataUtil.getDatePoor(simpleDateFormat.parse(item.getSpaceEndTime()), simpleDateFormat.parse(item.getCurrenTime()));
            // The views turn app_fb when the first element is above 0 or the second is above 3,
            // and appf5 otherwise: ["0","5"] gives app_fb, ["0","2"] gives appf5 and ["1","0"]
            // gives app_fb. Double.parseDouble throws NumberFormatException on non-numeric text,
            // and that exception is not caught here.
            if (Double.parseDouble(datePoor[0]) > 0 || Double.parseDouble(datePoor[1]) > 3) {
                hintView.setTextColor(context.getResources().getColor(R.color.app_fb));
                backTv.setTextColor(context.getResources().getColor(R.color.app_fb));
            } else {
                hintView.setTextColor(context.getResources().getColor(R.color.appf5));
                backTv.setTextColor(context.getResources().getColor(R.color.appf5));
            }


        } catch (ParseException e) {
            // After a parse failure both views keep whatever colour they already had, which on a
            // recycled holder may come from another row.
            e.printStackTrace();
        }
    }

    /**
     * Installs the receiver used by every click handler in convert; call this before the list can
     * be tapped.
     */
    public void setSpceListListener(CarListListener carListListener) {
        this.carListListener = carListListener;
    }
    /**
     * An empty list is ignored and the old rows stay, yet notifyDataSetChanged still runs and
     * rebinds them. Only mNewLists changes here; the base class's list, which supplies the item
     * passed to convert, is not replaced.
     */
    public void updateDatas(List<OptionBean.DataBean.SpaceListBean> newLists) {
        if (newLists.size() != 0) {
            mNewLists.clear();
            mNewLists.addAll(newLists);
        }
        notifyDataSetChanged();
    }
    /**
     * Every position reports the same view type, the current size of mNewLists, such as 5 for a
     * five-row list. The value changes whenever the list size changes.
     */
    @Override
    public int getItemViewType(int position) {
        return mNewLists.size();
    }


}
