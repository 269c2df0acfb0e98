/*
 * Stateless ActivityName marker for the travel operation screen, reached through its shared
 * INSTANCE field.
 */
package com.garrinia.business.operations.travel;

import com.dornero.vpcore.route.link.activity.ActivityName;

public final class TravelOperationActivityName implements ActivityName {

    public static final TravelOperationActivityName INSTANCE = new TravelOperationActivityName();

}
