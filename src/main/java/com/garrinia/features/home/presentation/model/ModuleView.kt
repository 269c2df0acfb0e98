/*
 * Base for every home module, adding an id and an optional header on top of DisplayableItem.
 */
package com.garrinia.features.home.presentation.model

import com.garrinia.features.home.presentation.singlehome.DisplayableItem

abstract class ModuleView : DisplayableItem {
    abstract val id: Long
    abstract val header: ModuleHeaderView?
}
