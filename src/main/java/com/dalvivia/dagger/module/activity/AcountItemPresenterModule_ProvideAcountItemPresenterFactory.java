/*
 * Dagger provider for AcountItemPresenter. A factory built with create wraps one module and
 * returns that module's presenter from get. The static proxy lets a component call the module
 * directly, without holding a factory object. Both paths refuse a null result.
 */
package com.dalvivia.dagger.module.activity;

import com.dalvivia.presenter.activity.AcountItemPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AcountItemPresenterModule_ProvideAcountItemPresenterFactory
    implements Factory<AcountItemPresenter> {
  private final AcountItemPresenterModule module;

  public AcountItemPresenterModule_ProvideAcountItemPresenterFactory(
      AcountItemPresenterModule module) {
    this.module = module;
  }

  @Override
  public AcountItemPresenter get() {
    // checkNotNull throws a NullPointerException with this message if the module method ever
    // returns null.
    return Preconditions.checkNotNull(
        module.provideAcountItemPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AcountItemPresenterModule_ProvideAcountItemPresenterFactory create(
      AcountItemPresenterModule module) {
    return new AcountItemPresenterModule_ProvideAcountItemPresenterFactory(module);
  }

  public static AcountItemPresenter proxyProvideAcountItemPresenter(
      AcountItemPresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAcountItemPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
