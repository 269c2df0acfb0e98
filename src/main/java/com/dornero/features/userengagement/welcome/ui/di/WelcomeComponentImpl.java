/*
 * Wires the welcome opt-in activities to their dependencies, taking everything external from one
 * MemberComponent. The constructor runs initialize, which chains providers from the member
 * component's Retrofit client and locale through a data source and a repository. From there the
 * chain runs through two use cases up to the CRM and email opt-in view models. Each inject method
 * then gives an activity a new LauncherErrorHandler, a ViewModelFactory around the matching
 * view-model provider, and a tracker built on the member component's context. Instances come from
 * the nested Builder, whose build method fails until a member component has been set.
 */
package com.dornero.features.userengagement.welcome.ui.di;

import com.dornero.features.userengagement.welcome.data.RegistrationOptInsDataSource;
import com.dornero.features.userengagement.welcome.data.di.RegistrationOptInsDataSourceFactory;
import com.dornero.features.userengagement.welcome.domain.RegistrationOptInsRepository;
import com.dornero.features.userengagement.welcome.domain.RegistrationOptInsRepositoryFactory;
import com.dornero.features.userengagement.welcome.domain.tracking.CrmConfirmationTracker;
import com.dornero.features.userengagement.welcome.domain.tracking.CrmOptinTracker;
import com.dornero.features.userengagement.welcome.domain.tracking.OptinCommunicationsTracker;
import com.dornero.features.userengagement.welcome.domain.usecase.CrmOptInUseCaseFactory;
import com.dornero.features.userengagement.welcome.domain.usecase.EmailOptInUseCaseFactory;
import com.dornero.features.userengagement.welcome.domain.usecase.UpdateCrmOptInUseCase;
import com.dornero.features.userengagement.welcome.domain.usecase.UpdateEmailOptInUseCase;
import com.dornero.features.userengagement.welcome.presentation.CrmOptInViewModel;
import com.dornero.features.userengagement.welcome.presentation.CrmOptInViewModelFactory;
import com.dornero.features.userengagement.welcome.presentation.EmailOptInViewModel;
import com.dornero.features.userengagement.welcome.presentation.EmailOptInViewModelFactory;
import com.dornero.features.userengagement.welcome.ui.CrmOptInActivity;
import com.dornero.features.userengagement.welcome.ui.CrmOptInActivityMembersInjector;
import com.dornero.features.userengagement.welcome.ui.EmailOptInActivity;
import com.dornero.features.userengagement.welcome.ui.EmailOptInActivityMembersInjector;
import com.dornero.features.userengagement.welcome.ui.WelcomeVoucherActivity;
import com.dornero.features.userengagement.welcome.ui.WelcomeVoucherActivityMembersInjector;
import com.garrinia.app.injection.MemberComponent;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.locale.LocaleManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WelcomeComponentImpl implements WelcomeComponent {
  /**
   * This is the source of the Retrofit client, the locale and the context, and it is read again on
   * every provider get and every tracker creation rather than once.
   */
  public final MemberComponent memberComponent;

  public final WelcomeComponentImpl welcomeComponentImpl = this;

  /**
   * The providers below are assigned only in initialize, so they are null until the constructor
   * has run it.
   */
  public Provider<Retrofit> retrofitProvider;

  public Provider<LocaleManager> localeProvider;

  public Provider<RegistrationOptInsRepository> welcomeDomainProvider;

  public Provider<RegistrationOptInsDataSource> registrationOptInsDataSourceProvider;

  public Provider<UpdateCrmOptInUseCase> welcomeUseCaseProvider;

  public Provider<CrmOptInViewModel> welcomePresenterProvider;

  public Provider<UpdateEmailOptInUseCase> optInUseCaseProvider;

  public Provider<EmailOptInViewModel> emailPresenterProvider;

  public WelcomeComponentImpl(MemberComponent memberComponentParam) {
    this.memberComponent = memberComponentParam;
    // Builds the whole provider chain up front, while trackers and view-model factories are
    // created later, at injection time.
    initialize(memberComponentParam);
  }

  public static WelcomeComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is built from providers assigned on earlier lines, so moving
   * a line up would hand a still-null provider to a factory. The CRM path is repository plus
   * locale, then use case, then view model, and the email path is repository, then use case, then
   * view model.
   */
  public final void initialize(final MemberComponent memberComponentParam) {
    this.retrofitProvider = new MemberComponentRetrofitProvider(memberComponentParam);
    this.localeProvider = new LocaleProvider(memberComponentParam);
    this.registrationOptInsDataSourceProvider = RegistrationOptInsDataSourceFactory.create(retrofitProvider);
    this.welcomeDomainProvider = RegistrationOptInsRepositoryFactory.create(registrationOptInsDataSourceProvider);
    this.welcomeUseCaseProvider = CrmOptInUseCaseFactory.create(localeProvider, welcomeDomainProvider);
    this.welcomePresenterProvider = CrmOptInViewModelFactory.create(welcomeUseCaseProvider);
    // The email use case shares the repository provider with the CRM use case but takes no locale.
    this.optInUseCaseProvider = EmailOptInUseCaseFactory.create(welcomeDomainProvider);
    this.emailPresenterProvider = EmailOptInViewModelFactory.create(optInUseCaseProvider);
  }

  @Override
  public void injectCrmOptInActivity(CrmOptInActivity activity) {
    // The helper returns the same instance, and this method discards it.
    injectCrmOptInActivity2(activity);
  }

  @Override
  public void injectEmailOptInActivity(EmailOptInActivity activity) {
    injectEmailOptInActivity2(activity);
  }

  @Override
  public void injectWelcomeVoucherActivity(WelcomeVoucherActivity activity) {
    injectWelcomeVoucherActivity2(activity);
  }

  /**
   * Each injection creates a new LauncherErrorHandler, ViewModelFactory and tracker, though the
   * ViewModelFactory wraps the view-model provider shared by the whole component.
   */
  public final CrmOptInActivity injectCrmOptInActivity2(CrmOptInActivity instance) {
    CrmOptInActivityMembersInjector.injectLauncher(instance, new LauncherErrorHandler());
    CrmOptInActivityMembersInjector.injectViewModel(instance, crmOptInViewModel());
    CrmOptInActivityMembersInjector.injectTracking(instance, createCrmOptinTracker());
    return instance;
  }

  public final EmailOptInActivity injectEmailOptInActivity2(EmailOptInActivity instance) {
    EmailOptInActivityMembersInjector.injectLauncher(instance, new LauncherErrorHandler());
    EmailOptInActivityMembersInjector.injectViewModel(instance, emailViewModel());
    EmailOptInActivityMembersInjector.injectTracking(instance, createOptinCommunicationsTracker());
    return instance;
  }

  /**
   * Only the tracker is set here, and this activity gets no launcher or view model.
   */
  public final WelcomeVoucherActivity injectWelcomeVoucherActivity2(WelcomeVoucherActivity instance) {
    WelcomeVoucherActivityMembersInjector.injectTracking(instance, createCrmConfirmationTracker());
    return instance;
  }

  /**
   * Passes the provider itself rather than a built view model, and every call yields a new
   * ViewModelFactory.
   */
  public final ViewModelFactory<CrmOptInViewModel> crmOptInViewModel() {
    return new ViewModelFactory<CrmOptInViewModel>(welcomePresenterProvider);
  }

  public final ViewModelFactory<EmailOptInViewModel> emailViewModel() {
    return new ViewModelFactory<EmailOptInViewModel>(emailPresenterProvider);
  }

  /**
   * Each tracker method reads the context afresh, and a null context makes
   * checkNotNullFromComponent throw NullPointerException instead of constructing the tracker.
   */
  public final CrmConfirmationTracker createCrmConfirmationTracker() {
    return new CrmConfirmationTracker(Preconditions.checkNotNullFromComponent(memberComponent.getContext()));
  }

  public final OptinCommunicationsTracker createOptinCommunicationsTracker() {
    return new OptinCommunicationsTracker(Preconditions.checkNotNullFromComponent(memberComponent.getContext()));
  }

  public final CrmOptinTracker createCrmOptinTracker() {
    return new CrmOptinTracker(Preconditions.checkNotNullFromComponent(memberComponent.getContext()));
  }

  /**
   * setMemberComponent rejects null at once, and build rejects a builder on which it was never
   * called.
   */
  public static final class Builder implements WelcomeComponent.Builder {
    public MemberComponent memberComponent;

    public Builder() {
    }

    @Override
    public Builder setMemberComponent(MemberComponent component) {
      this.memberComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public WelcomeComponent build() {
      // Throws IllegalStateException naming MemberComponent when no member component was set.
      Preconditions.checkBuilderRequirement(memberComponent, MemberComponent.class);
      return new WelcomeComponentImpl(memberComponent);
    }
  }

  /**
   * get reads the Retrofit client from the member component on each call, not at construction, and
   * throws NullPointerException if that client is null.
   */
  public static final class MemberComponentRetrofitProvider implements Provider<Retrofit> {
    public final MemberComponent memberComponent;

    public MemberComponentRetrofitProvider(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getRetrofitClient());
    }
  }

  /**
   * Follows the same deferred lookup as the Retrofit provider, for the locale manager that the CRM
   * use case needs.
   */
  public static final class LocaleProvider implements Provider<LocaleManager> {
    public final MemberComponent memberComponent;

    public LocaleProvider(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public LocaleManager get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getLocale());
    }
  }
}
