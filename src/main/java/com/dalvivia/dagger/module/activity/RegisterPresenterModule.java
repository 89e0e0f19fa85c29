/*
 * Dagger module that keeps the Register view it was built with and hands that view to each
 * RegisterPresenter it provides.
 */
package com.dalvivia.dagger.module.activity;

import com.dalvivia.presenter.activity.RegisterPresenter;
import com.dalvivia.ui.activity.Register;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterPresenterModule {

	Register register;

	public RegisterPresenterModule(Register register) {
		this.register = register;
	}
	
	@Provides
	RegisterPresenter provideRegisterPresenter()
	{
		// Each call builds a fresh presenter, all sharing the one stored view.
		return new RegisterPresenter(register);
	}
}
