/*
 * Serves a fixed list of fragments to a ViewPager and their titles to a TabLayout, by position.
 * fragments and titles must have the same length and order, because getPageTitle indexes titles
 * with the pager's positions.
 */
package com.drametor.mucktransportapp.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages with titles for a TabLayout; the tab badges are drawn by the screen.
 */
public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    /**
     * Only the fragment manager, fragments and titles are kept; both lists are held by reference,
     * not copied.
     */
    public SimpleFragmentPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments, List<String> titles,
                                      List<Integer> badgeCounts) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
