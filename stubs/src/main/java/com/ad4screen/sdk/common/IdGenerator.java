// Stand-in for the Accengage SDK's id generator (not served): increasing ids for this process.
package com.ad4screen.sdk.common;

import java.util.concurrent.atomic.AtomicLong;

public final class IdGenerator {

    private static final IdGenerator INSTANCE = new IdGenerator();

    private final AtomicLong next = new AtomicLong();

    public static IdGenerator getInstance() {
        return INSTANCE;
    }

    public long nextId() {
        return next.incrementAndGet();
    }
}
