/*
 * Units for a membership's lifespan, each carrying a string resource ID. Only MONTHS has one; the
 * others hold 0, which is not a usable resource ID.
 */
package com.dornero.orderpipe.abstraction.dto;

import androidx.annotation.Keep;

import com.dornero.orderpipe.abstraction.R;

@Keep
public enum MembershipLifespanUnit {
    DAYS(0),
    WEEKS(0),
    MONTHS(R.string.checkout_loyalty_product_duration),
    YEARS(0),
    UNKNOWN(0);

    private final int translation;

    MembershipLifespanUnit(int translation) {
        this.translation = translation;
    }

    public final int getTranslation() {
        return translation;
    }
}
