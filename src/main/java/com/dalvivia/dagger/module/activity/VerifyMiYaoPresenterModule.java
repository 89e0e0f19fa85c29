/*
 * Dagger module that keeps a VerifyMiYao view and hands it to each VerifyMiYaoPresenter it
 * provides.
 */
package com.dalvivia.dagger.module.activity;

import com.dalvivia.presenter.activity.VerifyMiYaoPresenter;
import com.dalvivia.ui.activity.VerifyMiYao;

import dagger.Module;
import dagger.Provides;

@Module
public class VerifyMiYaoPresenterModule {
	VerifyMiYao verifyMiYao;

	public VerifyMiYaoPresenterModule(VerifyMiYao verifyMiYao) {
		this.verifyMiYao = verifyMiYao;
	}
	
	@Provides
	VerifyMiYaoPresenter provideVerifyMiYaoPresenter()
	{
		// Returns a new presenter per call, all referring to the one stored view.
		return new VerifyMiYaoPresenter(verifyMiYao);
	}
	
}
