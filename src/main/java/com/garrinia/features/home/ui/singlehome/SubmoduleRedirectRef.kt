package com.garrinia.features.home.ui.singlehome

import com.garrinia.features.home.presentation.model.SubmoduleView
import com.garrinia.features.home.presentation.singlehome.SingleHomeViewModel

/**
 * Function object passing any submodule redirect click straight to the view model's
 * onSubmoduleViewClicked.
 */
internal class SubmoduleRedirectRef(private val receiver: SingleHomeViewModel) : (SubmoduleView) -> Unit {
    override fun invoke(p1: SubmoduleView) = receiver.onSubmoduleViewClicked(p1)
}
