/*
 * Dagger provider for HomePresrenter. get calls the stored module, and the static proxy calls a
 * module given by the caller. Both routes fail with a NullPointerException if the module returns
 * null.
 */
package com.dalvivia.dagger.module.activity;

import com.dalvivia.presenter.activity.HomePresrenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFragmentModule_ProvideHomeFragmentPresenterFactory
    implements Factory<HomePresrenter> {
  private final HomeFragmentModule module;

  public HomeFragmentModule_ProvideHomeFragmentPresenterFactory(HomeFragmentModule module) {
    this.module = module;
  }

  @Override
  public HomePresrenter get() {
    // checkNotNull throws with this message when provideHomeFragmentPresenter returns null.
    return Preconditions.checkNotNull(
        module.provideHomeFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeFragmentModule_ProvideHomeFragmentPresenterFactory create(
      HomeFragmentModule module) {
    return new HomeFragmentModule_ProvideHomeFragmentPresenterFactory(module);
  }

  public static HomePresrenter proxyProvideHomeFragmentPresenter(HomeFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideHomeFragmentPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
