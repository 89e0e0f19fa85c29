/*
 * Dagger component interface implemented by DaggerVerifyMiYaoComponet, which injects VerifyMiYao
 * from a required VerifyMiYaoPresenterModule.
 */
package com.dalvivia.dagger.componet.activity;

import com.dalvivia.dagger.module.activity.VerifyMiYaoPresenterModule;
import com.dalvivia.ui.activity.VerifyMiYao;

import dagger.Component;

@Component(modules = VerifyMiYaoPresenterModule.class)
public interface VerifyMiYaoComponet {
    void in(VerifyMiYao verifyMiYao);
}
