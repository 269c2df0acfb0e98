/*
 * Activity link that carries an incoming URI deep link to the marketplace deep-link router
 * activity, wrapped in its parcelable parameter.
 */
package com.dornero.features.marketplace.route.deeplink

import com.dornero.router.features.marketplace.MarketplaceActivityName
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.deeplink.UriDeepLink
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class MarketPlaceDeepLinkActivityLink(
		override val parameter: MarketPlaceDeepLinkRouterActivityParameter
) : ActivityLink<MarketplaceActivityName> {

	/**
	 * The target is fixed, so it is not written to the parcel and is set again from this
	 * initializer on restore.
	 */
	@IgnoredOnParcel
	override val activityName = MarketplaceActivityName.MarketPlaceDeepLinkRouterActivity


	/**
	 * Lets mappers build the link straight from a URI.
	 */
	constructor(link: UriDeepLink) : this(MarketPlaceDeepLinkRouterActivityParameter(link))

}
