/*
 * Dagger module that keeps its LoginId screen and builds a LoginIdPresenter bound to it on
 * request.
 */
package com.dalvivia.dagger.module.activity;

import com.dalvivia.presenter.activity.LoginIdPresenter;
import com.dalvivia.ui.activity.LoginId;

import dagger.Provides;

@dagger.Module
public class LoginIdPresenterModule {
    LoginId loginId;

    public LoginIdPresenterModule(LoginId loginId) {
        this.loginId = loginId;
    }

    @Provides
    LoginIdPresenter provideLoginIdPresenter() {
        // There is no caching here, so each provision constructs a separate LoginIdPresenter.
        return new LoginIdPresenter(loginId);
    }
}
