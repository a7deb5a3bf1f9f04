/*
 * Fills ListActivity's five view fields: each view is found by resource id in the given source and
 * cast to the field's type. unbind sets the same fields back to null so the activity stops
 * referring to those views.
 */
package com.belvalin.sgstv2.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rey.material.widget.ProgressView;
import com.belvalin.sgstv2.R;

public class ListActivity$$ViewBinder<T extends ListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field when the id is absent, so every one
    // of these ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'title'");
    target.title = finder.castView(view, R.id.toolbar_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.list_progress, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.list_progress, "field 'progressView'");
    view = finder.findRequiredView(source, R.id.list_msg, "field 'msgView'");
    target.msgView = finder.castView(view, R.id.list_msg, "field 'msgView'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.title = null;
    target.list = null;
    target.progressView = null;
    target.msgView = null;
  }
}
