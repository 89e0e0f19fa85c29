/*
 * Dagger module that remembers the EnterPage screen given at construction and supplies an
 * EnterPagePresenter bound to it.
 */
package com.dalvivia.dagger.module.activity;

import com.dalvivia.presenter.activity.EnterPagePresenter;
import com.dalvivia.ui.activity.EnterPage;

import dagger.Provides;

/**
 * 一个提供 Presenter 的类。这个类作为“连接器”，它的作用是将
 * {@link EnterPage} 与 {@link EnterPagePresenter} 连接起来。
 *
 */

@dagger.Module
public class EnterPagePresenterModule {
    EnterPage enterPage;

    public EnterPagePresenterModule(EnterPage enterPage) {
        this.enterPage = enterPage;
    }

    @Provides
    EnterPagePresenter provideEnterPagePresenter() {
        // Each call builds a distinct presenter around the same stored EnterPage, since nothing is
        // cached.
        return new EnterPagePresenter(enterPage);
    }
}
