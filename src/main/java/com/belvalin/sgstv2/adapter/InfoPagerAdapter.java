/*
 * Picks a fixed set of tab pages from the screen title passed to the constructor. The constructor
 * maps that title to one of four static label lists, and the chosen list sets the page count and
 * the tab labels. getItem tests the same title again to choose the fragment for each position. The
 * enterprise id is kept only for the single-tab enterprise detail title, and an unrecognized title
 * gives an empty pager.
 */
package com.belvalin.sgstv2.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belvalin.sgstv2.fragment.AgentQueryFragment;
import com.belvalin.sgstv2.fragment.BasicInfoQueryFragment;
import com.belvalin.sgstv2.fragment.ComBasicInfoFragment;
import com.belvalin.sgstv2.fragment.ComplainFragment;
import com.belvalin.sgstv2.fragment.ComplainQueryFragment;
import com.belvalin.sgstv2.fragment.StatusQueryFragment;

import java.util.Arrays;
import java.util.List;

public class InfoPagerAdapter extends FragmentPagerAdapter {

    /**
     * Tab labels per screen. Each list's size sets how many pages that screen has, so adding a
     * label needs a matching case in getItem.
     */
    private static List<String> zhcx = Arrays.asList("企业基本信息查询", "企业执业经纪人查询");
    private static List<String> bldt = Arrays.asList("企业名称状态查询", "企业登记状态查询");
    private static List<String> tsjb = Arrays.asList("进度查询", "在线投诉", "在线举报");
    private static List<String> comDetail = Arrays.asList("企业基本信息");
    private List<String> data;
    private String title;

    private String etpsId;

    public InfoPagerAdapter(FragmentManager fm,String title, @Nullable String etpsId) {
        super(fm);
        this.title = title;
        if ("综合查询".equals(title)) {
            data = zhcx;
        } else if ("办理动态".equals(title)) {
            data = bldt;
        } else if ("投诉举报".equals(title)) {
            data = tsjb;
        } else if("企业基本信息".equals(title)){
            data = comDetail;
            // etpsId is stored only on this branch, so it stays null for every other title even
            // when a value is passed.
            this.etpsId = etpsId;
        } else {
            data = null;
        }
    }

    @Override
    public Fragment getItem(int position) {
        if ("综合查询".equals(title)) {
            switch (position) {
                case 0:
                    return BasicInfoQueryFragment.newInstance();

                case 1:
                    return AgentQueryFragment.newInstance();
            }
        } else if ("办理动态".equals(title)) {
            // Every position here opens the same fragment kind, handed its own tab label, so the
            // two pages differ only by that text.
            return StatusQueryFragment.newInstance(bldt.get(position));
        } else if ("投诉举报".equals(title)) {
            switch (position) {
                case 0:
                    // This literal equals tsjb.get(0), so all three tabs pass their own label.
                    return ComplainQueryFragment.newInstance("进度查询");
                case 1:
                    return ComplainFragment.newInstance(tsjb.get(1));
                case 2:
                    return ComplainFragment.newInstance(tsjb.get(2));
            }
        } else if("企业基本信息".equals(title)){
            switch (position) {
                case 0:
                    return ComBasicInfoFragment.newInstance(etpsId);
            }
        }
        // Reached for an unknown title or for a position that has no switch case.
        return null;
    }

    @Override
    public int getCount() {
        return data!=null?data.size():0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return data != null ? data.get(position) : "NoTitle";

    }
}
