/*
 * Implements RegisterComponet. A Builder must receive the RegisterPresenterModule before build()
 * succeeds. Each in() call obtains a presenter from that module's provider and writes it into the
 * Register screen. The single module field is set once in the constructor.
 */
package com.dalvivia.dagger.componet.activity;

import com.dalvivia.dagger.module.activity.RegisterPresenterModule;
import com.dalvivia.dagger.module.activity.RegisterPresenterModule_ProvideRegisterPresenterFactory;
import com.dalvivia.ui.activity.Register;
import com.dalvivia.ui.activity.Register_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerRegisterComponet implements RegisterComponet {
  private RegisterPresenterModule registerPresenterModule;

  private DaggerRegisterComponet(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.registerPresenterModule = builder.registerPresenterModule;
  }

  @Override
  public void in(Register register) {
    injectRegister(register);
  }

  private Register injectRegister(Register instance) {
    // Every call requests a presenter from the module again, so separate Register instances each
    // get whatever the provider returns for that call.
    Register_MembersInjector.injectRegisterPresenter(
        instance,
        RegisterPresenterModule_ProvideRegisterPresenterFactory.proxyProvideRegisterPresenter(
            registerPresenterModule));
    return instance;
  }

  public static final class Builder {
    private RegisterPresenterModule registerPresenterModule;

    private Builder() {}

    public RegisterComponet build() {
      // Throws when the setter was never called, naming the module class, because this module has
      // no default.
      if (registerPresenterModule == null) {
        throw new IllegalStateException(
            RegisterPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponet(this);
    }

    public Builder registerPresenterModule(RegisterPresenterModule registerPresenterModule) {
      // Null fails immediately, so build() can only report an unset module.
      this.registerPresenterModule = Preconditions.checkNotNull(registerPresenterModule);
      return this;
    }
  }
}
