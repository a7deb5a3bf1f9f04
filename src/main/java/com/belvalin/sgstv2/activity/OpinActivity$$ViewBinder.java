/*
 * Copies the opinion activity's four views into its fields and clears them again. bind looks up
 * each id in source through the finder, which fails and names the quoted field if a view is
 * missing, then casts the view to the field's declared type. unbind nulls the same four fields so
 * the activity no longer holds those views.
 */
package com.belvalin.sgstv2.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.sgstv2.R;

public class OpinActivity$$ViewBinder<T extends OpinActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.opin_opins, "field 'opins'");
    target.opins = finder.castView(view, R.id.opin_opins, "field 'opins'");
    view = finder.findRequiredView(source, R.id.opin_submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.opin_submit, "field 'submit'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'title'");
    target.title = finder.castView(view, R.id.toolbar_title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.opins = null;
    target.submit = null;
    target.toolbar = null;
    target.title = null;
  }
}
