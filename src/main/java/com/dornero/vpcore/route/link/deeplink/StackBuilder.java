package com.dornero.vpcore.route.link.deeplink;

import android.content.Intent;

/**
 * Class to build a stack of activities
 */
public interface StackBuilder {

    /**
     * Add an intent to the stack.
     *
     * @param intent the intent to be added
     */
    void addIntent(Intent intent);

    /**
     * Start the activity stack.
     */
    void startActivities();
}
