package com.garrinia.marketplace.database;

public final class R {
    private R() {
    }
}
