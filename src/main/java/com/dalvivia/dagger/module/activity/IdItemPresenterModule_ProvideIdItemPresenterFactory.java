/*
 * Dagger provider for IdItemPresenter. get forwards to the module held since construction, and the
 * static proxy forwards to a module passed in. Both throw rather than return null.
 */
package com.dalvivia.dagger.module.activity;

import com.dalvivia.presenter.activity.IdItemPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdItemPresenterModule_ProvideIdItemPresenterFactory
    implements Factory<IdItemPresenter> {
  private final IdItemPresenterModule module;

  public IdItemPresenterModule_ProvideIdItemPresenterFactory(IdItemPresenterModule module) {
    this.module = module;
  }

  @Override
  public IdItemPresenter get() {
    // A null from provideIdItemPresenter makes checkNotNull throw a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        module.provideIdItemPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IdItemPresenterModule_ProvideIdItemPresenterFactory create(
      IdItemPresenterModule module) {
    return new IdItemPresenterModule_ProvideIdItemPresenterFactory(module);
  }

  public static IdItemPresenter proxyProvideIdItemPresenter(IdItemPresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideIdItemPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
