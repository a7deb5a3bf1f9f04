/*
 * Binds NewsFeedFragment's list and swipe-refresh container by id from its layout, failing at bind
 * time if either id is missing, and clears both fields on unbind.
 */
package com.belvalin.sgstv2.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belvalin.sgstv2.R;

// Generated code from Butter Knife. Do not modify!
public class NewsFeedFragment$$ViewBinder<T extends NewsFeedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.news_feed_list, "field 'news_feed'");
    target.news_feed = finder.castView(view, R.id.news_feed_list, "field 'news_feed'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
  }

  /**
   * Drops both references so the fragment stops holding the old view hierarchy once its view is
   * destroyed.
   */
  @Override public void unbind(T target) {
    target.news_feed = null;
    target.swipeContainer = null;
  }
}
