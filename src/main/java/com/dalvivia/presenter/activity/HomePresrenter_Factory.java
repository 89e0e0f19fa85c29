/*
 * Dagger factory for HomePresrenter: each get() call takes a fresh MainActivity from the provider
 * and returns a new presenter, and create only wraps a provider in a factory.
 */
package com.dalvivia.presenter.activity;

import com.dalvivia.ui.activity.MainActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresrenter_Factory implements Factory<HomePresrenter> {
    private final Provider<MainActivity> mainActivityProvider;

    public HomePresrenter_Factory(Provider<MainActivity> mainActivityProvider) {
        this.mainActivityProvider = mainActivityProvider;
    }

    @Override
    public HomePresrenter get() {
        return new HomePresrenter(mainActivityProvider.get());
    }

    public static HomePresrenter_Factory create(Provider<MainActivity> mainActivityProvider) {
        return new HomePresrenter_Factory(mainActivityProvider);
    }
}
