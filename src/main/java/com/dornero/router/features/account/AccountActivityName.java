package com.dornero.router.features.account;

import com.dornero.vpcore.route.link.activity.ActivityName;

/**
 * A single shared instance names this activity; nothing here stops another instance being made.
 */
public final class AccountActivityName implements ActivityName {
    public static final AccountActivityName INSTANCE = new AccountActivityName();
}
