/*
 * Dagger component for the login feature that takes all of its dependencies from an
 * ApplicationComponent. The Builder must be given that component before build is called. After
 * that, getLoginService builds a login service from the parent's version name and Retrofit
 * instance, and getLocale hands back the parent's locale manager. Each value taken from the parent
 * is checked for null, so a parent that returns null fails here at once.
 */
package com.garrinia.app.autologin.di;

import com.garrinia.app.autologin.VexLoginService;
import com.garrinia.app.injection.ApplicationComponent;
import com.garrinia.locale.LocaleManager;

import dagger.internal.Preconditions;

public final class DaggerVexLoginComponent implements VexLoginComponent {
  public final ApplicationComponent applicationComponent;

  public final DaggerVexLoginComponent self = this;

  public DaggerVexLoginComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static VexLoginComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public VexLoginService getLoginService() {
    // Nothing is cached in this component, so each call goes back to the factory with fresh values
    // read from the parent.
    return VexLoginService_Factory.provideVexLoginService(Preconditions.checkNotNullFromComponent(applicationComponent.getVersionName()), Preconditions.checkNotNullFromComponent(applicationComponent.getRetrofit()));
  }

  @Override
  public LocaleManager getLocale() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.getLocale());
  }

  public static final class Builder implements VexLoginComponent.Builder {
    public ApplicationComponent applicationComponent;

    public Builder() {
    }

    @Override
    public Builder setApplicationComponent(ApplicationComponent component) {
      // A null component throws here, before build is ever called.
      this.applicationComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public VexLoginComponent build() {
      // Throws if setApplicationComponent was never called, so build cannot produce a component
      // without a parent.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerVexLoginComponent(applicationComponent);
    }
  }
}
