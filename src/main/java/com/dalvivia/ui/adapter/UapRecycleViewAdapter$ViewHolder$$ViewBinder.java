/*
 * Attaches the account-name text view and the icon view of one account row to
 * UapRecycleViewAdapter.ViewHolder by id, and nulls both fields on unbind. If an id is missing or
 * a view has the wrong type, bind fails with an error that names the field.
 */
package com.dalvivia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvivia.R;

public class UapRecycleViewAdapter$ViewHolder$$ViewBinder<T extends UapRecycleViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_acountname, "field 'tvAcountname'");
    target.tvAcountname = finder.castView(view, R.id.tv_acountname, "field 'tvAcountname'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
  }

  @Override public void unbind(T target) {
    target.tvAcountname = null;
    target.ivIcon = null;
  }
}
