/*
 * Declares one callback, track, that takes no arguments.
 */
package com.dornero.features.orders.detail;

public interface OrderDetailTracking {
    void track();
}
