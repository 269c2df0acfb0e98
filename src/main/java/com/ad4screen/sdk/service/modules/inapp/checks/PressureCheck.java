package com.ad4screen.sdk.service.modules.inapp.checks;

import android.content.Context;

import com.ad4screen.sdk.common.Clock;
import com.ad4screen.sdk.service.alarm.model.formats.CatalogItemsKt;
import com.ad4screen.sdk.service.alarm.model.formats.CatalogMapper;
import com.ad4screen.sdk.service.modules.inapp.CatalogRequest;
import com.ad4screen.sdk.service.modules.inapp.model.CappingConfig;
import com.ad4screen.sdk.service.modules.inapp.model.DisplayState;
import com.ad4screen.sdk.service.modules.inapp.model.Rule;

/**
 * Delays displays until a rule's pressure interval has passed since the last session start, or
 * since the last session end for alerts.
 */
public class PressureCheck implements RuleCheck {

    //region Properties
    public final Clock clock;

    public long lastSessionEnd;

    public long lastSessionStart;
    //endregion

    //region Constructor
    public PressureCheck(Clock clock) {
        this.clock = clock;
    }
    //endregion

    //region Methods
    @Override
    public String getName() {
        return "PressureCheck";
    }

    @Override
    public void init(Context context, CatalogRequest inAppState) {
        // Session bounds are captured once at init; later session changes are not seen until init
        // runs again.
        lastSessionStart = inAppState.getLastSessionStart();
        lastSessionEnd = inAppState.getLastSessionEnd();
    }

    @Override
    public boolean check(CappingConfig cappingConfig, Rule pressionRule, DisplayState state) {
        Long interval = pressionRule.getPressureInterval();

        if(interval == null) {
            return true;
        }

        // Cancel alarms are always valid
        if(state.getFormat() instanceof CatalogMapper) {
            return true;
        }

        long now = this.clock.getTimeMillis();
        // Alerts are managed differently
        // Waiting for some time after the end of the session
        if(state.getFormat() instanceof CatalogItemsKt) {
            // With an interval of 60000 ms, an alert is refused until one minute after the last
            // session ended.
            if( (now - this.lastSessionEnd) < interval) {
                return false;
            }
        } else {
            // Waiting for some time after the beginning of the session
            if( (now - this.lastSessionStart) < interval) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void onFired(Rule pressionRule, DisplayState state) {
        //Nothing to do
    }
    //endregion
}
