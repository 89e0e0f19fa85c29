/*
 * Puts the AcountItem presenter into an activity: injectMembers pulls one instance from the
 * provider and assigns it through the static helper, which writes the package-private field
 * directly.
 */
package com.dalvivia.ui.activity;

import com.dalvivia.presenter.activity.AcountItemPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcountItem_MembersInjector implements MembersInjector<AcountItem> {
  private final Provider<AcountItemPresenter> acountItemPresenterProvider;

  public AcountItem_MembersInjector(Provider<AcountItemPresenter> acountItemPresenterProvider) {
    this.acountItemPresenterProvider = acountItemPresenterProvider;
  }

  public static MembersInjector<AcountItem> create(
      Provider<AcountItemPresenter> acountItemPresenterProvider) {
    return new AcountItem_MembersInjector(acountItemPresenterProvider);
  }

  @Override
  public void injectMembers(AcountItem instance) {
    // A fresh get() happens on each injection, so whether instances are shared depends on how the
    // provider is bound.
    injectAcountItemPresenter(instance, acountItemPresenterProvider.get());
  }

  public static void injectAcountItemPresenter(
      AcountItem instance, AcountItemPresenter acountItemPresenter) {
    instance.acountItemPresenter = acountItemPresenter;
  }
}
