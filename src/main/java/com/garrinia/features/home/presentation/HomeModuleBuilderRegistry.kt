/*
 * Builds the lookup table that tells the home screen which builder turns each kind of module view
 * into displayable items. A caller passes in the six builders and gets back a map keyed by view
 * class, so a view's runtime class selects its builder. Every builder is cast to a builder of
 * ModuleView so all six fit one value type.
 */
package com.garrinia.features.home.presentation

import com.garrinia.features.home.presentation.model.HighlightModuleView
import com.garrinia.features.home.presentation.model.ModuleView
import com.garrinia.features.home.presentation.model.PaginatedSectionModuleView
import com.garrinia.features.home.presentation.model.SectionModuleView
import com.garrinia.features.home.presentation.model.SubmoduleView
import com.garrinia.features.home.presentation.model.TextModuleView
import com.garrinia.features.home.presentation.singlehome.EmptyItemsBuilder
import com.garrinia.features.home.presentation.singlehome.HomeModuleItemsBuilder
import com.garrinia.features.home.presentation.singlehome.ListItemsBuilder
import com.garrinia.features.home.presentation.singlehome.ModuleDisplayableItemBuilder
import com.garrinia.features.home.presentation.singlehome.ProductDetailItemsBuilder
import com.garrinia.features.home.presentation.singlehome.ProductInfoItemsBuilder
import com.garrinia.features.home.presentation.singlehome.SingleModuleItemsBuilder
import kotlin.reflect.KClass

object HomeModuleBuilderRegistry {

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun createModuleItemBuilders(
        sectionModuleItemBuilder: ListItemsBuilder,
        paginatedSectionModuleBuilder: HomeModuleItemsBuilder,
        groupModuleItemBuilder: EmptyItemsBuilder,
        salesSubmoduleItemBuilder: ProductInfoItemsBuilder,
        productSubmoduleItemBuilder: ProductDetailItemsBuilder,
        highlightModuleItemBuilder: SingleModuleItemsBuilder
    ): Map<KClass<*>, ModuleDisplayableItemBuilder<ModuleView>> {
        // The casts are unchecked, so each builder is stored as if it accepted any ModuleView; a
        // caller must hand it only views of its key's class. Keys are exact KClass values, so a
        // subclass of a listed view does not match its parent's entry. The six keys are distinct,
        // so no entry overwrites another.
        return mapOf(
            SectionModuleView::class to sectionModuleItemBuilder as ModuleDisplayableItemBuilder<ModuleView>,
            PaginatedSectionModuleView::class to paginatedSectionModuleBuilder as ModuleDisplayableItemBuilder<ModuleView>,
            TextModuleView::class to groupModuleItemBuilder as ModuleDisplayableItemBuilder<ModuleView>,
            SubmoduleView.SalesSubmoduleView::class to salesSubmoduleItemBuilder as ModuleDisplayableItemBuilder<ModuleView>,
            SubmoduleView.ProductSubmoduleView::class to productSubmoduleItemBuilder as ModuleDisplayableItemBuilder<ModuleView>,
            HighlightModuleView::class to highlightModuleItemBuilder as ModuleDisplayableItemBuilder<ModuleView>
        )
    }
}
