/*
 * Connects AcountItem to its layout: bind looks up each view by id, casts it to the field's type
 * and stores it on the target, and wires the decrypt button to onViewClicked. unbind clears the
 * same five fields.
 */
package com.dalvivia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvivia.R;

public class AcountItem$$ViewBinder<T extends AcountItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the source, so
    // every one of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.pb_bar, "field 'pbBar'");
    target.pbBar = finder.castView(view, R.id.pb_bar, "field 'pbBar'");
    view = finder.findRequiredView(source, R.id.tv_passwordtip, "field 'tvPasswordtip'");
    target.tvPasswordtip = finder.castView(view, R.id.tv_passwordtip, "field 'tvPasswordtip'");
    view = finder.findRequiredView(source, R.id.et_passwordkey, "field 'etPasswordkey'");
    target.etPasswordkey = finder.castView(view, R.id.et_passwordkey, "field 'etPasswordkey'");
    view = finder.findRequiredView(source, R.id.tb_key_visibility, "field 'tbKeyVisibility'");
    target.tbKeyVisibility = finder.castView(view, R.id.tb_key_visibility, "field 'tbKeyVisibility'");
    view = finder.findRequiredView(source, R.id.btn_jiemi, "field 'btnJiemi' and method 'onViewClicked'");
    target.btnJiemi = finder.castView(view, R.id.btn_jiemi, "field 'btnJiemi'");
    // The debouncing listener drops rapid repeat taps, so one burst of clicks yields one
    // onViewClicked call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked();
        }
      });
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views.
    target.pbBar = null;
    target.tvPasswordtip = null;
    target.etPasswordkey = null;
    target.tbKeyVisibility = null;
    target.btnJiemi = null;
  }
}
