/*
 * Reads and writes the marketplace flag by delegating both directions to the shared UserSettings
 * singleton's MktplaceDeliveryIncompatible value.
 */
package com.garrinia.datasource.config;

import com.garrinia.manager.UserSettings;

public final class MarketplaceConfigImpl implements MarketplaceConfig {

    @Override
    public boolean isMarketplaceEnabled() {
        return UserSettings.INSTANCE.isMktplaceDeliveryIncompatible();
    }

    @Override
    public void setMarketplaceEnabled(boolean marketplaceEnabled) {
        UserSettings.INSTANCE.setMktplaceDeliveryIncompatible(marketplaceEnabled);
    }
}
