/*
 * Dagger provider for AddIdAcountPresenter. The instance form, made through create, calls the
 * wrapped module in get. The static proxy calls the module passed to it. Both return the module's
 * presenter and throw if it is null.
 */
package com.dalvivia.dagger.module.activity;

import com.dalvivia.presenter.activity.AddIdAcountPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddIdAcountPresenterModule_ProvideAddAcountPresenterFactory
    implements Factory<AddIdAcountPresenter> {
  private final AddIdAcountPresenterModule module;

  public AddIdAcountPresenterModule_ProvideAddAcountPresenterFactory(
      AddIdAcountPresenterModule module) {
    this.module = module;
  }

  @Override
  public AddIdAcountPresenter get() {
    // checkNotNull raises a NullPointerException with this message when the provide method yields
    // null.
    return Preconditions.checkNotNull(
        module.provideAddAcountPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddIdAcountPresenterModule_ProvideAddAcountPresenterFactory create(
      AddIdAcountPresenterModule module) {
    return new AddIdAcountPresenterModule_ProvideAddAcountPresenterFactory(module);
  }

  public static AddIdAcountPresenter proxyProvideAddAcountPresenter(
      AddIdAcountPresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAddAcountPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
