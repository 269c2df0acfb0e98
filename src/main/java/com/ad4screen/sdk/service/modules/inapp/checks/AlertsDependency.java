// The Accengage SDK's base of the alarm checks, which the first commit's checks extend and no library ships: the clock and the rule's date ranges.
package com.ad4screen.sdk.service.modules.inapp.checks;

import android.content.Context;

import com.ad4screen.sdk.common.Clock;
import com.ad4screen.sdk.model.displayformats.Format;
import com.ad4screen.sdk.service.alarm.model.formats.CatalogItemsKt;
import com.ad4screen.sdk.service.modules.inapp.CatalogRequest;
import com.ad4screen.sdk.service.modules.inapp.model.DisplayState;
import com.ad4screen.sdk.service.modules.inapp.model.Rule;
import com.ad4screen.sdk.service.modules.inapp.model.daterange.DateRange;

import java.util.List;

/**
 * Gives RuleCheck empty init and onFired hooks, so subclasses override only what their check uses,
 * and adds final helpers that read a Rule's ranges.
 */
public abstract class AlertsDependency implements RuleCheck {

    /**
     * Set once in the constructor and readable by subclasses.
     */
    public final Clock clock;

    protected AlertsDependency(Clock clock) {
        this.clock = clock;
    }

    /**
     * True only for CatalogItemsKt instances, subclasses included; a null format gives false.
     */
    public final boolean isSetAlarmFormat(Format format) {
        return format instanceof CatalogItemsKt;
    }

    /**
     * Calls isEmpty on the rule's list directly, so the rule must return a non-null list.
     */
    public final boolean hasDateRanges(Rule rule) {
        return !rule.getDateRanges().isEmpty();
    }

    public final boolean hasExcludedRanges(Rule rule) {
        return !rule.getExcludedRanges().isEmpty();
    }

    public final List<DateRange> getDateRanges(Rule rule) {
        return rule.getDateRanges();
    }

    public final List<DateRange> getExcludedRanges(Rule rule) {
        return rule.getExcludedRanges();
    }

    @Override
    public void init(Context context, CatalogRequest inAppRequest) {
    }

    @Override
    public void onFired(Rule rule, DisplayState displayState) {
    }
}
