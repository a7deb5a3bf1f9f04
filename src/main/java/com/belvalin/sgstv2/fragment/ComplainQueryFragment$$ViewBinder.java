/*
 * Binds the seven view fields of ComplainQueryFragment to views looked up by id in an inflated
 * layout, and clears them again on unbind.
 */
package com.belvalin.sgstv2.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.sgstv2.R;
import com.belvalin.sgstv2.widget.InfoInputBar;

// Generated code from Butter Knife. Do not modify!
public class ComplainQueryFragment$$ViewBinder<T extends ComplainQueryFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id goes through findRequiredView, so Butter Knife fails at bind time if the layout lacks
   * any of the ids. The quoted text names the target field, not the id: for example,
   * R.id.query_icon_up fills icon_up. castView then converts the found View to the field's
   * declared type, so query_num becomes the InfoInputBar held in num.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.query_type, "field 'query_type'");
    target.query_type = finder.castView(view, R.id.query_type, "field 'query_type'");
    view = finder.findRequiredView(source, R.id.query_icon_up, "field 'icon_up'");
    target.icon_up = finder.castView(view, R.id.query_icon_up, "field 'icon_up'");
    view = finder.findRequiredView(source, R.id.query_icon_down, "field 'icon_down'");
    target.icon_down = finder.castView(view, R.id.query_icon_down, "field 'icon_down'");
    view = finder.findRequiredView(source, R.id.query_list, "field 'list'");
    target.list = finder.castView(view, R.id.query_list, "field 'list'");
    view = finder.findRequiredView(source, R.id.query_user_name, "field 'user_name'");
    target.user_name = finder.castView(view, R.id.query_user_name, "field 'user_name'");
    view = finder.findRequiredView(source, R.id.query_num, "field 'num'");
    target.num = finder.castView(view, R.id.query_num, "field 'num'");
    view = finder.findRequiredView(source, R.id.query_submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.query_submit, "field 'submit'");
  }

  /**
   * Sets every bound field to null so the fragment no longer holds the old view hierarchy. The
   * fields must not be used again until bind runs once more.
   */
  @Override public void unbind(T target) {
    target.query_type = null;
    target.icon_up = null;
    target.icon_down = null;
    target.list = null;
    target.user_name = null;
    target.num = null;
    target.submit = null;
  }
}
