/*
 * Sets User's userPresenter from a provider. On each call, injectMembers asks
 * userPresenterProvider for a presenter and passes it to injectUserPresenter, which writes the
 * field directly, so User must keep that field non-private.
 */
package com.dalvivia.ui.activity;

import com.dalvivia.presenter.activity.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class User_MembersInjector implements MembersInjector<User> {
  private final Provider<UserPresenter> userPresenterProvider;

  public User_MembersInjector(Provider<UserPresenter> userPresenterProvider) {  
    this.userPresenterProvider = userPresenterProvider;
  }

  public static MembersInjector<User> create(Provider<UserPresenter> userPresenterProvider) {  
      return new User_MembersInjector(userPresenterProvider);
  }

  @Override
  public void injectMembers(User instance) {
    injectUserPresenter(instance, userPresenterProvider.get());
  }

  public static void injectUserPresenter(User instance, UserPresenter userPresenter) {
    instance.userPresenter = userPresenter;
  }
}
