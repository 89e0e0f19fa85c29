/*
 * Connects the account screen's widgets to an AddIdAcount object. bind looks up each required view
 * by id in source, casts it and stores it in the matching field. The two buttons also get a click
 * listener that forwards to onViewClicked. unbind clears the same five fields.
 */
package com.dalvivia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvivia.R;

public class AddIdAcount$$ViewBinder<T extends AddIdAcount> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source has no view with this id, and the quoted text names the
    // field in the error message. castView then assigns the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.sp_list, "field 'spList'");
    target.spList = finder.castView(view, R.id.sp_list, "field 'spList'");
    view = finder.findRequiredView(source, R.id.ed_idacountnumber, "field 'edIdacountnumber'");
    target.edIdacountnumber = finder.castView(view, R.id.ed_idacountnumber, "field 'edIdacountnumber'");
    view = finder.findRequiredView(source, R.id.ed_idacountpassword, "field 'edIdacountpassword'");
    target.edIdacountpassword = finder.castView(view, R.id.ed_idacountpassword, "field 'edIdacountpassword'");
    view = finder.findRequiredView(source, R.id.btn_logincheck, "field 'btnLogincheck' and method 'onViewClicked'");
    target.btnLogincheck = finder.castView(view, R.id.btn_logincheck, "field 'btnLogincheck'");
    // ButterKnife's DebouncingOnClickListener drops a click that comes too soon after the previous
    // one. Because of this, a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Both buttons send their clicks to the same onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btn_regiser, "field 'btnRegiser' and method 'onViewClicked'");
    target.btnRegiser = finder.castView(view, R.id.btn_regiser, "field 'btnRegiser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind only sets the fields to null. The click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.spList = null;
    target.edIdacountnumber = null;
    target.edIdacountpassword = null;
    target.btnLogincheck = null;
    target.btnRegiser = null;
  }
}
