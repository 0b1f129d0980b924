/*
 * The fragment list and the titles array run in parallel: tab i shows fragments.get(i) under
 * titles[i]. The tab count follows the fragment list, so titles needs at least that many entries.
 */
package com.welvevia.inpark.adapter.sharespaceadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.xunku.base.baseActFrgt.BaseFragment;

import java.util.List;

/**
 * The pages of a tabbed screen: one fragment per tab, titled by the title at the same position.
 */
public class ShareSpacePagerAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> fragments;
    private final String[] titles;

    public ShareSpacePagerAdapter(FragmentManager fm, List<BaseFragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a fragment only when none is held yet for that position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
