/*
 * Dagger module that stores the AddIdAcount screen it receives and builds an AddIdAcountPresenter
 * around it on demand.
 */
package com.dalvivia.dagger.module.activity;

import com.dalvivia.presenter.activity.AddIdAcountPresenter;
import com.dalvivia.ui.activity.AddIdAcount;

import dagger.Provides;

@dagger.Module
public class AddIdAcountPresenterModule {
    AddIdAcount addIdAcount;

    public AddIdAcountPresenterModule(AddIdAcount addIdAcount) {
        this.addIdAcount = addIdAcount;
    }

    @Provides
    AddIdAcountPresenter provideAddAcountPresenter() {
        return new AddIdAcountPresenter(addIdAcount);
    }
}
