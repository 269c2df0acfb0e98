/*
 * Holds the single isPersoAcceptedGDPR boolean flag as a parameter.
 */
package com.garrinia.marketplace.ws.service

import androidx.annotation.Keep

@Keep
data class PersonalizationParams(val isPersoAcceptedGDPR: Boolean)
