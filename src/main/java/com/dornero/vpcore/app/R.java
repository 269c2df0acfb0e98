package com.dornero.vpcore.app;

public final class R {
    private R() {
    }
}
