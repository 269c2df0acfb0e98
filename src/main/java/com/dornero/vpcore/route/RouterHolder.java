/*
 * Exposes a single DefaultRouter made at class load; the instance field and both getters return
 * it.
 */
package com.dornero.vpcore.route;

public final class RouterHolder {
    public static final DefaultRouter ROUTER = new DefaultRouter();
    public static final DefaultRouter instance = ROUTER;

    public static final DefaultRouter getRouter() {
        return ROUTER;
    }

    public static DefaultRouter getInstance() {
        return ROUTER;
    }
}
