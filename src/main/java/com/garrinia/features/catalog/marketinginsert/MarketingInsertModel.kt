/*
 * Holds the insert's list position and optional redirect URL, used when its call-to-action is
 * clicked.
 */
package com.garrinia.features.catalog.marketinginsert

data class MarketingInsertModel(val position: Int, val redirectUrl: String?)
