/*
 * Dagger provider for IpErrorPresenter. get uses the module captured at construction, and the
 * static proxy uses one supplied by the caller. Both reject a null presenter.
 */
package com.dalvivia.dagger.module.activity;

import com.dalvivia.presenter.activity.IpErrorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IpErrorPresenterModule_ProvideIpErrorPresenterFactory
    implements Factory<IpErrorPresenter> {
  private final IpErrorPresenterModule module;

  public IpErrorPresenterModule_ProvideIpErrorPresenterFactory(IpErrorPresenterModule module) {
    this.module = module;
  }

  @Override
  public IpErrorPresenter get() {
    // checkNotNull throws a NullPointerException with this message if provideIpErrorPresenter
    // returns null.
    return Preconditions.checkNotNull(
        module.provideIpErrorPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IpErrorPresenterModule_ProvideIpErrorPresenterFactory create(
      IpErrorPresenterModule module) {
    return new IpErrorPresenterModule_ProvideIpErrorPresenterFactory(module);
  }

  public static IpErrorPresenter proxyProvideIpErrorPresenter(IpErrorPresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideIpErrorPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
