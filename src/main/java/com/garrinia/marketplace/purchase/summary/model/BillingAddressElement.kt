package com.garrinia.marketplace.purchase.summary.model

import com.garrinia.ws.model.MemberAddress

/** The cart's billing address, last row of the summary. */
data class BillingAddressElement(val address: MemberAddress) : SummaryElement {
    override val itemViewType: Int get() = 5
}
