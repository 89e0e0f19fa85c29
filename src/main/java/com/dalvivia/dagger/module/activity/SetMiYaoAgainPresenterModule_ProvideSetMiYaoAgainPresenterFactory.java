/*
 * Adapts SetMiYaoAgainPresenterModule to Dagger's Factory interface: create() wraps a module, and
 * get() calls provideSetMiYaoAgainPresenter() on it each time. Since that method uses new, callers
 * receive a separate SetMiYaoAgainPresenter per get(), all tied to the same SetMiyaoAgain view.
 */
package com.dalvivia.dagger.module.activity;

import com.dalvivia.presenter.activity.SetMiYaoAgainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetMiYaoAgainPresenterModule_ProvideSetMiYaoAgainPresenterFactory implements Factory<SetMiYaoAgainPresenter> {
  private final SetMiYaoAgainPresenterModule module;

  public SetMiYaoAgainPresenterModule_ProvideSetMiYaoAgainPresenterFactory(SetMiYaoAgainPresenterModule module) {
    this.module = module;
  }

  @Override
  public SetMiYaoAgainPresenter get() {  
    // If the module ever returns null, checkNotNull throws NullPointerException with this message
    // rather than returning it.
    return Preconditions.checkNotNull(
        module.provideSetMiYaoAgainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SetMiYaoAgainPresenterModule_ProvideSetMiYaoAgainPresenterFactory create(SetMiYaoAgainPresenterModule module) {  
    return new SetMiYaoAgainPresenterModule_ProvideSetMiYaoAgainPresenterFactory(module);
  }

  /** Proxies {@link SetMiYaoAgainPresenterModule#provideSetMiYaoAgainPresenter()}. */
  public static SetMiYaoAgainPresenter proxyProvideSetMiYaoAgainPresenter(SetMiYaoAgainPresenterModule instance) {
    // Same delegation and null check as get(), but on the module instance passed as the argument.
    return Preconditions.checkNotNull(
        instance.provideSetMiYaoAgainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
