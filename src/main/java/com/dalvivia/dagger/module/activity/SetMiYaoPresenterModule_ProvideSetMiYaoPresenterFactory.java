/*
 * Adapts SetMiYaoPresenterModule to Dagger's Factory interface: create() wraps a module instance,
 * and get() delegates to provideSetMiYaoPresenter(). No result is cached, so every get() returns a
 * new SetMiYaoPresenter built around the module's SetMiyao view.
 */
package com.dalvivia.dagger.module.activity;

import com.dalvivia.presenter.activity.SetMiYaoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetMiYaoPresenterModule_ProvideSetMiYaoPresenterFactory implements Factory<SetMiYaoPresenter> {
  private final SetMiYaoPresenterModule module;

  public SetMiYaoPresenterModule_ProvideSetMiYaoPresenterFactory(SetMiYaoPresenterModule module) {
    this.module = module;
  }

  @Override
  public SetMiYaoPresenter get() {  
    // checkNotNull throws NullPointerException with this message when the provide method yields
    // null.
    return Preconditions.checkNotNull(
        module.provideSetMiYaoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SetMiYaoPresenterModule_ProvideSetMiYaoPresenterFactory create(SetMiYaoPresenterModule module) {  
    return new SetMiYaoPresenterModule_ProvideSetMiYaoPresenterFactory(module);
  }

  /** Proxies {@link SetMiYaoPresenterModule#provideSetMiYaoPresenter()}. */
  public static SetMiYaoPresenter proxyProvideSetMiYaoPresenter(SetMiYaoPresenterModule instance) {
    // Static form of get() for a caller-supplied module, with identical null handling.
    return Preconditions.checkNotNull(
        instance.provideSetMiYaoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
