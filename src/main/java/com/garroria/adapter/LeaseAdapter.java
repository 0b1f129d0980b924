/*
 * Binds lease records into item_lease rows, showing the lot name, an end-status text whose
 * background image comes from a status code, and the floor joined to the space number.
 */
package com.garroria.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.LeaseBean;

import java.util.List;

public class LeaseAdapter extends BaseQuickAdapter<LeaseBean.DataBean.RenListBean, BaseViewHolder> {
    CarListListener carListListener;
    public LeaseAdapter(@Nullable List<LeaseBean.DataBean.RenListBean> data) {
        super(R.layout.item_lease, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseBean.DataBean.RenListBean item) {
        helper.setText(R.id.parklot_name,item.getLotName());
        helper.setText(R.id.parklot_exmain,item.getAuthEndStatus());
        // Floor and number are joined with no separator, so "B1" and "023" give "B1023". With no
        // floor, only the number shows.
        if(!TextUtils.isEmpty(item.getSpaceFloor())){
            helper.setText(R.id.parklot_carnum,item.getSpaceFloor()+item.getSpaceNo());
        }else{
            helper.setText(R.id.parklot_carnum,item.getSpaceNo());
        }
        // Codes "0", "1" and "2" each pick their own background. Any other code, null included,
        // gets parklot_open, and calling equals on the literal keeps a null code from throwing.
        if("0".equals(item.getAuthEndStatusCode())){
            helper.setBackgroundRes(R.id.parklot_exmain,R.mipmap.parklot_free);
        }else if("1".equals(item.getAuthEndStatusCode())){
            helper.setBackgroundRes(R.id.parklot_exmain,R.mipmap.bussiness_tg);
        }else if("2".equals(item.getAuthEndStatusCode())){
            helper.setBackgroundRes(R.id.parklot_exmain,R.mipmap.parklot_expire);
        }else{
            helper.setBackgroundRes(R.id.parklot_exmain,R.mipmap.parklot_open);
        }

    }
    public void setCarListener(CarListListener carListener){
        this.carListListener=carListener;
    }
    /**
     * This nested interface is the CarListListener used by the field and setter in this class. It
     * is not com.garroria.listener.CarListListener, which the invoice adapters use.
     */
    public interface CarListListener{
        void onitemClickListener(int position);
        void onClick(int position);
        void onDelete(int position);
        void onDefine(int position);

    }
}
