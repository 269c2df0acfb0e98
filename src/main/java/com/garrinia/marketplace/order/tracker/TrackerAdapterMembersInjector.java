package com.garrinia.marketplace.order.tracker;

import com.garrinia.utils.ResourceStrings;

import dagger.MembersInjector;

/**
 * Sets the injected ResourceStrings field on a TrackerAdapter.
 */
public final class TrackerAdapterMembersInjector implements MembersInjector<TrackerAdapter> {

    public static void injectUtils(TrackerAdapter trackerAdapter, ResourceStrings utils) {
        trackerAdapter.utils = utils;
    }
}
