/*
 * Finds the required RecyclerView with id idacount and assigns it to the activity's field; unbind
 * clears that field again. bind fails if the layout lacks that id.
 */
package com.dalvivia.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dalvivia.R;

public class TaiId$$ViewBinder<T extends TaiId> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.idacount, "field 'idacount'");
    target.idacount = finder.<RecyclerView>castView(view, R.id.idacount, "field 'idacount'");
  }

  @Override public void unbind(T target) {
    target.idacount = null;
  }
}
