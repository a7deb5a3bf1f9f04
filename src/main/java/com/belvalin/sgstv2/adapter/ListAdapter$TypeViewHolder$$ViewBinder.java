/*
 * Binds the single name TextView of a TypeViewHolder from its row, and unbind clears it.
 */
package com.belvalin.sgstv2.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.sgstv2.R;

public class ListAdapter$TypeViewHolder$$ViewBinder<T extends ListAdapter.TypeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
  }

  @Override public void unbind(T target) {
    target.name = null;
  }
}
