package com.garrinia.datasource.config;

/**
 * Whether the marketplace is offered to the member.
 */
public interface MarketplaceConfig {

    boolean isMarketplaceEnabled();

    void setMarketplaceEnabled(boolean marketplaceEnabled);
}
