package com.ad4screen.sdk.service.modules.inapp.checks;

import android.content.Context;

import com.ad4screen.sdk.A4SService;
import com.ad4screen.sdk.common.Clock;
import com.ad4screen.sdk.service.modules.inapp.CatalogRequest;
import com.ad4screen.sdk.service.modules.inapp.model.CappingConfig;
import com.ad4screen.sdk.service.modules.inapp.model.DisplayState;
import com.ad4screen.sdk.service.modules.inapp.model.Rule;

/**
 * TimerCheck is used to handle elapsed time validation
 */
public class TimerCheck implements RuleCheck {


    //region Properties

    /**
     * Clock used for date computation
     */
    public Clock clock;

    /**
     * Service used to reset the in-app session
     */
    public A4SService.Scheduler service;

    //endregion

    //region Constructors

    /**
     * Creates new TimerCheck module using given clock and service
     */
    public TimerCheck(Clock clock, A4SService.Scheduler service) {
        this.clock = clock;
        this.service = service;
    }

    //endregion

    //region Implementation

    @Override
    public boolean check(CappingConfig cappingConfig, Rule pressionRule, DisplayState state) {

        Long duration = pressionRule.getTimerDuration();
        long now = clock.getTimeMillis();
        boolean isValid = true;

        // A rule without a timer duration always passes.
        if (duration != null) {
            long timerStart = state.getTimerStart();

            // Starting timer for the rule
            if (timerStart == 0L) {
                // The start is stored before the session reset, so the following check measures
                // from now.
                state.setTimerStart(now);

                // Resetting session
                service.getInAppManager().resetSession();
                return false;
            } else {

                // Calculating if the timer has expired
                isValid = (now - timerStart) >= duration;
            }
        }

        return isValid;
    }
    //endregion

    //region RuleCheck Implementation

    @Override
    public String getName() {
        return "TimerCheck";
    }

    @Override
    public void init(Context context, CatalogRequest inAppRequest) {
    }

    @Override
    public void onFired(Rule pressionRule, DisplayState state) {

    }
    //endregion
}
