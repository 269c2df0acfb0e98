package com.garrinia.ws.result.cart

import androidx.annotation.Keep

/**
 * @namespace com.garrinia.ws.result.cart
 */
@Keep
data class CartRestriction(val messageTitle: String, val messageHtmlContent: String)
