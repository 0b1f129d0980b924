/*
 * Fills one business parking-space row from a ResultBean. It picks which action control is
 * visible, the open icon and a status badge background. Each tappable area reports its adapter
 * position to a different method of the nested CarListListener. setCarListener must run before any
 * tap.
 */
package com.garroria.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.Bussiness;

import java.util.List;

public class BussinessAdapter extends BaseQuickAdapter<Bussiness.DataBean.ResultBean, BaseViewHolder> {
    CarListListener carListListener;
    public BussinessAdapter(@Nullable List<Bussiness.DataBean.ResultBean> data) {
        super(R.layout.item_bussiness, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Bussiness.DataBean.ResultBean item) {
        ImageView tgView=helper.getView(R.id.parklot_tg);
        helper.setText(R.id.parklot_name, item.getName());//名字
        helper.setText(R.id.parklot_exmain,item.getSpaceStatus());

        // The floor and number are joined with no separator: floor "B1" with number "023" shows
        // "B1023".
        if (!TextUtils.isEmpty(item.getSpaceFloor())){
            helper.setText(R.id.parklot_carnum, item.getSpaceFloor() + item.getSpaceNo());
        }else {
            helper.setText(R.id.parklot_carnum, item.getSpaceNo());
        }

       // When push is "1", the submit button replaces the open toggle. Any other value, including
       // null, shows the toggle instead.
       if ("1".equals(item.getPush())) {
           helper.setVisible(R.id.bussiness_submit,true);
           helper.setVisible(R.id.parklot_open,false);

       } else {
           helper.setVisible(R.id.bussiness_submit,false);
           helper.setVisible(R.id.parklot_open,true);
       }


        //设置开放图标
        if ("0".equals((item.getSearchType() + ""))) {
            helper.setImageResource(R.id.parklot_open, R.mipmap.parklot_unselector);
        } else {
            helper.setImageResource(R.id.parklot_open, R.mipmap.parklot_selector);
        }

        //首先判断车位是否关闭，然后再判断是否代售，如果不为关闭中判断空闲已售
        helper.setAlpha(R.id.smContentView,1f);
        // spaceStatus must be non-null, since contains is called on it. A closed space takes this
        // badge whatever its sellStatus.
        if (item.getSpaceStatus().contains("关闭")) {
            helper.setBackgroundRes(R.id.parklot_exmain, R.mipmap.parklot_open);

        } else if ("0".equals(item.getSellStatus())) {
            helper.setBackgroundRes(R.id.parklot_exmain, R.mipmap.parklot_free);

        } else if ("1".equals(item.getSellStatus())) {
            helper.setBackgroundRes(R.id.parklot_exmain, R.mipmap.bussiness_tg);

        } else if ("5".equals(item.getSellStatus())) {
            helper.setBackgroundRes(R.id.parklot_exmain, R.mipmap.parklot_open);

        } else if ("2".equals(item.getSellStatus())) {
            helper.setBackgroundRes(R.id.parklot_exmain, R.mipmap.parklot_open);

        } else {
            helper.setBackgroundRes(R.id.parklot_exmain, R.mipmap.parklot_open);
            helper.setAlpha(R.id.smContentView,0.5f);
        }


        helper.setOnClickListener(R.id.smContentView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carListListener.onitemClickListener(helper.getAdapterPosition());
            }
        });

        helper.setOnClickListener(R.id.bussiness_submit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carListListener.onClick(helper.getAdapterPosition());
            }
        });

        helper.setOnClickListener(R.id.parklot_open, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carListListener.onDefine(helper.getAdapterPosition());
            }
        });

        helper.setOnClickListener(R.id.smMenuViewRight, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carListListener.onDelete(helper.getAdapterPosition());
            }
        });
    }

    public void setCarListener(CarListListener carListener) {
        this.carListListener = carListener;
    }

    /**
     * Each callback gets the row's adapter position at the moment of the tap. The content area
     * calls onitemClickListener, the submit button calls onClick, the open toggle calls onDefine
     * and the right menu calls onDelete.
     */
    public interface CarListListener {
        void onClick(int poi);

        void onDefine(int poi);

        void onDelete(int poi);
        void onitemClickListener(int poi);

    }

}
