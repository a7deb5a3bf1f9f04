/*
 * Wires a ComplainQueryViewHolder to a complaint-progress row by finding the result, date and org
 * ids in the source and casting each to a TextView. unbind clears the three fields.
 */
package com.belvalin.sgstv2.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.sgstv2.R;

public class ListAdapter$ComplainQueryViewHolder$$ViewBinder<T extends ListAdapter.ComplainQueryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups go by id, so their order here need not match the holder's field order.
    view = finder.findRequiredView(source, R.id.complain_query_result, "field 'result'");
    target.result = finder.castView(view, R.id.complain_query_result, "field 'result'");
    view = finder.findRequiredView(source, R.id.complain_query_date, "field 'date'");
    target.date = finder.castView(view, R.id.complain_query_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.complain_query_org, "field 'org'");
    target.org = finder.castView(view, R.id.complain_query_org, "field 'org'");
  }

  @Override public void unbind(T target) {
    target.result = null;
    target.date = null;
    target.org = null;
  }
}
