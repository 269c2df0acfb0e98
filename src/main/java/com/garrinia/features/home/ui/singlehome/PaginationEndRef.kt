package com.garrinia.features.home.ui.singlehome

import com.garrinia.features.home.presentation.singlehome.SingleHomeViewModel

/**
 * Calls updateModuleItems, the same target as PaginationAnimationEndRef, with the Long
 * identifier.
 */
internal class PaginationEndRef(private val receiver: SingleHomeViewModel) : (Long) -> Unit {
    override fun invoke(p1: Long) = receiver.updateModuleItems(p1)
}
