/*
 * Process-wide id counter: nextId atomically increments and returns the new value, so the first id
 * is 1, and getCurrentId reads the last one issued, 0 before any.
 */
package com.garrinia.features.product;

import java.util.concurrent.atomic.AtomicLong;

public final class ProductIdGenerator {

    public static final ProductIdGenerator INSTANCE = new ProductIdGenerator();
    public static final AtomicLong idCounter = new AtomicLong(0);

    public static final long getCurrentId() {
        return idCounter.get();
    }

    public static final long nextId(){
        return idCounter.incrementAndGet();
    }
}
