/*
 * Dagger members injector that sets two fields on a WalletActivity: its view model factory and its
 * no-solid toolbar delegate. injectMembers resolves each provider at call time and assigns the
 * view model factory first, then the toolbar delegate. The static inject methods each assign one
 * field directly, without a provider and without any check, so a null argument is written as is.
 */
package com.dornero.features.account.wallet;

import com.dornero.orderpipe.toolbar.NoSolidToolbarDelegate;
import com.garrinia.core.base.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletActivityMembersInjector implements MembersInjector<WalletActivity> {

	private final Provider<NoSolidToolbarDelegate> toolbarDelegateProvider;

	private final Provider<ViewModelFactory<WalletViewModel>> viewModelFactoryProvider;

	public WalletActivityMembersInjector(final Provider<NoSolidToolbarDelegate> toolbarDelegateProvider, final Provider<ViewModelFactory<WalletViewModel>> viewModelFactoryProvider) {
		super();
		this.toolbarDelegateProvider = toolbarDelegateProvider;
		this.viewModelFactoryProvider = viewModelFactoryProvider;
	}

	@Override
	public void injectMembers(final WalletActivity instance) {
		injectViewModelFactory(instance, viewModelFactoryProvider.get());
		injectToolbarDelegate(instance, toolbarDelegateProvider.get());
	}

	public static void injectViewModelFactory(final WalletActivity instance, final ViewModelFactory<WalletViewModel> viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}

	public static void injectToolbarDelegate(final WalletActivity instance, final NoSolidToolbarDelegate toolbarDelegate) {
		instance.noSolidToolbarDelegate = toolbarDelegate;
	}
}
