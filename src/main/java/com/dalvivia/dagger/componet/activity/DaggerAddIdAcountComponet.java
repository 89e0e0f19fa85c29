/*
 * Implements AddIdAcountComponet. The Builder requires an AddIdAcountPresenterModule, and build()
 * throws without it. Each in() call asks that module, through its ProvideAddAcountPresenter
 * factory, for a presenter and stores it in the AddIdAcount. The module reference is held for the
 * component's whole life.
 */
package com.dalvivia.dagger.componet.activity;

import com.dalvivia.dagger.module.activity.AddIdAcountPresenterModule;
import com.dalvivia.dagger.module.activity.AddIdAcountPresenterModule_ProvideAddAcountPresenterFactory;
import com.dalvivia.ui.activity.AddIdAcount;
import com.dalvivia.ui.activity.AddIdAcount_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerAddIdAcountComponet implements AddIdAcountComponet {
  private AddIdAcountPresenterModule addIdAcountPresenterModule;

  private DaggerAddIdAcountComponet(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.addIdAcountPresenterModule = builder.addIdAcountPresenterModule;
  }

  @Override
  public void in(AddIdAcount addIdAcount) {
    injectAddIdAcount(addIdAcount);
  }

  private AddIdAcount injectAddIdAcount(AddIdAcount instance) {
    // The factory and proxy names carry AddAcount, but they take the AddIdAcountPresenterModule
    // stored above; a new provider call happens on each injection.
    AddIdAcount_MembersInjector.injectAddIdAcountPresenter(
        instance,
        AddIdAcountPresenterModule_ProvideAddAcountPresenterFactory.proxyProvideAddAcountPresenter(
            addIdAcountPresenterModule));
    return instance;
  }

  public static final class Builder {
    private AddIdAcountPresenterModule addIdAcountPresenterModule;

    private Builder() {}

    public AddIdAcountComponet build() {
      // Build cannot proceed without the module because nothing else can supply the presenter.
      if (addIdAcountPresenterModule == null) {
        throw new IllegalStateException(
            AddIdAcountPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddIdAcountComponet(this);
    }

    public Builder addIdAcountPresenterModule(AddIdAcountPresenterModule addIdAcountPresenterModule) {
      // Rejects null at once and returns the builder so build() can follow in the same chain.
      this.addIdAcountPresenterModule = Preconditions.checkNotNull(addIdAcountPresenterModule);
      return this;
    }
  }
}
