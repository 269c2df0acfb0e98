package com.dornero.logger;

public final class R {
    private R() {
    }
}
