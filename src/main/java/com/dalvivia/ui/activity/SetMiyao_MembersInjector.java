/*
 * Holds a provider of SetMiYaoPresenter and, on injectMembers, writes the instance returned by
 * get() into the setMiYaoPresenter field of a SetMiyao. create is a static factory for the
 * injector, and the static inject method lets the assignment be done with an already obtained
 * presenter.
 */
package com.dalvivia.ui.activity;

import com.dalvivia.presenter.activity.SetMiYaoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetMiyao_MembersInjector implements MembersInjector<SetMiyao> {
  private final Provider<SetMiYaoPresenter> setMiYaoPresenterProvider;

  public SetMiyao_MembersInjector(Provider<SetMiYaoPresenter> setMiYaoPresenterProvider) {
    this.setMiYaoPresenterProvider = setMiYaoPresenterProvider;
  }

  public static MembersInjector<SetMiyao> create(
      Provider<SetMiYaoPresenter> setMiYaoPresenterProvider) {
    return new SetMiyao_MembersInjector(setMiYaoPresenterProvider);
  }

  @Override
  public void injectMembers(SetMiyao instance) {
    injectSetMiYaoPresenter(instance, setMiYaoPresenterProvider.get());
  }

  public static void injectSetMiYaoPresenter(SetMiyao instance,
      SetMiYaoPresenter setMiYaoPresenter) {
    instance.setMiYaoPresenter = setMiYaoPresenter;
  }
}
