package com.garrinia.analytics.base;

import android.app.Application;

/**
 * The identifier of a tracker: each one is set up with the application.
 */
public interface Tracker {

    void initialize(Application application);
}
