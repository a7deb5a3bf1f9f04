/*
 * Binds the six views of an AgentQueryFragment by id: three InfoEditBar text fields, one
 * InfoSelectBar and two Buttons. Each is looked up in the source view and cast to its field's
 * type. unbind sets all six back to null, and any use of these fields after that throws
 * NullPointerException.
 */
package com.belvalin.sgstv2.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.belvalin.sgstv2.R;
import com.belvalin.sgstv2.widget.InfoEditBar;
import com.belvalin.sgstv2.widget.InfoSelectBar;

public class AgentQueryFragment$$ViewBinder<T extends AgentQueryFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name in its message when an id is absent,
        // so a layout missing any of these ids stops the bind at that field.
        view = finder.findRequiredView(source, R.id.agent_class, "field 'agent_class'");
        target.agent_class = finder.castView(view, R.id.agent_class, "field 'agent_class'");
        view = finder.findRequiredView(source, R.id.agent_name, "field 'agent_name'");
        target.agent_name = finder.castView(view, R.id.agent_name, "field 'agent_name'");
        view = finder.findRequiredView(source, R.id.agent_num, "field 'agent_num'");
        target.agent_num = finder.castView(view, R.id.agent_num, "field 'agent_num'");
        // The id compay_name feeds the field company_name; renaming either one needs the matching
        // change here and in the fragment's @Bind.
        view = finder.findRequiredView(source, R.id.compay_name, "field 'company_name'");
        target.company_name = finder.castView(view, R.id.compay_name, "field 'company_name'");
        view = finder.findRequiredView(source, R.id.agent_search, "field 'search'");
        target.search = finder.castView(view, R.id.agent_search, "field 'search'");
        view = finder.findRequiredView(source, R.id.agent_clearAll, "field 'clear'");
        target.clear = finder.castView(view, R.id.agent_clearAll, "field 'clear'");
    }

    @Override public void unbind(T target) {
        target.agent_class = null;
        target.agent_name = null;
        target.agent_num = null;
        target.company_name = null;
        target.search = null;
        target.clear = null;
    }
}
