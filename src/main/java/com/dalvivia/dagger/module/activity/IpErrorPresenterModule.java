/*
 * Dagger module that keeps its IpError screen and builds an IpErrorPresenter around it whenever
 * asked.
 */
package com.dalvivia.dagger.module.activity;

import com.dalvivia.presenter.activity.IpErrorPresenter;
import com.dalvivia.ui.activity.IpError;

import dagger.Provides;

@dagger.Module
public class IpErrorPresenterModule {
    IpError ipError;

    public IpErrorPresenterModule(IpError ipError) {
        this.ipError = ipError;
    }

    @Provides
    IpErrorPresenter provideIpErrorPresenter() {
        // Each call makes a separate presenter bound to the same stored IpError.
        return new IpErrorPresenter(ipError);
    }
}
