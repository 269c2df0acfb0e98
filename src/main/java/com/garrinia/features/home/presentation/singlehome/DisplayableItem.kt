package com.garrinia.features.home.presentation.singlehome

/**
 * An item the home lists show; its id is the list's stable item id.
 */
interface DisplayableItem {
    val itemId: Long
}
