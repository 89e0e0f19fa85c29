/*
 * Dagger provider for AddAcountPresenter. get delegates to the module stored at construction, and
 * the static proxy does the same for a module passed in. Each route turns a null presenter into a
 * NullPointerException.
 */
package com.dalvivia.dagger.module.activity;

import com.dalvivia.presenter.activity.AddAcountPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddAcountPresenterModule_ProvideAddAcountPresenterFactory
    implements Factory<AddAcountPresenter> {
  private final AddAcountPresenterModule module;

  public AddAcountPresenterModule_ProvideAddAcountPresenterFactory(AddAcountPresenterModule module) {
    this.module = module;
  }

  @Override
  public AddAcountPresenter get() {
    // If the module returned null, checkNotNull would throw here with this fixed message instead
    // of handing null to a caller.
    return Preconditions.checkNotNull(
        module.provideAddAcountPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddAcountPresenterModule_ProvideAddAcountPresenterFactory create(
      AddAcountPresenterModule module) {
    return new AddAcountPresenterModule_ProvideAddAcountPresenterFactory(module);
  }

  public static AddAcountPresenter proxyProvideAddAcountPresenter(AddAcountPresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAddAcountPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
