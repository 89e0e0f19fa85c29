package com.dalvivia.dagger.componet.activity;

import com.dalvivia.dagger.module.activity.EnterPagePresenterModule;
import com.dalvivia.ui.activity.EnterPage;

import dagger.Component;

/**
 * Dagger 组件，它的作用是将 {@link com.dalvivia.presenter.activity.EnterPagePresenter} 注入 到 {@link EnterPage} 中。
 *
 */

@Component(modules = EnterPagePresenterModule.class)
public interface EnterPageComponet {
    /**
     * The presenter is built from the module's page, so pass the same page here.
     */
    void in(EnterPage enterPage);
}
