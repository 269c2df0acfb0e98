package com.garrinia.features.purchase.delivery;

import com.garrinia.datasource.CartDataSource;


public final class ChooseAddressActivityMembersInjector {

    /**
     * Sets the field directly, so dataSource must be accessible here; it is null until injection
     * runs.
     */
    public static void injectDataSource(ChooseAddressActivity instance, CartDataSource dataSource) {
        instance.dataSource = dataSource;
    }
}
