/*
 * Attaches the label text view and the icon view of one verify-login row to
 * VerifyLoginRecycleViewAdapter.ViewHolder, and nulls both fields on unbind. bind finds each view
 * by id and casts it to the type of its field.
 */
package com.dalvivia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvivia.R;

public class VerifyLoginRecycleViewAdapter$ViewHolder$$ViewBinder<T extends VerifyLoginRecycleViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text view with id tv_verifylogintext is stored in the field tvVerifyloginicon. The
    // description string names that field in any error.
    view = finder.findRequiredView(source, R.id.tv_verifylogintext, "field 'tvVerifyloginicon'");
    target.tvVerifyloginicon = finder.castView(view, R.id.tv_verifylogintext, "field 'tvVerifyloginicon'");
    view = finder.findRequiredView(source, R.id.iv_verifyloginicon, "field 'ivVerifyloginicon'");
    target.ivVerifyloginicon = finder.castView(view, R.id.iv_verifyloginicon, "field 'ivVerifyloginicon'");
  }

  @Override public void unbind(T target) {
    target.tvVerifyloginicon = null;
    target.ivVerifyloginicon = null;
  }
}
