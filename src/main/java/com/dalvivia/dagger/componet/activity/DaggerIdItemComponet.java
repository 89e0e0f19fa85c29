/*
 * Implements IdItemComponet. Builder must be given an IdItemPresenterModule before build() returns
 * a component. Every in() call takes a presenter from that module's provider and writes it into
 * the IdItem. No state exists beyond the module reference.
 */
package com.dalvivia.dagger.componet.activity;

import com.dalvivia.dagger.module.activity.IdItemPresenterModule;
import com.dalvivia.dagger.module.activity.IdItemPresenterModule_ProvideIdItemPresenterFactory;
import com.dalvivia.ui.activity.IdItem;
import com.dalvivia.ui.activity.IdItem_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerIdItemComponet implements IdItemComponet {
  private IdItemPresenterModule idItemPresenterModule;

  private DaggerIdItemComponet(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.idItemPresenterModule = builder.idItemPresenterModule;
  }

  @Override
  public void in(IdItem idItem) {
    injectIdItem(idItem);
  }

  private IdItem injectIdItem(IdItem instance) {
    // The provider is invoked per injection, so two IdItem instances each trigger their own call
    // to the module.
    IdItem_MembersInjector.injectIdItemPresenter(
        instance,
        IdItemPresenterModule_ProvideIdItemPresenterFactory.proxyProvideIdItemPresenter(
            idItemPresenterModule));
    return instance;
  }

  public static final class Builder {
    private IdItemPresenterModule idItemPresenterModule;

    private Builder() {}

    public IdItemComponet build() {
      // Stops construction with the module's canonical name when the setter was skipped, since no
      // default module exists.
      if (idItemPresenterModule == null) {
        throw new IllegalStateException(
            IdItemPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerIdItemComponet(this);
    }

    public Builder idItemPresenterModule(IdItemPresenterModule idItemPresenterModule) {
      // Null arguments fail here; the builder is returned for chaining into build().
      this.idItemPresenterModule = Preconditions.checkNotNull(idItemPresenterModule);
      return this;
    }
  }
}
