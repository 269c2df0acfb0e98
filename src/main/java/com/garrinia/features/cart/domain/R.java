package com.garrinia.features.cart.domain;

public final class R {
    private R() {
    }
}
