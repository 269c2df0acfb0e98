/*
 * Declares the analytics events for the sponsorship screens: a screen view, an invite, and a copy
 * action tagged with where the copy came from.
 */
package com.garrinia.features.userengagement.sponsorship.presentation.tracker;

import com.garrinia.features.userengagement.sponsorship.presentation.tracker.model.SponsorshipSource;

public interface SponsorshipTracker {
    void trackScreen();

    void trackCopy(SponsorshipSource sponsorshipSource);

    void trackInvite();
}
