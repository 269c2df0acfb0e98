package com.garrinia.vpcore.tracking.compliance;

/**
 * Singleton object indicating if tracking has to be enabled or not.
 */
public final class ConsentState {
    /**
     * The mutable flag is static, so every instance, including INSTANCE, reads the same value.
     */
    public static final ConsentState INSTANCE = new ConsentState();

    /**
     * Starts true, so tracking is treated as allowed until something sets this to false.
     */
    public static boolean enabled = true;

    public static boolean isEnabled() { return enabled; }
}
