package com.garrinia.features.orders;

import com.garrinia.core.featureflags.FeatureFlag;
import com.garrinia.core.featureflags.FeatureToggle;

/**
 * Flag read through the feature flag system; it stays off unless the remote value turns it on.
 */
public interface DeliveryPassFeatureFlag {

    /**
     * Whether the delivery pass is enabled for non-holders.
     * @return true if feature is enabled
     */
    @FeatureToggle
    @FeatureFlag(flagName = "delivery_pass_for_non_holders_enabled", defaultValue = "false", workInProgress = false)
    boolean isDeliveryPassEnabled();
}
