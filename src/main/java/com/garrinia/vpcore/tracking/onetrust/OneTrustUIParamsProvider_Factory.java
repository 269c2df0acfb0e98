/*
 * Factory with no dependencies. create always hands back the one instance held in Holder, while
 * each get() or newInstance call constructs a new OneTrustUIParamsProvider.
 */
package com.garrinia.vpcore.tracking.onetrust;

import dagger.internal.Factory;

public final class OneTrustUIParamsProvider_Factory implements Factory<OneTrustUIParamsProvider> {

    public static OneTrustUIParamsProvider_Factory create() {
        return Holder.getInstance();
    }

    public static OneTrustUIParamsProvider newInstance() {
        return new OneTrustUIParamsProvider();
    }

    @Override
    public OneTrustUIParamsProvider get() {
        return newInstance();
    }

    public static final class Holder {
        /**
         * Set when Holder is first used, so the shared factory is made lazily and only once.
         */
        public static final OneTrustUIParamsProvider_Factory INSTANCE = new OneTrustUIParamsProvider_Factory();

        public static OneTrustUIParamsProvider_Factory getInstance() {
            return INSTANCE;
        }
    }
}
