/*
 * Binds LoginId to its layout. bind looks up the ib_addidacount, rv_idlist and btn_saomiao views
 * in source, casts each into the matching LoginId field, and sends clicks on the two buttons to
 * target.onViewClicked. unbind clears those fields.
 */
package com.dalvivia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvivia.R;

public class LoginId$$ViewBinder<T extends com.dalvivia.ui.activity.LoginId> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is missing, so all three
        // views must exist in the bound hierarchy.
        view = finder.findRequiredView(source, R.id.ib_addidacount, "field 'ibAddidacount' and method 'onViewClicked'");
        target.ibAddidacount = finder.castView(view, R.id.ib_addidacount, "field 'ibAddidacount'");
        // The debouncing listener drops a click that follows another too quickly, so a double tap
        // opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rv_idlist, "field 'rvIdlist'");
        target.rvIdlist = finder.castView(view, R.id.rv_idlist, "field 'rvIdlist'");
        view = finder.findRequiredView(source, R.id.btn_saomiao, "field 'btnSaomiao' and method 'onViewClicked'");
        target.btnSaomiao = finder.castView(view, R.id.btn_saomiao, "field 'btnSaomiao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the references to the views; the click listeners set in bind
        // stay attached.
        target.ibAddidacount = null;
        target.rvIdlist = null;
        target.btnSaomiao = null;
    }
}
