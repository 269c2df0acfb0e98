// Stand-in for the Accengage SDK's time provider (not served): the device's current date.
package com.ad4screen.sdk.common;

import java.util.Date;

public final class TimeProvider {

    private static final TimeProvider INSTANCE = new TimeProvider();

    public static TimeProvider getInstance() {
        return INSTANCE;
    }

    public Date getCurrentDate() {
        return new Date();
    }
}
