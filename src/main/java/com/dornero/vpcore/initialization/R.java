package com.dornero.vpcore.initialization;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int androidx_startup = 2131951736;
    }
}
