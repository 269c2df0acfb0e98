package com.garrinia.config.server.types;

import com.garrinia.config.server.ServerConfiguration;

/**
 * {@link ServerConfiguration} implementation containing all the different backend urls for the PROD environment.
 */

public final class ProductionServerConfiguration implements ServerConfiguration {
    /**
     * @return production secure URL
     */
    @Override
    public String getSecureUrl() {
        return "https://secure.fr.shop.example";
    }

    /**
     * @return website URL
     */
    @Override
    public String getWebsiteUrl() {
        return "https://www.store.example/";
    }

    /**
     * @return Production mobile URL
     */
    @Override
    public String getMobileUrl() {
        // Ends with '#', so the path appended to it through the operation link resource lands in
        // the URL fragment.
        return "https://m.shop.example/w2/index.html#";
    }

    /**
     * @return production content service URL
     */
    @Override
    public String getContentServicesUrl() {
        return "https://content.services.shop.example/frontservices";
    }

    /**
     * Debug is always off in this configuration.
     */
    @Override
    public boolean isDebugEnabled() {
        return false;
    }

    /**
     * @return production API URL, ending with a slash so that paths are appended to it
     */
    @Override
    public String getApiUrl() {
        return "https://api.shop.example/";
    }

    /**
     * @return the page that a forced update opens: the website
     */
    @Override
    public String getUpdateUrl() {
        return getWebsiteUrl();
    }

    /**
     * Test automation ids are never added in this configuration.
     */
    @Override
    public boolean isAutomationEnabled() {
        return false;
    }
}
