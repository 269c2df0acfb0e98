/*
 * Exposes the view model's loadNextPageOfModule as a function value taking a Long, forwarded
 * unchanged.
 */
package com.garrinia.features.home.ui.singlehome

import com.garrinia.features.home.presentation.singlehome.SingleHomeViewModel

internal class PaginatedFooterRef(private val receiver: SingleHomeViewModel) : (Long) -> Unit {
    override fun invoke(p1: Long) = receiver.loadNextPageOfModule(p1)
}
