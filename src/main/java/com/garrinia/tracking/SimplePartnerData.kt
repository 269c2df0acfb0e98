/*
 * Holds a partner name paired with its opt-in status.
 */
package com.garrinia.tracking

data class SimplePartnerData(val partnerName: String, val status: Boolean)
