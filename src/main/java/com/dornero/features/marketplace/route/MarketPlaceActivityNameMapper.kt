/*
 * Resolves marketplace activity names to the Activity classes the router launches. These cover the
 * catalog, home, purchase, product sheet, order details, contact web view and the deep-link router
 * screen. getNames advertises every enum value, and getActivityClass turns a link's name into its
 * class.
 */
package com.dornero.features.marketplace.route

import android.app.Activity
import com.dornero.features.marketplace.route.deeplink.MarketPlaceDeepLinkRouterActivity
import com.dornero.router.features.marketplace.MarketplaceActivityName
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper
import com.garrinia.marketplace.catalog.CatalogActivity
import com.garrinia.marketplace.home.MktHomeActivity
import com.garrinia.marketplace.order.details.MktContactWebViewActivity
import com.garrinia.marketplace.order.details.MktOrderDetailsActivity
import com.garrinia.marketplace.productsheet.activity.MktProductSheetActivity
import com.garrinia.marketplace.purchase.MktPurchaseActivity

object MarketPlaceActivityNameMapper : ActivityNameMapper<MarketplaceActivityName> {
	/**
	 * Returns all enum values, so this mapper claims every marketplace name, and each one needs a
	 * branch below.
	 */
	override fun getNames(): Array<MarketplaceActivityName> = MarketplaceActivityName.values()

	override fun getActivityClass(activityLink: ActivityLink<out MarketplaceActivityName>):
			Class<out Activity> {
		// This when has no else branch, so a new enum value without a class here stops compilation
		// instead of failing at run time.
		return when (activityLink.activityName) {
			MarketplaceActivityName.CatalogActivity -> CatalogActivity::class.java
			MarketplaceActivityName.MktHomeActivity -> MktHomeActivity::class.java
			MarketplaceActivityName.MktPurchaseActivity -> MktPurchaseActivity::class.java
			MarketplaceActivityName.MktProductSheetActivity -> MktProductSheetActivity::class.java
			MarketplaceActivityName.MktOrderDetailsActivity -> MktOrderDetailsActivity::class.java
			// Deep-link entries resolve to the router activity, which passes the link to its
			// injected handler.
			MarketplaceActivityName.MarketPlaceDeepLinkRouterActivity -> MarketPlaceDeepLinkRouterActivity::class.java
			MarketplaceActivityName.MktContactWebViewActivity -> MktContactWebViewActivity::class.java
		}
	}

}
