/*
 * Allows a rule only while its session click limit is unset or still above the click count held in
 * the DisplayState. init and onFired do nothing, so the check keeps no state of its own.
 */
package com.ad4screen.sdk.service.modules.inapp.checks;

import android.content.Context;

import com.ad4screen.sdk.service.modules.inapp.CatalogRequest;
import com.ad4screen.sdk.service.modules.inapp.model.CappingConfig;
import com.ad4screen.sdk.service.modules.inapp.model.DisplayState;
import com.ad4screen.sdk.service.modules.inapp.model.Rule;

public class SessionClickCappingCheck implements RuleCheck {
    @Override
    public boolean check(CappingConfig cappingConfig, Rule pressionRule, DisplayState state) {
        // A null limit means there is no cap. With a limit of 2, a count of 1 passes, but a count
        // of 2 fails.
        return pressionRule.getSessionClickLimit() == null || pressionRule.getSessionClickLimit() > state.getSessionClickCount();
    }

    @Override
    public String getName() {
        return "SessionClickCappingCheck";
    }

    @Override
    public void onFired(Rule pressionRule, DisplayState state) {

    }

    @Override
    public void init(Context context, CatalogRequest inAppRequest) {
    }
}
