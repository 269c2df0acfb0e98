/*
 * Declares one Adjust event for each tracked action, each built from an opaque event token. Every
 * value is a lazy top-level property, so its AdjustEvent is created on first access and then
 * reused for every send.
 */
package com.garrinia.analytics

import com.adjust.sdk.AdjustEvent

val loginAdjustEvent by lazy { AdjustEvent("2h16fh") }
val screenViewAdjustEvent by lazy { AdjustEvent("50xg7i") }
val fastAddToCartAdjustEvent by lazy { AdjustEvent("z8fvdw") }
val firstPurchaseAdjustEvent by lazy { AdjustEvent("hfxuj8") }
val classicAddToCartAdjustEvent by lazy { AdjustEvent("xczd6k") }
/**
 * The observer sets the revenue on this single instance before each send, so it holds the amount
 * from the latest purchase.
 */
val revenueAdjustEvent by lazy { AdjustEvent("t80an2") }
val completedPurchaseAdjustEvent by lazy { AdjustEvent("h9mmw1") }
val trackingAdjustEvent by lazy { AdjustEvent("tyfxmp") }
val purchaseAdjustEvent by lazy { AdjustEvent("h8ts75") }
// Not tracked by AdjustAnalyticsObserver.
val untrackedAdjustEvent by lazy { AdjustEvent("pthqgg") }
// Not tracked by AdjustAnalyticsObserver.
val otherUntrackedAdjustEvent by lazy { AdjustEvent("j73cs3") }
val subscriptionAdjustEvent by lazy { AdjustEvent("7ek6hn") }
val searchAdjustEvent by lazy { AdjustEvent("9wwkin") }
val catalogPageAdjustEvent by lazy { AdjustEvent("l0m7fd") }
val sessionEndAdjustEvent by lazy { AdjustEvent("gxzh18") }
val productPageAdjustEvent by lazy { AdjustEvent("xzblde") }
val clickAdjustEvent by lazy { AdjustEvent("o0zpih") }
val errorAdjustEvent by lazy { AdjustEvent("31iyc7") }
