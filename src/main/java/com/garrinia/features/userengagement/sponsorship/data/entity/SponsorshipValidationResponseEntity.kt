/*
 * Data record of a code check: validity flag plus nullable error key.
 */
package com.garrinia.features.userengagement.sponsorship.data.entity

import androidx.annotation.Keep

@Keep
data class SponsorshipValidationResponseEntity(val isValid: Boolean, val errorKey: String?)
