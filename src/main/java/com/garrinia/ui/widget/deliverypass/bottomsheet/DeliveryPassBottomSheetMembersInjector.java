package com.garrinia.ui.widget.deliverypass.bottomsheet;

import com.garrinia.datasource.CartDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected cart data source of the delivery pass bottom sheet, as Dagger generates it.
 */
public final class DeliveryPassBottomSheetMembersInjector implements MembersInjector<DeliveryPassBottomSheet> {
    private final Provider<CartDataSource> dataSourceProvider;

    public DeliveryPassBottomSheetMembersInjector(Provider<CartDataSource> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public void injectMembers(DeliveryPassBottomSheet instance) {
        injectDataSource(instance, dataSourceProvider.get());
    }

    public static void injectDataSource(DeliveryPassBottomSheet instance, CartDataSource cartDataSource) {
        instance.cartDataSource = cartDataSource;
    }
}
