package com.garrinia.dialogs.route;

import com.dornero.vpcore.route.link.activity.ActivityName;

/**
 * Route type for dialogs activities
 *
 */
public final class DialogsActivityName implements ActivityName {

    /**
     * Dialogs activities route type instance
     */
    public static final DialogsActivityName INSTANCE = new DialogsActivityName();

}
