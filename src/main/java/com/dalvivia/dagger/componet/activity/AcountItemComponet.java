/*
 * Declares a Dagger component, built from AcountItemPresenterModule, whose in method fills the
 * injected fields of an AcountItem.
 */
package com.dalvivia.dagger.componet.activity;

import com.dalvivia.dagger.module.activity.AcountItemPresenterModule;
import com.dalvivia.ui.activity.AcountItem;

import dagger.Component;

@Component(modules = AcountItemPresenterModule.class)
public interface AcountItemComponet {

    public void in(AcountItem acountItem);
}
