/*
 * Optional text and legal keys for the welcome voucher activity; either key may be null.
 */
package com.dornero.router.features.userengagement.welcome

import com.dornero.vpcore.route.link.ParcelableParameter
import kotlinx.parcelize.Parcelize

@Parcelize
data class WelcomeVoucherParameter(
    val textKey: String?,
    val legalKey: String?
    ) : ParcelableParameter
