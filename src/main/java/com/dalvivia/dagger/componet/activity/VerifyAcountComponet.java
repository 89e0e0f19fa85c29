/*
 * Dagger component interface implemented by DaggerVerifyAcountComponet, which injects VerifyLogin
 * from a required VerifyAcountPresenterModule.
 */
package com.dalvivia.dagger.componet.activity;

import com.dalvivia.dagger.module.activity.VerifyAcountPresenterModule;
import com.dalvivia.ui.activity.VerifyLogin;

import dagger.Component;

@Component(modules = VerifyAcountPresenterModule.class)
public interface VerifyAcountComponet {
    void in(VerifyLogin verifyLogin);
}
