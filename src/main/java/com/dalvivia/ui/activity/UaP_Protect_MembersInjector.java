/*
 * Sets UaP_Protect's uapPresenter from a provider. On each call, injectMembers asks
 * uapPresenterProvider for a presenter and hands it to injectUapPresenter, which writes the field
 * directly, so UaP_Protect must keep that field non-private.
 */
package com.dalvivia.ui.activity;

import com.dalvivia.presenter.activity.UapPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UaP_Protect_MembersInjector implements MembersInjector<UaP_Protect> {
  private final Provider<UapPresenter> uapPresenterProvider;

  public UaP_Protect_MembersInjector(Provider<UapPresenter> uapPresenterProvider) {  
    this.uapPresenterProvider = uapPresenterProvider;
  }

  public static MembersInjector<UaP_Protect> create(Provider<UapPresenter> uapPresenterProvider) {  
      return new UaP_Protect_MembersInjector(uapPresenterProvider);
  }

  @Override
  public void injectMembers(UaP_Protect instance) {
    injectUapPresenter(instance, uapPresenterProvider.get());
  }

  public static void injectUapPresenter(UaP_Protect instance, UapPresenter uapPresenter) {
    instance.uapPresenter = uapPresenter;
  }
}
