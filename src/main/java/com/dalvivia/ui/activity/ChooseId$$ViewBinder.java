/*
 * Connects the account-choice screen's grid and title text view to a ChooseId object by looking
 * them up by id and casting them. unbind sets both fields to null.
 */
package com.dalvivia.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvivia.R;

public class ChooseId$$ViewBinder<T extends ChooseId> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.idacount, "field 'idacount'");
    target.idacount = finder.castView(view, R.id.idacount, "field 'idacount'");
    view = finder.findRequiredView(source, R.id.tv_taiidtitle, "field 'tvTaiidtitle'");
    target.tvTaiidtitle = finder.castView(view, R.id.tv_taiidtitle, "field 'tvTaiidtitle'");
  }

  @Override public void unbind(T target) {
    target.idacount = null;
    target.tvTaiidtitle = null;
  }
}
