/*
 * Binds each parking-lot row for a BaseQuickAdapter list: convert writes the name and the
 * floor-plus-number, then derives the visible labels in three passes. First, the space status
 * chooses which of the free, user and exam labels shows. Next, the expiry status may hide or
 * override them and adds a badge. Last, a fromStatus of 2 replaces everything with a pending label
 * and a submit button. Row taps, the swipe delete area and the open toggle forward the current
 * adapter position to the CarListListener, which must be set through setCarListener before any
 * click.
 */
package com.garroria.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.MyParkingSpaceBean;
import com.garroria.listener.CarListListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;

import java.util.ArrayList;
import java.util.List;

/***
 * 车位列表
 */
public class ParkLotAdapter extends BaseQuickAdapter<MyParkingSpaceBean.DataBean.LotListBean, BaseViewHolder> {

    /**
     * Copy of the rows kept apart from the list given to the superclass; the constructor and
     * updateDatas fill it, and convert reads only the item it is handed.
     */
    List<MyParkingSpaceBean.DataBean.LotListBean> mNewLists = new ArrayList<>();

    Activity context;

    public ParkLotAdapter(@Nullable List<MyParkingSpaceBean.DataBean.LotListBean> data, Activity context) {
        super(R.layout.item_parklot, data);
        this.context = context;

        mNewLists.clear();
        // The assert runs only when assertions are enabled; otherwise a null list fails at addAll.
        assert data != null;
        mNewLists.addAll(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyParkingSpaceBean.DataBean.LotListBean item) {
        helper.setText(R.id.parklot_name, item.getName());
        // Floor and number are joined with no separator, so floor B2 and number 015 display as
        // B2015.
        helper.setText(R.id.parklot_carnum, item.getSpaceFloor()+item.getSpaceNo());
        TextView freeTv = helper.getView(R.id.parklot_free);
        TextView trustTv = helper.getView(R.id.parklot_trust);
        TextView userTv = helper.getView(R.id.parklot_user);
        LinearLayout.LayoutParams userParams = (LinearLayout.LayoutParams) userTv.getLayoutParams();
        userParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        userTv.setLayoutParams(userParams);
        TextView exmianTv = helper.getView(R.id.parklot_exmain);
        ImageView tgIv = helper.getView(R.id.parklot_tg);
        //根据车位状态设置显示
        if ("空闲中".equals(item.getSpaceStatus())) {

            // Every status branch sets all three labels and leaves exactly one visible, so a
            // recycled row never shows a leftover label from its previous item.
            freeTv.setText("空闲中");
            exmianTv.setVisibility(View.GONE);
            userTv.setVisibility(View.GONE);
            freeTv.setVisibility(View.VISIBLE);
        } else if ("使用中".equals(item.getSpaceStatus())) {
            userTv.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getCarNo())) {
                userTv.setText(item.getCarNo() + "使用中");
            } else {
                // Without a plate number, the label width is fixed to 60dp. Every bind first sets it
                // back to wrap-content, so a recycled view does not keep it.
                LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) userTv.getLayoutParams(); //取控件textView当前的布局参数
                linearParams.width = DataUtil.dip2px(mContext, 60);
                userTv.setLayoutParams(linearParams);
                userTv.setText( "使用中");
            }
            exmianTv.setVisibility(View.GONE);
            userTv.setVisibility(View.VISIBLE);
            freeTv.setVisibility(View.GONE);

        } else if ("自用中".equals(item.getSpaceStatus())) {
            if (!TextUtils.isEmpty(item.getCarNo())) {
                userTv.setText(item.getCarNo() + "自用中");
            } else {
                userTv.setText("自用中");
                LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) userTv.getLayoutParams(); //取控件textView当前的布局参数
                linearParams.width = DataUtil.dip2px(mContext, 60);
                userTv.setLayoutParams(linearParams);
            }
            exmianTv.setVisibility(View.GONE);
            userTv.setVisibility(View.VISIBLE);
            freeTv.setVisibility(View.GONE);

        } else if ("关闭中".equals(item.getSpaceStatus())) {
            userTv.setVisibility(View.GONE);
            freeTv.setVisibility(View.GONE);
            exmianTv.setVisibility(View.VISIBLE);
            exmianTv.setText("关闭中");

        } else if ("审核中".equals(item.getSpaceStatus())) {
            exmianTv.setVisibility(View.VISIBLE);
            userTv.setVisibility(View.GONE);
            freeTv.setVisibility(View.GONE);
            exmianTv.setText("审核中");

        } else if ("审核失败".equals(item.getSpaceStatus())) {
            userTv.setVisibility(View.GONE);
            freeTv.setVisibility(View.GONE);
            exmianTv.setVisibility(View.VISIBLE);

            exmianTv.setText("审核失败");

        } else if ("开放中".equals(item.getSpaceStatus())) {
            exmianTv.setVisibility(View.GONE);
            userTv.setVisibility(View.GONE);
            freeTv.setVisibility(View.VISIBLE);
            freeTv.setText("开放中");
        } else {

            // Unrecognised statuses show their raw text in the exam label; a null status also
            // lands here and shows empty text.
            userTv.setVisibility(View.GONE);
            freeTv.setVisibility(View.GONE);
            exmianTv.setVisibility(View.VISIBLE);
            exmianTv.setText(item.getSpaceStatus());
        }
        //到期状态设置图片

        if ("1".equals(item.getAuthEndStatus() + "")) {
            // Appending "" turns the value into a string before comparing, so a number 1 matches
            // and a null becomes "null" and falls to the hide branch. Expired overrides the status
            // pass: the free and exam labels hide, and the user label stays only for spaces in
            // use.
            trustTv.setVisibility(View.VISIBLE);
            trustTv.setBackgroundResource(R.mipmap.parklot_open);
            trustTv.setText("已到期");

            freeTv.setVisibility(View.GONE);
            exmianTv.setVisibility(View.GONE);

            if ("使用中".equals(item.getSpaceStatus())) {
                userTv.setVisibility(View.VISIBLE);
            } else {
                userTv.setVisibility(View.GONE);
            }


        } else if ("2".equals(item.getAuthEndStatus() + "")) {
            // Nearing expiry only adds the badge and leaves the status labels as set above.
            trustTv.setVisibility(View.VISIBLE);
            trustTv.setBackgroundResource(R.mipmap.parklot_expire);
            trustTv.setText("快到期");

        } else {
            // Hidden explicitly so a recycled row does not keep a badge.
            trustTv.setVisibility(View.GONE);
        }
        if ("1".equals(item.getIsOnlineDoor()+"")) {
            // The trust icon appears only for online-door spaces, with isTrust choosing between
            // the two images.
            tgIv.setVisibility(View.VISIBLE);
            if("1".equals(item.getIsTrust()+"")){
                tgIv.setImageResource(R.mipmap.pklot_tg);
            }else{
                tgIv.setImageResource(R.mipmap.pklot_untg);
            }

        } else {
            tgIv.setVisibility(View.GONE);
        }
        //判断待提交
        if (!TextUtils.isEmpty(item.getFromStatus()) && "2".equals(item.getFromStatus())) {
            //待发布
            helper.setVisible(R.id.bussiness_submit, true);
            // A fromStatus of 2 wins over both earlier passes: the open toggle gives way to the
            // submit button, and only the exam label shows.
            helper.setVisible(R.id.parklot_open, false);
            userTv.setVisibility(View.GONE);
            freeTv.setVisibility(View.GONE);
            exmianTv.setVisibility(View.VISIBLE);
            exmianTv.setText("待发布");
        } else {
            //已提交
            helper.setVisible(R.id.bussiness_submit, false);
            helper.setVisible(R.id.parklot_open, true);
            // searchType 0 shows the unselected toggle image; any other value, null included,
            // shows the selected one.
            if ("0".equals(item.getSearchType()+"")) {
                helper.setImageResource(R.id.parklot_open, R.mipmap.parklot_unselector);
            } else {
                helper.setImageResource(R.id.parklot_open, R.mipmap.parklot_selector);
            }
        }
        // Listeners are reset on every bind and read getAdapterPosition at click time, so they
        // report the row's current position even after items move.
        helper.setOnClickListener(R.id.smMenuViewRight, view -> {
            carListListener.deleteCarNo(helper.getAdapterPosition());
        });
        helper.setOnClickListener(R.id.smContentView, view -> {
            carListListener.onitemClickListener(helper.getAdapterPosition());
        });
        helper.setOnClickListener(R.id.parklot_open, view -> {
            carListListener.addDefineCarNo(helper.getAdapterPosition());
        });
        helper.setOnClickListener(R.id.bussiness_submit,view -> {
            //点击继续操作
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", item);
            bundle.putSerializable("type", "1");
            // The bound item travels under info with type 1, bypassing the listener.
            Loading.jumpActivity("/ui/SecondShareParkingSpaceActivity", bundle, 0, context);
        });
    }

    /**
     * An empty list leaves the copy unchanged, yet notifyDataSetChanged still redraws from the
     * superclass list.
     */
    public void updateDatas(List<MyParkingSpaceBean.DataBean.LotListBean> mNewLists) {
        if (mNewLists.size()!=0){
            this.mNewLists.clear();
            this.mNewLists.addAll(mNewLists);
        }
        notifyDataSetChanged();
    }

    /**
     * Set by setCarListener and read only inside the click lambdas; null until then.
     */
    CarListListener carListListener;

    /***
     * 设置车位操作监听
     */
    public void setCarListener(CarListListener carListener) {
        this.carListListener = carListener;
    }

}
