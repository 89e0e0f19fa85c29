/*
 * Dagger component interface whose in method fills a SetMiyaoAgain screen's injected members from
 * SetMiYaoAgainPresenterModule's provisions.
 */
package com.dalvivia.dagger.componet.activity;

import com.dalvivia.dagger.module.activity.SetMiYaoAgainPresenterModule;
import com.dalvivia.ui.activity.SetMiyaoAgain;

import dagger.Component;

@Component(modules = SetMiYaoAgainPresenterModule.class)
public interface SetMiYaoAgainComPonet {
    void in(SetMiyaoAgain setMiyaoAgain);
}
