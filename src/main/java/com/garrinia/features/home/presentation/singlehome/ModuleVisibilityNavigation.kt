/*
 * Navigation target naming a module by its id and name.
 */
package com.garrinia.features.home.presentation.singlehome

class ModuleVisibilityNavigation(
    val moduleId: Long,
    val moduleName: String,
): Navigation()
