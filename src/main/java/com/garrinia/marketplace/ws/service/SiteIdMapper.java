package com.garrinia.marketplace.ws.service;

public final class SiteIdMapper {

    // Swaps the ids 1 and 2; any other value maps to -1.
    public static final int mapSiteId(int siteId) {
        switch (siteId) {
            case 1:
                return 2;
            case 2:
                return 1;
            default:
                return -1;
        }
    }
}
