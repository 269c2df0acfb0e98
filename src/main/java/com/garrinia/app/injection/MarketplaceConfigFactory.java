/*
 * Factory for the marketplace configuration with no inputs. create returns one shared instance,
 * and each get calls ServiceModule and rejects null.
 */
package com.garrinia.app.injection;

import com.garrinia.datasource.config.MarketplaceConfig;

import dagger.internal.Factory;

public final class MarketplaceConfigFactory implements Factory<MarketplaceConfig> {
  public static MarketplaceConfigFactory create() {
    return InstanceHolder.getInstance();
  }

  public static MarketplaceConfig provideMarketplaceConfig() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideMarketplaceConfig());
  }

  @Override
  public MarketplaceConfig get() {
    return provideMarketplaceConfig();
  }

  public static final class InstanceHolder {
    /**
     * Created on first use of create, through the holder class.
     */
    public static final MarketplaceConfigFactory INSTANCE = new MarketplaceConfigFactory();

    public static MarketplaceConfigFactory getInstance() {
      return INSTANCE;
    }
  }
}
