/*
 * Dagger provider for EnterPagePresenter. get asks the module held since construction, and the
 * static proxy asks a module supplied by the caller. Either way a null presenter is turned into a
 * NullPointerException.
 */
package com.dalvivia.dagger.module.activity;

import com.dalvivia.presenter.activity.EnterPagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnterPagePresenterModule_ProvideEnterPagePresenterFactory
    implements Factory<EnterPagePresenter> {
  private final EnterPagePresenterModule module;

  public EnterPagePresenterModule_ProvideEnterPagePresenterFactory(
      EnterPagePresenterModule module) {
    this.module = module;
  }

  @Override
  public EnterPagePresenter get() {
    // checkNotNull rejects a null from the module, throwing with this message rather than passing
    // the null on.
    return Preconditions.checkNotNull(
        module.provideEnterPagePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EnterPagePresenterModule_ProvideEnterPagePresenterFactory create(
      EnterPagePresenterModule module) {
    return new EnterPagePresenterModule_ProvideEnterPagePresenterFactory(module);
  }

  public static EnterPagePresenter proxyProvideEnterPagePresenter(EnterPagePresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideEnterPagePresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
