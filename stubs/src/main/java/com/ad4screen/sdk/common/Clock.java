// Stand-in for the Accengage SDK's clock (not served): the device's current time.
package com.ad4screen.sdk.common;

import java.util.Date;

public class Clock {

    private static final Clock INSTANCE = new Clock();

    public static Clock getInstance() {
        return INSTANCE;
    }

    public long getTimeMillis() {
        return System.currentTimeMillis();
    }

    public long now() {
        return System.currentTimeMillis();
    }

    public long getTime() {
        return System.currentTimeMillis();
    }

    public Date getDate() {
        return new Date();
    }
}
