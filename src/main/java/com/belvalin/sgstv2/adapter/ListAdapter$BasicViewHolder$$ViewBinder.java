/*
 * Wires a BasicViewHolder to a company row by looking up four required ids in the source and
 * casting each into its field. unbind nulls the same four fields.
 */
package com.belvalin.sgstv2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.sgstv2.R;

public class ListAdapter$BasicViewHolder$$ViewBinder<T extends ListAdapter.BasicViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_title, "field 'name'");
    target.name = finder.castView(view, R.id.item_title, "field 'name'");
    view = finder.findRequiredView(source, R.id.item_addr, "field 'addr'");
    target.addr = finder.castView(view, R.id.item_addr, "field 'addr'");
    view = finder.findRequiredView(source, R.id.item_status, "field 'status'");
    target.status = finder.castView(view, R.id.item_status, "field 'status'");
    // The icon id is cast to an ImageView and the other three to TextViews, following the holder's
    // declared field types.
    view = finder.findRequiredView(source, R.id.item_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.item_icon, "field 'icon'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.addr = null;
    target.status = null;
    target.icon = null;
  }
}
