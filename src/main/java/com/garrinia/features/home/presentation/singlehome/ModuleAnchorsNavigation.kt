/*
 * Navigation target carrying a module anchors view.
 */
package com.garrinia.features.home.presentation.singlehome

import com.garrinia.features.home.presentation.model.ModuleAnchorsView

class ModuleAnchorsNavigation(
    val moduleAnchors: ModuleAnchorsView
) : Navigation()
