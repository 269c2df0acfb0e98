/*
 * Sealed base, so its subclasses are fixed at compile time.
 */
package com.garrinia.features.home.presentation.model

import com.garrinia.features.home.presentation.singlehome.DisplayableItem

sealed class BaseDisplayableItem : DisplayableItem
