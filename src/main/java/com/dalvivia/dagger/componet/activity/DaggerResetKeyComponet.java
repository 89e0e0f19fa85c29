/*
 * Implements ResetKeyComponet. The Builder requires a ResetKeyPresenterModule, checked by build().
 * Each in() call fetches a presenter through the module's provider factory and sets it on the
 * ResetKey. The component keeps just the module reference.
 */
package com.dalvivia.dagger.componet.activity;

import com.dalvivia.dagger.module.activity.ResetKeyPresenterModule;
import com.dalvivia.dagger.module.activity.ResetKeyPresenterModule_ProvideResetKeyPresenterFactory;
import com.dalvivia.ui.activity.ResetKey;
import com.dalvivia.ui.activity.ResetKey_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerResetKeyComponet implements ResetKeyComponet {
  private ResetKeyPresenterModule resetKeyPresenterModule;

  private DaggerResetKeyComponet(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.resetKeyPresenterModule = builder.resetKeyPresenterModule;
  }

  @Override
  public void in(ResetKey resetKey) {
    injectResetKey(resetKey);
  }

  private ResetKey injectResetKey(ResetKey instance) {
    // Calls the module's provider on every injection rather than holding a presenter, then stores
    // the result in the given ResetKey.
    ResetKey_MembersInjector.injectResetKeyPresenter(
        instance,
        ResetKeyPresenterModule_ProvideResetKeyPresenterFactory.proxyProvideResetKeyPresenter(
            resetKeyPresenterModule));
    return instance;
  }

  public static final class Builder {
    private ResetKeyPresenterModule resetKeyPresenterModule;

    private Builder() {}

    public ResetKeyComponet build() {
      // A missing module cannot be replaced by a default, so build() throws IllegalStateException
      // carrying the module's class name.
      if (resetKeyPresenterModule == null) {
        throw new IllegalStateException(
            ResetKeyPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerResetKeyComponet(this);
    }

    public Builder resetKeyPresenterModule(ResetKeyPresenterModule resetKeyPresenterModule) {
      // Rejects null with NullPointerException and returns the builder to allow chaining.
      this.resetKeyPresenterModule = Preconditions.checkNotNull(resetKeyPresenterModule);
      return this;
    }
  }
}
