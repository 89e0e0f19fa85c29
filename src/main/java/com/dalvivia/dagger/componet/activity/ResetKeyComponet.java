/*
 * Dagger component interface whose in method fills a ResetKey activity's injected members from
 * ResetKeyPresenterModule.
 */
package com.dalvivia.dagger.componet.activity;

import com.dalvivia.dagger.module.activity.ResetKeyPresenterModule;
import com.dalvivia.ui.activity.ResetKey;

import dagger.Component;

@Component(modules = ResetKeyPresenterModule.class)
public interface ResetKeyComponet {
    void in(ResetKey activity);
}
