/*
 * Wires a ComNameViewHolder to a progress row that shows an accept office. Each of the five
 * required ids is found in the source and cast into its field, and unbind clears them all.
 */
package com.belvalin.sgstv2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.sgstv2.R;

public class ListAdapter$ComNameViewHolder$$ViewBinder<T extends ListAdapter.ComNameViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // compay_name, time, icon and status are also bound by the ComReg binder. Only acceptOffice is
    // unique here, so the source must be a row whose layout contains that id.
    view = finder.findRequiredView(source, R.id.compay_name, "field 'comName'");
    target.comName = finder.castView(view, R.id.compay_name, "field 'comName'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.acceptOffice, "field 'acceptOffice'");
    target.acceptOffice = finder.castView(view, R.id.acceptOffice, "field 'acceptOffice'");
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
  }

  @Override public void unbind(T target) {
    target.comName = null;
    target.time = null;
    target.acceptOffice = null;
    target.icon = null;
    target.status = null;
  }
}
