/*
 * Supplies the welcome activity with a router, an authenticator, a launcher navigator, an intent
 * builder and a cookie-compliance view-model factory, all drawn from one ApplicationComponent. The
 * constructor runs initialize, which links a consent-manager provider into the compliance
 * view-model provider. Injection then reads the router three times: once directly and once each
 * for the navigator and the intent builder. Instances come from the nested Builder, which requires
 * the application component before build.
 */
package com.dornero.features.userengagement.welcome.ui.di;

import com.dornero.features.userengagement.welcome.ui.WelcomeActivity;
import com.dornero.features.userengagement.welcome.ui.WelcomeActivityMembersInjector;
import com.garrinia.app.injection.ApplicationComponent;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.launcher.LauncherNavigator;
import com.garrinia.router.intentbuilder.ue.UserEngagementIntentBuilder;
import com.garrinia.vpcore.tracking.compliance.ConsentManagerFactory;
import com.garrinia.vpcore.tracking.compliance.CookieComplianceViewModel;
import com.garrinia.vpcore.tracking.onetrust.OneTrustInteractor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WelcomeScreenComponentImpl implements WelcomeScreenComponent {
  public final ApplicationComponent applicationComponent;

  public final WelcomeScreenComponentImpl welcomeScreenComponentImpl = this;

  public Provider<OneTrustInteractor> oneTrustProvider;

  /**
   * This is assigned in initialize from oneTrustProvider, so it depends on that assignment running
   * first.
   */
  public Provider<CookieComplianceViewModel> complianceProvider;

  public WelcomeScreenComponentImpl(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(applicationComponentParam);
  }

  public static WelcomeScreenComponent.Builder builder() {
    return new Builder();
  }

  public final void initialize(final ApplicationComponent applicationComponentParam) {
    this.oneTrustProvider = new OneTrustProvider(applicationComponentParam);
    // This must follow the line above, because oneTrustProvider is still null before it.
    this.complianceProvider = ConsentManagerFactory.create(oneTrustProvider);
  }

  @Override
  public void injectWelcomeActivity(WelcomeActivity activity) {
    injectWelcomeActivity2(activity);
  }

  /**
   * Each lookup goes through checkNotNullFromComponent, so a null router or authenticator throws
   * NullPointerException in the middle of injection, leaving the fields set so far in place and
   * the later ones unset.
   */
  public final WelcomeActivity injectWelcomeActivity2(WelcomeActivity instance) {
    WelcomeActivityMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getRouter()));
    WelcomeActivityMembersInjector.injectLauncher(instance, createLauncher());
    WelcomeActivityMembersInjector.injectIntentBuilder(instance, createUserEngagementIntentBuilder());
    WelcomeActivityMembersInjector.injectAuthentication(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAuthenticator()));
    // Creates a new ViewModelFactory on each injection, wrapping the compliance provider shared by
    // the whole component.
    WelcomeActivityMembersInjector.injectViewModel(instance, createFactory());
    return instance;
  }

  /**
   * The navigator and the intent builder are new objects on every call, each wrapping the router
   * fetched at that moment.
   */
  public final LauncherNavigator createLauncher() {
    return new LauncherNavigator(Preconditions.checkNotNullFromComponent(applicationComponent.getRouter()));
  }

  public final UserEngagementIntentBuilder createUserEngagementIntentBuilder() {
    return new UserEngagementIntentBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.getRouter()));
  }

  public final ViewModelFactory<CookieComplianceViewModel> createFactory() {
    return new ViewModelFactory<CookieComplianceViewModel>(complianceProvider);
  }

  public static final class Builder implements WelcomeScreenComponent.Builder {
    public ApplicationComponent applicationComponent;

    public Builder() {
    }

    @Override
    public Builder setApplicationComponent(ApplicationComponent component) {
      this.applicationComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public WelcomeScreenComponent build() {
      // Throws IllegalStateException naming ApplicationComponent when setApplicationComponent was
      // not called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new WelcomeScreenComponentImpl(applicationComponent);
    }
  }

  /**
   * Reads the consent manager on every get rather than at construction, and throws
   * NullPointerException when it is null.
   */
  public static final class OneTrustProvider implements Provider<OneTrustInteractor> {
    public final ApplicationComponent applicationComponent;

    public OneTrustProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OneTrustInteractor get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.getConsentManager());
    }
  }
}
