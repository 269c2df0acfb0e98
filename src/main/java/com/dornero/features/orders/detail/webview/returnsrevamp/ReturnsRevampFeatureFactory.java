/*
 * Supplies ReturnsRevampFeatureImpl to the orders component; create always returns one shared
 * factory, while get builds a new implementation on each call.
 */
package com.dornero.features.orders.detail.webview.returnsrevamp;

import dagger.internal.Factory;

public final class ReturnsRevampFeatureFactory implements Factory<ReturnsRevampFeatureImpl> {

    @Override
    public ReturnsRevampFeatureImpl get() {
        return newInstance();
    }

    public static ReturnsRevampFeatureFactory create() {
        return InstanceHolder.getInstance();
    }

    public static ReturnsRevampFeatureImpl newInstance() {
        return new ReturnsRevampFeatureImpl();
    }

    /**
     * The JVM initializes this holder class on the first call to getInstance, so INSTANCE is
     * created lazily and only once.
     */
    private static final class InstanceHolder {
        private static final ReturnsRevampFeatureFactory INSTANCE =
                new ReturnsRevampFeatureFactory();

        public static ReturnsRevampFeatureFactory getInstance() {
            return INSTANCE;
        }
    }
}
