/*
 * Dagger module that keeps the IdItem it was built with and creates an IdItemPresenter around it
 * on request.
 */
package com.dalvivia.dagger.module.activity;

import com.dalvivia.presenter.activity.IdItemPresenter;
import com.dalvivia.ui.activity.IdItem;

import dagger.Provides;

@dagger.Module
public class IdItemPresenterModule {
    IdItem idItem;

    public IdItemPresenterModule(IdItem idItem) {
        this.idItem = idItem;
    }

    @Provides
    IdItemPresenter provideIdItemPresenter() {
        // No instance is cached, so each request creates a new presenter.
        return new IdItemPresenter(idItem);
    }
}
