/*
 * Puts VerifyMiYao's presenter into its package-visible field. injectMembers asks the provider for
 * a VerifyMiYaoPresenter on every call and passes it to the static injectVerifyMiYaoPresenter,
 * which can also be called directly with a ready instance.
 */
package com.dalvivia.ui.activity;

import com.dalvivia.presenter.activity.VerifyMiYaoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyMiYao_MembersInjector implements MembersInjector<VerifyMiYao> {
    private final Provider<VerifyMiYaoPresenter> verifyMiYaoPresenterProvider;

    public VerifyMiYao_MembersInjector(Provider<VerifyMiYaoPresenter> verifyMiYaoPresenterProvider) {
        this.verifyMiYaoPresenterProvider = verifyMiYaoPresenterProvider;
    }

    public static MembersInjector<VerifyMiYao> create(Provider<VerifyMiYaoPresenter> verifyMiYaoPresenterProvider) {
        return new VerifyMiYao_MembersInjector(verifyMiYaoPresenterProvider);
    }

    @Override
    public void injectMembers(VerifyMiYao instance) {
        // get() is called once per injection, so whether the activity shares a presenter with
        // others depends on how the provider is scoped.
        injectVerifyMiYaoPresenter(instance, this.verifyMiYaoPresenterProvider.get());
    }

    public static void injectVerifyMiYaoPresenter(VerifyMiYao instance, VerifyMiYaoPresenter verifyMiYaoPresenter) {
        instance.verifyMiYaoPresenter = verifyMiYaoPresenter;
    }

}
