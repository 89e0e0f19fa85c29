/*
 * Dagger members injector for MainActivity: create wraps a Provider, and injectMembers pulls one
 * HomePresrenter from it and assigns it to the activity's field, which is how setComponet fills
 * homePresrenter.
 */
package com.dalvivia.ui.activity;

import com.dalvivia.presenter.activity.HomePresrenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<HomePresrenter> homePresrenterProvider;
    public MainActivity_MembersInjector(Provider<HomePresrenter> homePresrenterProvider){
        this.homePresrenterProvider=homePresrenterProvider;
    }
    public static MembersInjector<MainActivity>create(Provider<HomePresrenter> homePresrenterProvider) {
        return new MainActivity_MembersInjector(homePresrenterProvider);
    }
    @Override
    public void injectMembers(MainActivity instance) {
            // A provider instance is requested on each call, so how many presenters are shared
            // depends on that provider's scope.
            injectHomePresrenter(instance,homePresrenterProvider.get());
    }
    public static void injectHomePresrenter(MainActivity instance, HomePresrenter homePresrenter) {
        instance.homePresrenter = homePresrenter;
    }
}
