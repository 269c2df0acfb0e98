/*
 * Declares a boolean flag read through the feature-flag system, which defaults to false.
 */
package com.garrinia.features.partners;

import com.garrinia.core.featureflags.FeatureFlag;

public interface BrandAlertsFeatures {

    @FeatureFlag(flagName = "should_use_new_brand_alerts_activity", defaultValue = "false")
    boolean shouldUseNewAllBrandAlertsActivity();
}
