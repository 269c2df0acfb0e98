/*
 * Converts home screens between three shapes: domain HomeModule objects, the HomeContent views
 * shown on screen, and the lighter HomeBase entities that hold no modules. mapHome and mapHomes
 * build full views, handing module lists to moduleMapper and sub-category lists to
 * subCategoryMapper. mapHomeEntities strips a view down to an entity, and mapHomeModels turns
 * entities back into views with empty modules and sub-categories. A round trip through both
 * therefore keeps only identity, names, colors, backgrounds and flags. Background image URLs move
 * between HomeBackgrounds and SimpleHomeBackgrounds field by field, per device and orientation.
 */
package com.garrinia.features.home.presentation.mapper

import com.garrinia.features.home.domain.model.Home2
import com.garrinia.features.home.domain.model.HomeBackground
import com.garrinia.features.home.domain.model.HomeBackgrounds
import com.garrinia.features.home.domain.model.HomeModule
import com.garrinia.features.home.domain.model.Homes
import com.garrinia.features.home.domain.model.SpecialHome2
import com.garrinia.features.home.presentation.model.HomeBase
import com.garrinia.features.home.presentation.model.HomeContent
import com.garrinia.features.home.presentation.model.HomeView
import com.garrinia.features.home.presentation.model.SimpleHome
import com.garrinia.features.home.presentation.model.SimpleHomeBackground
import com.garrinia.features.home.presentation.model.SimpleHomeBackgrounds
import com.garrinia.features.home.presentation.model.SimpleSpecialHome
import com.garrinia.features.home.presentation.model.SpecialHomeView
import com.garrinia.features.home.presentation.model.SubCategoriesModuleView

/**
 * moduleMapper supplies the children of every home in mapHome, while subCategoryMapper is called
 * only for Home2.
 */
class HomeMapper(private val moduleMapper: LocalizedMapper,
                 private val subCategoryMapper: SimpleMapper) {

    /**
     * Entities carry no modules or sub-categories, so both lists come back empty, while the
     * sub-categories module still gets the home id and universe color. SimpleHome maps to HomeView
     * and SimpleSpecialHome to SpecialHomeView; with no else branch, any other HomeBase subtype
     * needs its own branch.
     */
    fun mapHomeModels(homes: List<HomeBase>): List<HomeContent> =
        homes.map {
            when (it){
                is SimpleHome ->  HomeView(
                    id = it.id,
                    displayName = it.displayName,
                    upperDisplayName = it.upperDisplayName,
                    universeColor = it.universeColor,
                    backgrounds = it.backgrounds.mapSubCategory(),
                    modules = listOf(),
                    subCategoriesModule = SubCategoriesModuleView(categoryId = it.id,
                        categoryColor = it.universeColor,
                        subCategories = listOf()),
                    hasPremiumSection = it.hasPremiumSection,
                    hasProductSubmodule = it.hasProductSubmodule)

                is SimpleSpecialHome ->  SpecialHomeView(
                    id = it.id,
                    displayName = it.displayName,
                    upperDisplayName = it.upperDisplayName,
                    universeColor = it.universeColor,
                    backgrounds = it.backgrounds.mapSubCategory(),
                    modules = listOf(),
                    hasPremiumSection = it.hasPremiumSection
                )
            }
        }

    /**
     * Turns entity backgrounds into the domain HomeBackgrounds that views hold, copying portrait
     * and landscape URLs for phone and tablet; mapSlots does the reverse.
     */
    private fun SimpleHomeBackgrounds.mapSubCategory() = HomeBackgrounds(
        phone = HomeBackground(this.phone.portraitImageUrl, this.phone.landscapeImageUrl),
        tablet = HomeBackground(this.tablet.portraitImageUrl, this.tablet.landscapeImageUrl))

    fun mapHome(home: HomeModule): HomeContent {
        return with(home) {
            // Modules are mapped once, before the type check, so both home kinds get the same
            // children list.
            val children = moduleMapper.mapModules(modules)
            // Binding this to homeBase gives a smart-cast name. The Home2 branch uses it to read
            // hasProductSubmodule and to pass the whole home to subCategoryMapper, and the
            // SpecialHome2 branch builds no sub-categories module.
            when (val homeBase = this) {
                is Home2 -> HomeView(
                    id = id,
                    displayName = displayName,
                    upperDisplayName = upperDisplayName,
                    universeColor = universeColor,
                    backgrounds = backgrounds,
                    modules = children,
                    subCategoriesModule = SubCategoriesModuleView(
                        categoryId = id,
                        categoryColor = universeColor,
                        subCategories = subCategoryMapper.mapBanners(homeBase)
                    ),
                    hasPremiumSection = hasPremiumSection,
                    hasProductSubmodule = homeBase.hasProductSubmodule
                )

                is SpecialHome2 -> SpecialHomeView(
                    id = id,
                    displayName = displayName,
                    upperDisplayName = upperDisplayName,
                    universeColor = universeColor,
                    backgrounds = backgrounds,
                    modules = children,
                    hasPremiumSection = hasPremiumSection
                )
            }
        }
    }

    fun mapHomes(homes: Homes): List<HomeContent> {
        return homes.homes.map { mapHome(it) }
    }

    private fun HomeBackgrounds.mapSlots() =
        SimpleHomeBackgrounds(SimpleHomeBackground(phone.portraitImageUrl, phone.landscapeImageUrl),
            SimpleHomeBackground(tablet.portraitImageUrl, tablet.landscapeImageUrl))

    /**
     * Only what the entities can hold is kept: modules and the sub-categories module are dropped.
     * Backgrounds are read from each view's universe property and converted with mapSlots.
     */
    fun mapHomeEntities(homes: List<HomeContent>): List<HomeBase> =
        homes.map {content ->
            when(content){
                is HomeView -> with(content){
                    SimpleHome(
                        id = id,
                        displayName = displayName,
                        upperDisplayName = upperDisplayName,
                        universeColor = universeColor,
                        backgrounds = universe.mapSlots(),
                        hasPremiumSection = hasPremiumSection,
                        hasProductSubmodule = hasProductSubmodule
                    )
                }
                is SpecialHomeView -> with(content){
                    SimpleSpecialHome(
                        id = id,
                        displayName = displayName,
                        upperDisplayName = upperDisplayName,
                        universeColor = universeColor,
                        backgrounds = universe.mapSlots(),
                        hasPremiumSection = hasPremiumSection
                    )
                }
            }
        }
}
