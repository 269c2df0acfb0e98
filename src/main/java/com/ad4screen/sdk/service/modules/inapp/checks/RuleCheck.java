package com.ad4screen.sdk.service.modules.inapp.checks;

import android.content.Context;

import com.ad4screen.sdk.service.modules.inapp.CatalogRequest;
import com.ad4screen.sdk.service.modules.inapp.model.CappingConfig;
import com.ad4screen.sdk.service.modules.inapp.model.DisplayState;
import com.ad4screen.sdk.service.modules.inapp.model.Rule;

/**
 * Interface for all inapp rules.
 */
public interface RuleCheck {

    /**
     * Must return true if the inapp is valid, false otherwise.
     *
     * @param cappingConfig {@link CappingConfig} object about global capping configuration.
     * @param rule          {@link com.ad4screen.sdk.service.modules.inapp.model.Rule} object that contain all values about
     *                      visual displayed on inapp.
     * @param displayState  {@link DisplayState} current display status.
     * @return true if the inapp is valid, false otherwise.
     */
    boolean check(CappingConfig cappingConfig, Rule rule, DisplayState displayState);

    /**
     * Return the name of the check.
     *
     * @return the name of the check.
     */
    String getName();

    /**
     * Initialize properties needed by this rule.
     *
     * @param context      Context of current application.
     * @param inAppRequest {@link CatalogRequest} object about all inapps configuration.
     */
    void init(Context context, CatalogRequest inAppRequest);

    /**
     * Called when an inapp is fired.
     *
     * @param pressionRule {@link Rule} object used to fire this inapp.
     * @param displayState {@link DisplayState} current display state.
     */
    void onFired(Rule pressionRule, DisplayState displayState);
}
