/*
 * Contract for one backend environment: its base URLs plus flags for debug mode and test
 * automation.
 */
package com.garrinia.config.server;

public interface ServerConfiguration {
    String getSecureUrl();

    String getWebsiteUrl();

    String getMobileUrl();

    String getContentServicesUrl();

    boolean isDebugEnabled();

    String getApiUrl();

    String getUpdateUrl();

    boolean isAutomationEnabled();
}
