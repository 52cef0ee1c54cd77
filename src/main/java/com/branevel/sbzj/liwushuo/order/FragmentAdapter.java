package com.branevel.sbzj.liwushuo.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its own copy of the fragments and, being a state adapter, makes no reuse of the fragments
 * of an adapter set before it, so a new adapter shows its new fragments.
 */
public class FragmentAdapter extends FragmentStatePagerAdapter {

    private final List<OrderListFragment> fragments;
    private final List<String> titles;

    public FragmentAdapter(FragmentManager fm, List<OrderListFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = new ArrayList<>(fragments);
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
