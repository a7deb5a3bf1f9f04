/*
 * Fills the settings activity's toolbar, title and three InfoSelectBar rows from the inflated
 * layout and releases them on unbind. bind looks up each field's view in source by its id through
 * the finder, which throws and names the quoted field if the view is absent, then casts it to the
 * field's declared type. unbind sets all five fields back to null so the activity no longer keeps
 * those views alive.
 */
package com.belvalin.sgstv2.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.sgstv2.R;
import com.belvalin.sgstv2.widget.InfoSelectBar;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'title'");
    target.title = finder.castView(view, R.id.toolbar_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.setting_version, "field 'version'");
    target.version = finder.castView(view, R.id.setting_version, "field 'version'");
    view = finder.findRequiredView(source, R.id.setting_cache, "field 'cache'");
    target.cache = finder.castView(view, R.id.setting_cache, "field 'cache'");
    view = finder.findRequiredView(source, R.id.setting_about, "field 'about'");
    target.about = finder.castView(view, R.id.setting_about, "field 'about'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.title = null;
    target.version = null;
    target.cache = null;
    target.about = null;
  }
}
