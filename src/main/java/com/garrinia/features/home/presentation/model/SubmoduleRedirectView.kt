package com.garrinia.features.home.presentation.model

import com.garrinia.features.home.presentation.singlehome.DisplayableItem

/**
 * The redirect button shown below a submodule; it wraps the submodule whose redirect it opens.
 */
data class SubmoduleRedirectView(val submoduleView: SubmoduleView) : DisplayableItem {

    override val itemId: Long
        get() = submoduleView.id
}
