/*
 * Adapts VerifyAcountPresenterModule to Dagger's Factory interface: create() wraps a module
 * instance, and get() delegates to provideVerifyAcountPresenter(). Nothing is cached, so each
 * get() yields a separate VerifyAccountPresenter built on the module's VerifyLogin view.
 */
package com.dalvivia.dagger.module.activity;

import com.dalvivia.presenter.activity.VerifyAccountPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerifyAcountPresenterModule_ProvideVerifyAcountPresenterFactory implements Factory<VerifyAccountPresenter> {
  private final VerifyAcountPresenterModule module;

  public VerifyAcountPresenterModule_ProvideVerifyAcountPresenterFactory(
      VerifyAcountPresenterModule module) {  
    this.module = module;
  }

  @Override
  public VerifyAccountPresenter get() {  
    // If the provide method returns null, checkNotNull throws NullPointerException with this
    // message so no null is injected.
    return Preconditions.checkNotNull(
        module.provideVerifyAcountPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VerifyAcountPresenterModule_ProvideVerifyAcountPresenterFactory create(VerifyAcountPresenterModule module) {  
    return new VerifyAcountPresenterModule_ProvideVerifyAcountPresenterFactory(module);
  }

  /** Proxies {@link VerifyAcountPresenterModule#provideVerifyAcountPresenter()}. */
  public static VerifyAccountPresenter proxyProvideVerifyAcountPresenter(VerifyAcountPresenterModule instance) {
    // Same delegation and null check as get(), applied to the module the caller passes in rather
    // than the stored one.
    return Preconditions.checkNotNull(
        instance.provideVerifyAcountPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
