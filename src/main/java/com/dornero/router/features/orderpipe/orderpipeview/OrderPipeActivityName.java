package com.dornero.router.features.orderpipe.orderpipeview;

import com.dornero.vpcore.route.link.activity.ActivityName;

/**
 * A single shared instance names this activity; nothing here stops another instance being made.
 */
public final class OrderPipeActivityName implements ActivityName {
    public static final OrderPipeActivityName INSTANCE = new OrderPipeActivityName();
}
