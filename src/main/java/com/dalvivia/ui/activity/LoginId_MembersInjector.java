/*
 * Dagger members injector for LoginId. It keeps a provider for LoginIdPresenter, and on each
 * injectMembers call it takes one presenter from the provider and writes it into the activity's
 * package-private loginIdPresenter field.
 */
package com.dalvivia.ui.activity;

import com.dalvivia.presenter.activity.LoginIdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginId_MembersInjector implements MembersInjector<LoginId> {
  private final Provider<LoginIdPresenter> loginIdPresenterProvider;

  public LoginId_MembersInjector(Provider<LoginIdPresenter> loginIdPresenterProvider) {
    this.loginIdPresenterProvider = loginIdPresenterProvider;
  }

  public static MembersInjector<LoginId> create(
      Provider<LoginIdPresenter> loginIdPresenterProvider) {
    return new LoginId_MembersInjector(loginIdPresenterProvider);
  }

  @Override
  public void injectMembers(LoginId instance) {
    injectLoginIdPresenter(instance, loginIdPresenterProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance. It assigns without checks, so a
   * null presenter is stored as null.
   */
  public static void injectLoginIdPresenter(
      LoginId instance, LoginIdPresenter loginIdPresenter) {
    instance.loginIdPresenter = loginIdPresenter;
  }
}
