/*
 * Wires an AgentViewHolder to an agent row. bind looks up each required id in the source view and
 * casts it into the matching holder field, and unbind clears all four fields so the holder no
 * longer references the row.
 */
package com.belvalin.sgstv2.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.sgstv2.R;

public class ListAdapter$AgentViewHolder$$ViewBinder<T extends ListAdapter.AgentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error that ButterKnife raises when the id is missing
    // from the row.
    view = finder.findRequiredView(source, R.id.agent_name, "field 'name'");
    target.name = finder.castView(view, R.id.agent_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.agent_num, "field 'num'");
    target.num = finder.castView(view, R.id.agent_num, "field 'num'");
    view = finder.findRequiredView(source, R.id.agent_class, "field 'agent_class'");
    target.agent_class = finder.castView(view, R.id.agent_class, "field 'agent_class'");
    view = finder.findRequiredView(source, R.id.agent_company_name, "field 'comName'");
    target.comName = finder.castView(view, R.id.agent_company_name, "field 'comName'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.num = null;
    target.agent_class = null;
    target.comName = null;
  }
}
