/*
 * Dagger module that stores a ResetKey view and supplies it to every ResetKeyPresenter it
 * provides.
 */
package com.dalvivia.dagger.module.activity;

import com.dalvivia.presenter.activity.ResetKeyPresenter;
import com.dalvivia.ui.activity.ResetKey;

import dagger.Module;
import dagger.Provides;

@Module
public class ResetKeyPresenterModule {
	ResetKey resetKey;
	
	public ResetKeyPresenterModule(ResetKey resetKey) {
		this.resetKey = resetKey;
	}

	@Provides
	ResetKeyPresenter provideResetKeyPresenter()
	{
		// No scoping or caching, so repeated calls return separate presenters sharing one view.
		return new ResetKeyPresenter(resetKey);
	}
	
}
