/*
 * Declares one boolean feature flag, should_show_accessibility_button, read through
 * shouldShowAccessibilityButton and true by default.
 */
package com.dornero.features.account;

import com.garrinia.core.featureflags.FeatureFlag;

public interface AccessibilityButtonFeatureFlag {

    @FeatureFlag(flagName = "should_show_accessibility_button", defaultValue = "true")
    boolean shouldShowAccessibilityButton();
}
