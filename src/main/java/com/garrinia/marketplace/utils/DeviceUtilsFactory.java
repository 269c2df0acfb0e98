/*
 * Dagger factory that builds a new DiscountCalculator on every get or create call and keeps none
 * cached. The factory itself is one shared object, built when SingletonHolder is first loaded.
 */
package com.garrinia.marketplace.utils;

import dagger.internal.Factory;

public final class DeviceUtilsFactory implements Factory<DiscountCalculator> {

    public static final class SingletonHolder {

        public static final DeviceUtilsFactory INSTANCE = new DeviceUtilsFactory();

        public static DeviceUtilsFactory getInstance() {
            return INSTANCE;
        }
    }

    public static DeviceUtilsFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public DiscountCalculator get() {
        return create();
    }

    public static DiscountCalculator create() {
        return new DiscountCalculator();
    }
}
