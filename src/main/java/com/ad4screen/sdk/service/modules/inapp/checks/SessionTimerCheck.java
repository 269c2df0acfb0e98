/*
 * Makes a rule wait for a session timer before it may display, keeping the timer's start time in
 * the DisplayState it is given. The first check that finds no start time starts the timer, resets
 * the in-app session through the scheduler's in-app manager, and refuses the rule. Each later
 * check with that same state compares the elapsed time against the rule's duration.
 */
package com.ad4screen.sdk.service.modules.inapp.checks;

import android.content.Context;

import com.ad4screen.sdk.A4SService;
import com.ad4screen.sdk.common.Clock;
import com.ad4screen.sdk.service.modules.inapp.CatalogRequest;
import com.ad4screen.sdk.service.modules.inapp.model.CappingConfig;
import com.ad4screen.sdk.service.modules.inapp.model.DisplayState;
import com.ad4screen.sdk.service.modules.inapp.model.Rule;

public class SessionTimerCheck implements RuleCheck {

    /**
     * Service used to reset the in-app session
     */
    public A4SService.Scheduler service;

    /**
     * Clock used for date computation
     */
    public Clock mClock;

    public SessionTimerCheck(Clock clock, A4SService.Scheduler service) {
        this.service = service;
        mClock = clock;
    }

    @Override
    public boolean check(CappingConfig cappingConfig, Rule pressionRule, DisplayState state) {
        Long sessionTimerDuration = pressionRule.getSessionTimerDuration();
        // The time is read even when the rule has no timer, and it is then left unused.
        long now = mClock.getTimeMillis();
        boolean isValid = true;

        if (sessionTimerDuration != null) {
            long sessionStart = state.getSessionStart();
            // Starting timer for the rule
            if (sessionStart == 0L) {
                state.setSessionStart(now);
                // Resetting session
                service.getInAppManager().resetSession();
                // The rule is refused on the call that starts the timer, even when the duration is
                // 0.
                isValid = false;
            } else {
                // Calculating if the timer has expired
                isValid = (now - sessionStart) >= sessionTimerDuration;
            }
        }

        return isValid;
    }

    @Override
    public String getName() {
        return "SessionTimerCheck";
    }

    @Override
    public void init(Context context, CatalogRequest inAppRequest) {
    }

    @Override
    public void onFired(Rule pressionRule, DisplayState state) {

    }

}
