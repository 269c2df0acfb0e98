/*
 * Injection entry point that fills an MktOrderDetailsActivity's fields.
 */
package com.garrinia.marketplace.order.details;

public interface MktOrderDetailsSubComponent {
    void inject(MktOrderDetailsActivity mktOrderDetailsActivity);
}
