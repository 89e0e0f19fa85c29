/*
 * Dagger module storing a User view and supplying it to each UserPresenter it creates.
 */
package com.dalvivia.dagger.module.activity;

import com.dalvivia.presenter.activity.UserPresenter;
import com.dalvivia.ui.activity.User;

import dagger.Module;
import dagger.Provides;

@Module
public class UserPresenterModule {
	User user;
	
	public UserPresenterModule(User user) {
		this.user = user;
	}
	
	@Provides
	UserPresenter provideUserPrensenter()
	{
		// New presenter on every call, all sharing this view.
		return new UserPresenter(user);
	}
	
}
