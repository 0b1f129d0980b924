/*
 * Builds and drives the popup listing the user's saved parking spots, reading and writing state on
 * SendStopCarFragment and on the static TestFragment.testFragment. initViews fills the popup's
 * RecyclerView from fragment.collectListBeanList, routes item clicks through
 * CollectItemClickListener and posts CollectHeightRunnable to cap the card height. A click either
 * schedules CollectSelectRunnable, which recenters the parking search on that spot, or closes the
 * popup and opens the lot details screen. Clicks index by position into the same list the adapter
 * displays.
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

class CollectPopupListener implements EasyPopup.OnViewListener {
    final SendStopCarFragment fragment;

    CollectPopupListener(SendStopCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void initViews(View view, EasyPopup popup) {
        RecyclerView collectionRv = (RecyclerView) view.findViewById(R.id.rv);
        CardView collectionCv = (CardView) view.findViewById(R.id.cv);
        LinearLayoutManager manager = new LinearLayoutManager(fragment.mActivity);
        collectionRv.setLayoutManager(manager);
        CollectionAdapter collectionAdapter = new CollectionAdapter(fragment.collectListBeanList, fragment.mActivity);
        collectionRv.setAdapter(collectionAdapter);
        collectionAdapter.setOnItemClickListener(CollectItemClickListener.create(CollectPopupListener.this, popup));
        // post defers the height check until the RecyclerView has been measured; called directly
        // here, getHeight would still return 0.
        collectionRv.post(CollectHeightRunnable.create(CollectPopupListener.this, collectionRv, collectionCv));
    }

    static void onCollectItemClick(CollectPopupListener collectPopupListener, EasyPopup popup, BaseQuickAdapter adapter, View view, int i) {
        // A null or empty oftenUse goes straight to details. Only the exact value 0 selects the
        // spot on the map; any other value also opens details.
        if (!TextUtils.isEmpty(collectPopupListener.fragment.collectListBeanList.get(i).getOftenUse())) {
            if ("0".equals(collectPopupListener.fragment.collectListBeanList.get(i).getOftenUse())) {
                // Selection runs 300 ms later on a Handler bound to the calling thread's looper;
                // the popup stays open until CollectSelectRunnable dismisses it.
                new Handler().postDelayed(CollectSelectRunnable.create(collectPopupListener, popup, i), 300);
            } else {
                popup.dismiss();
                Bundle bundle = new Bundle();
                // Values are concatenated with an empty string, so a null getter result becomes
                // the text null instead of failing.
                bundle.putString("id", "" + collectPopupListener.fragment.collectListBeanList.get(i).getId());
                bundle.putString("isOnLine", "" + collectPopupListener.fragment.collectListBeanList.get(i).getIsOnlineDoor());
                bundle.putString("lotId", "" + collectPopupListener.fragment.collectListBeanList.get(i).getLotId());
                ARouter.getInstance().build("/ui/ParkLotDetailsActivity").with(bundle).greenChannel().navigation();
            }
        } else {
            popup.dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("id", "" + collectPopupListener.fragment.collectListBeanList.get(i).getId());
            bundle.putString("isOnLine", "" + collectPopupListener.fragment.collectListBeanList.get(i).getIsOnlineDoor());
            bundle.putString("lotId", "" + collectPopupListener.fragment.collectListBeanList.get(i).getLotId());
            ARouter.getInstance().build("/ui/ParkLotDetailsActivity").with(bundle).greenChannel().navigation();
        }
    }

    static void selectCollectPark(CollectPopupListener collectPopupListener, EasyPopup popup, int i) {
        // The keyword is cleared before the search, so the search box set below is emptied as
        // well.
        TestFragment.testFragment.keyWords = "";
        TestFragment.testFragment.isAll = false;
        popup.dismiss();
        // lat and lng are strings; Double.parseDouble turns "31.2" into 31.2 and throws on null or
        // non-numeric text.
        TestFragment.testFragment.currentCenter = new LatLng(Double.parseDouble(collectPopupListener.fragment.collectListBeanList.get(i).getLat()), Double.parseDouble(collectPopupListener.fragment.collectListBeanList.get(i).getLng()));
        collectPopupListener.fragment.homeSlidesearchEt.setText(TestFragment.testFragment.keyWords);
        TestFragment.testFragment.getParkingPace(TestFragment.testFragment.currentCenter, true, "收藏长亭", true);
    }

    static void adjustCollectHeight(CollectPopupListener collectPopupListener, RecyclerView collectionRv, CardView collectionCv) {
        // Compares the list height against DataUtil.dp2px of 200. Only when the list is taller
        // does it set the card's height to DataUtil.dip2px of 200; a shorter list leaves the
        // card's height untouched.
        if (collectionRv.getHeight() > DataUtil.dp2px(collectPopupListener.fragment.mActivity, 200)) {
            ViewGroup.LayoutParams params = collectionCv.getLayoutParams();
            params.height = DataUtil.dip2px(collectPopupListener.fragment.mActivity, 200);
            collectionCv.setLayoutParams(params);
        }
    }
}
