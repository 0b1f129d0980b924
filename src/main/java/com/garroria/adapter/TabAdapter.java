/*
 * Gives a FragmentPagerAdapter its fragments by position, plus the matching tab titles.
 */
package com.garroria.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments for a tabbed pager; titles[i] is the tab title of fragment i.
 */
public class TabAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragmentList;
    private final String[] titles;

    public TabAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing titles array, or one shorter than the list, gives a null title instead of an
        // index error. For example, three fragments with two titles leave the third tab untitled.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
