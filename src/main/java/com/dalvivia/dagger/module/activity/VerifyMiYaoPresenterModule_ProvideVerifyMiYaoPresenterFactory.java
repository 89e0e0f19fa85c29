/*
 * Adapts VerifyMiYaoPresenterModule to Dagger's Factory interface: create() wraps a module
 * instance, and get() calls provideVerifyMiYaoPresenter() on it. Since that method constructs a
 * new object, every get() produces a distinct VerifyMiYaoPresenter bound to the module's
 * VerifyMiYao view.
 */
package com.dalvivia.dagger.module.activity;

import com.dalvivia.presenter.activity.VerifyMiYaoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerifyMiYaoPresenterModule_ProvideVerifyMiYaoPresenterFactory implements Factory<VerifyMiYaoPresenter> {
  private final VerifyMiYaoPresenterModule module;

  public VerifyMiYaoPresenterModule_ProvideVerifyMiYaoPresenterFactory(
      VerifyMiYaoPresenterModule module) {  
    this.module = module;
  }

  @Override
  public VerifyMiYaoPresenter get() {  
    // A null return from the module is turned into a NullPointerException with this message
    // instead of being handed on.
    return Preconditions.checkNotNull(
        module.provideVerifyMiYaoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VerifyMiYaoPresenterModule_ProvideVerifyMiYaoPresenterFactory create(VerifyMiYaoPresenterModule module) {  
    return new VerifyMiYaoPresenterModule_ProvideVerifyMiYaoPresenterFactory(module);
  }

  /** Proxies {@link VerifyMiYaoPresenterModule#provideVerifyMiYaoPresenter()}. */
  public static VerifyMiYaoPresenter proxyProvideVerifyMiYaoPresenter(VerifyMiYaoPresenterModule instance) {
    // Static counterpart of get(): the same delegation and null rejection, but for a module
    // instance supplied by the caller.
    return Preconditions.checkNotNull(
        instance.provideVerifyMiYaoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
