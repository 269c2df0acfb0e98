/*
 * Entry activity for marketplace deep links. It builds its dependency graph from the member
 * component, then reads the deep link passed in its launch parameter. It hands that link, with
 * itself as context, to the injected marketplace action handler.
 */
package com.dornero.features.marketplace.route.deeplink

import android.os.Bundle
import com.dornero.features.marketplace.route.deeplink.di.DaggerMarketPlaceDeepLinkRouterActivityComponent
import com.dornero.vpcore.activity.CoreActivity
import com.dornero.vpcore.route.getParameterFromActivity
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.core.utils.kotlinx.android.app.setTransparentStatusBar
import javax.inject.Inject

class MarketPlaceDeepLinkRouterActivity : CoreActivity() {

	/**
	 * This is set by injectDependencies, and reading it before that throws.
	 */
	@Inject
	lateinit var handler: OpenMarketplaceActionHandler

	fun injectDependencies() {
		DaggerMarketPlaceDeepLinkRouterActivityComponent
				.factory()
				.create(MemberComponentHolder.getOrCreateMemberComponent())
				.inject(this)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Dependencies are injected before the base activity is created
		injectDependencies()
		super.onCreate(savedInstanceState)
		setTransparentStatusBar()

		val parameter = getParameterFromActivity<MarketPlaceDeepLinkRouterActivityParameter>()

		// The parameter must be present: launching this activity without it makes the !! throw.
		handler.handleDeepLink(this, parameter!!.deepLink)
	}
}
