package com.garrinia.features.alerts.route;

import com.dornero.vpcore.route.link.activity.ActivityName;

/**
 * Route type for alerts activities
 *
 */
public final class AlertsActivityName implements ActivityName {

    /**
     * Alerts activities route type instance
     */
    public static final AlertsActivityName INSTANCE = new AlertsActivityName();

}
