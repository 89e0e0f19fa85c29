/*
 * Implements IpErrorComponet. Its Builder holds one required IpErrorPresenterModule, checked in
 * build(). Each in() call sets an IpError's presenter from that module's provider method. The
 * component keeps only the module reference it was built with.
 */
package com.dalvivia.dagger.componet.activity;

import com.dalvivia.dagger.module.activity.IpErrorPresenterModule;
import com.dalvivia.dagger.module.activity.IpErrorPresenterModule_ProvideIpErrorPresenterFactory;
import com.dalvivia.ui.activity.IpError;
import com.dalvivia.ui.activity.IpError_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerIpErrorComponet implements IpErrorComponet {
  private IpErrorPresenterModule ipErrorPresenterModule;

  private DaggerIpErrorComponet(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.ipErrorPresenterModule = builder.ipErrorPresenterModule;
  }

  @Override
  public void in(IpError ipError) {
    injectIpError(ipError);
  }

  private IpError injectIpError(IpError instance) {
    // Fetches a presenter from the module on every call rather than reusing one, then injects it
    // into the given screen.
    IpError_MembersInjector.injectIpErrorPresenter(
        instance,
        IpErrorPresenterModule_ProvideIpErrorPresenterFactory.proxyProvideIpErrorPresenter(
            ipErrorPresenterModule));
    return instance;
  }

  public static final class Builder {
    private IpErrorPresenterModule ipErrorPresenterModule;

    private Builder() {}

    public IpErrorComponet build() {
      // The module has no default, so build() throws IllegalStateException naming its class when
      // it was never supplied.
      if (ipErrorPresenterModule == null) {
        throw new IllegalStateException(
            IpErrorPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerIpErrorComponet(this);
    }

    public Builder ipErrorPresenterModule(IpErrorPresenterModule ipErrorPresenterModule) {
      // Refuses null at once, so the only failure left for build() is a setter that was never
      // called.
      this.ipErrorPresenterModule = Preconditions.checkNotNull(ipErrorPresenterModule);
      return this;
    }
  }
}
