package com.dornero.router.features.purchase;

import com.dornero.vpcore.route.link.activity.ActivityName;

/**
 * A single shared instance names this activity; nothing here stops another instance being made.
 */
public final class PurchaseActivityName implements ActivityName {
    public static final PurchaseActivityName INSTANCE = new PurchaseActivityName();
}
