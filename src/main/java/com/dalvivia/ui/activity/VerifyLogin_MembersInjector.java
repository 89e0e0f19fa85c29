/*
 * Sets VerifyLogin's injected presenter field from a Dagger provider. create wraps a provider in a
 * new injector. injectMembers asks the provider for a VerifyAccountPresenter and passes it to the
 * static injectVerifyAccountPresenter, which assigns the activity's package-visible field.
 */
package com.dalvivia.ui.activity;

import com.dalvivia.presenter.activity.VerifyAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyLogin_MembersInjector implements MembersInjector<VerifyLogin> {
  private final Provider<VerifyAccountPresenter> verifyAccountPresenterProvider;

  public VerifyLogin_MembersInjector(
      Provider<VerifyAccountPresenter> verifyAccountPresenterProvider) {
    this.verifyAccountPresenterProvider = verifyAccountPresenterProvider;
  }

  public static MembersInjector<VerifyLogin> create(
      Provider<VerifyAccountPresenter> verifyAccountPresenterProvider) {
    return new VerifyLogin_MembersInjector(verifyAccountPresenterProvider);
  }

  @Override
  public void injectMembers(VerifyLogin instance) {
    // Each call asks the provider again; whether it returns a new instance depends on how that
    // provider is scoped.
    injectVerifyAccountPresenter(instance, verifyAccountPresenterProvider.get());
  }

  /**
   * Injects any {@link Inject} annotated fields in the given instance, submembers on 
   * a best-effort basis.
   */
  public static void injectVerifyAccountPresenter(
      VerifyLogin instance, VerifyAccountPresenter verifyAccountPresenter) {
    // Direct field assignment is possible because the field is package-private in the same
    // package.
    instance.verifyAccountPresenter = verifyAccountPresenter;
  }
}
