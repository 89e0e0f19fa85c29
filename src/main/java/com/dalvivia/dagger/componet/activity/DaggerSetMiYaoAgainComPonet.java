/*
 * Implements SetMiYaoAgainComPonet. A Builder must receive a SetMiYaoAgainPresenterModule, and
 * build() throws when it is absent. Each in() call then sets the SetMiyaoAgain's presenter from
 * that module's provider method. Note the mixed casing: the component and module use SetMiYao,
 * while the screen class is SetMiyaoAgain. The stored module is the only state.
 */
package com.dalvivia.dagger.componet.activity;

import com.dalvivia.dagger.module.activity.SetMiYaoAgainPresenterModule;
import com.dalvivia.dagger.module.activity.SetMiYaoAgainPresenterModule_ProvideSetMiYaoAgainPresenterFactory;
import com.dalvivia.ui.activity.SetMiyaoAgain;
import com.dalvivia.ui.activity.SetMiyaoAgain_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSetMiYaoAgainComPonet implements SetMiYaoAgainComPonet {
  private SetMiYaoAgainPresenterModule setMiYaoAgainPresenterModule;

  private DaggerSetMiYaoAgainComPonet(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.setMiYaoAgainPresenterModule = builder.setMiYaoAgainPresenterModule;
  }

  @Override
  public void in(SetMiyaoAgain setMiyaoAgain) {
    injectSetMiyaoAgain(setMiyaoAgain);
  }

  private SetMiyaoAgain injectSetMiyaoAgain(SetMiyaoAgain instance) {
    // Gets a presenter from the module each time it runs; nothing is reused between injections.
    SetMiyaoAgain_MembersInjector.injectSetMiYaoAgainPresenter(
        instance,
        SetMiYaoAgainPresenterModule_ProvideSetMiYaoAgainPresenterFactory.proxyProvideSetMiYaoAgainPresenter(
            setMiYaoAgainPresenterModule));
    return instance;
  }

  public static final class Builder {
    private SetMiYaoAgainPresenterModule setMiYaoAgainPresenterModule;

    private Builder() {}

    public SetMiYaoAgainComPonet build() {
      // Construction stops here when the module setter was skipped, since no default module
      // exists.
      if (setMiYaoAgainPresenterModule == null) {
        throw new IllegalStateException(
            SetMiYaoAgainPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSetMiYaoAgainComPonet(this);
    }

    public Builder setMiYaoAgainPresenterModule(SetMiYaoAgainPresenterModule setMiYaoAgainPresenterModule) {
      // Null is refused immediately, leaving an unset field as the only case build() must catch.
      this.setMiYaoAgainPresenterModule =
          Preconditions.checkNotNull(setMiYaoAgainPresenterModule);
      return this;
    }
  }
}
