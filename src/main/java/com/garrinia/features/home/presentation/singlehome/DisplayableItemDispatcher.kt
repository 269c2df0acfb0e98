/*
 * Routes a module to the builder registered for its exact runtime class, since a KClass lookup
 * does not match subclasses; a module with no builder comes back as its own single item.
 */
package com.garrinia.features.home.presentation.singlehome

import com.garrinia.features.home.presentation.model.ModuleView
import kotlin.reflect.KClass

class DisplayableItemDispatcher(
    private val itemBuilders: Map<KClass<*>, ModuleDisplayableItemBuilder<ModuleView>>
) {

    fun buildItems(
        module: ModuleView,
        modules: List<ModuleView>,
        progressItems: List<DisplayableItem>?
    ): List<DisplayableItem> {
        val builder = itemBuilders[module::class]
        return builder?.build(module, modules, progressItems) ?: listOf(module)
    }
}
