/*
 * Assigns the voucher dialog's two data-source fields from Dagger providers. `injectMembers`
 * fetches one value from each provider and writes it into the fragment's public fields. The static
 * helpers perform the same assignment for callers that already hold the values.
 */
package com.garrinia.features.purchase.voucher;

import com.garrinia.datasource.CartDataSource;
import com.garrinia.datasource.CartSessionManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CartVoucherDialogFragmentMembersInjector implements MembersInjector<CartVoucherDialogFragment> {

    private final Provider<CartDataSource> productDataSourceProvider;
    private final Provider<CartSessionManager> dataSourceProvider;

    public CartVoucherDialogFragmentMembersInjector(Provider<CartDataSource> productDataSourceProvider, Provider<CartSessionManager> dataSourceProvider) {
        this.productDataSourceProvider = productDataSourceProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public void injectMembers(CartVoucherDialogFragment instance) {
        // `productDataSource` is set before `dataSource`; each call fetches afresh from its
        // provider, so whether the instance is shared depends on the provider's scope.
        injectProductDataSource(instance, productDataSourceProvider.get());
        injectDataSource(instance, dataSourceProvider.get());
    }

    public static void injectProductDataSource(CartVoucherDialogFragment instance, CartDataSource productDataSource) {
        instance.productDataSource = productDataSource;
    }

    public static void injectDataSource(CartVoucherDialogFragment instance, CartSessionManager dataSource) {
        instance.dataSource = dataSource;
    }
}
