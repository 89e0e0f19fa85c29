/*
 * Adapts ResetKeyPresenterModule to Dagger's Factory interface: create() wraps a module instance,
 * and get() delegates to provideResetKeyPresenter(). Each call therefore produces a new
 * ResetKeyPresenter around the module's stored ResetKey view.
 */
package com.dalvivia.dagger.module.activity;

import com.dalvivia.presenter.activity.ResetKeyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResetKeyPresenterModule_ProvideResetKeyPresenterFactory implements Factory<ResetKeyPresenter> {
  private final ResetKeyPresenterModule module;

  public ResetKeyPresenterModule_ProvideResetKeyPresenterFactory(ResetKeyPresenterModule module) {
    this.module = module;
  }

  @Override
  public ResetKeyPresenter get() {  
    // Preconditions.checkNotNull turns a null from the module into a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideResetKeyPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ResetKeyPresenterModule_ProvideResetKeyPresenterFactory create(ResetKeyPresenterModule module) {  
    return new ResetKeyPresenterModule_ProvideResetKeyPresenterFactory(module);
  }

  /** Proxies {@link ResetKeyPresenterModule#provideResetKeyPresenter()}. */
  public static ResetKeyPresenter proxyProvideResetKeyPresenter(ResetKeyPresenterModule instance) {
    // Static variant of get() that works on any module instance supplied by the caller, with the
    // same null rejection.
    return Preconditions.checkNotNull(
        instance.provideResetKeyPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
