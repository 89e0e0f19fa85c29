/*
 * Implements LoginIdComponet. The Builder needs a LoginIdPresenterModule, and build() throws
 * without one. Each in() call asks the module's provider for a presenter and sets it on the
 * LoginId. Only the module reference is kept after construction.
 */
package com.dalvivia.dagger.componet.activity;

import com.dalvivia.dagger.module.activity.LoginIdPresenterModule;
import com.dalvivia.dagger.module.activity.LoginIdPresenterModule_ProvideLoginIdPresenterFactory;
import com.dalvivia.ui.activity.LoginId;
import com.dalvivia.ui.activity.LoginId_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLoginIdComponet implements LoginIdComponet {
  private LoginIdPresenterModule loginIdPresenterModule;

  private DaggerLoginIdComponet(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.loginIdPresenterModule = builder.loginIdPresenterModule;
  }

  @Override
  public void in(LoginId loginId) {
    injectLoginId(loginId);
  }

  private LoginId injectLoginId(LoginId instance) {
    // The module's provider is called once per injection; this component caches nothing between
    // calls to in().
    LoginId_MembersInjector.injectLoginIdPresenter(
        instance,
        LoginIdPresenterModule_ProvideLoginIdPresenterFactory.proxyProvideLoginIdPresenter(
            loginIdPresenterModule));
    return instance;
  }

  public static final class Builder {
    private LoginIdPresenterModule loginIdPresenterModule;

    private Builder() {}

    public LoginIdComponet build() {
      // Without the module there is nothing to supply the presenter, so construction fails here
      // with the class name.
      if (loginIdPresenterModule == null) {
        throw new IllegalStateException(
            LoginIdPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginIdComponet(this);
    }

    public Builder loginIdPresenterModule(LoginIdPresenterModule loginIdPresenterModule) {
      // Null is caught here with NullPointerException; returning this allows chaining into
      // build().
      this.loginIdPresenterModule = Preconditions.checkNotNull(loginIdPresenterModule);
      return this;
    }
  }
}
