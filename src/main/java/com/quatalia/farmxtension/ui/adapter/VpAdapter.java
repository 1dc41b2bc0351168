package com.quatalia.farmxtension.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments: page i is fragments.get(i). Pages are told when
 * they become visible through setUserVisibleHint (the AO quiz start page and the form sections
 * fill their views there). A page keeps its view when the pager moves away from it, as a page
 * fills its view once, when it is made (the AO quiz's farmer list).
 */
public class VpAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public VpAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
