/*
 * Binds parking reservation orders to the same item_chooseordervehicle layout as
 * ChooseOrderSpaceAdapter. convert fills the lot name, floor and space label, time span, a money
 * or status text and an overtime or illegal-parking tag. The money text depends on orderStatus,
 * payStatus and status together. Codes are compared as strings through ""+value, except payStatus,
 * which is compared as a number. updateDatas refills a private copy and redraws.
 */
package com.garroria.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.PersonOrderList;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择订单 -- 车位预约 -- 适配器
 */

public class ChooseOrderVehicleAdapter extends BaseQuickAdapter<PersonOrderList.DataBean.LotListPageBean, BaseViewHolder> {
    List<PersonOrderList.DataBean.LotListPageBean> mNewLists = new ArrayList<>();

    public ChooseOrderVehicleAdapter(@Nullable List<PersonOrderList.DataBean.LotListPageBean> data) {
        super(R.layout.item_chooseordervehicle, data);
        mNewLists.clear();
        assert data != null;
        mNewLists.addAll(data);
    }

    /**
     * 订单状态（1.进行中）
     */
    @Override
    protected void convert(BaseViewHolder helper, PersonOrderList.DataBean.LotListPageBean item) {
        helper.setText(R.id.parkrecord_name, item.getLotName());
        // Types 1 and 3 show "floor·number", or just the number without a floor. Other types show
        // the number, or 商业车位 when it is empty.
        if ("1".equals("" + item.getSpaceType())) {
            if (!TextUtils.isEmpty(item.getSpaceFloor())) {
                helper.setText(R.id.parkrecord_floor, item.getSpaceFloor() + "·" + item.getSpaceNo());
            } else {
                helper.setText(R.id.parkrecord_floor, item.getSpaceNo());
            }
        } else if ("3".equals("" + item.getSpaceType())) {
            if (!TextUtils.isEmpty(item.getSpaceFloor())) {
                helper.setText(R.id.parkrecord_floor, item.getSpaceFloor() + "·" + item.getSpaceNo());
            } else {
                helper.setText(R.id.parkrecord_floor, item.getSpaceNo());
            }
        } else {
            if (TextUtils.isEmpty(item.getSpaceNo())) {
                helper.setText(R.id.parkrecord_floor, "商业车位");
            } else {
                helper.setText(R.id.parkrecord_floor, item.getSpaceNo());
            }
        }
        //显示车位时间
        if (!TextUtils.isEmpty(item.getStartTime()) && !TextUtils.isEmpty(item.getEndTime())) {
            helper.setVisible(R.id.parkrecord_time, true);
            helper.setText(R.id.parkrecord_time, item.getStartTime() + "至" + item.getEndTime());
        } else if (!TextUtils.isEmpty(item.getStartTime()) && TextUtils.isEmpty(item.getEndTime())) {
            helper.setVisible(R.id.parkrecord_time, true);
            helper.setText(R.id.parkrecord_time, "开始时间:" + item.getStartTime());
        } else {
            helper.setVisible(R.id.parkrecord_time, false);
        }
        //显示金额
        if ("1".equals("" + item.getOrderStatus())) {
            if (1 == item.getPayStatus()) {
                if (!TextUtils.isEmpty("" + item.getPayAmount())) {
                    helper.setText(R.id.parkrecord_money, item.getPayAmount() + "元");
                } else {
                    helper.setText(R.id.parkrecord_money, "0元");
                }
            } else {
                if (!"2".equals("" + item.getStatus())) {
                    helper.setText(R.id.parkrecord_money, "进行中");
                } else {
                    helper.setText(R.id.parkrecord_money, "0元");
                }
            }
        } else {
            helper.setText(R.id.parkrecord_money, "进行中");
        }
        //显示超时/违停
        if ("3".equals("" + item.getOrderType())) {
            helper.setVisible(R.id.parkrecord_type, true);
            helper.setText(R.id.parkrecord_type, "超时");
        } else if ("4".equals("" + item.getOrderType())) {
            helper.setVisible(R.id.parkrecord_type, true);
            helper.setText(R.id.parkrecord_type, "违停");
        } else {
            helper.setVisible(R.id.parkrecord_type, false);
        }
    }

    /**
     * An empty list leaves the copy unchanged, but the rows are redrawn anyway.
     */
    public void updateDatas(List<PersonOrderList.DataBean.LotListPageBean> newLists) {
        if (newLists.size() != 0) {
            mNewLists.clear();
            mNewLists.addAll(newLists);
        }
        notifyDataSetChanged();
    }
}
