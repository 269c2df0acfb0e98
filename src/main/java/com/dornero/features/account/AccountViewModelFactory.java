/*
 * Supplies AccountViewModel instances to dependency injection from four providers: app state, the
 * account Retrofit service, the wallet configuration repository and schedulers. The providers are
 * only stored, either at construction or through create. get resolves all four on each call and
 * passes them, in that order, to newInstance, which constructs a new view model every time.
 */
package com.dornero.features.account;

import com.dornero.features.account.wallet.WalletFeatureConfigurationRepository;
import com.dornero.vpcore.app.App;
import com.garrinia.core.base.scheduler.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountViewModelFactory implements Factory<AccountViewModel> {
  public final Provider<App> appStateProvider;

  public final Provider<AccountRetrofitService> accountServiceProvider;

  public final Provider<WalletFeatureConfigurationRepository> walletRepositoryProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public AccountViewModelFactory(Provider<App> appStateProvider,
      Provider<AccountRetrofitService> accountServiceProvider,
      Provider<WalletFeatureConfigurationRepository> walletRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.appStateProvider = appStateProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static AccountViewModelFactory create(Provider<App> appStateProvider,
      Provider<AccountRetrofitService> accountServiceProvider,
      Provider<WalletFeatureConfigurationRepository> walletRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new AccountViewModelFactory(appStateProvider, accountServiceProvider,
        walletRepositoryProvider, schedulersProvider);
  }

  /**
   * Builds a view model directly from dependencies already at hand, without going through the
   * providers.
   */
  public static AccountViewModel newInstance(App appState,
      AccountRetrofitService accountService, WalletFeatureConfigurationRepository walletRepository,
      SchedulersProvider schedulersProvider) {
    return new AccountViewModel(appState, accountService, walletRepository, schedulersProvider);
  }

  @Override
  public AccountViewModel get() {
    // Nothing is cached here: a second get call resolves all four providers again and returns a
    // different AccountViewModel.
    return newInstance(appStateProvider.get(), accountServiceProvider.get(), walletRepositoryProvider.get(), schedulersProvider.get());
  }
}
