/*
 * Connects AddAcount to its layout: bind finds each view by id, casts it to its field's type and
 * stores it. Both country buttons forward clicks to onViewClicked(View), which tells them apart by
 * id. unbind clears all six fields.
 */
package com.dalvivia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvivia.R;

public class AddAcount$$ViewBinder<T extends AddAcount> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if that id is missing from the source.
    view = finder.findRequiredView(source, R.id.et_acountname, "field 'etAcountname'");
    target.etAcountname = finder.castView(view, R.id.et_acountname, "field 'etAcountname'");
    view = finder.findRequiredView(source, R.id.et_acountid, "field 'etAcountid'");
    target.etAcountid = finder.castView(view, R.id.et_acountid, "field 'etAcountid'");
    view = finder.findRequiredView(source, R.id.et_acountpassword, "field 'etAcountpassword'");
    target.etAcountpassword = finder.castView(view, R.id.et_acountpassword, "field 'etAcountpassword'");
    view = finder.findRequiredView(source, R.id.tb_password_visibility, "field 'tbPasswordVisibility'");
    target.tbPasswordVisibility = finder.castView(view, R.id.tb_password_visibility, "field 'tbPasswordVisibility'");
    view = finder.findRequiredView(source, R.id.btn_China, "field 'btnChina' and method 'onViewClicked'");
    target.btnChina = finder.castView(view, R.id.btn_China, "field 'btnChina'");
    // Debouncing drops rapid repeat taps; the clicked view is passed on so one handler serves both
    // buttons.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    // The same variable is reused, so this listener attaches to the America button, not the China
    // one above.
    view = finder.findRequiredView(source, R.id.btn_America, "field 'btnAmerica' and method 'onViewClicked'");
    target.btnAmerica = finder.castView(view, R.id.btn_America, "field 'btnAmerica'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
  }

  @Override public void unbind(T target) {
    // Clearing the fields lets the views be released with the layout.
    target.etAcountname = null;
    target.etAcountid = null;
    target.etAcountpassword = null;
    target.tbPasswordVisibility = null;
    target.btnChina = null;
    target.btnAmerica = null;
  }
}
