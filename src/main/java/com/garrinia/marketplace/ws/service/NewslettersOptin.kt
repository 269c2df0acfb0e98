/*
 * Wraps a list of opt-ins, each naming seller ids and brand names.
 */
package com.garrinia.marketplace.ws.service

import androidx.annotation.Keep

@Keep
data class NewslettersOptin(val sellerNewsletterOptins: List<NewslettersOptin.OptIn>) {

    @Keep
    data class OptIn(val sellerIds: List<String>, val brandNames: List<String>)
}
