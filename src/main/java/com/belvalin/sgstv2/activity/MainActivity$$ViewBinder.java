/*
 * Fills MainActivity's eight view fields from the bound source by resource id, casting each to the
 * field's type, and unbind clears the same eight fields to null. The string passed with each id
 * names the field in the error raised when that view is missing.
 */
package com.belvalin.sgstv2.activity;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.sgstv2.R;
import com.belvalin.sgstv2.widget.NewsSquare;

import me.relex.circleindicator.CircleIndicator;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so the bound layout must contain every id here, including the drawer,
   * the home header pager with its title and indicator, and the news square.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'title'");
    target.title = finder.castView(view, R.id.toolbar_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.drawer_list, "field 'drawer_list'");
    target.drawer_list = finder.castView(view, R.id.drawer_list, "field 'drawer_list'");
    view = finder.findRequiredView(source, R.id.newsquare, "field 'square'");
    target.square = finder.castView(view, R.id.newsquare, "field 'square'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer'");
    target.drawer = finder.castView(view, R.id.drawer_layout, "field 'drawer'");
    view = finder.findRequiredView(source, R.id.home_header, "field 'header'");
    target.header = finder.castView(view, R.id.home_header, "field 'header'");
    view = finder.findRequiredView(source, R.id.home_header_title, "field 'header_title'");
    target.header_title = finder.castView(view, R.id.home_header_title, "field 'header_title'");
    view = finder.findRequiredView(source, R.id.home_header_indicator, "field 'header_indicator'");
    target.header_indicator = finder.castView(view, R.id.home_header_indicator, "field 'header_indicator'");
  }

  /**
   * Clearing the fields drops the activity's references to the views; the activity must bind again
   * before using them.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.title = null;
    target.drawer_list = null;
    target.square = null;
    target.drawer = null;
    target.header = null;
    target.header_title = null;
    target.header_indicator = null;
  }
}
