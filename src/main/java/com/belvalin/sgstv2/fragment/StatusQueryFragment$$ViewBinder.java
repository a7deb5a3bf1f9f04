/*
 * Wires StatusQueryFragment's six view fields to views in the given source by id, and clears them
 * again. bind looks up each id with findRequiredView, so a missing view fails binding with the
 * quoted field description, and castView then converts the view to the field's declared type.
 * unbind nulls the same fields, so the target holds no views afterwards.
 */
package com.belvalin.sgstv2.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.belvalin.sgstv2.R;
import com.belvalin.sgstv2.widget.InfoEditBar;
import com.belvalin.sgstv2.widget.InfoSelectBar;

public class StatusQueryFragment$$ViewBinder<T extends StatusQueryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.office, "field 'office'");
    target.office = finder.castView(view, R.id.office, "field 'office'");
    view = finder.findRequiredView(source, R.id.start_time, "field 'start_time'");
    target.start_time = finder.castView(view, R.id.start_time, "field 'start_time'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'end_time'");
    target.end_time = finder.castView(view, R.id.end_time, "field 'end_time'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    // The id clearAll binds to the field named clear, so the description names the field, not the
    // id.
    view = finder.findRequiredView(source, R.id.clearAll, "field 'clear'");
    target.clear = finder.castView(view, R.id.clearAll, "field 'clear'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.office = null;
    target.start_time = null;
    target.end_time = null;
    target.search = null;
    target.clear = null;
  }
}
