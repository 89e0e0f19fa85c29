/*
 * Adapts UapPresenterModule to Dagger's Factory interface: create() wraps a module instance, and
 * get() calls provideUapPresenter() on it. Each get() thus returns a distinct UapPresenter bound
 * to the module's UaP_Protect view.
 */
package com.dalvivia.dagger.module.activity;

import com.dalvivia.presenter.activity.UapPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UapPresenterModule_ProvideUapPresenterFactory implements Factory<UapPresenter> {
  private final UapPresenterModule module;

  public UapPresenterModule_ProvideUapPresenterFactory(UapPresenterModule module) {
    this.module = module;
  }

  @Override
  public UapPresenter get() {  
    // A null from the module raises NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.provideUapPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UapPresenterModule_ProvideUapPresenterFactory create(UapPresenterModule module) {  
    return new UapPresenterModule_ProvideUapPresenterFactory(module);
  }

  /** Proxies {@link UapPresenterModule#provideUapPresenter()}. */
  public static UapPresenter proxyProvideUapPresenter(UapPresenterModule instance) {
    // Same as get(), but against the module passed in rather than the stored field.
    return Preconditions.checkNotNull(
        instance.provideUapPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
