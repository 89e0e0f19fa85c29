/*
 * Injects a presenter into a User screen. A caller gets a Builder from builder(), passes it a
 * UserPresenterModule, and calls build. initialize copies that module into the component once.
 * Every later call to in asks the module, through its factory proxy, for a presenter and stores it
 * on the instance with User_MembersInjector. One module instance backs all injections from a given
 * component.
 */
package com.dalvivia.dagger.componet.activity;

import com.dalvivia.dagger.module.activity.UserPresenterModule;
import com.dalvivia.dagger.module.activity.UserPresenterModule_ProvideUserPrensenterFactory;
import com.dalvivia.ui.activity.User;
import com.dalvivia.ui.activity.User_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerUserComponet implements UserComponet {
  private UserPresenterModule userPresenterModule;

  private DaggerUserComponet(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.userPresenterModule = builder.userPresenterModule;
  }

  @Override
  public void in(User user) {
    injectUser(user);
  }

  private User injectUser(User instance) {
    User_MembersInjector.injectUserPresenter(
        instance,
        UserPresenterModule_ProvideUserPrensenterFactory.proxyProvideUserPrensenter(
            userPresenterModule));
    return instance;
  }

  public static final class Builder {
    private UserPresenterModule userPresenterModule;

    private Builder() {}

    public UserComponet build() {
      // A missing module fails here with an IllegalStateException that names the module class, so
      // a component never exists without one.
      if (userPresenterModule == null) {
        throw new IllegalStateException(
            UserPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponet(this);
    }

    public Builder userPresenterModule(UserPresenterModule userPresenterModule) {
      // checkNotNull refuses null at set time. The build check is therefore reached only when this
      // setter was never called.
      this.userPresenterModule = Preconditions.checkNotNull(userPresenterModule);
      return this;
    }
  }
}
