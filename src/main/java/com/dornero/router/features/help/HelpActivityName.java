/*
 * Enum of four ActivityName constants for this package's screens, with getAll listing them for
 * callers.
 */
package com.dornero.router.features.help;

import com.dornero.vpcore.route.link.activity.ActivityName;

public enum HelpActivityName implements ActivityName {
    HelpAndContactsActivity,
    HelpSelectorActivity,
    UnifiedContactFormActivity,
    LiveChatWebViewActivity;

    /**
     * The array is built fresh on each call in declaration order, so it matches values() and a
     * caller may change it without affecting others.
     */
    public static HelpActivityName[] getAll() {
        return new HelpActivityName[]{
                HelpAndContactsActivity,
                HelpSelectorActivity,
                UnifiedContactFormActivity,
                LiveChatWebViewActivity
        };
    }
}
