package com.dornero.vpcore.route.link.activity;

import android.app.Activity;

/**
 * Maps one family of activity names to concrete activity classes; getNames lists the names this
 * mapper covers.
 */
public interface ActivityNameMapper<T extends ActivityName> {

    /**
     * Returns a list of names related to the type
     */
    T[] getNames();

    /**
     * Allows to get a mapped activity class from a link
     *
     * @param link : Link related to the Activity.
     */
    Class<? extends Activity> getActivityClass(ActivityLink<? extends T> link);
}
