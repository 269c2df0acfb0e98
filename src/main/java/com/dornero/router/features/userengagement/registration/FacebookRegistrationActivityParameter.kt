/*
 * Bundles the Facebook user data, a step-form flag and an optional deep link into one parcelable
 * value, which the Facebook registration link carries as its parameter.
 */
package com.dornero.router.features.userengagement.registration

import com.dornero.router.features.userengagement.FacebookUserData
import com.dornero.vpcore.route.link.ParcelableParameter
import com.dornero.vpcore.route.link.deeplink.DeepLink
import kotlinx.parcelize.Parcelize

@Parcelize
data class FacebookRegistrationActivityParameter(val userData: FacebookUserData,
                                                 val stepFormConnect: Boolean,
                                                 val deepLink: DeepLink?): ParcelableParameter
