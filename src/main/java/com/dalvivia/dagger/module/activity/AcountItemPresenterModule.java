/*
 * Dagger module that keeps the AcountItem it was built with and wraps that same screen in an
 * AcountItemPresenter on request.
 */
package com.dalvivia.dagger.module.activity;

import com.dalvivia.presenter.activity.AcountItemPresenter;
import com.dalvivia.ui.activity.AcountItem;

import dagger.Provides;

/**
 * 一个提供 Presenter 的类。这个类作为“连接器”，它的作用是将
 * {@link AcountItem} 与 {@link AcountItemPresenter} 连接起来。
 *
 */

@dagger.Module
public class AcountItemPresenterModule {
    AcountItem acountItem;

    public AcountItemPresenterModule(AcountItem acountItem) {
        this.acountItem = acountItem;
    }

    @Provides
    AcountItemPresenter provideAcountItemPresenter() {
        // A new presenter is constructed on every call, because the module keeps no instance of
        // its own.
        return new AcountItemPresenter(acountItem);
    }
}
