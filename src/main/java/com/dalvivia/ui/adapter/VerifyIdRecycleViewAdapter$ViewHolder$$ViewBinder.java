/*
 * Attaches the icon, account-name and account views of one verify-id row to
 * VerifyIdRecycleViewAdapter.ViewHolder by id, and clears them in unbind. bind looks up each view
 * in the source and then casts it to the type of its field. unbind nulls all three fields.
 */
package com.dalvivia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvivia.R;

public class VerifyIdRecycleViewAdapter$ViewHolder$$ViewBinder<T extends VerifyIdRecycleViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string passed here is used only to describe the field in the error raised when the view
    // is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_verifyloginicon, "field 'ivVerifyloginicon'");
    target.ivVerifyloginicon = finder.castView(view, R.id.iv_verifyloginicon, "field 'ivVerifyloginicon'");
    view = finder.findRequiredView(source, R.id.tv_verifyidname, "field 'tvVerifyidname'");
    target.tvVerifyidname = finder.castView(view, R.id.tv_verifyidname, "field 'tvVerifyidname'");
    view = finder.findRequiredView(source, R.id.tv_verifyidacount, "field 'tvVerifyidacount'");
    target.tvVerifyidacount = finder.castView(view, R.id.tv_verifyidacount, "field 'tvVerifyidacount'");
  }

  @Override public void unbind(T target) {
    target.ivVerifyloginicon = null;
    target.tvVerifyidname = null;
    target.tvVerifyidacount = null;
  }
}
