/*
 * Binds the four views of the key-setting layout into the SetMiyao target's fields and makes the
 * encrypt button call target.onViewClicked with no arguments; unbind nulls those fields.
 */
package com.dalvivia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvivia.R;

public class SetMiyao$$ViewBinder<T extends SetMiyao> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if the id is missing from the layout, and
    // castView casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.ed_passwordtip, "field 'edPasswordtip'");
    target.edPasswordtip = finder.castView(view, R.id.ed_passwordtip, "field 'edPasswordtip'");
    view = finder.findRequiredView(source, R.id.et_key, "field 'etKey'");
    target.etKey = finder.castView(view, R.id.et_key, "field 'etKey'");
    view = finder.findRequiredView(source, R.id.et_inputagain, "field 'etInputagain'");
    target.etInputagain = finder.castView(view, R.id.et_inputagain, "field 'etInputagain'");
    view = finder.findRequiredView(source, R.id.btn_jiami, "field 'btnJiami' and method 'onViewClicked'");
    target.btnJiami = finder.castView(view, R.id.btn_jiami, "field 'btnJiami'");
    // The debounced listener ignores rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.edPasswordtip = null;
    target.etKey = null;
    target.etInputagain = null;
    target.btnJiami = null;
  }
}
