/*
 * Dagger component interface whose in method fills an IpError's injected members using
 * IpErrorPresenterModule.
 */
package com.dalvivia.dagger.componet.activity;

import com.dalvivia.dagger.module.activity.IpErrorPresenterModule;
import com.dalvivia.ui.activity.IpError;

import dagger.Component;

@Component(modules = IpErrorPresenterModule.class)
public interface IpErrorComponet {
    void in(IpError ipError);
}
