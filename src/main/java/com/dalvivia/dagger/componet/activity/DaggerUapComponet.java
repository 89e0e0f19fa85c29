/*
 * Implements UapComponet for the UaP_Protect screen. The Builder needs a UapPresenterModule, and
 * build() throws without it. Each in() call obtains a presenter from the module's provider and
 * sets it on the UaP_Protect instance. The module reference is the component's only state.
 */
package com.dalvivia.dagger.componet.activity;

import com.dalvivia.dagger.module.activity.UapPresenterModule;
import com.dalvivia.dagger.module.activity.UapPresenterModule_ProvideUapPresenterFactory;
import com.dalvivia.ui.activity.UaP_Protect;
import com.dalvivia.ui.activity.UaP_Protect_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerUapComponet implements UapComponet {
  private UapPresenterModule uapPresenterModule;

  private DaggerUapComponet(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.uapPresenterModule = builder.uapPresenterModule;
  }

  @Override
  public void in(UaP_Protect uaP_protect) {
    injectUaP_Protect(uaP_protect);
  }

  private UaP_Protect injectUaP_Protect(UaP_Protect instance) {
    // Requests a fresh provider result from the module for each injected UaP_Protect; nothing is
    // cached.
    UaP_Protect_MembersInjector.injectUapPresenter(
        instance,
        UapPresenterModule_ProvideUapPresenterFactory.proxyProvideUapPresenter(uapPresenterModule));
    return instance;
  }

  public static final class Builder {
    private UapPresenterModule uapPresenterModule;

    private Builder() {}

    public UapComponet build() {
      // No default module exists, so an unset module stops build() with its class name in the
      // message.
      if (uapPresenterModule == null) {
        throw new IllegalStateException(
            UapPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerUapComponet(this);
    }

    public Builder uapPresenterModule(UapPresenterModule uapPresenterModule) {
      // Null is rejected here, and returning this allows chaining into build().
      this.uapPresenterModule = Preconditions.checkNotNull(uapPresenterModule);
      return this;
    }
  }
}
