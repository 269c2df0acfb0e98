package com.ad4screen.sdk.service.modules.inapp.checks;

import android.content.Context;

import com.ad4screen.sdk.service.alarm.model.formats.CatalogItemsKt;
import com.ad4screen.sdk.service.alarm.model.formats.CatalogMapper;
import com.ad4screen.sdk.service.modules.inapp.CatalogRequest;
import com.ad4screen.sdk.service.modules.inapp.model.CappingConfig;
import com.ad4screen.sdk.service.modules.inapp.model.DisplayState;
import com.ad4screen.sdk.service.modules.inapp.model.Rule;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Refuses setting an alarm whose name appears among the tags of pending cancel formats; other
 * formats always pass.
 */
public class SetAlarmCancelCheck implements RuleCheck {

    public CatalogRequest inAppState;

    //region Constructor
    public SetAlarmCancelCheck() {
        // Nothing to do
    }
    //endregion

    //region Methods
    @Override
    public void init(Context context, CatalogRequest inAppRequest) {
        // The request is kept so cancel formats are read at check time, not copied at init.
        this.inAppState = inAppRequest;
    }

    @Override
    public boolean check(CappingConfig cappingConfig, Rule pressionRule, DisplayState state) {
        if (!isSetAlarmFormat(state)) {
            return true;
        }

        // Without an init request nothing can cancel the alarm, so it passes.
        if (inAppState != null) {
            List<CatalogMapper> cancelAlarmsToBeCancelled = inAppState.getTagFormats();
            // The cast holds because isSetAlarmFormat has already confirmed the format type.
            CatalogItemsKt setAlarmToBeSet = (CatalogItemsKt) state.getFormat();

            boolean isSetAlarmToBeCancelled = matchesTags(setAlarmToBeSet, cancelAlarmsToBeCancelled);

            return !isSetAlarmToBeCancelled;
        }

        return true;
    }

    @Override
    public String getName() {
        return "SetAlarmCancelCheck";
    }

    @Override
    public void onFired(Rule pressionRule, DisplayState state) {
        //Nothing to do
    }

    /**
     * Check if the given {@link DisplayState} is a {@link CatalogItemsKt}
     *
     * @param inAppState the {@link DisplayState} to check
     * @return true if the given {@link DisplayState} is a {@link CatalogItemsKt}, false otherwise
     */
    public final boolean isSetAlarmFormat(DisplayState inAppState) {
        return inAppState.getFormat() instanceof CatalogItemsKt;
    }

    public final boolean matchesTags(CatalogItemsKt setAlarm, List<CatalogMapper> cancelAlarms) {
        // Null or empty inputs mean no match, so the alarm is kept.
        if (setAlarm == null || cancelAlarms == null || cancelAlarms.isEmpty()) {
            return false;
        }

        // Tags from all cancel formats are merged, so a match in any one of them cancels the
        // alarm.
        Set<String> tags = new HashSet<String>();
        for (CatalogMapper cancelAlarm : cancelAlarms) {
            for (String tag : cancelAlarm.tags) {
                tags.add(tag);
            }
        }

        // To be cancelled if Alert name is a tag of the associated cancel alarms
        return tags.contains(setAlarm.name);
    }
    //endregion
}
