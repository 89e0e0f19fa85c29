/*
 * Adapts UserPresenterModule to Dagger's Factory interface: create() wraps a module instance, and
 * get() calls provideUserPrensenter() on it. Because that method constructs a new object, repeated
 * get() calls return distinct UserPresenter instances tied to the same User view.
 */
package com.dalvivia.dagger.module.activity;

import com.dalvivia.presenter.activity.UserPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserPresenterModule_ProvideUserPrensenterFactory implements Factory<UserPresenter> {
  private final UserPresenterModule module;

  public UserPresenterModule_ProvideUserPrensenterFactory(UserPresenterModule module) {
    this.module = module;
  }

  @Override
  public UserPresenter get() {  
    // checkNotNull rejects a null result with NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideUserPrensenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserPresenterModule_ProvideUserPrensenterFactory create(UserPresenterModule module) {  
    return new UserPresenterModule_ProvideUserPrensenterFactory(module);
  }

  /** Proxies {@link UserPresenterModule#provideUserPrensenter()}. */
  public static UserPresenter proxyProvideUserPrensenter(UserPresenterModule instance) {
    // Static equivalent of get() that runs the same check on the module given as the argument.
    return Preconditions.checkNotNull(
        instance.provideUserPrensenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
