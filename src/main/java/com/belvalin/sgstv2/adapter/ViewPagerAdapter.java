/*
 * Supplies the pages of a tabbed pager. The title passed in picks one of three fixed lists of
 * NewsType entries. Each page is a WebViewFragment loading the site base address joined with that
 * entry's url path, and each tab shows the entry's name. The three lists are static, so every
 * adapter instance shares them.
 */
package com.belvalin.sgstv2.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belvalin.sgstv2.entity.NewsType;
import com.belvalin.sgstv2.fragment.WebViewFragment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private String title;
    private List<NewsType> fulldata;
    
    /**
     * Entries are read here only through name, used as the tab title, and url, appended to the
     * base address.
     */
    private static List<NewsType> dynamicNews = Arrays.asList(
            new NewsType("图片新闻", "TPXW", "/html/mobile/mobile_tp.html"),
            new NewsType("工作动态", "GSDT", "/html/mobile/mobile_dt.html"),
            new NewsType("媒体视点", "MTSD", "/html/mobile/mobile_mtsd.html"));
    
    private static List<NewsType> publicPolicy = Arrays.asList(
            new NewsType("公告通知", "GGTZ", "/html/mobile/mobile_tzgg.html"),
            new NewsType("消费警示", "XFJS", "/html/mobile/mobile_xfjs.html"),
            new NewsType("文件发布", "WJFB", "/html/mobile/mobile_wjfb.html"),
            new NewsType("办事指南", "BSZN", "/html/mobile/mobile_bszn.html"));
    
    private static List<NewsType> statisticAnalysis = Arrays.asList(
            new NewsType("商品检测情况", "SPJC", "/html/mobile/mobile_spjc.html"),
            new NewsType("登记统计", "DJTJ", "/html/mobile/mobile_djtj.html"),
            new NewsType("12315统计分析", "TJFX", "/html/mobile/mobile_12315tj.html"));
    

    /**
     * Only the three titles compared below select a list. Any other title stores "WrongTitle" and
     * an empty list, so such a pager has no pages to give.
     */
    public ViewPagerAdapter(FragmentManager fm, String title) {
        super(fm);
        if ("动态新闻".equals(title)) {
            this.title = title;
            fulldata = dynamicNews;
        } else if ("政务公开".equals(title)) {
            this.title = title;
            fulldata = publicPolicy;
        } else if ("统计分析".equals(title)) {
            this.title = title;
            fulldata = statisticAnalysis;
        } else {
            this.title = "WrongTitle";
            fulldata = Collections.emptyList();
        }
    }

    @Override
    public Fragment getItem(int position) {
        // The url is appended with no separator, so it must begin with a slash, as every entry
        // above does; for example, the first dynamic entry yields the base followed by
        // /html/mobile/mobile_tp.html.
        return WebViewFragment.newInstance("http://www.news-portal.example/site" + fulldata.get(position).url);
    }

    @Override
    public int getCount() {
        return fulldata.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fulldata.get(position).name;
    }
    
}
