package com.dornero.orderpipe.common;

import com.garrinia.core.featureflags.FeatureFlag;
import com.garrinia.core.featureflags.FeatureToggle;

/**
 * Feature flag telling whether VBI is enabled
 */
public interface VbiFeatureFlag {

    /**
     * The flag is off by default and marked work in progress, so VBI code paths stay disabled
     * unless the toggle is turned on.
     */
    @FeatureToggle
    @FeatureFlag(flagName = "vbi_enabled", defaultValue = "false", workInProgress = true)
    boolean isVbiEnabled();
}
