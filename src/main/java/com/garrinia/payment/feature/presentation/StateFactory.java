/*
 * Dagger factory that hands out new WebViewStateMapper objects, using one shared factory instance
 * held in a lazily initialised holder.
 */
package com.garrinia.payment.feature.presentation;

import dagger.internal.Factory;

public final class StateFactory implements Factory<WebViewStateMapper> {
    @Override
    public WebViewStateMapper get() {
        // Returns a new mapper on each call; only the factory itself is shared.
        return newInstance();
    }

    public static StateFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static WebViewStateMapper newInstance() {
        return new WebViewStateMapper();
    }

    public static final class InstanceHolder {
        public static final StateFactory INSTANCE = new StateFactory();
    }
}
