package com.garrinia.config.server.timeouts;

/**
 * Holder of a {@link TimeoutsProvider} instance used to provide the read, write and connect timeouts
 */
public final class TimeoutsProviderHolder {

    public static final TimeoutsProviderHolder INSTANCE = new TimeoutsProviderHolder();

    /**
     * Public and mutable; defaults to a provider that uses the same timeout everywhere.
     */
    public static TimeoutsProvider provider;

    static {
        provider = new DefaultTimeoutsProvider();
    }

    /**
     * Reads the static field, so replacing the provider affects all callers.
     */
    public TimeoutsProvider getProvider() {
        return provider;
    }

}
