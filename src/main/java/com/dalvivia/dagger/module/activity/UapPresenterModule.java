/*
 * Dagger module that keeps a UaP_Protect view and hands it to each UapPresenter it provides.
 */
package com.dalvivia.dagger.module.activity;

import com.dalvivia.presenter.activity.UapPresenter;
import com.dalvivia.ui.activity.UaP_Protect;

import dagger.Module;
import dagger.Provides;

@Module
public class UapPresenterModule {
	UaP_Protect uaP_protect;
	public UapPresenterModule(UaP_Protect uaP_protect) {
		this.uaP_protect = uaP_protect;
	}
	
	@Provides
	UapPresenter provideUapPresenter()
	{
		// Constructs a new presenter per call around the one stored view.
		return new UapPresenter(uaP_protect);
	}
	
	
}
