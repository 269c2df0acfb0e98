package com.garrinia.features.cart.data;

public final class R {
    private R() {
    }
}
