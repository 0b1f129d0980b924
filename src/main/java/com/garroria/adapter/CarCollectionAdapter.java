/*
 * Fills one collected parking-space row. It sets a space label by space type, then shows one of
 * three status views, then an expiry badge that can override them, then a hosting icon and a
 * bookable label. The order matters, because the expiry step hides the status views that the step
 * before it showed. updateDatas swaps the contents of the mNewLists copy and refreshes the views.
 */
package com.garroria.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.MyParkingSpaceBean;

import java.util.ArrayList;
import java.util.List;

public class CarCollectionAdapter extends BaseQuickAdapter<MyParkingSpaceBean.DataBean.CollectListBean, BaseViewHolder> {
    List<MyParkingSpaceBean.DataBean.CollectListBean> mNewLists = new ArrayList<>();
    Context context;

    public CarCollectionAdapter(@Nullable List<MyParkingSpaceBean.DataBean.CollectListBean> data, Context context) {
        super(R.layout.item_carcollection, data);
        this.context = context;
        mNewLists.clear();
        assert data != null;
        // addAll throws when data is null, so a list must be given.
        mNewLists.addAll(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyParkingSpaceBean.DataBean.CollectListBean item) {
        helper.setText(R.id.parklot_name, item.getName());
        // Adding "" lets a numeric or null type be compared as text. A null becomes "null" and
        // falls to the last branch, which formats the label the same way as type "1".
        if ("1".equals(item.getSpaceType() + "")) {
            if (!TextUtils.isEmpty(item.getSpaceFloor())) {
                helper.setText(R.id.parklot_carnum, item.getSpaceFloor()+"·" + item.getSpaceNo());
            } else {
                helper.setText(R.id.parklot_carnum,  item.getSpaceNo());
            }
        }else if ("2".equals(item.getSpaceType() + "")) {
            // For type "2", an empty space number falls back to the fixed commercial-space text.
            if (!TextUtils.isEmpty(item.getSpaceNo())) {
                helper.setText(R.id.parklot_carnum, item.getSpaceNo());
            } else {
                helper.setText(R.id.parklot_carnum, "商业车位");
            }
        } else {
            if (!TextUtils.isEmpty(item.getSpaceFloor())) {
                helper.setText(R.id.parklot_carnum, item.getSpaceFloor()+"·" + item.getSpaceNo());
            } else {
                helper.setText(R.id.parklot_carnum,  item.getSpaceNo());
            }
        }


        TextView freeTv=helper.getView(R.id.parklot_free);
        TextView trustTv=helper.getView(R.id.parklot_trust);
        TextView userTv=helper.getView(R.id.parklot_user);
        TextView exmianTv=helper.getView(R.id.parklot_exmain);
        ImageView tgIv=helper.getView(R.id.parklot_tg);

        // Every branch sets all three status views, because rows are recycled and would otherwise
        // keep the visibility left by an earlier item.
        if ("空闲中".equals(item.getSpaceStatus())) {
            freeTv.setText("空闲中");
            exmianTv.setVisibility(View.GONE);
            userTv.setVisibility(View.GONE);
            freeTv.setVisibility(View.VISIBLE);
        } else {
            if ("使用中".equals(item.getSpaceStatus())) {
                userTv.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getCarNo())) {
                    userTv.setText(item.getCarNo() + "使用中");
                } else {
                    userTv.setText("使用中");
                }
                exmianTv.setVisibility(View.GONE);
                userTv.setVisibility(View.VISIBLE);
                freeTv.setVisibility(View.GONE);
            } else if ("自用中".equals(item.getSpaceStatus())) {
                userTv.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getCarNo())) {
                    userTv.setText(item.getCarNo() + "自用中");
                } else {
                    userTv.setText("自用中");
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
                userTv.setVisibility(View.GONE);
                freeTv.setVisibility(View.GONE);
                exmianTv.setVisibility(View.VISIBLE);
                exmianTv.setText(item.getSpaceStatus());
            }
        }


        // "1" (expired) hides all three status views shown above. "2" (near expiry) shows its
        // badge alongside them. Any other value hides the badge.
        if ("1".equals(item.getAuthEndStatus())) {
            trustTv.setVisibility(View.VISIBLE);
            trustTv.setBackgroundResource(R.mipmap.parklot_open);
            trustTv.setText("已到期");
            freeTv.setVisibility(View.GONE);
            exmianTv.setVisibility(View.GONE);
            userTv.setVisibility(View.GONE);
        } else if ("2".equals(item.getAuthEndStatus())) {
            trustTv.setVisibility(View.VISIBLE);
            trustTv.setBackgroundResource(R.mipmap.parklot_expire);
            trustTv.setText("快到期");
        } else {
            trustTv.setVisibility(View.GONE);
        }

        // The hosting icon appears only for online-door spaces, and isTrust "1" picks the hosted
        // image over the unhosted one.
        if ("1".equals(item.getIsOnlineDoor())) {
            tgIv.setVisibility(View.VISIBLE);
            if ("1".equals(item.getIsTrust())) {//托管
                tgIv.setImageResource(R.mipmap.pklot_tg);
            } else {
                tgIv.setImageResource(R.mipmap.pklot_untg);
            }
        } else {
            tgIv.setVisibility(View.GONE);
        }

        // Only parkStatus "0" counts as bookable. Any other value, and null, which becomes "null",
        // shows the not-bookable text in the muted colour.
        if ("0".equals(item.getParkStatus() + "")) {
            helper.setText(R.id.park_appoint, "可预约");
            helper.setTextColor(R.id.park_appoint, context.getResources().getColor(R.color.app_base));
        } else {
            helper.setText(R.id.park_appoint, "不可预约");
            helper.setTextColor(R.id.park_appoint, context.getResources().getColor(R.color.search_etbg));
        }

    }

    /**
     * An empty list keeps the old mNewLists contents, but the views still refresh.
     */
    public void updateDatas(List<MyParkingSpaceBean.DataBean.CollectListBean> newLists) {
        if (newLists.size() != 0) {
            mNewLists.clear();
            mNewLists.addAll(newLists);
        }
        notifyDataSetChanged();
    }
}
