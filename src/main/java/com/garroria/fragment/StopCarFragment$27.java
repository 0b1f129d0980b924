/*
 * Shows the fragment's collectListBeanList in a popup list and acts on taps. initViews attaches a
 * CollectionAdapter over that list, sends item clicks to _lambda$initViews$1 and posts
 * _lambda$initViews$2 to size the card after layout. A tap reads the row by its position. If
 * oftenUse is "0", _lambda$null$0 runs after 300 ms to clear the search state and reload parking
 * at the row's coordinates. Any other value, including null or empty, dismisses the popup and
 * opens the lot details route.
 */
package com.garroria.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garroria.R;
import com.garroria.adapter.CollectionAdapter;
import com.garroria.utils.data.DataUtil;
import com.zyyoona7.popup.EasyPopup;

class StopCarFragment$27 implements EasyPopup.OnViewListener {
    final StopCarFragment fragment;

    StopCarFragment$27(StopCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void initViews(View view, EasyPopup mEasyPopup) {
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
        CardView cv = (CardView) view.findViewById(R.id.cv);
        LinearLayoutManager manager = new LinearLayoutManager(this.fragment.mActivity);
        rv.setLayoutManager(manager);
        CollectionAdapter collectionAdapter = new CollectionAdapter(this.fragment.collectListBeanList, this.fragment.mActivity);
        rv.setAdapter(collectionAdapter);
        collectionAdapter.setOnItemClickListener(StopCarFragment$27$$Lambda$1.lambdaFactory$(this, mEasyPopup));
        // Posting defers the height check until rv has been measured; run directly here,
        // getHeight() would still be 0 and the cap would never apply.
        rv.post(StopCarFragment$27$$Lambda$2.lambdaFactory$(this, rv, cv));
    }

    // Oft-used lots ("0") recenter the map after a short delay; all others open the lot details.
    static void _lambda$initViews$1(StopCarFragment$27 listener, EasyPopup mEasyPopup, BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle;
        // TextUtils.isEmpty covers both null and "", so those rows share the details path with the
        // final else; only the exact string "0" reaches the delayed branch.
        if (TextUtils.isEmpty(listener.fragment.collectListBeanList.get(position).getOftenUse())) {
            mEasyPopup.dismiss();
            bundle = new Bundle();
            bundle.putString("id", (listener.fragment.collectListBeanList.get(position).getId() + ""));
            bundle.putString("isOnLine", listener.fragment.collectListBeanList.get(position).getIsOnlineDoor() + "");
            // greenChannel() makes ARouter skip its interceptors for this navigation.
            ARouter.getInstance().build("/ui/ParkLotDetailsActivity").with(bundle).greenChannel().navigation();
        } else if ("0".equals(listener.fragment.collectListBeanList.get(position).getOftenUse())) {
            // The popup stays open during the delay and is dismissed by the delayed task; new
            // Handler() binds to the looper of the thread handling the click.
            new Handler().postDelayed(StopCarFragment$27$$Lambda$3.lambdaFactory$(listener, mEasyPopup, position), 300);
        } else {
            mEasyPopup.dismiss();
            bundle = new Bundle();
            bundle.putString("id", (listener.fragment.collectListBeanList.get(position).getId() + ""));
            bundle.putString("isOnLine", listener.fragment.collectListBeanList.get(position).getIsOnlineDoor() + "");
            ARouter.getInstance().build("/ui/ParkLotDetailsActivity").with(bundle).greenChannel().navigation();
        }
    }

    static void _lambda$null$0(StopCarFragment$27 listener, EasyPopup mEasyPopup, int position) {
        listener.fragment.keyWords = "";
        listener.fragment.isAll = false;
        mEasyPopup.dismiss();
        // Double.parseDouble throws on a null or non-numeric lat or lng, which stops the handler
        // after the popup is dismissed but before the search text is set and parking is reloaded.
        listener.fragment.currentCenter = new LatLng(Double.parseDouble(listener.fragment.collectListBeanList.get(position).getLat()), Double.parseDouble(listener.fragment.collectListBeanList.get(position).getLng()));
        listener.fragment.homeSlidesearchEt.setText(listener.fragment.keyWords);
        // Reloads around currentCenter, so it must follow the assignment above.
        listener.fragment.getParkingPace(listener.fragment.currentCenter, true, "收藏长亭");
    }

    // Caps the popup card height at 200dp once the list has been laid out.
    static void _lambda$initViews$2(StopCarFragment$27 listener, RecyclerView rv, CardView cardView) {
        // Compares pixels with pixels: if dp2px returns 600 for 200dp, a 900-pixel list shrinks
        // the card to the cap, while a 400-pixel list leaves it unchanged.
        if (rv.getHeight() > DataUtil.dp2px(listener.fragment.mActivity, 200.0f)) {
            ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
            layoutParams.height = DataUtil.dip2px(listener.fragment.mActivity, 200.0d);
            cardView.setLayoutParams(layoutParams);
        }
    }
}
