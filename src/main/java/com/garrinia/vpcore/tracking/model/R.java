package com.garrinia.vpcore.tracking.model;

public final class R {

    private R() {
    }
}
