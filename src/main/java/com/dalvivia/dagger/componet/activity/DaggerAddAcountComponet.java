/*
 * Implements AddAcountComponet. A Builder must receive an AddAcountPresenterModule before build()
 * succeeds. After that, each in() call sets an AddAcount's presenter field to a value the module's
 * provider method returns. The stored module reference is the only state.
 */
package com.dalvivia.dagger.componet.activity;

import com.dalvivia.dagger.module.activity.AddAcountPresenterModule;
import com.dalvivia.dagger.module.activity.AddAcountPresenterModule_ProvideAddAcountPresenterFactory;
import com.dalvivia.ui.activity.AddAcount;
import com.dalvivia.ui.activity.AddAcount_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerAddAcountComponet implements AddAcountComponet {
  private AddAcountPresenterModule addAcountPresenterModule;

  private DaggerAddAcountComponet(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.addAcountPresenterModule = builder.addAcountPresenterModule;
  }

  @Override
  public void in(AddAcount addAcount) {
    injectAddAcount(addAcount);
  }

  private AddAcount injectAddAcount(AddAcount instance) {
    // Calls the module's provider again for every injected instance; no presenter is held by the
    // component.
    AddAcount_MembersInjector.injectAddAcountPresenter(
        instance,
        AddAcountPresenterModule_ProvideAddAcountPresenterFactory.proxyProvideAddAcountPresenter(
            addAcountPresenterModule));
    return instance;
  }

  public static final class Builder {
    private AddAcountPresenterModule addAcountPresenterModule;

    private Builder() {}

    public AddAcountComponet build() {
      // Throws IllegalStateException with the module's canonical name when the setter was never
      // called, since this module has no default.
      if (addAcountPresenterModule == null) {
        throw new IllegalStateException(
            AddAcountPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddAcountComponet(this);
    }

    public Builder addAcountPresenterModule(AddAcountPresenterModule addAcountPresenterModule) {
      // Null is refused here with NullPointerException, so build() only ever sees an unset field,
      // never an explicit null.
      this.addAcountPresenterModule = Preconditions.checkNotNull(addAcountPresenterModule);
      return this;
    }
  }
}
