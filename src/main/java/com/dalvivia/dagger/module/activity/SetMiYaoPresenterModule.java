/*
 * Dagger module that stores a SetMiyao view and passes it into each SetMiYaoPresenter it provides.
 */
package com.dalvivia.dagger.module.activity;

import com.dalvivia.presenter.activity.SetMiYaoPresenter;
import com.dalvivia.ui.activity.SetMiyao;

import dagger.Module;
import dagger.Provides;

@Module
public class SetMiYaoPresenterModule {

	SetMiyao setMiyao;
	
	public SetMiYaoPresenterModule(SetMiyao setMiyao) {
		this.setMiyao = setMiyao;
	}
	
	@Provides
	SetMiYaoPresenter provideSetMiYaoPresenter()
	{
		// A fresh presenter per call, each bound to the same stored view.
		return new SetMiYaoPresenter(setMiyao);
	}
	
}
