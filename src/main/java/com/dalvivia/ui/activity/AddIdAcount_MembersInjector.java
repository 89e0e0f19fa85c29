/*
 * A Dagger members injector that fills AddIdAcount's presenter field. injectMembers takes a
 * presenter from the provider on every call and assigns it through the static helper.
 */
package com.dalvivia.ui.activity;

import com.dalvivia.presenter.activity.AddIdAcountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddIdAcount_MembersInjector implements MembersInjector<AddIdAcount> {
  private final Provider<AddIdAcountPresenter> addIdAcountPresenterProvider;

  public AddIdAcount_MembersInjector(Provider<AddIdAcountPresenter> addIdAcountPresenterProvider) {
    this.addIdAcountPresenterProvider = addIdAcountPresenterProvider;
  }

  public static MembersInjector<AddIdAcount> create(Provider<AddIdAcountPresenter> addIdAcountPresenterProvider) {
    return new AddIdAcount_MembersInjector(addIdAcountPresenterProvider);
  }

  @Override
  public void injectMembers(AddIdAcount instance) {
    // Whether each call gets a new presenter or a shared one depends on the provider it was
    // created with.
    injectAddIdAcountPresenter(instance, addIdAcountPresenterProvider.get());
  }

  /**
   * Static, so a component can assign the presenter without creating an injector. It writes the
   * package-visible field directly.
   */
  public static void injectAddIdAcountPresenter(AddIdAcount instance, AddIdAcountPresenter addIdAcountPresenter) {
    instance.addIdAcountPresenter = addIdAcountPresenter;
  }
}
