/*
 * Sets IdItem's presenter field: injectMembers asks the provider for a presenter on every call and
 * hands it to the static setter, which a component can also call directly with its own instance.
 */
package com.dalvivia.ui.activity;

import com.dalvivia.presenter.activity.IdItemPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that fills IdItem's idItemPresenter field.
 */
public final class IdItem_MembersInjector implements MembersInjector<IdItem> {
  private final Provider<IdItemPresenter> idItemPresenterProvider;

  public IdItem_MembersInjector(Provider<IdItemPresenter> idItemPresenterProvider) {
    this.idItemPresenterProvider = idItemPresenterProvider;
  }

  public static MembersInjector<IdItem> create(Provider<IdItemPresenter> idItemPresenterProvider) {
    return new IdItem_MembersInjector(idItemPresenterProvider);
  }

  @Override
  public void injectMembers(IdItem instance) {
    injectIdItemPresenter(instance, idItemPresenterProvider.get());
  }

  public static void injectIdItemPresenter(IdItem instance, IdItemPresenter idItemPresenter) {
    // The direct field write works because the field is package-private and this class is in
    // IdItem's package.
    instance.idItemPresenter = idItemPresenter;
  }
}
