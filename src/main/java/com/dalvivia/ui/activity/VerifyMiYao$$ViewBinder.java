/*
 * Binds three of VerifyMiYao's views from the layout by id and sends clicks on the verify button
 * to onViewClicked. bind looks up each required view in source, casts it into the matching field
 * of target, and attaches the click listener. unbind clears those same three fields, so the
 * activity stops holding its views.
 */
package com.dalvivia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvivia.R;

public class VerifyMiYao$$ViewBinder<T extends VerifyMiYao> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.detail_title, "field 'detailTitle'");
        target.detailTitle = finder.castView(view, R.id.detail_title, "field 'detailTitle'");
        view = finder.findRequiredView(source, R.id.et_verifymiyao, "field 'etVerifymiyao'");
        target.etVerifymiyao = finder.castView(view, R.id.et_verifymiyao, "field 'etVerifymiyao'");
        view = finder.findRequiredView(source, R.id.btn_verifymiyao, "field 'btnVerifymiyao' and method 'onViewClicked'");
        target.btnVerifymiyao = finder.castView(view, R.id.btn_verifymiyao, "field 'btnVerifymiyao'");
        // The listener is attached to the view found for btn_verifymiyao. ButterKnife's
        // DebouncingOnClickListener filters out quick repeated taps before doClick passes the view
        // on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.detailTitle = null;
        target.etVerifymiyao = null;
        target.btnVerifymiyao = null;
    }
}
