/*
 * Adapts LoginIdPresenterModule to Dagger's Factory interface: create() wraps a module instance,
 * and get() asks that module for a LoginIdPresenter each time it is called, with no caching. The
 * static proxy does the same against whatever module instance the caller passes in.
 */
package com.dalvivia.dagger.module.activity;

import com.dalvivia.presenter.activity.LoginIdPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginIdPresenterModule_ProvideLoginIdPresenterFactory implements Factory<LoginIdPresenter> {
  private final LoginIdPresenterModule module;

  public LoginIdPresenterModule_ProvideLoginIdPresenterFactory(LoginIdPresenterModule module) {
    this.module = module;
  }

  @Override
  public LoginIdPresenter get() {  
    // checkNotNull throws NullPointerException with this message if the module returns null, so a
    // null never reaches the injection site.
    return Preconditions.checkNotNull(
        module.provideLoginIdPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginIdPresenterModule_ProvideLoginIdPresenterFactory create(LoginIdPresenterModule module) {  
    return new LoginIdPresenterModule_ProvideLoginIdPresenterFactory(module);
  }

  /** Proxies {@link LoginIdPresenterModule#provideLoginIdPresenter()}. */
  public static LoginIdPresenter proxyProvideLoginIdPresenter(LoginIdPresenterModule instance) {
    // Same null check as get(), applied to the caller's module rather than the stored one.
    return Preconditions.checkNotNull(
        instance.provideLoginIdPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
