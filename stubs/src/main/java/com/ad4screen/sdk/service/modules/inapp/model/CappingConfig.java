// Stand-in for the Accengage SDK's capping configuration (not served): capping off until configured.
package com.ad4screen.sdk.service.modules.inapp.model;

public class CappingConfig {

    private boolean alertCappingEnabled;
    private long alertCappingPeriod;
    private long alertCappingCount;
    private boolean inAppCappingEnabled;
    private long inAppCappingPeriod;
    private long inAppCappingCount;

    public boolean isAlertCappingEnabled() {
        return alertCappingEnabled;
    }

    public long getAlertCappingPeriod() {
        return alertCappingPeriod;
    }

    public long getAlertCappingCount() {
        return alertCappingCount;
    }

    public boolean isInAppCappingEnabled() {
        return inAppCappingEnabled;
    }

    public long getInAppCappingPeriod() {
        return inAppCappingPeriod;
    }

    public long getInAppCappingCount() {
        return inAppCappingCount;
    }
}
