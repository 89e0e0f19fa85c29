/*
 * Implements SetMiYaoComponet. Its Builder must hold a SetMiYaoPresenterModule before build()
 * succeeds. Each in() call writes a presenter, taken from that module's provider, into the
 * SetMiyao screen. Only the module reference is kept after construction.
 */
package com.dalvivia.dagger.componet.activity;

import com.dalvivia.dagger.module.activity.SetMiYaoPresenterModule;
import com.dalvivia.dagger.module.activity.SetMiYaoPresenterModule_ProvideSetMiYaoPresenterFactory;
import com.dalvivia.ui.activity.SetMiyao;
import com.dalvivia.ui.activity.SetMiyao_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSetMiYaoComponet implements SetMiYaoComponet {
  private SetMiYaoPresenterModule setMiYaoPresenterModule;

  private DaggerSetMiYaoComponet(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.setMiYaoPresenterModule = builder.setMiYaoPresenterModule;
  }

  @Override
  public void in(SetMiyao setMiyao) {
    injectSetMiyao(setMiyao);
  }

  private SetMiyao injectSetMiyao(SetMiyao instance) {
    // A new provider call is made on every injection; this component keeps no presenter of its
    // own.
    SetMiyao_MembersInjector.injectSetMiYaoPresenter(
        instance,
        SetMiYaoPresenterModule_ProvideSetMiYaoPresenterFactory.proxyProvideSetMiYaoPresenter(
            setMiYaoPresenterModule));
    return instance;
  }

  public static final class Builder {
    private SetMiYaoPresenterModule setMiYaoPresenterModule;

    private Builder() {}

    public SetMiYaoComponet build() {
      // Build fails with the module's canonical name in the message when the setter was never
      // called.
      if (setMiYaoPresenterModule == null) {
        throw new IllegalStateException(
            SetMiYaoPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSetMiYaoComponet(this);
    }

    public Builder setMiYaoPresenterModule(SetMiYaoPresenterModule setMiYaoPresenterModule) {
      // Rejects null at once with NullPointerException and returns the builder so the calls can
      // chain.
      this.setMiYaoPresenterModule =
          Preconditions.checkNotNull(setMiYaoPresenterModule);
      return this;
    }
  }
}
