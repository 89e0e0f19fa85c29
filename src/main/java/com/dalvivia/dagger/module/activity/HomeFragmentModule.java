/*
 * Dagger module that holds a MainActivity and supplies a HomePresrenter constructed around it.
 */
package com.dalvivia.dagger.module.activity;

import com.dalvivia.presenter.activity.HomePresrenter;
import com.dalvivia.ui.activity.MainActivity;

import dagger.Provides;

@dagger.Module
public class HomeFragmentModule {
    MainActivity mainActivity;

    public HomeFragmentModule(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Provides
    HomePresrenter provideHomeFragmentPresenter() {
        // Every provision constructs a new HomePresrenter around the same stored activity.
        return new HomePresrenter(mainActivity);
    }
}
