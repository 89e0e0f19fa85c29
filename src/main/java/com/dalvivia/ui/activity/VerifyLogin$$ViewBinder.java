/*
 * Connects VerifyLogin's detail_recycler_view and btn_verify views to its fields and routes the
 * button's clicks to onViewClicked. bind finds each required view by id, casts it, stores it on
 * the target, then fills in the listener. unbind sets both fields back to null so the activity no
 * longer holds the views.
 */
package com.dalvivia.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvivia.R;

public class VerifyLogin$$ViewBinder<T extends VerifyLogin> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.detail_recycler_view, "field 'detailRecyclerView'");
        target.detailRecyclerView = finder.castView(view, R.id.detail_recycler_view, "field 'detailRecyclerView'");
        // The message names both the field and the method because a missing btn_verify breaks both
        // of them.
        view = finder.findRequiredView(source, R.id.btn_verify, "field 'btnVerify' and method 'onViewClicked'");
        target.btnVerify = finder.castView(view, R.id.btn_verify, "field 'btnVerify'");
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so one tap
        // makes one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }

        });
    }

    @Override
    public void unbind(T target) {
        target.detailRecyclerView = null;
        target.btnVerify = null;
    }
}
