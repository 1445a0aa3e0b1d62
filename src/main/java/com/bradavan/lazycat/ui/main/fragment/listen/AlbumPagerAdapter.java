/*
 * Feeds a pager with fragments and tab titles given together through setData, which must run
 * before the pager asks for pages.
 */
package com.bradavan.lazycat.ui.main.fragment.listen;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class AlbumPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    private String[] titles;
    private List<Fragment> fragments;

    public AlbumPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(String[] titles, List<Fragment> fragments) {
        this.titles = titles;
        this.fragments = fragments;
    }


    @Override
    public int getCount() {
        // The count follows titles, so the fragments list must be at least as long for getItem to
        // cover each position.
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
