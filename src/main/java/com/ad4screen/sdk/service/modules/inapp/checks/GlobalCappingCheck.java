/*
 * Decides whether a display may go ahead under the global capping limits in CappingConfig,
 * counting past displays stored through DisplayProvider. init must run before check, because init
 * creates the provider that check queries. Rules marked as capping-bypassed and CatalogMapper
 * formats pass at once. CatalogItemsKt formats are counted against the alert limit under "ALERT",
 * and every other format against the in-app limit under "INAPP", over a window that ends at the
 * clock's current date.
 */
package com.ad4screen.sdk.service.modules.inapp.checks;

import android.content.Context;

import com.ad4screen.sdk.common.Clock;
import com.ad4screen.sdk.model.displayformats.Format;
import com.ad4screen.sdk.provider.DisplayProvider;
import com.ad4screen.sdk.service.alarm.model.formats.CatalogItemsKt;
import com.ad4screen.sdk.service.alarm.model.formats.CatalogMapper;
import com.ad4screen.sdk.service.modules.inapp.CatalogRequest;
import com.ad4screen.sdk.service.modules.inapp.model.CappingConfig;
import com.ad4screen.sdk.service.modules.inapp.model.DisplayState;
import com.ad4screen.sdk.service.modules.inapp.model.Rule;

import java.util.Date;

public class GlobalCappingCheck implements RuleCheck {

    //region Properties
    /**
     * Database provider
     */
    public DisplayProvider mProvider;

    /**
     * Clock used for date computation
     */
    public Clock mClock;
    //endregion

    //region Constructor
    public GlobalCappingCheck(Clock clock) {
        mClock = clock;
    }
    //endregion

    //region Methods
    @Override
    public String getName() {
        return "GlobalCappingCheck";
    }

    @Override
    public void init(Context context, CatalogRequest inAppState) {
        // Until this runs, mProvider is null, so a later count query in check would fail.
        mProvider = new DisplayProvider(context);
    }

    @Override
    public boolean check(CappingConfig cappingConfig, Rule pressionRule, DisplayState state) {
        if (pressionRule.isCappingBypassed()) {
            return true;
        }

        // Any CatalogMapper format passes whatever the config says, so no count query is made for
        // it.
        if (isPushFormat(state.getFormat())) {
            return true;
        }

        // Checking for alerts...
        if (isAlertFormat(state.getFormat())) {
            if (cappingConfig.isAlertCappingEnabled()) {
                Date mixedDate = mClock.getDate();
                // The window runs back one capping period from now. For example, a period of
                // 3600000 ms at 10:00:00 counts the alert displays made since 09:00:00.
                Date displayAfterDate = new Date(mixedDate.getTime() - cappingConfig.getAlertCappingPeriod());
                long alertDisplayCount = mProvider.countDisplays(displayAfterDate, mixedDate, "ALERT");

                // The limit is inclusive. With a count limit of 3 and 3 displays already in the
                // window, the alert is refused.
                if (alertDisplayCount >= cappingConfig.getAlertCappingCount()) {
                    return false;
                }
            }
            // Alerts return here, so the in-app limit never applies to them. A null format fails
            // both instanceof tests and is treated as an in-app.
            return true;
        }

        // Checking for inapps...
        if (cappingConfig.isInAppCappingEnabled()) {
            Date mixedDate = mClock.getDate();
            Date displayAfterDate = new Date(mixedDate.getTime() - cappingConfig.getInAppCappingPeriod());
            long inappDisplayCount = mProvider.countDisplays(displayAfterDate, mixedDate, "INAPP");

            if (inappDisplayCount >= cappingConfig.getInAppCappingCount()) {
                return false;
            }
        }

        //Else the check is OK
        return true;
    }

    @Override
    public void onFired(Rule pressionRule, DisplayState state) {
        // Nothing to do
    }

    public final boolean isPushFormat(Format format) {
        return format instanceof CatalogMapper;
    }

    public final boolean isAlertFormat(Format format) {
        return format instanceof CatalogItemsKt;
    }
    //endregion
}
