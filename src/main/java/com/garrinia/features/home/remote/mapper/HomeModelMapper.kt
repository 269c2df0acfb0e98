package com.garrinia.features.home.remote.mapper

import com.garrinia.core.utils.ColorUtils.parseColorOrNull
import com.garrinia.features.home.domain.model.Home2
import com.garrinia.features.home.domain.model.HomeBackground
import com.garrinia.features.home.domain.model.HomeBackgrounds
import com.garrinia.features.home.domain.model.HomeModule
import com.garrinia.features.home.domain.model.HomeModule2
import com.garrinia.features.home.domain.model.Homes
import com.garrinia.features.home.domain.model.NamedItem
import com.garrinia.features.home.domain.model.SpecialHome2
import com.garrinia.features.home.domain.model.hasBannerModule
import com.garrinia.features.home.domain.model.hasPremiumModule
import com.garrinia.navigation.fragment.BackgroundTheme
import com.garrinia.navigation.fragment.Home
import com.garrinia.navigation.fragment.HomeWithoutModules
import com.garrinia.navigation.fragment.SpecialHome
import com.garrinia.navigation.query.HomesQuery
import com.garrinia.navigation.type.SaleType

class HomeModelMapper(
    private val moduleMapper: HomeModuleMapper,
) {

    /**
     * The defaults only apply to omitted arguments; an explicit null id still becomes -1 through
     * the elvis below, and null names become "".
     */
    fun toHomeModel(
        homeId: Long? = -1L,
        displayName: String? = "",
        upperDisplayName: String?,
        universeColor: Int? = null,
        modules: List<HomeModule2> = emptyList(),
        subCategories: List<Home.SubNavModule>? = emptyList(),
        backgroundTheme: BackgroundTheme? = null,
        hasPremiumSection: Boolean,
        hasProductSubmodule: Boolean,
    ) = Home2(
        id = homeId ?: -1L,
        displayName = displayName.orEmpty(),
        upperDisplayName = upperDisplayName.orEmpty(),
        universeColor = universeColor,
        backgrounds = toNavigationTarget(backgroundTheme),
        modules = modules,
        subCategories = toSubNavModules(subCategories),
        hasPremiumSection = hasPremiumSection,
        hasProductSubmodule = hasProductSubmodule,
    )

    fun toSimpleHome(
        homeId: Long? = -1L,
        displayName: String? = "",
        upperDisplayName: String?,
        universeColor: Int?,
        modules: List<HomeModule2> = emptyList(),
        backgroundTheme: BackgroundTheme? = null,
        hasPremiumSection: Boolean,
    ) = SpecialHome2(
        id = homeId ?: -1L,
        displayName = displayName.orEmpty(),
        upperDisplayName = upperDisplayName.orEmpty(),
        universeColor = universeColor,
        backgrounds = toNavigationTarget(backgroundTheme),
        modules = modules,
        hasPremiumSection = hasPremiumSection,
    )

    /**
     * A null theme, or a missing device entry, yields empty strings for both orientations, so the
     * backgrounds object is always fully populated.
     */
    fun toNavigationTarget(backgroundTheme: BackgroundTheme?) = HomeBackgrounds(
        phone = toPrimaryLink(backgroundTheme?.mobile),
        tablet = toSecondaryLink(backgroundTheme?.tablet),
    )

    fun toPrimaryLink(mobile: BackgroundTheme.Mobile?) = HomeBackground(
        portraitImageUrl = mobile?.portrait ?: "",
        landscapeImageUrl = mobile?.landscape ?: "",
    )

    fun toSecondaryLink(tablet: BackgroundTheme.Tablet?) = HomeBackground(
        portraitImageUrl = tablet?.portrait ?: "",
        landscapeImageUrl = tablet?.landscape ?: "",
    )

    /**
     * A missing item id becomes -1 and a missing name becomes "".
     */
    fun toModuleItem(item: Home.Item) = NamedItem(
        id = item.id?.toInt() ?: -1,
        name = item.name.orEmpty()
    )

    /**
     * The Home argument is checked first, so when both are usable the special home is ignored.
     * Null is returned when neither is of the As type.
     */
    fun toDomainHome(home: Home?, specialHome: SpecialHome?): HomeModule? = when {
        home is Home.AsHome -> toHome(home = home)
        specialHome is SpecialHome.AsSpecialHome -> toSpecialHome(specialHome = specialHome)
        else -> null
    }

    fun toDomainHomeWithoutModules(modules: HomeWithoutModules): HomeModule? = when (modules) {
        is HomeWithoutModules.AsHome -> {
            // True only if some section banner module has the PREMIUM sale family. A null module
            // list gives null from find, so the flag is false.
            val containsSection =
                modules.modules?.filterIsInstance<HomeWithoutModules.AsSectionBannerModule>()
                    ?.find { it.sectionFamily == SaleType.PREMIUM } != null
            // True when any submodule of any group module is a ProductSubModuleV2. A group with
            // null submodules counts as empty, and a null module list falls back to false.
            val containsTicketVbi =
                modules.modules?.filterIsInstance<HomeWithoutModules.AsGroupModule>()
                    ?.flatMap { it.subModules.orEmpty() }
                    ?.any { it is HomeWithoutModules.AsProductSubModuleV2 }
                    ?: false

            // No modules or sub-navigation are passed here, so the defaults leave both lists empty
            // for this light mapping.
            toHomeModel(
                homeId = modules.id?.toLong(),
                displayName = modules.displayName,
                upperDisplayName = modules.upperDisplayName,
                universeColor = parseColorOrNull(modules.universeColor),
                backgroundTheme = modules.backgroundTheme
                    ?.fragments
                    ?.backgroundTheme,
                hasPremiumSection = containsSection,
                hasProductSubmodule = containsTicketVbi
            )
        }

        is HomeWithoutModules.AsSpecialHome -> {
            // In this path a special home always gets hasPremiumSection false, because its modules
            // are not inspected.
            toSimpleHome(
                homeId = modules.id?.toLong(),
                displayName = modules.displayName,
                upperDisplayName = modules.upperDisplayName,
                universeColor = parseColorOrNull(modules.universeColor),
                backgroundTheme = modules.backgroundTheme
                    ?.fragments
                    ?.backgroundTheme,
                hasPremiumSection = false,
            )
        }

        else -> null
    }

    fun toHome(home: Home.AsHome?): Home2? {
        // A null input returns null before any module mapping is done.
        home ?: return null
        // The mapped module list is used twice: it is stored on the home, and it is also the
        // source for both flags passed at the end.
        val modules = moduleMapper.mapHomeItems(home.modules)
        return toHomeModel(
            home.id?.toLong(),
            home.displayName,
            home.upperDisplayName,
            parseColorOrNull(home.universeColor),
            modules,
            home.subNavModules,
            home.backgroundTheme
                ?.fragments
                ?.backgroundTheme,
            modules.hasPremiumModule(),
            modules.hasBannerModule()
        )
    }

    fun toHomeCollection(list: List<HomesQuery.Home>?): Homes {
        // A null query list returns an empty Homes at once. Otherwise each entry is unwrapped to
        // its HomeWithoutModules fragment.
        val modules = list?.map { fragment -> fragment.fragments.homeWithoutModules }
            ?: return Homes(listOf())
        return Homes(
            homes = toDomainHomes(modules)
        )
    }

    /**
     * Fragments that are neither AsHome nor AsSpecialHome map to null and are dropped, so the
     * result can be shorter than the input. For example, three fragments with one unknown type
     * give two homes.
     */
    fun toDomainHomes(list: List<HomeWithoutModules>?) = list
        ?.mapNotNull { toDomainHomeWithoutModules(it) }
        ?: listOf()

    fun toSpecialHome(specialHome: SpecialHome.AsSpecialHome?): SpecialHome2? {
        specialHome ?: return null
        val modules = moduleMapper.mapSpecialHomeModules(specialHome.modules)
        return toSimpleHome(
            specialHome.id?.toLong(),
            specialHome.displayName,
            specialHome.upperDisplayName,
            parseColorOrNull(specialHome.universeColor),
            modules,
            specialHome.backgroundTheme
                ?.fragments
                ?.backgroundTheme,
            modules.hasPremiumModule()
        )
    }

    /**
     * Only the first sub-navigation category module is used, and any later ones are ignored. A
     * null list, or a list with no such module, gives an empty list.
     */
    fun toSubNavModules(list: List<Home.SubNavModule>?): List<NamedItem> {
        return list?.filterIsInstance<Home.AsSubNavCategoryModule>()
            ?.firstOrNull()
            ?.items
            ?.map { toModuleItem(it) }
            ?: emptyList()
    }
}
