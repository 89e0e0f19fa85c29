/*
 * Wires a HomeFragmentModule into MainActivity: the Builder takes the module, build checks that it
 * was given, and in passes the activity to the injector, which stores a presenter made by the
 * module in the activity's field.
 */
package com.dalvivia.dagger.componet.activity;

import com.dalvivia.dagger.module.activity.HomeFragmentModule;
import com.dalvivia.dagger.module.activity.HomeFragmentModule_ProvideHomeFragmentPresenterFactory;
import com.dalvivia.ui.activity.MainActivity;
import com.dalvivia.ui.activity.MainActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Unscoped component. Each call to in asks the module for a new presenter.
 */
public final class DaggerHomeFragmentComponet implements HomeFragmentComponet {
  private HomeFragmentModule homeFragmentModule;

  private DaggerHomeFragmentComponet(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The module is copied out of the builder once, so later builder calls do not reach this
    // component.
    this.homeFragmentModule = builder.homeFragmentModule;
  }

  @Override
  public void in(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectHomePresrenter(
        instance,
        HomeFragmentModule_ProvideHomeFragmentPresenterFactory.proxyProvideHomeFragmentPresenter(
            homeFragmentModule));
    return instance;
  }

  public static final class Builder {
    private HomeFragmentModule homeFragmentModule;

    private Builder() {}

    public HomeFragmentComponet build() {
      // Without the module no presenter could be created, so build fails at once instead of at
      // injection time.
      if (homeFragmentModule == null) {
        throw new IllegalStateException(
            HomeFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeFragmentComponet(this);
    }

    public Builder homeFragmentModule(HomeFragmentModule homeFragmentModule) {
      // A null module is rejected here, when it is passed in, rather than later at build.
      this.homeFragmentModule = Preconditions.checkNotNull(homeFragmentModule);
      return this;
    }
  }
}
