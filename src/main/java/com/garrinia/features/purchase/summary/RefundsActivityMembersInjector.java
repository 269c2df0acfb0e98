/*
 * Fills the two injected fields of a RefundsActivity. injectMembers takes one value from each
 * Provider and passes it to a static setter, and those setters can also be called alone to set a
 * single field.
 */
package com.garrinia.features.purchase.summary;

import com.garrinia.datasource.CartDataSource;
import com.garrinia.datasource.CartSessionManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RefundsActivityMembersInjector implements MembersInjector<RefundsActivity> {

    private final Provider<CartDataSource> cartDataSourceProvider;
    private final Provider<CartSessionManager> orderDataSourceProvider;

    public RefundsActivityMembersInjector(Provider<CartDataSource> cartDataSourceProvider,
            Provider<CartSessionManager> orderDataSourceProvider) {
        this.cartDataSourceProvider = cartDataSourceProvider;
        this.orderDataSourceProvider = orderDataSourceProvider;
    }

    @Override
    public void injectMembers(RefundsActivity instance) {
        // A value is taken from each Provider on every injection, the cart source first and then
        // the session manager.
        injectCartDataSource(instance, cartDataSourceProvider.get());
        injectOrderDataSource(instance, orderDataSourceProvider.get());
    }

    public static void injectCartDataSource(RefundsActivity instance, CartDataSource cartDataSource) {
        instance.cartDataSource = cartDataSource;
    }

    public static void injectOrderDataSource(RefundsActivity instance, CartSessionManager orderDataSource) {
        // The CartSessionManager is stored in the activity's refundDataSource field.
        instance.refundDataSource = orderDataSource;
    }
}
