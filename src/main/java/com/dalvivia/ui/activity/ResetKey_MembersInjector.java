/*
 * Dagger members injector for ResetKey: each injectMembers call takes one ResetKeyPresenter from
 * the provider and writes it into the activity's resetKeyPresenter field.
 */
package com.dalvivia.ui.activity;

import com.dalvivia.presenter.activity.ResetKeyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetKey_MembersInjector implements MembersInjector<ResetKey> {
  private final Provider<ResetKeyPresenter> resetKeyPresenterProvider;

  public ResetKey_MembersInjector(Provider<ResetKeyPresenter> resetKeyPresenterProvider) {  
    this.resetKeyPresenterProvider = resetKeyPresenterProvider;
  }

  public static MembersInjector<ResetKey> create(Provider<ResetKeyPresenter> resetKeyPresenterProvider) {  
      return new ResetKey_MembersInjector(resetKeyPresenterProvider);
  }

  @Override
  public void injectMembers(ResetKey instance) {  
    injectResetKeyPresenter(instance, resetKeyPresenterProvider.get());
  }

  /**
   * Assigns the field directly; injectMembers uses it, and it can also be called with an already
   * built presenter.
   */
  public static void injectResetKeyPresenter(ResetKey instance, ResetKeyPresenter resetKeyPresenter) {  
    instance.resetKeyPresenter = resetKeyPresenter;
  }
}
