package com.garrinia.features.home.ui.singlehome

import com.garrinia.features.home.presentation.singlehome.SingleHomeViewModel

/**
 * Forwards the Long identifier to updateModuleItems when a pagination animation finishes.
 */
internal class PaginationAnimationEndRef(private val receiver: SingleHomeViewModel) : (Long) -> Unit {
    override fun invoke(p1: Long) = receiver.updateModuleItems(p1)
}
