/*
 * Declares a Dagger component over AddIdAcountPresenterModule whose in method fills the injected
 * fields of an AddIdAcount.
 */
package com.dalvivia.dagger.componet.activity;

import com.dalvivia.dagger.module.activity.AddIdAcountPresenterModule;
import com.dalvivia.ui.activity.AddIdAcount;

import dagger.Component;

@Component(modules = AddIdAcountPresenterModule.class)
public interface AddIdAcountComponet {

    public void in(AddIdAcount addIdAcount);
}
