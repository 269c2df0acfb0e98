/*
 * Parcelable argument for the step-form activity; the deep link is optional and defaults to null.
 */
package com.dornero.router.features.userengagement.registration

import com.dornero.vpcore.route.link.ParcelableParameter
import com.dornero.vpcore.route.link.deeplink.DeepLink
import kotlinx.parcelize.Parcelize

@Parcelize
data class StepFormParameter(
    val deepLink: DeepLink? = null
) : ParcelableParameter
