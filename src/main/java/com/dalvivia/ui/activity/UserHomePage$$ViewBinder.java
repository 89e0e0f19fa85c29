/*
 * Binds UserHomePage's slider and four buttons from its layout and clears them again. bind looks
 * up each id with findRequiredView, which fails with the given description if the view is missing,
 * then casts the view into the matching field. Each of the four buttons gets its own debouncing
 * listener that forwards to onViewClicked, where the id picks the next screen. unbind nulls all
 * five fields but does not detach those listeners, so a later click still reaches the activity.
 */
package com.dalvivia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvivia.R;

public class UserHomePage$$ViewBinder<T extends UserHomePage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The slider has no click method, so only its field is bound.
    view = finder.findRequiredView(source, R.id.sl_slider, "field 'slSlider'");
    target.slSlider = finder.castView(view, R.id.sl_slider, "field 'slSlider'");
    view = finder.findRequiredView(source, R.id.btn_loginid, "field 'btnLoginid' and method 'onViewClicked'");
    target.btnLoginid = finder.castView(view, R.id.btn_loginid, "field 'btnLoginid'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_idcard, "field 'btnIdcard' and method 'onViewClicked'");
    target.btnIdcard = finder.castView(view, R.id.btn_idcard, "field 'btnIdcard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_userpassword, "field 'btnUserpassword' and method 'onViewClicked'");
    target.btnUserpassword = finder.castView(view, R.id.btn_userpassword, "field 'btnUserpassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_user, "field 'btnUser' and method 'onViewClicked'");
    target.btnUser = finder.castView(view, R.id.btn_user, "field 'btnUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.slSlider = null;
    target.btnLoginid = null;
    target.btnIdcard = null;
    target.btnUserpassword = null;
    target.btnUser = null;
  }
}
