/*
 * Feeds a fragment pager from a list of header items. Each page is a PicNewsFragment built from
 * the item's link and image URL, and each tab takes the item's title. setFulldata must run before
 * the pager first asks for a count.
 */
package com.belvalin.sgstv2.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belvalin.sgstv2.entity.HeaderItem;
import com.belvalin.sgstv2.fragment.PicNewsFragment;

import java.util.List;

public class HeaderPagerAdapter extends FragmentPagerAdapter {
    private static final int TABS = 3;
    private List<HeaderItem> fulldata;
    public HeaderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFulldata(List<HeaderItem> fulldata) {
        this.fulldata = fulldata;
    }

    @Override
    public Fragment getItem(int position) {
        return PicNewsFragment.newInstance(fulldata.get(position).getUrl(),fulldata.get(position).getImageUrl());
    }

    @Override
    public int getCount() {
        // Any non-empty list yields exactly TABS (3) pages, so a 5-item list shows only its first
        // 3 items, and an empty list shows none.
        return fulldata.size() != 0 ? TABS : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fulldata.get(position).getTitle();
    }
}
