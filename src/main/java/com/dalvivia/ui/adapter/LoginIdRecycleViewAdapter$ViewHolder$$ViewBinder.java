/*
 * Attaches the icon, name and account-number views of one login-id row to a
 * LoginIdRecycleViewAdapter.ViewHolder, and detaches them again. bind finds each view by id in the
 * source and casts it to the type of its field. unbind nulls the same three fields, so the holder
 * no longer refers to the row's views.
 */
package com.dalvivia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvivia.R;

public class LoginIdRecycleViewAdapter$ViewHolder$$ViewBinder<T extends LoginIdRecycleViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the given field description if the row
    // layout has no view with this id.
    view = finder.findRequiredView(source, R.id.iv_iditemicon, "field 'ivIditemicon'");
    target.ivIditemicon = finder.castView(view, R.id.iv_iditemicon, "field 'ivIditemicon'");
    view = finder.findRequiredView(source, R.id.tv_itemname, "field 'tvItemname'");
    target.tvItemname = finder.castView(view, R.id.tv_itemname, "field 'tvItemname'");
    view = finder.findRequiredView(source, R.id.tv_itemacountnumber, "field 'tvItemacountnumber'");
    target.tvItemacountnumber = finder.castView(view, R.id.tv_itemacountnumber, "field 'tvItemacountnumber'");
  }

  @Override public void unbind(T target) {
    target.ivIditemicon = null;
    target.tvItemname = null;
    target.tvItemacountnumber = null;
  }
}
