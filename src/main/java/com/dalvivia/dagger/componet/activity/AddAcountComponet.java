/*
 * Declares a Dagger component over AddAcountPresenterModule whose in method injects an AddAcount.
 */
package com.dalvivia.dagger.componet.activity;

import com.dalvivia.dagger.module.activity.AddAcountPresenterModule;
import com.dalvivia.ui.activity.AddAcount;

import dagger.Component;

@Component(modules = AddAcountPresenterModule.class)
public interface AddAcountComponet {

    public void in(AddAcount addAcount);
}
