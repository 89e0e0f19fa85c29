/*
 * Dagger members injector that sets EnterPage's enterPagePresenter from a Provider. injectMembers
 * asks the provider on each call and hands the result to the static setter, so whether repeated
 * injections share one presenter depends on the provider's scoping.
 */
package com.dalvivia.ui.activity;

import com.dalvivia.presenter.activity.EnterPagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterPage_MembersInjector implements MembersInjector<EnterPage> {
  private final Provider<EnterPagePresenter> enterPagePresenterProvider;

  public EnterPage_MembersInjector(Provider<EnterPagePresenter> enterPagePresenterProvider) {
    this.enterPagePresenterProvider = enterPagePresenterProvider;
  }

  public static MembersInjector<EnterPage> create(
      Provider<EnterPagePresenter> enterPagePresenterProvider) {
    return new EnterPage_MembersInjector(enterPagePresenterProvider);
  }

  @Override
  public void injectMembers(EnterPage instance) {
    injectEnterPagePresenter(instance, enterPagePresenterProvider.get());
  }

  public static void injectEnterPagePresenter(
      EnterPage instance, EnterPagePresenter enterPagePresenter) {
    // Writes the package-private field directly, which is why this class lives in EnterPage's
    // package.
    instance.enterPagePresenter = enterPagePresenter;
  }
}
