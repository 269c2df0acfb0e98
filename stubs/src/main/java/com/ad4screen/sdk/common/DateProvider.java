// Stand-in for the Accengage SDK's date provider (not served): the device's current date.
package com.ad4screen.sdk.common;

import java.util.Date;

public final class DateProvider {

    private static final DateProvider INSTANCE = new DateProvider();

    public static DateProvider getInstance() {
        return INSTANCE;
    }

    public Date now() {
        return new Date();
    }

    public Date getCurrentDate() {
        return now();
    }
}
