/*
 * Wires a YearlyViewHolder to a yearly-report row. It binds the year and status TextViews by id
 * from the source.
 */
package com.belvalin.sgstv2.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.sgstv2.R;

public class ListAdapter$YearlyViewHolder$$ViewBinder<T extends ListAdapter.YearlyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yearlyinfo_year, "field 'year'");
    target.year = finder.castView(view, R.id.yearlyinfo_year, "field 'year'");
    view = finder.findRequiredView(source, R.id.yearlyinfo_status, "field 'status'");
    target.status = finder.castView(view, R.id.yearlyinfo_status, "field 'status'");
  }

  /**
   * Both fields are cleared so the holder drops its row views.
   */
  @Override public void unbind(T target) {
    target.year = null;
    target.status = null;
  }
}
