/*
 * Dagger component that injects the two account activation dialogs from an ApplicationComponent.
 * The constructor runs initialize once to chain Providers: Retrofit from the ApplicationComponent
 * feeds AuthenticationServiceFactory, whose provider feeds the activation mail use case. That use
 * case, with the LocaleManager provider, feeds the AccountActivationViewModel provider. Each
 * injection wraps that last provider in a new ViewModelFactory and passes it to the dialog's
 * members injector, and the deactivated dialog also gets the application Router. Instances come
 * from builder(), which requires an ApplicationComponent.
 */
package com.garrinia.features.userengagement.login.ui.di;

import com.garrinia.app.injection.ApplicationComponent;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.userengagement.login.data.service.AuthenticationService;
import com.garrinia.features.userengagement.login.domain.ActivationMailUseCase;
import com.garrinia.features.userengagement.login.domain.LoginRepositoryFactory;
import com.garrinia.features.userengagement.login.presentation.AccountActivationViewModel;
import com.garrinia.features.userengagement.login.presentation.LoginPresenterFactory;
import com.garrinia.features.userengagement.login.ui.AccountDeactivatedDialogFragment;
import com.garrinia.features.userengagement.login.ui.AccountDeactivatedDialogFragmentMembersInjector;
import com.garrinia.features.userengagement.login.ui.AccountNotActivatedDialogFragment;
import com.garrinia.features.userengagement.login.ui.AccountNotActivatedDialogFragmentMembersInjector;
import com.garrinia.locale.LocaleManager;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAccountDialogComponent implements AccountDialogComponent {
  /**
   * These provider fields are assigned only in initialize, so they are null until the constructor
   * has run it.
   */
  public Provider<AuthenticationService> authenticationServiceProvider;

  public Provider<ActivationMailUseCase> activationMailUseCaseProvider;

  public Provider<Retrofit> retrofitProvider;

  public Provider<LocaleManager> localeProvider;

  public Provider<AccountActivationViewModel> accountActivationViewModelProvider;

  /**
   * Read again on each deactivated-dialog injection to fetch the Router, besides being wrapped by
   * the two adapter providers.
   */
  public final ApplicationComponent applicationComponent;

  public final DaggerAccountDialogComponent self = this;

  public DaggerAccountDialogComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    // Builds the provider chain once per component, so every later inject call reuses the same
    // providers.
    initialize(applicationComponentParam);
  }

  public static AccountDialogComponent.Builder builder() {
    return new AccountDialogBuilder();
  }

  @Override
  public void injectAccountDeactivatedDialogFragment(AccountDeactivatedDialogFragment dialog) {
    injectAccountDeactivatedDialogFragmentMembers(dialog);
  }

  @Override
  public void injectAccountNotActivatedDialogFragment(AccountNotActivatedDialogFragment dialog) {
    injectAccountNotActivatedDialogFragmentMembers(dialog);
  }

  /**
   * Each line passes providers assigned on earlier lines to a create call. Moving a line above one
   * it depends on would hand a null provider to that factory.
   */
  public final void initialize(final ApplicationComponent applicationComponentParam) {
    this.retrofitProvider = new RetrofitProvider(applicationComponentParam);
    this.authenticationServiceProvider = AuthenticationServiceFactory.create(retrofitProvider);
    this.activationMailUseCaseProvider = LoginRepositoryFactory.create(authenticationServiceProvider);
    this.localeProvider = new LocaleProvider(applicationComponentParam);
    // The resulting view-model provider is the one both dialogs' factories wrap.
    this.accountActivationViewModelProvider = LoginPresenterFactory.create(activationMailUseCaseProvider, localeProvider);
  }

  /**
   * Writes the factory, then the Router. A null Router from the ApplicationComponent throws after
   * the factory is already set.
   */
  public final AccountDeactivatedDialogFragment injectAccountDeactivatedDialogFragmentMembers(
      AccountDeactivatedDialogFragment instance) {
    AccountDeactivatedDialogFragmentMembersInjector.injectViewModelFactory(instance, accountActivationViewModelFactory());
    AccountDeactivatedDialogFragmentMembersInjector.injectRouter(instance, dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getRouter()));
    return instance;
  }

  /**
   * Same factory as the deactivated dialog but no Router, matching that injector's single field.
   */
  public final AccountNotActivatedDialogFragment injectAccountNotActivatedDialogFragmentMembers(
      AccountNotActivatedDialogFragment instance) {
    AccountNotActivatedDialogFragmentMembersInjector.injectViewModelFactory(instance, accountActivationViewModelFactory());
    return instance;
  }

  /**
   * Returns a new ViewModelFactory on each call, all backed by the same
   * accountActivationViewModelProvider.
   */
  public final ViewModelFactory<AccountActivationViewModel> accountActivationViewModelFactory() {
    return new ViewModelFactory<>(accountActivationViewModelProvider);
  }

  /**
   * The ApplicationComponent may be set more than once, and the last value wins.
   */
  public static final class AccountDialogBuilder implements AccountDialogComponent.Builder {
    public ApplicationComponent applicationComponent;

    @Override
    public AccountDialogBuilder applicationComponent(ApplicationComponent component) {
      // A null component throws here, before build is reached.
      this.applicationComponent = dagger.internal.Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public AccountDialogComponent build() {
      // Throws if applicationComponent was never set, so no component is built without its source
      // of dependencies.
      dagger.internal.Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerAccountDialogComponent(applicationComponent);
    }
  }

  /**
   * Reads Retrofit from the ApplicationComponent on every get instead of storing it, and throws on
   * null.
   */
  public static final class RetrofitProvider implements Provider<Retrofit> {
    public final ApplicationComponent applicationComponent;

    public RetrofitProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Retrofit get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getRetrofit());
    }
  }

  /**
   * Same pattern for the LocaleManager, read on each get and rejected if null.
   */
  public static final class LocaleProvider implements Provider<LocaleManager> {
    public final ApplicationComponent applicationComponent;

    public LocaleProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LocaleManager get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getLocale());
    }
  }
}
