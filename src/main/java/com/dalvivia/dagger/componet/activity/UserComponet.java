/*
 * Dagger component interface. DaggerUserComponet implements it and requires a UserPresenterModule
 * before build.
 */
package com.dalvivia.dagger.componet.activity;

import com.dalvivia.dagger.module.activity.UserPresenterModule;
import com.dalvivia.ui.activity.User;

import dagger.Component;

@Component(modules = UserPresenterModule.class)
public interface UserComponet {
    void in(User user);
}
