/*
 * Parcelable parameter that carries the raw URI deep link into the marketplace deep-link router
 * activity, which reads it back in onCreate.
 */
package com.dornero.features.marketplace.route.deeplink

import com.dornero.vpcore.route.link.ParcelableParameter
import com.dornero.vpcore.route.link.deeplink.UriDeepLink
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketPlaceDeepLinkRouterActivityParameter(
		val deepLink: UriDeepLink
) : ParcelableParameter
