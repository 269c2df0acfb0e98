/*
 * Closed set of parameters for the welcome activity; it declares only one variant, an empty
 * singleton.
 */
package com.dornero.router.features.userengagement.welcome

import com.dornero.vpcore.route.link.ParcelableParameter
import kotlinx.parcelize.Parcelize

sealed class WelcomeActivityParameter : ParcelableParameter {
    @Parcelize
    object WelcomeEmptyParameter: WelcomeActivityParameter()
}
