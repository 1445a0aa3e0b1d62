/*
 * Pager adapter that turns a list of tab tags into fragments and titles; the tag at each position
 * decides which screen is built, and the list size sets the page count.
 */
package com.bradavan.lazycat.ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bradavan.lazycat.ui.main.fragment.home.HomeFragment;
import com.bradavan.lazycat.ui.main.fragment.listen.ListenFragment;
import com.bradavan.lazycat.ui.main.fragment.me.MeFragment;

import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private List<String> tabTags;

    public MainPagerAdapter(FragmentManager fm, List<String> tabTags) {
        super(fm);
        this.tabTags = tabTags;
    }

    @Override
    public int getCount() {
        return tabTags.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Example: tags ["store", "user"] and position 1 give "user", so a new MeFragment is
        // returned.
        String tag = tabTags.get(position);
        if ("store".equals(tag)) {
            return HomeFragment.Companion.newInstance();
        } else if ("bookshelf".equals(tag)) {
            return ListenFragment.Companion.newInstance();
        } else if ("user".equals(tag)) {
            return MeFragment.Companion.newInstance();
        } else {
            // Any tag outside the three known values fails fast instead of showing an empty page.
            throw new IllegalArgumentException("there is no fragment for tag:" + tag);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The raw tag string is shown as the tab title.
        return tabTags.get(position);
    }
}
