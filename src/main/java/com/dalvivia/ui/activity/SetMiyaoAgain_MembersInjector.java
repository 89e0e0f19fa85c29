/*
 * Dagger members injector for SetMiyaoAgain. On injectMembers it asks its provider for a
 * SetMiYaoAgainPresenter and stores the result in the activity's package-private field. The static
 * inject method performs the same assignment without an injector instance. Each injectMembers call
 * invokes get() again, so whether activities share one presenter depends on the provider's scope.
 */
package com.dalvivia.ui.activity;

import com.dalvivia.presenter.activity.SetMiYaoAgainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetMiyaoAgain_MembersInjector implements MembersInjector<SetMiyaoAgain> {
  private final Provider<SetMiYaoAgainPresenter> setMiYaoAgainPresenterProvider;

  public SetMiyaoAgain_MembersInjector(
      Provider<SetMiYaoAgainPresenter> setMiYaoAgainPresenterProvider) {
    this.setMiYaoAgainPresenterProvider = setMiYaoAgainPresenterProvider;
  }

  public static MembersInjector<SetMiyaoAgain> create(
      Provider<SetMiYaoAgainPresenter> setMiYaoAgainPresenterProvider) {
    return new SetMiyaoAgain_MembersInjector(setMiYaoAgainPresenterProvider);
  }

  @Override
  public void injectMembers(SetMiyaoAgain instance) {
    injectSetMiYaoAgainPresenter(instance, setMiYaoAgainPresenterProvider.get());
  }

  public static void injectSetMiYaoAgainPresenter(
      SetMiyaoAgain instance, SetMiYaoAgainPresenter setMiYaoAgainPresenter) {
    instance.setMiYaoAgainPresenter = setMiYaoAgainPresenter;
  }
}
