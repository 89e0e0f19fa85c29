/*
 * Dagger component interface whose in method fills a SetMiyao screen's injected members from
 * SetMiYaoPresenterModule.
 */
package com.dalvivia.dagger.componet.activity;

import com.dalvivia.dagger.module.activity.SetMiYaoPresenterModule;
import com.dalvivia.ui.activity.SetMiyao;

import dagger.Component;

@Component(modules = SetMiYaoPresenterModule.class)
public interface SetMiYaoComponet {
    void in(SetMiyao setMiyao);
}
