/*
 * Implements EnterPageComponet. The Builder takes a required EnterPagePresenterModule, and build()
 * throws when it is missing. Each in() call then stores a presenter from that module's provider
 * into the EnterPage. The module is the only field and stays fixed after construction.
 */
package com.dalvivia.dagger.componet.activity;

import com.dalvivia.dagger.module.activity.EnterPagePresenterModule;
import com.dalvivia.dagger.module.activity.EnterPagePresenterModule_ProvideEnterPagePresenterFactory;
import com.dalvivia.ui.activity.EnterPage;
import com.dalvivia.ui.activity.EnterPage_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerEnterPageComponet implements EnterPageComponet {
  private EnterPagePresenterModule enterPagePresenterModule;

  private DaggerEnterPageComponet(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.enterPagePresenterModule = builder.enterPagePresenterModule;
  }

  @Override
  public void in(EnterPage enterPage) {
    injectEnterPage(enterPage);
  }

  private EnterPage injectEnterPage(EnterPage instance) {
    // Each call fetches a presenter from the module anew; whether it is shared depends only on the
    // module's provider method.
    EnterPage_MembersInjector.injectEnterPagePresenter(
        instance,
        EnterPagePresenterModule_ProvideEnterPagePresenterFactory.proxyProvideEnterPagePresenter(
            enterPagePresenterModule));
    return instance;
  }

  public static final class Builder {
    private EnterPagePresenterModule enterPagePresenterModule;

    private Builder() {}

    public EnterPageComponet build() {
      // Missing module means no presenter source, so build stops here with the module's class name
      // in the message.
      if (enterPagePresenterModule == null) {
        throw new IllegalStateException(
            EnterPagePresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerEnterPageComponet(this);
    }

    public Builder enterPagePresenterModule(EnterPagePresenterModule enterPagePresenterModule) {
      // Null is refused immediately, so an unset field is the only way to reach the build() error.
      this.enterPagePresenterModule =
          Preconditions.checkNotNull(enterPagePresenterModule);
      return this;
    }
  }
}
