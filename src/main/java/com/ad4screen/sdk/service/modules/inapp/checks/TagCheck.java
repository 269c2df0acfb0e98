package com.ad4screen.sdk.service.modules.inapp.checks;

import android.content.Context;

import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.common.Clock;
import com.ad4screen.sdk.model.displayformats.Format;
import com.ad4screen.sdk.provider.DisplayProvider;
import com.ad4screen.sdk.service.alarm.model.formats.CatalogItemsKt;
import com.ad4screen.sdk.service.alarm.model.formats.CatalogMapper;
import com.ad4screen.sdk.service.modules.inapp.CatalogRequest;
import com.ad4screen.sdk.service.modules.inapp.PressionRule;
import com.ad4screen.sdk.service.modules.inapp.model.CappingConfig;
import com.ad4screen.sdk.service.modules.inapp.model.DisplayState;
import com.ad4screen.sdk.service.modules.inapp.model.Rule;

import java.util.Date;
import java.util.List;

/**
 * Applies per-tag capping stored in the database, counting push and alert displays for alerts and
 * in-app displays for other formats.
 */
public class TagCheck implements RuleCheck {

    /**
     * Database provider
     */
    public DisplayProvider mProvider;

    /**
     * Clock used for date computation
     */
    public Clock mClock;

    public TagCheck(Clock clock) {
        mClock = clock;
    }

    @Override
    public boolean check(CappingConfig cappingConfig, Rule pressionRule, DisplayState state) {
        String formatName = "unknown";

        // We return true if the tag check of this rule is bypassed
        if (pressionRule.isCappingBypassed()) {
            return true;
        }

        Format format = state.getFormat();
        if (format != null) {
            formatName = format.name;
        }

        // Cancel formats pass before any tags are read.
        if (format instanceof CatalogMapper) {
            Log.internal("TagCheck|Valid for #" + formatName + ", ignoring cancel alarm");
            return true;
        }

        List<String> tagList = pressionRule.getTags();
        // We return true if the inapp request has no tags
        if (tagList == null || tagList.isEmpty()) {
            Log.internal("TagCheck|Valid for #" + formatName + ", there are no tags");
            return true;
        }

        int sessionDisplaysCount = 0;
        // For each tag of the inapp...
        for (String tag : tagList) {
            // If there is no tag in database
            if (mProvider.getTagCount(tag) <= 0) {
                // Nothing is done
                continue;
            }

            // Get the inapp tag rule stored in the database
            PressionRule tagRule = mProvider.getTagRule(tag);

            // Checking for alerts
            if ((format instanceof CatalogItemsKt)) {
                if (hasSessionLimit(tagRule)) {
                    // The count is reset for each tag, so limits are judged per tag and never
                    // summed across tags.
                    sessionDisplaysCount = 0;
                    Date mixedDate = mClock.getDate();
                    // The window ends now and starts one session capping period earlier.
                    Date displayAfterDate = new Date(mixedDate.getTime() - tagRule.getSessionCappingPeriod());

                    sessionDisplaysCount += mProvider.countTagDisplays(displayAfterDate, mixedDate, "PUSH", tagRule.getTag());
                    sessionDisplaysCount += mProvider.countTagDisplays(displayAfterDate, mixedDate, "ALERT", tagRule.getTag());
                    // Planned outapps are counted here
                    sessionDisplaysCount += tagRule.getOutAppDisplayCount();

                    // Any one tag over its limit refuses the whole rule; remaining tags are not
                    // checked.
                    if (sessionDisplaysCount >= tagRule.getSessionCappingLimit()) {
                        Log.internal("TagCheck|Not valid for #" + formatName + " : session displays count (outapp) = " + sessionDisplaysCount + " >= tag count = " + tagRule.getSessionCappingLimit());
                        return false;
                    }
                }

            } // Checking for inapps

            else {
                if (hasInAppLimit(tagRule)) {
                    Date mixedDate = mClock.getDate();
                    Date displayAfterDate = new Date(mixedDate.getTime() - tagRule.getInAppCappingPeriod());
                    // The query uses the loop tag, while the alert branch uses the tag from the
                    // stored rule.
                    int inAppDisplayCount = mProvider.countTagDisplays(displayAfterDate, mixedDate, "INAPP", tag);

                    if (inAppDisplayCount >= tagRule.getInAppCappingLimit()) {
                        Log.internal("TagCheck|Not valid for #" + formatName + " : session displays count (inapp) = " + inAppDisplayCount + " >= tag count = " + tagRule.getInAppCappingLimit());
                        return false;
                    }
                }
            }
        }

        Log.internal("TagCheck|Valid for #" + formatName);
        return true;
    }

    @Override
    public String getName() {
        return "TagCheck";
    }

    @Override
    public void init(Context context, CatalogRequest inAppRequest) {
        // The provider exists only after init, so check must not run before it.
        mProvider = new DisplayProvider(context);
    }

    @Override
    public void onFired(Rule pressionRule, DisplayState state) {

    }

    /**
     * Check if the given {@link PressionRule} has a session display limit
     *
     * @param tagRule: The {@link PressionRule} to check
     * @return true if tagRule has a session display limit, false otherwise
     */
    public final boolean hasSessionLimit(PressionRule tagRule) {
        // Both the count and the limit must be positive, or the tag imposes no session capping.
        return tagRule.getSessionCappingCount() > 0
                && tagRule.getSessionCappingLimit() > 0;
    }

    /**
     * Check if the given {@link PressionRule} has an inApp display limit
     *
     * @param tagRule: The {@link PressionRule} to check
     * @return true if tagRule has an app display limit, false otherwise
     */
    public final boolean hasInAppLimit(PressionRule tagRule) {
        // Both values must be positive, or the tag imposes no in-app capping.
        return tagRule.getInAppCappingCount() > 0
                && tagRule.getInAppCappingLimit() > 0;
    }

}
