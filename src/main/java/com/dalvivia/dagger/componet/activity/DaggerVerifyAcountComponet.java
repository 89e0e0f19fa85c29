/*
 * Injects a verify-account presenter into a VerifyLogin screen. builder() returns a Builder that
 * must be given a VerifyAcountPresenterModule before build. The component keeps that module for
 * its whole life. Each in(VerifyLogin) call obtains a presenter from the module through the
 * factory proxy and writes it into the screen with VerifyLogin_MembersInjector.
 */
package com.dalvivia.dagger.componet.activity;

import com.dalvivia.dagger.module.activity.VerifyAcountPresenterModule;
import com.dalvivia.dagger.module.activity.VerifyAcountPresenterModule_ProvideVerifyAcountPresenterFactory;
import com.dalvivia.ui.activity.VerifyLogin;
import com.dalvivia.ui.activity.VerifyLogin_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerVerifyAcountComponet implements VerifyAcountComponet {
  private VerifyAcountPresenterModule verifyAcountPresenterModule;

  private DaggerVerifyAcountComponet(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.verifyAcountPresenterModule = builder.verifyAcountPresenterModule;
  }

  @Override
  public void in(VerifyLogin verifyLogin) {
    injectVerifyLogin(verifyLogin);
  }

  private VerifyLogin injectVerifyLogin(VerifyLogin instance) {
    // Nothing is cached in this component, so injecting the same or another VerifyLogin again
    // calls the proxy again and gets a presenter from the module each time.
    VerifyLogin_MembersInjector.injectVerifyAccountPresenter(
        instance,
        VerifyAcountPresenterModule_ProvideVerifyAcountPresenterFactory
            .proxyProvideVerifyAcountPresenter(verifyAcountPresenterModule));
    return instance;
  }

  public static final class Builder {
    private VerifyAcountPresenterModule verifyAcountPresenterModule;

    private Builder() {}

    public VerifyAcountComponet build() {
      // The module is checked only here, and the exception message carries the module's canonical
      // class name.
      if (verifyAcountPresenterModule == null) {
        throw new IllegalStateException(
            VerifyAcountPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerVerifyAcountComponet(this);
    }

    public Builder verifyAcountPresenterModule(VerifyAcountPresenterModule verifyAcountPresenterModule
        ) {
      // Null is rejected as soon as it is passed, which leaves an unset builder as the only path
      // to the build error.
      this.verifyAcountPresenterModule = Preconditions.checkNotNull(verifyAcountPresenterModule);
      return this;
    }
  }
}
