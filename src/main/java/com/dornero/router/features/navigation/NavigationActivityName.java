package com.dornero.router.features.navigation;

import com.dornero.vpcore.route.link.activity.ActivityName;

/**
 * A single shared instance names this activity; nothing here stops another instance being made.
 */
public final class NavigationActivityName implements ActivityName {
    public static final NavigationActivityName INSTANCE = new NavigationActivityName();
}
