/*
 * Dagger members injector that fills the three @Inject fields of ExpiredCartDialogFragment.
 * injectMembers resolves each provider once per call, in service, error handler, session manager
 * order, and assigns each result through a static inject method. Those methods can also set a
 * single field on their own, and they write the fields directly, so the fields must stay visible
 * to this package.
 */
package com.garrinia.features.cart.expired;

import com.garrinia.datasource.CartSessionManager;
import com.garrinia.features.launcher.LauncherErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpiredCartDialogFragmentMembersInjector implements MembersInjector<ExpiredCartDialogFragment> {
    /**
     * One provider per injected field, held so that resolution waits until injection.
     */
    private final Provider<ExpiredCartService> serviceProvider;
    private final Provider<LauncherErrorHandler> errorHandlerProvider;
    private final Provider<CartSessionManager> cartDataSourceProvider;

    public ExpiredCartDialogFragmentMembersInjector(Provider<ExpiredCartService> serviceProvider,
                                                    Provider<LauncherErrorHandler> errorHandlerProvider,
                                                    Provider<CartSessionManager> cartDataSourceProvider) {
        this.serviceProvider = serviceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.cartDataSourceProvider = cartDataSourceProvider;
    }

    /**
     * Each injectMembers call asks every provider again, so whether instances are shared depends
     * on the providers' scopes.
     */
    @Override
    public void injectMembers(ExpiredCartDialogFragment expiredCartDialogFragment) {
        injectService(expiredCartDialogFragment, serviceProvider.get());
        injectErrorHandler(expiredCartDialogFragment, errorHandlerProvider.get());
        injectCartDataSource(expiredCartDialogFragment, cartDataSourceProvider.get());
    }

    public static void injectService(ExpiredCartDialogFragment expiredCartDialogFragment, ExpiredCartService expiredCartService) {
        expiredCartDialogFragment.service = expiredCartService;
    }

    public static void injectErrorHandler(ExpiredCartDialogFragment expiredCartDialogFragment, LauncherErrorHandler launcherErrorHandler) {
        expiredCartDialogFragment.errorHandler = launcherErrorHandler;
    }

    public static void injectCartDataSource(ExpiredCartDialogFragment expiredCartDialogFragment, CartSessionManager cartSessionManager) {
        expiredCartDialogFragment.cartDataSource = cartSessionManager;
    }
}
