/*
 * Binds the twelve view fields of ComBasicInfoFragment by id and nulls them on unbind. Eleven of
 * them are TableRow detail rows and one is the expandable business-scope text.
 */
package com.belvalin.sgstv2.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.sgstv2.R;

public class ComBasicInfoFragment$$ViewBinder<T extends com.belvalin.sgstv2.fragment.ComBasicInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up as a required view and cast to its declared type. A missing id or a
   * wrong view type fails the bind, naming the field in the message. The lookup order differs from
   * the field declaration order, which has no effect because each lookup is independent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.com_basic_comname, "field 'comName'");
    target.comName = finder.castView(view, R.id.com_basic_comname, "field 'comName'");
    view = finder.findRequiredView(source, R.id.com_basic_acceptOffice, "field 'acOffice'");
    target.acOffice = finder.castView(view, R.id.com_basic_acceptOffice, "field 'acOffice'");
    view = finder.findRequiredView(source, R.id.com_basic_addr, "field 'addr'");
    target.addr = finder.castView(view, R.id.com_basic_addr, "field 'addr'");
    view = finder.findRequiredView(source, R.id.com_basic_capital, "field 'capital'");
    target.capital = finder.castView(view, R.id.com_basic_capital, "field 'capital'");
    view = finder.findRequiredView(source, R.id.com_basic_class, "field 'comClass'");
    target.comClass = finder.castView(view, R.id.com_basic_class, "field 'comClass'");
    view = finder.findRequiredView(source, R.id.com_basic_foundtime, "field 'foundTime'");
    target.foundTime = finder.castView(view, R.id.com_basic_foundtime, "field 'foundTime'");
    // The agentName field comes from the com_basic_name id, not an id named after the agent.
    view = finder.findRequiredView(source, R.id.com_basic_name, "field 'agentName'");
    target.agentName = finder.castView(view, R.id.com_basic_name, "field 'agentName'");
    view = finder.findRequiredView(source, R.id.com_basic_regNo, "field 'regNo'");
    target.regNo = finder.castView(view, R.id.com_basic_regNo, "field 'regNo'");
    view = finder.findRequiredView(source, R.id.com_basic_regOffice, "field 'regOffice'");
    target.regOffice = finder.castView(view, R.id.com_basic_regOffice, "field 'regOffice'");
    view = finder.findRequiredView(source, R.id.com_basic_runtime, "field 'runtime'");
    target.runtime = finder.castView(view, R.id.com_basic_runtime, "field 'runtime'");
    view = finder.findRequiredView(source, R.id.com_basic_status, "field 'status'");
    target.status = finder.castView(view, R.id.com_basic_status, "field 'status'");
    // The business field is bound to the expandable content view, not to a com_basic id like the
    // other rows.
    view = finder.findRequiredView(source, R.id.info_table_content_expand, "field 'business'");
    target.business = finder.castView(view, R.id.info_table_content_expand, "field 'business'");
  }

  /**
   * Clears all twelve references so the fragment no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.comName = null;
    target.acOffice = null;
    target.addr = null;
    target.capital = null;
    target.comClass = null;
    target.foundTime = null;
    target.agentName = null;
    target.regNo = null;
    target.regOffice = null;
    target.runtime = null;
    target.status = null;
    target.business = null;
  }
}
