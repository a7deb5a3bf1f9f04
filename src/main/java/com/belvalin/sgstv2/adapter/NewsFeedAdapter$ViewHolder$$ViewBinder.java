/*
 * Fills the two TextView fields of a NewsFeedAdapter.ViewHolder from an inflated row view, and
 * sets them back to null on unbind.
 */
package com.belvalin.sgstv2.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.sgstv2.R;

public class NewsFeedAdapter$ViewHolder$$ViewBinder<T extends NewsFeedAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the id is absent;
    // castView then gives the view the field's type.
    view = finder.findRequiredView(source, R.id.news_feed_title, "field 'title'");
    target.title = finder.castView(view, R.id.news_feed_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.news_feed_time, "field 'time'");
    target.time = finder.castView(view, R.id.news_feed_time, "field 'time'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.time = null;
  }
}
