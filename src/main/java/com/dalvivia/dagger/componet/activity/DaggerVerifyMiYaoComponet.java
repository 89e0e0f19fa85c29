/*
 * Injects a presenter into a VerifyMiYao screen. A Builder must be given a
 * VerifyMiYaoPresenterModule before build. The finished component holds that module. Each
 * in(VerifyMiYao) call asks the module, through its factory proxy, for a presenter and assigns it
 * to the screen with VerifyMiYao_MembersInjector.
 */
package com.dalvivia.dagger.componet.activity;

import com.dalvivia.dagger.module.activity.VerifyMiYaoPresenterModule;
import com.dalvivia.dagger.module.activity.VerifyMiYaoPresenterModule_ProvideVerifyMiYaoPresenterFactory;
import com.dalvivia.ui.activity.VerifyMiYao;
import com.dalvivia.ui.activity.VerifyMiYao_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerVerifyMiYaoComponet implements VerifyMiYaoComponet {
  private VerifyMiYaoPresenterModule verifyMiYaoPresenterModule;

  private DaggerVerifyMiYaoComponet(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.verifyMiYaoPresenterModule = builder.verifyMiYaoPresenterModule;
  }

  @Override
  public void in(VerifyMiYao verifyMiYao) {
    injectVerifyMiYao(verifyMiYao);
  }

  private VerifyMiYao injectVerifyMiYao(VerifyMiYao instance) {
    // The presenter is requested anew on every injection, because this component keeps no cached
    // instance; injecting twice means two calls to the proxy.
    VerifyMiYao_MembersInjector.injectVerifyMiYaoPresenter(
        instance,
        VerifyMiYaoPresenterModule_ProvideVerifyMiYaoPresenterFactory
            .proxyProvideVerifyMiYaoPresenter(verifyMiYaoPresenterModule));
    return instance;
  }

  public static final class Builder {
    private VerifyMiYaoPresenterModule verifyMiYaoPresenterModule;

    private Builder() {}

    public VerifyMiYaoComponet build() {
      // build refuses to create the component without a module and throws an IllegalStateException
      // that names the missing class.
      if (verifyMiYaoPresenterModule == null) {
        throw new IllegalStateException(
            VerifyMiYaoPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerVerifyMiYaoComponet(this);
    }

    public Builder verifyMiYaoPresenterModule(VerifyMiYaoPresenterModule verifyMiYaoPresenterModule
        ) {
      // checkNotNull stops a null module here, so a null can never reach the component through
      // this setter.
      this.verifyMiYaoPresenterModule = Preconditions.checkNotNull(verifyMiYaoPresenterModule);
      return this;
    }
  }
}
