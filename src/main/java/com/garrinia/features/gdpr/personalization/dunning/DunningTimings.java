/*
 * Holds the dunning duration of 14 days, stored as 1,209,600,000 milliseconds (14 × 86,400,000).
 */
package com.garrinia.features.gdpr.personalization.dunning;

import java.util.concurrent.TimeUnit;

public final class DunningTimings {
  public static final long durationMillis = TimeUnit.DAYS.toMillis(14);

  public static final long getDurationMillis() {
    return durationMillis;
  }
}
