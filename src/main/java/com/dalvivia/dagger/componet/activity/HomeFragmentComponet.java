/*
 * Dagger component interface whose in method fills MainActivity's injected members from
 * HomeFragmentModule's provisions.
 */
package com.dalvivia.dagger.componet.activity;

import com.dalvivia.dagger.module.activity.HomeFragmentModule;
import com.dalvivia.ui.activity.MainActivity;

import dagger.Component;

@Component(modules = HomeFragmentModule.class)
public interface HomeFragmentComponet {
    void in(MainActivity mainActivity);
}
