/*
 * Dagger component interface whose in method fills a UaP_Protect screen's injected members from
 * UapPresenterModule.
 */
package com.dalvivia.dagger.componet.activity;

import com.dalvivia.dagger.module.activity.UapPresenterModule;
import com.dalvivia.ui.activity.UaP_Protect;

import dagger.Component;

@Component(modules = UapPresenterModule.class)
public interface UapComponet {
    void in(UaP_Protect uaP_protect);
}
