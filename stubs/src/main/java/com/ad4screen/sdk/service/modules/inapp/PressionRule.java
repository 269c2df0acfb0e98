// Stand-in for the Accengage SDK's pressure rule of a tag (not served): the limits set for it.
package com.ad4screen.sdk.service.modules.inapp;

public class PressionRule {

    private final String tag;
    private long outAppPressure;
    private long outAppPressurePeriod;
    private long outAppRemaining;
    private long inAppPressure;
    private long inAppPressurePeriod;
    private long sessionCappingPeriod;
    private int sessionCappingLimit;
    private int sessionCappingCount;
    private long inAppCappingPeriod;
    private int inAppCappingLimit;
    private int inAppCappingCount;
    private int outAppDisplayCount;

    public PressionRule(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setOutAppPressure(long outAppPressure) {
        this.outAppPressure = outAppPressure;
    }

    public void setOutAppPressurePeriod(long outAppPressurePeriod) {
        this.outAppPressurePeriod = outAppPressurePeriod;
    }

    public void setOutAppRemaining(long outAppRemaining) {
        this.outAppRemaining = outAppRemaining;
    }

    public void setInAppPressure(long inAppPressure) {
        this.inAppPressure = inAppPressure;
    }

    public void setInAppPressurePeriod(long inAppPressurePeriod) {
        this.inAppPressurePeriod = inAppPressurePeriod;
    }

    public long getSessionCappingPeriod() {
        return sessionCappingPeriod;
    }

    public int getSessionCappingLimit() {
        return sessionCappingLimit;
    }

    public int getSessionCappingCount() {
        return sessionCappingCount;
    }

    public long getInAppCappingPeriod() {
        return inAppCappingPeriod;
    }

    public int getInAppCappingLimit() {
        return inAppCappingLimit;
    }

    public int getInAppCappingCount() {
        return inAppCappingCount;
    }

    public int getOutAppDisplayCount() {
        return outAppDisplayCount;
    }
}
