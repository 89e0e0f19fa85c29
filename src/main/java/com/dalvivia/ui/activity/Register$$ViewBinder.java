/*
 * Connects a Register activity's widget fields to views in its layout and routes button clicks
 * back to it. bind looks up each view by resource id, casts it to the field's type and assigns it.
 * It also attaches a debouncing click listener to each of the three buttons, and every listener
 * forwards to onViewClicked. unbind clears the same eight fields.
 */
package com.dalvivia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvivia.R;

public class Register$$ViewBinder<T extends Register> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails if source has no view with that id, and the quoted
   * description goes into the error message. So a layout missing any of these ids stops binding at
   * that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_registerphone, "field 'etRegisterphone'");
    target.etRegisterphone = finder.castView(view, R.id.et_registerphone, "field 'etRegisterphone'");
    view = finder.findRequiredView(source, R.id.et_registercode, "field 'etRegistercode'");
    target.etRegistercode = finder.castView(view, R.id.et_registercode, "field 'etRegistercode'");
    // The same view object receives both the field and the listener. DebouncingOnClickListener
    // drops rapid repeat taps before calling onViewClicked, whose switch on the view id tells the
    // three buttons apart.
    view = finder.findRequiredView(source, R.id.btn_resisterget, "field 'btnResisterget' and method 'onViewClicked'");
    target.btnResisterget = finder.castView(view, R.id.btn_resisterget, "field 'btnResisterget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_finsh, "field 'btnFinsh' and method 'onViewClicked'");
    target.btnFinsh = finder.castView(view, R.id.btn_finsh, "field 'btnFinsh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_controller, "field 'cbController'");
    target.cbController = finder.castView(view, R.id.cb_controller, "field 'cbController'");
    view = finder.findRequiredView(source, R.id.btn_controller, "field 'btnController' and method 'onViewClicked'");
    target.btnController = finder.castView(view, R.id.btn_controller, "field 'btnController'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_zhiwen, "field 'cbZhiwen'");
    target.cbZhiwen = finder.castView(view, R.id.cb_zhiwen, "field 'cbZhiwen'");
    view = finder.findRequiredView(source, R.id.iv_finger, "field 'ivFinger'");
    target.ivFinger = finder.castView(view, R.id.iv_finger, "field 'ivFinger'");
  }

  /**
   * Only the fields are nulled here; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.etRegisterphone = null;
    target.etRegistercode = null;
    target.btnResisterget = null;
    target.btnFinsh = null;
    target.cbController = null;
    target.btnController = null;
    target.cbZhiwen = null;
    target.ivFinger = null;
  }
}
