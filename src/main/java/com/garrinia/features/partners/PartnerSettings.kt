/*
 * Pairs a partner id with a status, the per-partner entry of PartnersSettingsRequest.
 */
package com.garrinia.features.partners

import androidx.annotation.Keep

@Keep
data class PartnerSettings(val id: Int, val status: Boolean)
