/*
 * Binds UaP_Protect's views from its layout and clears them again. bind looks up each id with
 * findRequiredView, which fails with the given description if the view is missing, then casts the
 * view into the matching field. The add and reset buttons each get a debouncing listener that
 * forwards to onViewClicked, where the view id picks the action. unbind nulls the three fields but
 * leaves those listeners attached.
 */
package com.dalvivia.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvivia.R;

public class UaP_Protect$$ViewBinder<T extends UaP_Protect> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_addacount, "field 'ibAddacount' and method 'onViewClicked'");
    target.ibAddacount = finder.castView(view, R.id.ib_addacount, "field 'ibAddacount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_acount, "field 'rvAcount'");
    target.rvAcount = finder.castView(view, R.id.rv_acount, "field 'rvAcount'");
    view = finder.findRequiredView(source, R.id.resetKey, "field 'resetKey' and method 'onViewClicked'");
    target.resetKey = finder.castView(view, R.id.resetKey, "field 'resetKey'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ibAddacount = null;
    target.rvAcount = null;
    target.resetKey = null;
  }
}
