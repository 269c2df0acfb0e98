/*
 * Holds a session timeout fixed at class load: five minutes, converted to 300 seconds.
 */
package com.garrinia.viewmodel.managers;

import java.util.concurrent.TimeUnit;

public final class SessionTimeout {
  public static final long timeoutSeconds;

  static {
    timeoutSeconds = TimeUnit.MINUTES.toSeconds(5L);
  }

  public static final long getTimeoutSeconds() {
    return timeoutSeconds;
  }
}
