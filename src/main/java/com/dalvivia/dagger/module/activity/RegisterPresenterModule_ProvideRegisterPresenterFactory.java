/*
 * Adapts RegisterPresenterModule to Dagger's Factory interface: create() wraps a module instance,
 * and each get() calls provideRegisterPresenter() on it. Because that method constructs a new
 * object, every get() yields a distinct RegisterPresenter bound to the module's Register view.
 */
package com.dalvivia.dagger.module.activity;

import com.dalvivia.presenter.activity.RegisterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterPresenterModule_ProvideRegisterPresenterFactory implements Factory<RegisterPresenter> {
  private final RegisterPresenterModule module;

  public RegisterPresenterModule_ProvideRegisterPresenterFactory(RegisterPresenterModule module) {
    this.module = module;
  }

  @Override
  public RegisterPresenter get() {  
    // A null result fails here with NullPointerException carrying this message, instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(
        module.provideRegisterPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegisterPresenterModule_ProvideRegisterPresenterFactory create(RegisterPresenterModule module) {  
    return new RegisterPresenterModule_ProvideRegisterPresenterFactory(module);
  }

  /** Proxies {@link RegisterPresenterModule#provideRegisterPresenter()}. */
  public static RegisterPresenter proxyProvideRegisterPresenter(RegisterPresenterModule instance) {
    // Runs the same check as get(), but on the module passed in rather than the stored field.
    return Preconditions.checkNotNull(
        instance.provideRegisterPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
