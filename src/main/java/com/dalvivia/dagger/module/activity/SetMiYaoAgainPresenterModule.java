/*
 * Dagger module holding the SetMiyaoAgain view it was constructed with and passing it to each
 * SetMiYaoAgainPresenter it provides.
 */
package com.dalvivia.dagger.module.activity;

import com.dalvivia.presenter.activity.SetMiYaoAgainPresenter;
import com.dalvivia.ui.activity.SetMiyaoAgain;

import dagger.Module;
import dagger.Provides;

@Module
public class SetMiYaoAgainPresenterModule {

	SetMiyaoAgain setMiyaoAgain;
	
	public SetMiYaoAgainPresenterModule(SetMiyaoAgain setMiyaoAgain) {
		this.setMiyaoAgain = setMiyaoAgain;
	}
	
	@Provides
	SetMiYaoAgainPresenter provideSetMiYaoAgainPresenter()
	{
		// Builds a new presenter per call; the view reference is the only state shared between
		// them.
		return new SetMiYaoAgainPresenter(setMiyaoAgain);
	}
}
