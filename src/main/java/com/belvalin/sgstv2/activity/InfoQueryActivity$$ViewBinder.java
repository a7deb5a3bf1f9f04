/*
 * Finds InfoQueryActivity's four bound views by id, casts each into its field, and sets them back
 * to null in unbind. A layout missing any of these ids fails when bind runs.
 */
package com.belvalin.sgstv2.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.sgstv2.R;

// Generated code from Butter Knife. Do not modify!
public class InfoQueryActivity$$ViewBinder<T extends InfoQueryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    // Field names differ from ids here: newsVp comes from news_viewpager and tabs from
    // design_tabs. The quoted name must follow the field.
    view = finder.findRequiredView(source, R.id.news_viewpager, "field 'newsVp'");
    target.newsVp = finder.castView(view, R.id.news_viewpager, "field 'newsVp'");
    view = finder.findRequiredView(source, R.id.design_tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.design_tabs, "field 'tabs'");
  }

  /**
   * Clears the same four fields that bind sets, so that no views stay referenced.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbar_title = null;
    target.newsVp = null;
    target.tabs = null;
  }
}
