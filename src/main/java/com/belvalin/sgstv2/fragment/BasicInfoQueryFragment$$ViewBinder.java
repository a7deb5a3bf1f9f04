/*
 * Binds the six view fields of BasicInfoQueryFragment to views looked up by id in a given source,
 * and clears them again on unbind.
 */
package com.belvalin.sgstv2.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.sgstv2.R;

public class BasicInfoQueryFragment$$ViewBinder<T extends com.belvalin.sgstv2.fragment.BasicInfoQueryFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout lacking any of these ids fails here, with the
   * quoted field name in the message, instead of leaving a null field. castView then casts the
   * view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.another_type, "field 'type'");
    target.type = finder.castView(view, R.id.another_type, "field 'type'");
    view = finder.findRequiredView(source, R.id.another_icon_up, "field 'icon_up'");
    target.icon_up = finder.castView(view, R.id.another_icon_up, "field 'icon_up'");
    view = finder.findRequiredView(source, R.id.another_icon_down, "field 'icon_down'");
    target.icon_down = finder.castView(view, R.id.another_icon_down, "field 'icon_down'");
    view = finder.findRequiredView(source, R.id.another_list, "field 'list'");
    target.list = finder.castView(view, R.id.another_list, "field 'list'");
    view = finder.findRequiredView(source, R.id.input, "field 'input_bar'");
    target.input_bar = finder.castView(view, R.id.input, "field 'input_bar'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
  }

  /**
   * Only resets the fields to null so the target stops referencing the views; the views themselves
   * are not touched.
   */
  @Override public void unbind(T target) {
    target.type = null;
    target.icon_up = null;
    target.icon_down = null;
    target.list = null;
    target.input_bar = null;
    target.search = null;
  }
}
