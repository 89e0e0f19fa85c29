/*
 * Dagger component interface whose in method fills a Register activity's injected members from
 * RegisterPresenterModule.
 */
package com.dalvivia.dagger.componet.activity;

import com.dalvivia.dagger.module.activity.RegisterPresenterModule;
import com.dalvivia.ui.activity.Register;

import dagger.Component;

@Component(modules = RegisterPresenterModule.class)
public interface RegisterComponet {
    void in(Register activity);
}
