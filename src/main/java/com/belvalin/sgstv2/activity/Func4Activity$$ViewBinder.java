/*
 * Generated ButterKnife binder that fills the four view fields of a Func4Activity from its
 * inflated layout. bind looks up each id as a required view, casts it to the field's type and
 * assigns it to the target. unbind sets the same four fields back to null, so it must run after
 * bind and mirror its field list.
 */
package com.belvalin.sgstv2.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.sgstv2.R;

public class Func4Activity$$ViewBinder<T extends Func4Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a field description that ButterKnife uses in its error message if the id is
   * missing from the layout. The target's layout therefore has to contain all four ids before this
   * runs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.layout_add, "field 'layoutAdd'");
    target.layoutAdd = finder.castView(view, R.id.layout_add, "field 'layoutAdd'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
  }

  /**
   * Clearing the fields drops the activity's references to its views. Any field added to bind
   * needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbar_title = null;
    target.layoutAdd = null;
    target.btnSubmit = null;
  }
}
