/*
 * Claims URIs on the app schemes whose authority is "marketplace" and turns each into a single
 * link to the marketplace deep-link router activity. The whole URI is passed along, so its path
 * and query are read later.
 */
package com.dornero.features.marketplace.route.deeplink

import com.dornero.router.deeplink.DeepLinkScheme
import com.dornero.router.deeplink.mappers.authenticated.AuthenticatedUriDeepLinkMapper
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityName
import com.dornero.vpcore.route.link.deeplink.DeepLink
import com.dornero.vpcore.route.link.deeplink.Scheme
import com.dornero.vpcore.route.link.deeplink.UriDeepLink

object MarketPlaceDeepLinkMapper : AuthenticatedUriDeepLinkMapper {
	override val schemes: Array<Scheme> = DeepLinkScheme.appSchemes

	private const val linkName = "marketplace"
	override val authority: String
		get() = linkName

	/**
	 * Adds no rule of its own; the parent's matching decides.
	 */
	override fun matches(deepLink: DeepLink): Boolean = super.matches(deepLink)

	override fun mapToActivityLinks(deepLink: UriDeepLink): Array<ActivityLink<ActivityName>> {
		// Always yields exactly one link, whatever the URI's path or query.
		return arrayOf(MarketPlaceDeepLinkActivityLink(deepLink))
	}

}
