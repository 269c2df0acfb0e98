/*
 * Feature flag "sdk_datadome_enabled", read through isDataDomeEnabled(), with false as its
 * declared default.
 */
package com.garrinia.vpcore.network;

import com.garrinia.core.featureflags.FeatureFlag;

public interface DataDomeFeature {
    @FeatureFlag(
            flagName = "sdk_datadome_enabled",
            defaultValue = "false"
    )
    boolean isDataDomeEnabled();
}
