/*
 * Dagger component interface whose in method fills a LoginId's injected members using
 * LoginIdPresenterModule.
 */
package com.dalvivia.dagger.componet.activity;

import com.dalvivia.dagger.module.activity.LoginIdPresenterModule;
import com.dalvivia.ui.activity.LoginId;

import dagger.Component;

@Component(modules = LoginIdPresenterModule.class)
public interface LoginIdComponet {
    void in(LoginId loginId);
}
