/*
 * Dagger component interface whose in method fills an IdItem's injected members using
 * IdItemPresenterModule.
 */
package com.dalvivia.dagger.componet.activity;

import com.dalvivia.dagger.module.activity.IdItemPresenterModule;
import com.dalvivia.ui.activity.IdItem;

import dagger.Component;

@Component(modules = IdItemPresenterModule.class)
public interface IdItemComponet {
    void in(IdItem idItem);
}
