/*
 * Copies four dependencies into a SummaryFragment's public fields: injectMembers takes one value
 * from each Provider and passes it to the matching static setter, which can also be called alone
 * to set a single field. The fragment's onCreate asks its Dagger component to inject it before
 * calling super.onCreate, so the fields are ready before the view code reads them.
 */
package com.garrinia.features.purchase.summary;

import com.garrinia.datasource.CartDataSource;
import com.garrinia.datasource.CartOperationChecker;
import com.garrinia.datasource.CartSessionManager;
import com.garrinia.router.intentbuilder.MiscIntentBuilder;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SummaryFragmentMembersInjector implements MembersInjector<SummaryFragment> {

    private final Provider<CartDataSource> cartDataSourceProvider;
    /**
     * Supplies the CartOperationChecker that goes into the deliveryDataSource field, which
     * displayOperations reads to decide on the delivery-fee promotion.
     */
    private final Provider<CartOperationChecker> deliveryDataSourceProvider;
    /**
     * Supplies the CartSessionManager for orderDataSource, which the refund and voucher removal
     * callbacks receive.
     */
    private final Provider<CartSessionManager> orderDataSourceProvider;
    private final Provider<MiscIntentBuilder> intentBuilderProvider;

    public SummaryFragmentMembersInjector(Provider<CartDataSource> cartDataSourceProvider,
            Provider<CartOperationChecker> deliveryDataSourceProvider,
            Provider<CartSessionManager> orderDataSourceProvider,
            Provider<MiscIntentBuilder> intentBuilderProvider) {
        this.cartDataSourceProvider = cartDataSourceProvider;
        this.deliveryDataSourceProvider = deliveryDataSourceProvider;
        this.orderDataSourceProvider = orderDataSourceProvider;
        this.intentBuilderProvider = intentBuilderProvider;
    }

    @Override
    public void injectMembers(SummaryFragment instance) {
        // Fields are set in order: cart source, operation checker, session manager, intent
        // builder. A value is taken from each Provider on every injection, so an unscoped binding
        // gives each fragment its own object.
        injectCartDataSource(instance, cartDataSourceProvider.get());
        injectDeliveryDataSource(instance, deliveryDataSourceProvider.get());
        injectOrderDataSource(instance, orderDataSourceProvider.get());
        injectIntentBuilder(instance, intentBuilderProvider.get());
    }

    public static void injectCartDataSource(SummaryFragment instance, CartDataSource cartDataSource) {
        instance.cartDataSource = cartDataSource;
    }

    public static void injectDeliveryDataSource(SummaryFragment instance,
            CartOperationChecker deliveryDataSource) {
        instance.deliveryDataSource = deliveryDataSource;
    }

    public static void injectOrderDataSource(SummaryFragment instance, CartSessionManager orderDataSource) {
        instance.orderDataSource = orderDataSource;
    }

    public static void injectIntentBuilder(SummaryFragment instance, MiscIntentBuilder intentBuilder) {
        instance.intentBuilder = intentBuilder;
    }
}
