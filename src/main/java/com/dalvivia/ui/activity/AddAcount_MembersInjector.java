/*
 * Supplies AddAcount with its presenter: injectMembers takes one instance from the provider per
 * call and hands it to the static helper, which assigns the package-private field.
 */
package com.dalvivia.ui.activity;

import com.dalvivia.presenter.activity.AddAcountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAcount_MembersInjector implements MembersInjector<AddAcount> {
  private final Provider<AddAcountPresenter> addAcountPresenterProvider;

  public AddAcount_MembersInjector(Provider<AddAcountPresenter> addAcountPresenterProvider) {
    this.addAcountPresenterProvider = addAcountPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, wrapping the given provider.
   */
  public static MembersInjector<AddAcount> create(
      Provider<AddAcountPresenter> addAcountPresenterProvider) {
    return new AddAcount_MembersInjector(addAcountPresenterProvider);
  }

  @Override
  public void injectMembers(AddAcount instance) {
    injectAddAcountPresenter(instance, addAcountPresenterProvider.get());
  }

  /**
   * Usable without an injector instance when the presenter is already at hand.
   */
  public static void injectAddAcountPresenter(
      AddAcount instance, AddAcountPresenter addAcountPresenter) {
    instance.addAcountPresenter = addAcountPresenter;
  }
}
