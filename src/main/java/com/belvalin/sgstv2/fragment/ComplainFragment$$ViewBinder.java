/*
 * Binds the fifteen views of the complaint form into a ComplainFragment and releases them again.
 * bind looks up each layout id in the given source view, casts the found view to the type of the
 * matching field and stores it, and unbind sets the same fields back to null. The fragment reaches
 * this binder through ButterKnife.bind(this, view) in onCreateView, so bind must run before any
 * code there touches these fields.
 */
package com.belvalin.sgstv2.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.belvalin.sgstv2.R;
import com.belvalin.sgstv2.widget.InfoInputBar;
import com.belvalin.sgstv2.widget.InfoSelectBar;
import com.belvalin.sgstv2.widget.InfoTitleBar;

/**
 * T is bounded by ComplainFragment so the writes below reach its package-private fields directly,
 * which works only because the binder sits in the same package.
 */
public class ComplainFragment$$ViewBinder<T extends ComplainFragment> implements ViewBinder<T> {
    /**
     * source is the root view inflated in onCreateView. findRequiredView fails with an error
     * naming the field in the quoted text when the layout lacks the id, and castView does the same
     * when the found view is not of the field's type, so a layout change that drops or retypes one
     * of these ids breaks binding at once rather than leaving a null field.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.complain_user_title, "field 'user_title'");
        target.user_title = finder.castView(view, R.id.complain_user_title, "field 'user_title'");
        view = finder.findRequiredView(source, R.id.complain_user_name, "field 'user_name'");
        target.user_name = finder.castView(view, R.id.complain_user_name, "field 'user_name'");
        view = finder.findRequiredView(source, R.id.complain_user_phone, "field 'user_phone'");
        target.user_phone = finder.castView(view, R.id.complain_user_phone, "field 'user_phone'");
        view = finder.findRequiredView(source, R.id.complain_user_addr, "field 'user_addr'");
        target.user_addr = finder.castView(view, R.id.complain_user_addr, "field 'user_addr'");
        view = finder.findRequiredView(source, R.id.complain_com_title, "field 'com_title'");
        target.com_title = finder.castView(view, R.id.complain_com_title, "field 'com_title'");
        view = finder.findRequiredView(source, R.id.complain_com_name, "field 'com_name'");
        target.com_name = finder.castView(view, R.id.complain_com_name, "field 'com_name'");
        view = finder.findRequiredView(source, R.id.complain_com_phone, "field 'com_phone'");
        target.com_phone = finder.castView(view, R.id.complain_com_phone, "field 'com_phone'");
        view = finder.findRequiredView(source, R.id.complain_com_addr, "field 'com_addr'");
        target.com_addr = finder.castView(view, R.id.complain_com_addr, "field 'com_addr'");
        view = finder.findRequiredView(source, R.id.complain_content_title, "field 'con_title'");
        target.con_title = finder.castView(view, R.id.complain_content_title, "field 'con_title'");
        view = finder.findRequiredView(source, R.id.complain_content_name, "field 'con_name'");
        target.con_name = finder.castView(view, R.id.complain_content_name, "field 'con_name'");
        view = finder.findRequiredView(source, R.id.complain_content_time, "field 'con_time'");
        target.con_time = finder.castView(view, R.id.complain_content_time, "field 'con_time'");
        view = finder.findRequiredView(source, R.id.complain_content_addr, "field 'con_addr'");
        target.con_addr = finder.castView(view, R.id.complain_content_addr, "field 'con_addr'");
        view = finder.findRequiredView(source, R.id.complain_content_region, "field 'con_reg'");
        target.con_reg = finder.castView(view, R.id.complain_content_region, "field 'con_reg'");
        view = finder.findRequiredView(source, R.id.complain_content_desc, "field 'con_desc'");
        target.con_desc = finder.castView(view, R.id.complain_content_desc, "field 'con_desc'");
        view = finder.findRequiredView(source, R.id.complain_submit, "field 'submit'");
        target.submit = finder.castView(view, R.id.complain_submit, "field 'submit'");
    }

    /**
     * Nulls every bound field so the fragment no longer holds views of a discarded layout; any
     * fragment code reading these fields after unbind gets null.
     */
    @Override public void unbind(T target) {
        target.user_title = null;
        target.user_name = null;
        target.user_phone = null;
        target.user_addr = null;
        target.com_title = null;
        target.com_name = null;
        target.com_phone = null;
        target.com_addr = null;
        target.con_title = null;
        target.con_name = null;
        target.con_time = null;
        target.con_addr = null;
        target.con_reg = null;
        target.con_desc = null;
        target.submit = null;
    }
}
