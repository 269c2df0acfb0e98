package com.garrinia.cache;

public final class R {
    private R() {
    }
}
