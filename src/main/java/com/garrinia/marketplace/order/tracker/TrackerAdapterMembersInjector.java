/*
 * Writes an injected ResourceStrings straight into TrackerAdapter's public utils field.
 */
package com.garrinia.marketplace.order.tracker;

import com.garrinia.utils.ResourceStrings;

public final class TrackerAdapterMembersInjector {

    public static void injectUtils(TrackerAdapter trackerAdapter, ResourceStrings utils) {
        trackerAdapter.utils = utils;
    }
}
