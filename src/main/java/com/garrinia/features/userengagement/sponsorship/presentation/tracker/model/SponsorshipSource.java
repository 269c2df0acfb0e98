/*
 * Enumerates the two origins a copy action can be tracked with. Each one carries a fixed
 * human-readable label that getLabel returns.
 */
package com.garrinia.features.userengagement.sponsorship.presentation.tracker.model;

public enum SponsorshipSource {
    GENERIC("Generic"),
    SPONSORSHIP_CODE("Sponsorship code");

    public final String label;

    SponsorshipSource(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
