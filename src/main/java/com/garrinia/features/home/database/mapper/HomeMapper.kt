/*
 * Converts between a home database row with its category rows and the two home domain models. The
 * integer template selects the kind: 0 for Home2 and 1 for SpecialHome2, in both directions.
 * ModuleTableMapper converts the modules, while backgrounds and categories are mapped here. Only
 * Home2 carries sub-categories, so a special home is saved with an empty category list and read
 * without one. Reading a classic home and saving either kind log a debug summary through Timber.
 */
package com.garrinia.features.home.database.mapper

import com.garrinia.features.home.domain.model.Home2
import com.garrinia.features.home.domain.model.HomeBackground
import com.garrinia.features.home.domain.model.HomeBackgrounds
import com.garrinia.features.home.domain.model.HomeModule
import com.garrinia.features.home.domain.model.NamedItem
import com.garrinia.features.home.domain.model.SpecialHome2
import com.garrinia.features.home.domain.model.flattenModuleItems
import com.garrinia.features.home.domain.model.hasBannerModule
import com.garrinia.features.home.domain.model.hasPremiumModule
import com.garrinia.model.home.CategoryTable
import com.garrinia.model.home.HomeTable
import timber.log.Timber

@Suppress("LongParameterList")
class HomeMapper(
    private val moduleMapper: ModuleTableMapper
) {


    /**
     * Regroups the four flat background URL columns into phone and tablet pairs of portrait and
     * landscape images.
     */
    private fun HomeTable.toBackgrounds() = HomeBackgrounds(
        phone = HomeBackground(
            portraitImageUrl = phonePortraitBackgroundUrl,
            landscapeImageUrl = phoneLandscapeBackgroundUrl
        ),
        tablet = HomeBackground(
            portraitImageUrl = tabletPortraitBackgroundUrl,
            landscapeImageUrl = tabletLandscapeBackgroundUrl
        )
    )

    private fun CategoryTable.toCategoryItem() = NamedItem(
        id = id,
        name = name
    )

    private fun NamedItem.toCategoryTable(homeId: Long) = CategoryTable(
        id = id,
        homeId = homeId,
        name = name
    )

    /**
     * A null row gives null. Any template other than 0 or 1 throws IllegalArgumentException; for
     * example, template 2 fails with "Home of type 2 are not supported".
     */
    fun toHome(homeTable: HomeTable?): HomeModule? {
        if (homeTable == null) return null

        return when (homeTable.template) {
            0 -> toClassicHome(homeTable)
            1 -> homeTable.toSpecialHome()
            else -> throw IllegalArgumentException("Home of type ${homeTable.template} are not supported")
        }
    }

    private fun toClassicHome(homeTable: HomeTable): Home2 {
        val modules = moduleMapper.toModules(homeTable)
        // Counts the items flattened across all modules. In this method the count feeds only the
        // log line.
        val bannersCount = modules.flattenModuleItems().size
        Timber.d(
            "Home database: retrieve ${typeLabel(homeTable.template)} with id ${homeTable.id}, displayName ${homeTable.displayName}. Has ${modules.size} modules and $bannersCount banners."
        )

        // A null upperDisplayName becomes an empty string. hasPremiumSection and
        // hasProductSubmodule are computed from the modules, not read from columns.
        return Home2(
            id = homeTable.id,
            displayName = homeTable.displayName,
            upperDisplayName = homeTable.upperDisplayName ?: "",
            universeColor = homeTable.universeColor,
            backgrounds = homeTable.toBackgrounds(),
            modules = modules,
            subCategories = homeTable.categories.toCategoryItems(),
            hasPremiumSection = modules.hasPremiumModule(),
            hasProductSubmodule = modules.hasBannerModule()
        )
    }

    private fun List<CategoryTable>?.toCategoryItems() = this?.map { it.toCategoryItem() } ?: emptyList()

    /**
     * This when has no else branch, so a new HomeModule subtype needs a branch here. The type
     * numbers must match the ones toHome dispatches on.
     */
    fun toHomeTable(home: HomeModule): HomeTable {
        return when (home) {
            is Home2 -> home.toHomeTableOfType(type = 0)
            is SpecialHome2 -> home.toHomeTableOfType(type = 1)
        }
    }

    private fun HomeModule.toHomeTableOfType(type: Int): HomeTable {
        Timber.d(
            """
            Home database: save ${typeLabel(type)} with id ${id}, displayName ${displayName}.
            Has ${modules.size} modules and ${items.size} banners.    
                """.trimIndent()
        )

        val homeTable = HomeTable(
            id = id,
            template = type,
            displayName = displayName,
            upperDisplayName = upperDisplayName,
            universeColor = universeColor,
            phonePortraitBackgroundUrl = backgrounds.phone.portraitImageUrl,
            phoneLandscapeBackgroundUrl = backgrounds.phone.landscapeImageUrl,
            tabletPortraitBackgroundUrl = backgrounds.tablet.portraitImageUrl,
            tabletLandscapeBackgroundUrl = backgrounds.tablet.landscapeImageUrl
        )

        val modules = this.modules
        // Module tables are built with this home's id, and both child lists are assigned after
        // construction.
        homeTable.modules = moduleMapper.toModuleTables(modules, id)
        // Each sub-category row is tagged with the home id. A SpecialHome2 gets an empty list,
        // matching toSpecialHome, which reads no categories.
        homeTable.categories = when (this) {
            is Home2 -> this.subCategories.map { it.toCategoryTable(this.id) }
            else -> emptyList()
        }
        return homeTable
    }

    /**
     * Unlike toClassicHome, this read logs nothing and fills neither categories nor a
     * product-submodule flag.
     */
    private fun HomeTable.toSpecialHome(): SpecialHome2 {
        val modules = moduleMapper.toModules(this)

        return SpecialHome2(
            id = id,
            displayName = displayName,
            upperDisplayName = upperDisplayName ?: "",
            universeColor = universeColor,
            backgrounds = toBackgrounds(),
            modules = modules,
            hasPremiumSection = modules.hasPremiumModule()
        )
    }

    // Template 0 is the classic home, any other one a special home
    private fun typeLabel(template: Int) = if (template == 0) "Home" else "SpecialHome"
}
