package com.dornero.router.features.operation.secure;

import com.dornero.vpcore.route.link.activity.ActivityName;

/**
 * A single shared instance names this activity; nothing here stops another instance being made.
 */
public final class SecureOperationActivityName implements ActivityName {
    public static final SecureOperationActivityName INSTANCE = new SecureOperationActivityName();
}
