/*
 * Looks up the six views of the reset-key layout in source, casts each into the matching field of
 * the target activity, and gives the two buttons click listeners that both forward to
 * target.onViewClicked. bind must run before the activity reads any of those fields, and unbind
 * clears them again.
 */
package com.dalvivia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvivia.R;

public class ResetKey$$ViewBinder<T extends ResetKey> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so a layout missing
    // any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.et_lastkey, "field 'etLastkey'");
    target.etLastkey = finder.castView(view, R.id.et_lastkey, "field 'etLastkey'");
    view = finder.findRequiredView(source, R.id.btn_verifykey, "field 'btnVerifykey' and method 'onViewClicked'");
    target.btnVerifykey = finder.castView(view, R.id.btn_verifykey, "field 'btnVerifykey'");
    // Both buttons share one handler, and onViewClicked tells them apart by the clicked view's id.
    // The debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_registercode, "field 'etRegistercode'");
    target.etRegistercode = finder.castView(view, R.id.et_registercode, "field 'etRegistercode'");
    view = finder.findRequiredView(source, R.id.et_newkey, "field 'etNewkey'");
    target.etNewkey = finder.castView(view, R.id.et_newkey, "field 'etNewkey'");
    view = finder.findRequiredView(source, R.id.et_keyagain, "field 'etKeyagain'");
    target.etKeyagain = finder.castView(view, R.id.et_keyagain, "field 'etKeyagain'");
    view = finder.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = finder.castView(view, R.id.btn_reset, "field 'btnReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets each bound field back to null so the activity stops referencing its views.
   */
  @Override public void unbind(T target) {
    target.etLastkey = null;
    target.btnVerifykey = null;
    target.etRegistercode = null;
    target.etNewkey = null;
    target.etKeyagain = null;
    target.btnReset = null;
  }
}
