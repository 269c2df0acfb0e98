/*
 * Holds the cart timeout of five minutes, stored as 300 seconds.
 */
package com.garrinia.features.home.ui.cart;

import java.util.concurrent.TimeUnit;

public final class CartTimeouts {

    public static final long TIMEOUT_SECONDS = TimeUnit.MINUTES.toSeconds(5L);

    public static final long getTimeoutSeconds() {
        return TIMEOUT_SECONDS;
    }
}
