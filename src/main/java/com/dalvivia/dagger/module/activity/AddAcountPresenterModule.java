/*
 * Dagger module that holds the AddAcount screen passed to its constructor. Each time it is asked,
 * it builds an AddAcountPresenter around that screen.
 */
package com.dalvivia.dagger.module.activity;

import com.dalvivia.presenter.activity.AddAcountPresenter;
import com.dalvivia.ui.activity.AddAcount;

import dagger.Provides;

@dagger.Module
public class AddAcountPresenterModule {
    AddAcount addAcount;

    public AddAcountPresenterModule(AddAcount addAcount) {
        this.addAcount = addAcount;
    }

    @Provides
    AddAcountPresenter provideAddAcountPresenter() {
        // There is no caching, so every request yields a separate presenter bound to the same
        // screen.
        return new AddAcountPresenter(addAcount);
    }
}
