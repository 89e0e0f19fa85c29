/*
 * Implements AcountItemComponet. Builder collects the one required AcountItemPresenterModule, and
 * build() refuses to finish without it. Each in() call then hands the AcountItem a presenter
 * obtained from that module through its provider factory. The module reference is the component's
 * only state.
 */
package com.dalvivia.dagger.componet.activity;

import com.dalvivia.dagger.module.activity.AcountItemPresenterModule;
import com.dalvivia.dagger.module.activity.AcountItemPresenterModule_ProvideAcountItemPresenterFactory;
import com.dalvivia.ui.activity.AcountItem;
import com.dalvivia.ui.activity.AcountItem_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerAcountItemComponet implements AcountItemComponet {
  private AcountItemPresenterModule acountItemPresenterModule;

  private DaggerAcountItemComponet(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.acountItemPresenterModule = builder.acountItemPresenterModule;
  }

  @Override
  public void in(AcountItem acountItem) {
    injectAcountItem(acountItem);
  }

  private AcountItem injectAcountItem(AcountItem instance) {
    // Asks the module for a presenter on every call, so injecting two screens calls the provider
    // twice; nothing is cached here.
    AcountItem_MembersInjector.injectAcountItemPresenter(
        instance,
        AcountItemPresenterModule_ProvideAcountItemPresenterFactory.proxyProvideAcountItemPresenter(
            acountItemPresenterModule));
    return instance;
  }

  public static final class Builder {
    private AcountItemPresenterModule acountItemPresenterModule;

    private Builder() {}

    public AcountItemComponet build() {
      // Fails at build time, naming the missing module class, because there is no default module
      // to fall back on.
      if (acountItemPresenterModule == null) {
        throw new IllegalStateException(
            AcountItemPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAcountItemComponet(this);
    }

    public Builder acountItemPresenterModule(AcountItemPresenterModule acountItemPresenterModule) {
      // A null module is rejected here rather than at build(); returning this lets the calls
      // chain.
      this.acountItemPresenterModule =
          Preconditions.checkNotNull(acountItemPresenterModule);
      return this;
    }
  }
}
