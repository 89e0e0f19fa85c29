/*
 * Binds the login screen's views into an EnterPage and routes its three buttons to one click
 * method. bind() looks up each id, casts the view to its field's type and stores it in the target.
 * For the buttons it also installs a debounced listener that forwards the clicked view to
 * onViewClicked, which tells them apart by id. unbind() clears the five view fields.
 */
package com.dalvivia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvivia.R;

public class EnterPage$$ViewBinder<T extends com.dalvivia.ui.activity.EnterPage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent, so a layout lacking
    // any of these ids stops bind at that view.
    view = finder.findRequiredView(source, R.id.et_enterphone, "field 'etEnterphone'");
    target.etEnterphone = finder.castView(view, R.id.et_enterphone, "field 'etEnterphone'");
    view = finder.findRequiredView(source, R.id.et_entercode, "field 'etEntercode'");
    target.etEntercode = finder.castView(view, R.id.et_entercode, "field 'etEntercode'");
    view = finder.findRequiredView(source, R.id.btn_enter, "field 'btnEnter' and method 'onViewClicked'");
    target.btnEnter = finder.castView(view, R.id.btn_enter, "field 'btnEnter'");
    // All three listeners call the same onViewClicked and pass the view itself, so the target must
    // switch on getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_enterpage, "field 'btnEnterpage' and method 'onViewClicked'");
    target.btnEnterpage = finder.castView(view, R.id.btn_enterpage, "field 'btnEnterpage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_zhuce, "field 'btnZhuce' and method 'onViewClicked'");
    target.btnZhuce = finder.castView(view, R.id.btn_zhuce, "field 'btnZhuce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.etEnterphone = null;
    target.etEntercode = null;
    target.btnEnter = null;
    target.btnEnterpage = null;
    target.btnZhuce = null;
  }
}
