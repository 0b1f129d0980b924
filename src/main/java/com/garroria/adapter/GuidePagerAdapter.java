/*
 * Feeds a ViewPager with views the caller built in advance, each view serving as its own page key.
 * instantiateItem detaches the view from any old parent, gives it a click handler that reports its
 * position, and adds it to the container; destroyItem takes it out again.
 */
package com.garroria.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of ready-made views (ad or guide pictures). When the activity that owns the pager listens
 * (implements onViewPagerClicklistener), a tap on a page tells it the page's index.
 */
public class GuidePagerAdapter extends PagerAdapter {
    private final List<View> viewList;
    private final onViewPagerClicklistener listener;

    public GuidePagerAdapter(Activity activity, List<View> viewList) {
        this.viewList = viewList;
        // Only an activity implementing the interface receives taps; for any other activity the
        // field stays null and clicks do nothing.
        this.listener = activity instanceof onViewPagerClicklistener ? (onViewPagerClicklistener) activity : null;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages rather than failing.
        return viewList == null ? 0 : viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so a page matches its key only when both are
        // the same object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = viewList.get(position);
        // A view can have only one parent, so it is detached first; otherwise addView throws while
        // the view is still attached elsewhere.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Each lambda captures its own position, so a tap on page 2 reports 2 even after other
        // pages are rebuilt.
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onViewagerItemCliclListener(position);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface onViewPagerClicklistener {
        void onViewagerItemCliclListener(int position);
    }
}
