/*
 * Wires the SetMiyaoAgain activity's four views to its fields and routes taps on the encrypt
 * button to onViewClicked. unbind nulls the same four fields so the activity no longer holds the
 * views. bind must run after the layout is set, because each lookup is required and fails when its
 * id is missing from the view tree.
 */
package com.dalvivia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvivia.R;

public class SetMiyaoAgain$$ViewBinder<T extends SetMiyaoAgain> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_passwordtipagain, "field 'edPasswordtipagain'");
    target.edPasswordtipagain = finder.<EditText>castView(view, R.id.ed_passwordtipagain, "field 'edPasswordtipagain'");
    view = finder.findRequiredView(source, R.id.et_keyagain, "field 'etKeyagain'");
    target.etKeyagain = finder.<EditText>castView(view, R.id.et_keyagain, "field 'etKeyagain'");
    view = finder.findRequiredView(source, R.id.tb_keyagain_visibility, "field 'tbKeyagainVisibility'");
    target.tbKeyagainVisibility = finder.<ToggleButton>castView(view, R.id.tb_keyagain_visibility, "field 'tbKeyagainVisibility'");
    // This one lookup serves both the button field and the click listener. The debouncing listener
    // filters rapid repeat taps before it calls onViewClicked.
    view = finder.findRequiredView(source, R.id.btn_jiamiagain, "field 'btnJiamiagain' and method 'onViewClicked'");
    target.btnJiamiagain = finder.<Button>castView(view, R.id.btn_jiamiagain, "field 'btnJiamiagain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.edPasswordtipagain = null;
    target.etKeyagain = null;
    target.tbKeyagainVisibility = null;
    target.btnJiamiagain = null;
  }
}
