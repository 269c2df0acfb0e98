package com.dornero.premium.abstraction;

import androidx.annotation.Keep;

/**
 * Type of user for the premium loyalty program
 *
 */
@Keep
public enum LoyaltyUserType {
	HOLDER, NON_HOLDER, HOLDER_RENEWAL, UNKNOWN
}
