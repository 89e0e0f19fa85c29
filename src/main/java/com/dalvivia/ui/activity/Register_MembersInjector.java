/*
 * Puts a RegisterPresenter from its provider into a Register's package-private field.
 * injectMembers fetches one presenter per call through provider.get and passes it to the static
 * injectRegisterPresenter, which assigns it directly. create simply wraps the constructor.
 */
package com.dalvivia.ui.activity;

import com.dalvivia.presenter.activity.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Register_MembersInjector implements MembersInjector<Register> {
  private final Provider<RegisterPresenter> registerPresenterProvider;

  public Register_MembersInjector(Provider<RegisterPresenter> registerPresenterProvider) {
    this.registerPresenterProvider = registerPresenterProvider;
  }

  public static MembersInjector<Register> create(
      Provider<RegisterPresenter> registerPresenterProvider) {
    return new Register_MembersInjector(registerPresenterProvider);
  }

  @Override
  public void injectMembers(Register instance) {
    injectRegisterPresenter(instance, registerPresenterProvider.get());
  }

  public static void injectRegisterPresenter(
      Register instance, RegisterPresenter registerPresenter) {
    instance.registerPresenter = registerPresenter;
  }
}
