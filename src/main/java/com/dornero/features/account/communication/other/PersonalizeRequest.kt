/*
 * Request body that carries the single personalize consent flag.
 */
package com.dornero.features.account.communication.other

import androidx.annotation.Keep

@Keep
data class PersonalizeRequest(val isPersoAcceptedGDPR: Boolean)
