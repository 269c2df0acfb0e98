package com.dornero.router.vpcore.external;

import com.dornero.vpcore.route.link.activity.ActivityName;

/**
 * A single shared instance names this activity; nothing here stops another instance being made.
 */
public final class ExternalActivityName implements ActivityName {
    public static final ExternalActivityName INSTANCE = new ExternalActivityName();
}
