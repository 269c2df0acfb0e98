/*
 * Converts home-screen modules between domain models and ModuleTable rows, in both directions.
 * Writing goes through toModuleTables: it drops DeepLinkModule items and sends each remaining
 * module, by its Kotlin type, to a to…Table method. That method stamps a numeric template code and
 * copies display, color, pagination and redirect fields into flat columns, while BannerMapper
 * builds the banner rows. Reading goes through toModules, which dispatches each row on that
 * template code to a matching to…Module method. The codes written and read must stay paired, for
 * example 0 with SectionModule and 11 with PremiumSubmodule. Submodule rows also need the whole
 * HomeTable so the display name of their parent group can be looked up.
 */
package com.garrinia.features.home.database.mapper

import com.garrinia.features.home.domain.model.BannerGroup
import com.garrinia.features.home.domain.model.BannerGroupModule
import com.garrinia.features.home.domain.model.BannerSection
import com.garrinia.features.home.domain.model.BannersModule
import com.garrinia.features.home.domain.model.DeepLinkModule
import com.garrinia.features.home.domain.model.Gradient
import com.garrinia.features.home.domain.model.GroupModule2
import com.garrinia.features.home.domain.model.HomeModule2
import com.garrinia.features.home.domain.model.PaginatedSectionModule
import com.garrinia.features.home.domain.model.Pagination
import com.garrinia.features.home.domain.model.PaginationProgress
import com.garrinia.features.home.domain.model.PremiumBannerModule
import com.garrinia.features.home.domain.model.PremiumSectionModule
import com.garrinia.features.home.domain.model.SectionModule
import com.garrinia.features.home.domain.model.Submodule.BannerSubmodule
import com.garrinia.features.home.domain.model.Submodule.HighlightSubmodule
import com.garrinia.features.home.domain.model.Submodule.PremiumSubmodule
import com.garrinia.features.home.domain.model.Submodule.ProductSubmodule
import com.garrinia.features.premium.member.model.MemberColor
import com.garrinia.features.premium.member.model.MemberColors
import com.garrinia.model.home.HomeTable
import com.garrinia.model.home.ModuleTable
import timber.log.Timber

/**
 * Holds no state of its own; banner rows are built and read back by BannerMapper, and redirects
 * are encoded and decoded by RedirectMapper.
 */
class ModuleTableMapper(
    private val bannerMapper: BannerMapper,
    private val redirectMapper: RedirectMapper
) {
    /**
     * Stores a SectionModule under template 0, the code that toModule reads back through
     * toSectionModule. Mobile and tablet colors are flattened into four separate columns.
     */
    fun toSectionTable(module: SectionModule, categoryId: Long) = ModuleTable(
        id = module.id,
        homeId = categoryId,
        template = 0,
        displayName = module.displayName,
        name = module.name,
        subtitle = module.subtitle,
        hideOnSubNavigation = module.hideOnSubNavigation,
        areSalesOpened = module.areSalesOpened,
        pictoUrl = module.iconUrl,
        sectionFamily = module.sectionFamily,
        phoneBackgroundColor = module.colors.mobile.background,
        phoneTextColor = module.colors.mobile.text,
        tabletBackgroundColor = module.colors.tablet.background,
        tabletTextColor = module.colors.tablet.text,
    ).apply {
        // Banners are attached after construction, keyed by both the module id and the category id
        // passed in.
        banners = bannerMapper.toBannerTables(module.items, module.id, categoryId)
    }

    /**
     * Both BannerGroup forms share this method; toTemplate picks 2 for BannerGroupModule and 3
     * otherwise, so reading back yields either a BannerGroupModule or a BannerSection.
     */
    fun toCarouselTable(group: BannerGroup, categoryId: Long) = ModuleTable(
        id = group.id,
        homeId = categoryId,
        template = group.toTemplate(),
        displayName = group.displayName,
        name = group.name,
    ).apply {
        banners = bannerMapper.toBannerTables(group.items, group.id, categoryId)
    }

    /**
     * Template 6 rows are the groups that submodules point to by parentModuleId. No banners are
     * attached here, and toSaleModule reads none back.
     */
    fun toSaleTable(module: GroupModule2, categoryId: Long) = ModuleTable(
        id = module.id,
        homeId = categoryId,
        template = 6,
        displayName = module.displayName,
        subtitle = module.subtitle,
        name = module.name,
        areSalesOpened = module.areSalesOpened,
        phoneBackgroundColor = module.colors.mobile.background,
        phoneTextColor = module.colors.mobile.text,
        tabletBackgroundColor = module.colors.tablet.background,
        tabletTextColor = module.colors.tablet.text
    )

    /**
     * Gradient colors come from the optional action. When action is null, both gradient columns
     * are null, and toGradientModule then restores no Gradient.
     */
    fun toGradientTable(module: BannersModule, categoryId: Long) = ModuleTable(
        id = module.id,
        homeId = categoryId,
        template = 5,
        displayName = module.displayName,
        subtitle = module.subtitle,
        name = module.name,
        phoneBackgroundColor = module.colors.mobile.background,
        phoneTextColor = module.colors.mobile.text,
        tabletBackgroundColor = module.colors.tablet.background,
        tabletTextColor = module.colors.tablet.text,
        gradientStartColor = module.action?.startColor,
        gradientEndColor = module.action?.endColor,
    ).apply {
        banners = bannerMapper.toBannerTables(module.items, module.id, categoryId)
    }

    /**
     * Stores a PremiumSectionModule under template 1, keeping the icon URL in the pictoUrl column.
     */
    fun toPictoTable(module: PremiumSectionModule, categoryId: Long) = ModuleTable(
        id = module.id,
        homeId = categoryId,
        template = 1,
        displayName = module.displayName,
        subtitle = module.subtitle,
        name = module.name,
        hideOnSubNavigation = module.hideOnSubNavigation,
        areSalesOpened = module.areSalesOpened,
        pictoUrl = module.iconUrl,
        phoneBackgroundColor = module.colors.mobile.background,
        phoneTextColor = module.colors.mobile.text,
        tabletBackgroundColor = module.colors.tablet.background,
        tabletTextColor = module.colors.tablet.text,
    ).apply {
        banners = bannerMapper.toBannerTables(module.items, module.id, categoryId)
    }

    /**
     * Template 4 also stores pagination state. The expand-button wording is copied into a List,
     * and the current page is kept in its own column.
     */
    fun toPaginatedTable(module: PaginatedSectionModule, categoryId: Long) = ModuleTable(
        id = module.id,
        homeId = categoryId,
        template = 4,
        displayName = module.displayName,
        subtitle = module.subtitle,
        name = module.name,
        hideOnSubNavigation = module.hideOnSubNavigation,
        areSalesOpened = module.areSalesOpened,
        pictoUrl = module.iconUrl,
        paginationPageBannerMaxCount = module.pagination.pageBannerMaxCount,
        paginationExpandButtonWording = module.pagination.expandButtonWording.toList(),
        paginationCurrentPage = module.currentPage,
        paginationProgress = module.pagination.progress,
        phoneBackgroundColor = module.colors.mobile.background,
        phoneTextColor = module.colors.mobile.text,
        tabletBackgroundColor = module.colors.tablet.background,
        tabletTextColor = module.colors.tablet.text,
    ).apply {
        banners = bannerMapper.toBannerTables(module.items, module.id, categoryId)
    }

    /**
     * Submodule rows store the redirect as a type code from RedirectMapper plus its url and label,
     * and keep parentGroupModuleId so the parent's display name can be resolved on read.
     */
    fun toHighlightSubmoduleTable(submodule: HighlightSubmodule, categoryId: Long) = ModuleTable(
        id = submodule.id,
        homeId = categoryId,
        template = 7,
        displayName = submodule.title,
        areSalesOpened = submodule.areSalesOpened,
        redirectType = redirectMapper.toRedirectType(submodule.redirect),
        redirectLink = submodule.redirect.url,
        redirectText = submodule.redirect.label,
        parentModuleId = submodule.parentGroupModuleId,
    ).apply {
        // This is the only call here that passes a fourth argument, false, to toBannerTables.
        banners = bannerMapper.toBannerTables(submodule.items, submodule.id, categoryId, false)
    }

    /**
     * A ProductSubmodule is stored under template 8, and toSalesSubmodule turns it back into a
     * ProductSubmodule.
     */
    fun toSalesSubmoduleTable(submodule: ProductSubmodule, categoryId: Long) = ModuleTable(
        id = submodule.id,
        homeId = categoryId,
        template = 8,
        displayName = submodule.title.orEmpty().orEmpty(),
        areSalesOpened = submodule.areSalesOpened,
        redirectType = redirectMapper.toRedirectType(submodule.redirect),
        redirectLink = submodule.redirect.url,
        redirectText = submodule.redirect.label,
        parentModuleId = submodule.parentGroupModuleId,
    ).apply {
        banners = bannerMapper.toBannerTables(submodule.items, submodule.id, categoryId)
    }

    /**
     * A BannerSubmodule is stored under template 9, and toProductSubmodule turns it back into a
     * BannerSubmodule. Unlike templates 7 and 8, no areSalesOpened value is written.
     */
    fun toProductSubmoduleTable(submodule: BannerSubmodule, categoryId: Long) = ModuleTable(
        id = submodule.id,
        homeId = categoryId,
        template = 9,
        displayName = submodule.title.orEmpty().orEmpty(),
        redirectType = redirectMapper.toRedirectType(submodule.redirect),
        redirectLink = submodule.redirect.url,
        redirectText = submodule.redirect.label,
        parentModuleId = submodule.parentGroupModuleId,
    ).apply {
        banners = bannerMapper.toBannerTables(submodule.items, submodule.id, categoryId)
    }

    /**
     * Template 11 is the only submodule form that also stores the four color columns.
     */
    fun toUniverseSubmoduleTable(submodule: PremiumSubmodule, categoryId: Long) = ModuleTable(
        id = submodule.id,
        homeId = categoryId,
        template = 11,
        displayName = submodule.title.orEmpty().orEmpty(),
        redirectType = redirectMapper.toRedirectType(submodule.redirect),
        redirectLink = submodule.redirect.url,
        redirectText = submodule.redirect.label,
        parentModuleId = submodule.parentGroupModuleId,
        phoneBackgroundColor = submodule.colors.mobile.background,
        phoneTextColor = submodule.colors.mobile.text,
        tabletBackgroundColor = submodule.colors.tablet.background,
        tabletTextColor = submodule.colors.tablet.text,
    ).apply {
        banners = bannerMapper.toBannerTables(submodule.items, submodule.id, categoryId)
    }

    /**
     * A PremiumBannerModule is stored under template 10; its banners are read back with
     * toUniverseBanners.
     */
    fun toProductListTable(module: PremiumBannerModule, categoryId: Long) = ModuleTable(
        id = module.id,
        homeId = categoryId,
        template = 10,
        displayName = module.displayName,
        subtitle = module.subtitle,
        name = module.name,
        phoneBackgroundColor = module.colors.mobile.background,
        phoneTextColor = module.colors.mobile.text,
        tabletBackgroundColor = module.colors.tablet.background,
        tabletTextColor = module.colors.tablet.text,
    ).apply {
        banners = bannerMapper.toBannerTables(module.items, module.id, categoryId)
    }

    /**
     * The first matching branch wins, so if one of these types extends another, branch order
     * decides which template is written. Any other HomeModule2 subtype is logged and yields null.
     */
    fun toModuleTable(module: HomeModule2, categoryId: Long): ModuleTable? = when (module) {
        is SectionModule -> toSectionTable(module, categoryId)
        is PremiumSectionModule -> toPictoTable(module, categoryId)
        is BannerGroup -> toCarouselTable(module, categoryId)
        is PaginatedSectionModule -> toPaginatedTable(module, categoryId)
        is BannersModule -> toGradientTable(module, categoryId)
        is GroupModule2 -> toSaleTable(module, categoryId)
        is PremiumBannerModule -> toProductListTable(module, categoryId)
        is HighlightSubmodule -> toHighlightSubmoduleTable(module, categoryId)
        is ProductSubmodule -> toSalesSubmoduleTable(module, categoryId)
        is BannerSubmodule -> toProductSubmoduleTable(module, categoryId)
        is PremiumSubmodule -> toUniverseSubmoduleTable(module, categoryId)
        else -> {
            Timber.d("Unknown Module in ModuleTableMapper.mapToModuleTable: $module")
            null
        }
    }

    /**
     * Modules that toModuleTable cannot map are dropped as well, so the result can be shorter than
     * the input.
     */
    fun toModuleTables(modules: List<HomeModule2>, categoryId: Long): List<ModuleTable> {
        // Deep link modules are not stored
        val filteredSubmodules = modules.filterNot {
            it is DeepLinkModule
        }
        // mapNotNull discards the null returned for unknown module types, which keeps the list
        // free of nulls.
        return filteredSubmodules.mapNotNull { toModuleTable(it, categoryId) }
    }

    /**
     * Inverse of toSectionTable; the four color columns are regrouped into MemberColors.
     */
    fun toSectionModule(table: ModuleTable) =
        SectionModule(
            id = table.id,
            displayName = table.displayName,
            subtitle = table.subtitle,
            name = table.name,
            hideOnSubNavigation = table.hideOnSubNavigation,
            areSalesOpened = table.areSalesOpened,
            iconUrl = table.pictoUrl,
            colors = table.toResponsiveColors(),
            banners = bannerMapper.toDomainBanners(table.banners),
            sectionFamily = table.sectionFamily
        )

    /**
     * Template 2 rows become BannerGroupModule with placeholder banners, and template 3 rows
     * become BannerSection with label banners, so the two BannerGroup forms come back distinct.
     */
    fun toCarouselModule(table: ModuleTable) =
        BannerGroupModule(
            id = table.id,
            displayName = table.displayName,
            name = table.name,
            banners = bannerMapper.toPlaceholderBanners(table.banners),
        )

    fun toTitledBannerModule(table: ModuleTable) =
        BannerSection(
            id = table.id,
            displayName = table.displayName,
            name = table.name,
            banners = bannerMapper.toLabelBanners(table.banners),
        )

    /**
     * No banners are rebuilt, because toSaleTable never stored any.
     */
    fun toSaleModule(table: ModuleTable) =
        GroupModule2(
            id = table.id,
            displayName = table.displayName,
            subtitle = table.subtitle,
            name = table.name,
            areSalesOpened = table.areSalesOpened,
            colors = table.toResponsiveColors(),
        )

    /**
     * action is null unless both gradient columns hold non-empty text; see toGradientColors.
     */
    fun toGradientModule(table: ModuleTable) =
        BannersModule(
            id = table.id,
            displayName = table.displayName,
            subtitle = table.subtitle,
            name = table.name,
            colors = table.toResponsiveColors(),
            action = table.toGradientColors(),
            banners = bannerMapper.toDescribedBanners(table.banners),
        )

    fun toPictoModule(table: ModuleTable) =
        PremiumSectionModule(
            id = table.id,
            displayName = table.displayName,
            subtitle = table.subtitle,
            name = table.name,
            hideOnSubNavigation = table.hideOnSubNavigation,
            areSalesOpened = table.areSalesOpened,
            iconUrl = table.pictoUrl,
            colors = table.toResponsiveColors(),
            banners = bannerMapper.toCatalogBanners(table.banners),
        )

    /**
     * progress falls back to an empty PaginationProgress when the column is null.
     * animateTransitionAbovePage is seeded from the stored current page, so a row saved on page 3
     * animates above page 3.
     */
    fun toPaginatedModule(table: ModuleTable) =
        PaginatedSectionModule(
            id = table.id,
            displayName = table.displayName,
            subtitle = table.subtitle,
            name = table.name,
            hideOnSubNavigation = table.hideOnSubNavigation,
            areSalesOpened = table.areSalesOpened,
            iconUrl = table.pictoUrl,
            currentPage = table.paginationCurrentPage,
            pagination = Pagination(
                pageBannerMaxCount = table.paginationPageBannerMaxCount,
                expandButtonWording = table.paginationExpandButtonWording,
                progress = table.paginationProgress ?: PaginationProgress(emptyList()),
                animateTransitionAbovePage = table.paginationCurrentPage,
            ),
            colors = table.toResponsiveColors(),
            banners = bannerMapper.toDomainBanners(table.banners),
        )

    /**
     * Throws IllegalArgumentException if this row's template is not listed in
     * ModuleTable.SUB_MODULES. RedirectMapper.toRedirect also throws on an unknown redirect type.
     */
    fun toHighlightSubmodule(table: ModuleTable, homeTable: HomeTable) =
        HighlightSubmodule(
            id = table.id,
            parentGroupModuleId = table.parentModuleId,
            parentGroupModuleDisplayName = table.findParentGroupDisplayName(homeTable),
            title = table.displayName,
            redirect = redirectMapper.toRedirect(table.redirectType, table.redirectLink, table.redirectText),
            banners = bannerMapper.toDescribedBanners(table.banners),
            areSalesOpened = table.areSalesOpened,
        )

    fun toSalesSubmodule(table: ModuleTable, homeTable: HomeTable) =
        ProductSubmodule(
            id = table.id,
            parentGroupModuleId = table.parentModuleId,
            parentGroupModuleDisplayName = table.findParentGroupDisplayName(homeTable),
            title = table.displayName,
            redirect = redirectMapper.toRedirect(table.redirectType, table.redirectLink, table.redirectText),
            banners = bannerMapper.toDomainBanners(table.banners),
            areSalesOpened = table.areSalesOpened,
        )

    /**
     * The stored title is passed through without the orEmpty fallback that was applied when
     * writing.
     */
    fun toProductSubmodule(table: ModuleTable, homeTable: HomeTable) =
        BannerSubmodule(
            id = table.id,
            parentGroupModuleId = table.parentModuleId,
            parentGroupModuleDisplayName = table.findParentGroupDisplayName(homeTable),
            title = table.displayName,
            redirect = redirectMapper.toRedirect(table.redirectType, table.redirectLink, table.redirectText),
            banners = bannerMapper.toProductBanners(table.banners),
        )

    fun toUniverseSubmodule(table: ModuleTable, homeTable: HomeTable) =
        PremiumSubmodule(
            id = table.id,
            parentGroupModuleId = table.parentModuleId,
            parentGroupModuleDisplayName = table.findParentGroupDisplayName(homeTable),
            title = table.displayName,
            redirect = redirectMapper.toRedirect(table.redirectType, table.redirectLink, table.redirectText),
            banners = bannerMapper.toUniverseBanners(table.banners),
            colors = table.toResponsiveColors()
        )

    /**
     * Inverse of toProductListTable; banners and colors are rebuilt from the row alone, with no
     * HomeTable lookup.
     */
    fun toProductListModule(table: ModuleTable) =
        PremiumBannerModule(
            id = table.id,
            name = table.name,
            displayName = table.displayName,
            subtitle = table.subtitle,
            colors = table.toResponsiveColors(),
            banners = bannerMapper.toUniverseBanners(table.banners),
        )

    // Dispatches on the template id stored in ModuleTable.template
    fun toModule(table: ModuleTable, homeTable: HomeTable): HomeModule2? = when (table.template) {
        // Each code here must match the template written by the corresponding to…Table method;
        // changing one side alone makes rows load as the wrong type or be dropped.
        0 -> toSectionModule(table)
        1 -> toPictoModule(table)
        2 -> toCarouselModule(table)
        3 -> toTitledBannerModule(table)
        4 -> toPaginatedModule(table)
        5 -> toGradientModule(table)
        6 -> toSaleModule(table)
        // Templates 7, 8, 9 and 11 receive homeTable so they can find their parent group among the
        // other rows.
        7 -> toHighlightSubmodule(table, homeTable)
        8 -> toSalesSubmodule(table, homeTable)
        9 -> toProductSubmodule(table, homeTable)
        10 -> toProductListModule(table)
        11 -> toUniverseSubmodule(table, homeTable)
        else -> {
            // Unknown codes are logged and return null rather than throwing, so toModules skips
            // them.
            Timber.d("Unknown ModuleTable template ${table.template} in ModuleTableMapper.mapToModule: $table")
            null
        }
    }

    /**
     * A null modules list yields an empty list, and rows whose template is unknown are left out.
     */
    fun toModules(homeTable: HomeTable) = homeTable.modules?.mapNotNull {
        toModule(it, homeTable)
    } ?: emptyList()

    /**
     * BannerGroupModule maps to 2; every other BannerGroup, such as BannerSection, maps to 3.
     */
    private fun BannerGroup.toTemplate(): Int = when (this) {
        is BannerGroupModule -> 2
        else -> 3
    }

    private fun ModuleTable.findParentGroupDisplayName(homeTable: HomeTable): String {
        // Only submodule templates may be resolved against a parent; any other template makes this
        // throw IllegalArgumentException.
        return if (ModuleTable.SUB_MODULES.contains(template).not()) {
            throw IllegalArgumentException(
                "ModuleTableMapper parentGroupModuleDisplayName can only be called with ModuleTables of type HIGHLIGHT_SUBMODULE, SALES_SUBMODULE, PRODUCT_SUBMODULE or UNIVERSE_SUBMODULE"
            )
        } else {
            // Parents are searched only among template 6 rows, those written by toSaleTable. If
            // modules is null or no row with that id exists, the result falls back to the fixed
            // string "stub".
            return homeTable
                .modules
                ?.filter { table -> table.template == 6 }
                ?.find { table -> table.id == parentModuleId }
                ?.displayName ?: "stub"
        }
    }

    /**
     * Regroups the four flat color columns into mobile and tablet MemberColor pairs.
     */
    private fun ModuleTable.toResponsiveColors(): MemberColors = MemberColors(
        mobile = MemberColor(text = phoneTextColor, background = phoneBackgroundColor),
        tablet = MemberColor(text = tabletTextColor, background = tabletBackgroundColor),
    )

    /**
     * Returns a Gradient only when both colors are set. With a start color set and an empty end
     * color, isNullOrEmpty is true, so the result is null.
     */
    private fun ModuleTable.toGradientColors(): Gradient? {
        // The properties are copied into locals so the non-null check smart-casts them to String
        // for the Gradient constructor.
        val startColor = gradientStartColor
        val endColor = gradientEndColor
        return if (startColor.isNullOrEmpty() || endColor.isNullOrEmpty()) {
            null
        } else {
            Gradient(startColor = startColor, endColor = endColor)
        }
    }
}
