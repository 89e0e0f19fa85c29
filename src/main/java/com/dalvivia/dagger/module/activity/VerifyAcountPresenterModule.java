/*
 * Dagger module that stores a VerifyLogin view and passes it to each VerifyAccountPresenter it
 * provides.
 */
package com.dalvivia.dagger.module.activity;

import com.dalvivia.presenter.activity.VerifyAccountPresenter;
import com.dalvivia.ui.activity.VerifyLogin;

import dagger.Module;
import dagger.Provides;

@Module
public class VerifyAcountPresenterModule {

	VerifyLogin verifyLogin;

	public VerifyAcountPresenterModule(VerifyLogin verifyLogin) {
		this.verifyLogin = verifyLogin;
	}
	
	@Provides
	VerifyAccountPresenter provideVerifyAcountPresenter()
	{
		// Each call builds a new presenter; the returned type differs from the module's name but
		// is the one bound here.
		return new VerifyAccountPresenter(verifyLogin);
	}
}
