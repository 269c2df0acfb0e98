/*
 * Navigation target for a clicked item, given by index and event source.
 */
package com.garrinia.features.home.presentation.singlehome

class ItemClickNavigation(
    val index: Int,
    val clickEventSource: String
) : Navigation()
