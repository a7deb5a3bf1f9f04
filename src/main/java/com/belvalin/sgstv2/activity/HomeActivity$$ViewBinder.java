/*
 * Looks up each view that HomeActivity marks with @Bind in the given source, casts it to the
 * field's type and stores it on the target; unbind clears the same fields. Butter Knife puts the
 * quoted field name into its error when a view is missing or has the wrong type, so a layout that
 * lacks any of these nine ids fails when bind runs rather than later.
 */
package com.belvalin.sgstv2.activity;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.sgstv2.R;
import com.belvalin.sgstv2.widget.NewsSquare;

import me.relex.circleindicator.CircleIndicator;

// Generated code from Butter Knife. Do not modify!
public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Reuses one local for every lookup. Each pair first finds the view by id and then casts it into
   * the field, so the field's declared type decides the cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'title'");
    target.title = finder.castView(view, R.id.toolbar_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.home_header, "field 'header'");
    target.header = finder.castView(view, R.id.home_header, "field 'header'");
    view = finder.findRequiredView(source, R.id.home_header_title, "field 'header_title'");
    target.header_title = finder.castView(view, R.id.home_header_title, "field 'header_title'");
    view = finder.findRequiredView(source, R.id.home_header_indicator, "field 'header_indicator'");
    target.header_indicator = finder.castView(view, R.id.home_header_indicator, "field 'header_indicator'");
    view = finder.findRequiredView(source, R.id.home_square_dtxw, "field 'square_dtxw'");
    target.square_dtxw = finder.castView(view, R.id.home_square_dtxw, "field 'square_dtxw'");
    view = finder.findRequiredView(source, R.id.home_square_zwgk, "field 'square_zwgk'");
    target.square_zwgk = finder.castView(view, R.id.home_square_zwgk, "field 'square_zwgk'");
    view = finder.findRequiredView(source, R.id.home_square_tjfx, "field 'square_tjfx'");
    target.square_tjfx = finder.castView(view, R.id.home_square_tjfx, "field 'square_tjfx'");
    // The field is named swiper while the id is home_swipe. The quoted name has to match the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.home_swipe, "field 'swiper'");
    target.swiper = finder.castView(view, R.id.home_swipe, "field 'swiper'");
  }

  /**
   * Every field bound above goes back to null, so the target keeps no view references after
   * unbinding. A field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.title = null;
    target.header = null;
    target.header_title = null;
    target.header_indicator = null;
    target.square_dtxw = null;
    target.square_zwgk = null;
    target.square_tjfx = null;
    target.swiper = null;
  }
}
