/*
 * Serves a ViewPager from a fragment list and a parallel title array: position i gives the i-th
 * fragment and the i-th title. The count comes from the list alone, so the titles array needs at
 * least as many entries or getPageTitle throws ArrayIndexOutOfBoundsException.
 */
package com.telravo.me.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager的页面：给定的Fragment和TabLayout的标题
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * The caller's list is kept, not copied; getCount reads its size on each call.
     */
    private final List<? extends Fragment> mFragments;
    private final String[] mTitles;

    public TabFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
