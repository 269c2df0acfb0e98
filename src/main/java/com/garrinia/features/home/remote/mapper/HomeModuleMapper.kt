/*
 * Converts the GraphQL home and special-home module fragments into the domain HomeModule2 entries
 * shown on the home screen. Each incoming module is tested against a fixed order of known module
 * kinds, and the first cast that succeeds picks the mapper. Every mapper returns a list, which is
 * flattened into one result. Banner contents go to the injected banner mappers, redirects to
 * RedirectMapper and colors to PremiumMemberFragmentMapper. A group module expands into its header
 * followed by its submodules, and each submodule copies the parent's id and display name.
 */
package com.garrinia.features.home.remote.mapper

import android.annotation.SuppressLint
import com.garrinia.features.home.domain.model.BannerGroupModule
import com.garrinia.features.home.domain.model.BannerSection
import com.garrinia.features.home.domain.model.BannersModule
import com.garrinia.features.home.domain.model.Gradient
import com.garrinia.features.home.domain.model.GroupModule2 as GroupModuleModel
import com.garrinia.features.home.domain.model.HomeModule2
import com.garrinia.features.home.domain.model.PaginatedSectionModule
import com.garrinia.features.home.domain.model.Pagination
import com.garrinia.features.home.domain.model.PaginationProgress
import com.garrinia.features.home.domain.model.PaginationProgressStep
import com.garrinia.features.home.domain.model.PremiumBannerModule
import com.garrinia.features.home.domain.model.PremiumSectionModule
import com.garrinia.features.home.domain.model.SectionModule
import com.garrinia.features.home.domain.model.SectionType
import com.garrinia.features.home.domain.model.Submodule
import com.garrinia.features.home.remote.mapper.banner.BannerMapper
import com.garrinia.features.home.remote.mapper.banner.CategoryBannerMapper
import com.garrinia.features.home.remote.mapper.banner.HighlightBannerMapper
import com.garrinia.features.home.remote.mapper.banner.ProductBannerMapper
import com.garrinia.features.home.remote.mapper.banner.SaleBannerMapper
import com.garrinia.features.home.remote.mapper.banner.CategoryBannerMapper2
import com.garrinia.features.home.remote.mapper.banner.UniverseBannerMapper
import com.garrinia.features.premium.member.remote.mapper.PremiumMemberFragmentMapper
import com.garrinia.navigation.fragment.CarouselCategoryModule
import com.garrinia.navigation.fragment.GroupModule
import com.garrinia.navigation.fragment.HighlightBanner
import com.garrinia.navigation.fragment.HighlightModuleV2
import com.garrinia.navigation.fragment.HighlightSubModuleV2
import com.garrinia.navigation.fragment.Home
import com.garrinia.navigation.fragment.OneDayModule
import com.garrinia.navigation.fragment.ProductSubModuleV2
import com.garrinia.navigation.fragment.SalesSubModule
import com.garrinia.navigation.fragment.SectionBannerModule
import com.garrinia.navigation.fragment.SectionPaginatedBannerModuleV2
import com.garrinia.navigation.fragment.SpecialHome
import com.garrinia.navigation.fragment.TagCategoryModule
import com.garrinia.navigation.fragment.UniverseModule
import com.garrinia.navigation.fragment.UniverseSubModule
import com.garrinia.navigation.type.SaleType
import kotlin.random.Random
import timber.log.Timber

/**
 * Keeps no mutable state of its own. Apart from the random submodule ids, each result depends only
 * on the arguments and the injected mappers.
 */
class HomeModuleMapper(
    private val sectionBannerMapper: BannerMapper,
    private val salesBannerMapper: SaleBannerMapper,
    private val carouselCategoryBannerMapper: CategoryBannerMapper,
    private val tagCategoryBannerMapper: CategoryBannerMapper2,
    private val highlightBannerMapper: HighlightBannerMapper,
    private val universeBannerMapper: UniverseBannerMapper,
    private val productBannerMapper: ProductBannerMapper,
    private val redirectMapper: RedirectMapper
) {

    /**
     * flatMap lets each module add zero, one or several entries. For example, a section with 3
     * banners, an empty carousel and a group with 2 known submodules give 1 + 0 + 3 = 4 entries. A
     * null input list gives an empty list.
     */
    fun mapHomeItems(homeModules: List<Home.Module>?): List<HomeModule2> {
        return homeModules?.flatMap { homeModule ->
            mapHomeItem(homeModule.fragments())
        }.orEmpty()
    }

    /**
     * The elvis chain moves on only when a cast fails. Once a cast succeeds, its mapper returns a
     * non-null list, even an empty one, and the chain stops there. A section banner module with no
     * banners therefore yields nothing and is never tried as another kind. A null item, or one
     * matching no kind, gives emptyList.
     */
    fun mapHomeItem(item: Home.Module.ModuleFragments?): List<HomeModule2> {
        return (item?.sectionBannerModule() as? SectionBannerModule.AsSectionBannerModule)?.let {
            mapSectionBannerModule(it)
        } ?: (item?.oneDayModule() as? OneDayModule.AsOneDayModuleType)?.let {
            mapOneDayModule(it)
        } ?: (item?.carouselCategoryModule() as? CarouselCategoryModule.AsCategoriesModule)?.let {
            mapCarouselCategoryModule(it)
        } ?: (item?.tagCategoryModule() as? TagCategoryModule.AsTagCategoriesModule)?.let {
            mapTagCategoryModule(it)
        } ?: (item?.sectionPaginatedBannerModuleV2() as? SectionPaginatedBannerModuleV2.AsSectionPaginatedBannerModuleV2)?.let {
            mapSectionPaginatedBannerModule(it)
        } ?: (item?.highlightModuleV2() as? HighlightModuleV2.AsHighlightModuleV2)?.let {
            mapHighlightModule(it)
        } ?: (item?.groupModule() as? GroupModule.AsGroupModule)?.let {
            mapGroupModule(it)
        } ?: (item?.universeModule() as? UniverseModule.AsUniverseModule)?.let {
            mapUniverseModule(it)
        } ?: emptyList()
    }

    /**
     * Same flattening as mapHomeItems, but over special-home modules, whose fragments are read as
     * properties rather than through getter calls.
     */
    fun mapSpecialHomeModules(homeModules: List<SpecialHome.Module>?): List<HomeModule2> {
        return homeModules?.flatMap { homeModule ->
            mapSpecialHomeItem(homeModule.fragments)
        }.orEmpty()
    }

    /**
     * Only five module kinds are recognised here. Paginated, group and universe fragments fall
     * through to emptyList, even when present.
     */
    fun mapSpecialHomeItem(item: SpecialHome.Module.Fragments?): List<HomeModule2> {
        return (item?.sectionBannerModule as? SectionBannerModule.AsSectionBannerModule)?.let {
            mapSectionBannerModule(it)
        } ?: (item?.oneDayModule as? OneDayModule.AsOneDayModuleType)?.let {
            mapOneDayModule(it)
        } ?: (item?.carouselCategoryModule as? CarouselCategoryModule.AsCategoriesModule)?.let {
            mapCarouselCategoryModule(it)
        } ?: (item?.tagCategoryModule as? TagCategoryModule.AsTagCategoriesModule)?.let {
            mapTagCategoryModule(it)
        } ?: (item?.highlightModuleV2 as? HighlightModuleV2.AsHighlightModuleV2)?.let {
            mapHighlightModule(it)
        } ?: emptyList()
    }

    /**
     * Unlike the other module mappers, this one does not check its banners for emptiness, so it
     * always returns exactly one PremiumBannerModule.
     */
    fun mapUniverseModule(module: UniverseModule.AsUniverseModule): List<HomeModule2> {
        return listOf(PremiumBannerModule(
            id = module.id().toLong(),
            name = module.name(),
            displayName = module.displayName().orEmpty(),
            subtitle = module.subtitle().orEmpty(),
            colors = PremiumMemberFragmentMapper.INSTANCE.mapFragment(module.colors()?.fragments()?.moduleColors()),
            banners = universeBannerMapper.mapUniverseBanners(module.banners())
        ))
    }

    /**
     * A null or empty banner list returns an empty list, so no header is emitted without content.
     * A missing id becomes -1L, and missing texts become empty strings.
     */
    fun mapTagCategoryModule(module: TagCategoryModule.AsTagCategoriesModule): List<BannerSection> {
        return module.banners()?.takeUnless { it.isEmpty() }?.let {
            listOf(BannerSection(
                id = module.id()?.toLong() ?: -1L,
                displayName = module.displayName().orEmpty(),
                name = module.name().orEmpty(),
                banners = tagCategoryBannerMapper.mapCategoryBanners(it)
            ))
        }.orEmpty()
    }

    /**
     * The header action comes from the gradient and stays null unless both gradient colors are
     * present. Colors here are read from the colors() fragment field rather than moduleColors(),
     * unlike the sibling mappers.
     */
    fun mapHighlightModule(module: HighlightModuleV2.AsHighlightModuleV2): List<BannersModule> {
        return module.banners()?.takeUnless { it.isEmpty() }?.let {
            listOf(BannersModule(
                id = module.id()?.toLong() ?: -1L,
                displayName = module.displayName().orEmpty(),
                subtitle = module.subtitle().orEmpty(),
                name = module.name().orEmpty(),
                colors = PremiumMemberFragmentMapper.INSTANCE.mapFragment(module.colors()?.fragments()?.colors()),
                action = mapHighlightHeader(module.gradient()),
                banners = highlightBannerMapper.mapHighlightBanners(it)
            ))
        }.orEmpty()
    }

    /**
     * The same empty-banner rule applies here. isCurrent becomes areSalesOpened, and
     * hideOnSubNavigation defaults to false when absent. Banners are mapped by the sale banner
     * mapper.
     */
    fun mapOneDayModule(module: OneDayModule.AsOneDayModuleType): List<PremiumSectionModule> {
        return module.banners?.takeUnless { it.isEmpty() }?.let {
            listOf(PremiumSectionModule(
                id = module.id?.toLong() ?: -1L,
                displayName = module.displayName.orEmpty(),
                subtitle = module.subtitle.orEmpty(),
                name = module.name.orEmpty(),
                hideOnSubNavigation = module.hideOnSubNavigation ?: false,
                areSalesOpened = module.isCurrent ?: false,
                iconUrl = module.pictoUrl.orEmpty(),
                colors = PremiumMemberFragmentMapper.INSTANCE.mapFragment(module.colors?.fragments?.moduleColors()),
                banners = salesBannerMapper.mapSaleBanners(it)
            ))
        }.orEmpty()
    }

    /**
     * The group header is built first so every submodule can copy its id, display name and
     * sales-open flag. Submodules of unknown kinds map to null and are dropped, yet the header is
     * still kept. For example, 3 submodules with one unknown give [group, sub1, sub2]. A null or
     * empty submodule list gives an empty list with no header.
     */
    fun mapGroupModule(module: GroupModule.AsGroupModule): List<HomeModule2> {
        return module.subModules()?.takeUnless { it.isEmpty() }?.let { subModules ->
            val group = GroupModuleModel(
                id = module.id()?.toLong() ?: -1L,
                displayName = module.displayName().orEmpty(),
                subtitle = module.subtitle().orEmpty(),
                name = module.name().orEmpty(),
                areSalesOpened = module.isCurrent(),
                colors = PremiumMemberFragmentMapper.INSTANCE.mapFragment(module.colors()?.fragments()?.moduleColors())
            )
            // The header always comes before its submodules, in the server's submodule order.
            listOf(group) + subModules.mapNotNull { mapSubModule(it, group) }
        }.orEmpty()
    }

    /**
     * Carousel categories become one BannerGroupModule, or nothing when the banner list is null or
     * empty. A missing id becomes -1L.
     */
    fun mapCarouselCategoryModule(module: CarouselCategoryModule.AsCategoriesModule): List<BannerGroupModule> {
        return module.banners()?.takeUnless { it.isEmpty() }?.let {
            listOf(BannerGroupModule(
                id = module.id()?.toLong() ?: -1L,
                displayName = module.displayName().orEmpty(),
                name = module.name().orEmpty(),
                banners = carouselCategoryBannerMapper.mapCategoryBanners(it)
            ))
        }.orEmpty()
    }

    /**
     * Besides the usual empty-banner rule and the -1L id fallback, the section family is
     * translated. It may come out null when the server sends a value the schema does not list.
     */
    fun mapSectionBannerModule(module: SectionBannerModule.AsSectionBannerModule): List<SectionModule> {
        return module.banners()?.takeUnless { it.isEmpty() }?.let {
            listOf(SectionModule(
                id = module.id()?.toLong() ?: -1L,
                displayName = module.displayName().orEmpty(),
                subtitle = module.subtitle().orEmpty(),
                name = module.name().orEmpty(),
                hideOnSubNavigation = module.hideOnSubNavigation() ?: false,
                areSalesOpened = module.isCurrent() ?: false,
                iconUrl = module.pictoUrl().orEmpty(),
                colors = PremiumMemberFragmentMapper.INSTANCE.mapFragment(module.colors()?.fragments()?.moduleColors()),
                banners = sectionBannerMapper.mapSectionBanners(it),
                sectionFamily = mapSectionFamily(module.sectionFamily())
            ))
        }.orEmpty()
    }

    /**
     * ORDINARY, SOON and PREMIUM map one to one. `$UNKNOWN` is the generated enum's catch-all for
     * values outside the schema; it is logged at debug level and turns into null, so mapping of
     * the home continues.
     */
    @SuppressLint("BinaryOperationInTimber")
    fun mapSectionFamily(sectionFamily: SaleType): SectionType? {
        return when (sectionFamily) {
            SaleType.ORDINARY -> SectionType.ORDINARY
            SaleType.SOON -> SectionType.SOON
            SaleType.PREMIUM -> SectionType.PREMIUM
            SaleType.`$UNKNOWN` -> {
                Timber.d("Unknown SectionFamily value received in GraphQL query response. Please update the GraphQL navigation/schema.json to include new possible values.")
                null
            }
        }
    }

    /**
     * Works like mapSectionBannerModule but uses the paginated banner mapping and has no section
     * family. It adds pagination settings, and currentPage always starts at 0.
     */
    fun mapSectionPaginatedBannerModule(module: SectionPaginatedBannerModuleV2.AsSectionPaginatedBannerModuleV2): List<PaginatedSectionModule> {
        return module.banners?.takeUnless { it.isEmpty() }?.let {
            listOf(PaginatedSectionModule(
                id = module.id?.toLong() ?: -1L,
                displayName = module.displayName.orEmpty(),
                subtitle = module.subtitle.orEmpty(),
                name = module.name.orEmpty(),
                hideOnSubNavigation = module.hideOnSubNavigation ?: false,
                areSalesOpened = module.isCurrent ?: false,
                iconUrl = module.pictoUrl.orEmpty(),
                colors = PremiumMemberFragmentMapper.INSTANCE.mapFragment(module.colors?.fragments?.moduleColors),
                banners = sectionBannerMapper.mapPaginatedBanners(it),
                pagination = mapPagination(module.pagination),
                currentPage = 0
            ))
        }.orEmpty()
    }

    /**
     * A null pagination still produces a Pagination: zero items per page, no action text and no
     * progress steps. animateTransitionAbovePage starts at -1, which together with currentPage = 0 marks
     * that no page has been loaded yet.
     */
    fun mapPagination(pagination: SectionPaginatedBannerModuleV2.Pagination?): Pagination {
        // numberBannersPerPage is narrowed to Int. The progress steps keep the server's order.
        return Pagination(
            pageBannerMaxCount = (pagination?.numberBannersPerPage ?: 0).toInt(),
            expandButtonWording = pagination?.wordingLoadMoreButton ?: emptyList(),
            progress = PaginationProgress(
                steps = pagination?.progressBar?.let { mapBannerItems(it) }.orEmpty()
            ),
            animateTransitionAbovePage = -1
        )
    }

    /**
     * Each progress bar entry becomes one step, in the same order. Missing texts become empty
     * strings and a missing percentage becomes 0.0f; for example, a percentageValue of 0.5 gives
     * progress 0.5f.
     */
    fun mapBannerItems(banners: List<SectionPaginatedBannerModuleV2.ProgressBar2>): List<PaginationProgressStep> {
        return banners.map { banner ->
            PaginationProgressStep(
                lastPageText = banner.endReductionOfSalesText.orEmpty(),
                firstPartText = banner.firstPartText.orEmpty(),
                secondPartText = banner.secondPartText.orEmpty(),
                progress = banner.percentageValue?.toFloat() ?: 0.0f
            )
        }
    }

    /**
     * The fragment kinds are checked in a fixed order, and the first non-null, correctly typed
     * fragment wins. Each accessor is called twice, once for the check and once for the cast. When
     * nothing matches, the result is null, which mapGroupModule filters out.
     */
    fun mapSubModule(subModule: GroupModule.SubModule, parent: GroupModuleModel): Submodule? = with(subModule.fragments()) {
        when {
            highlightSubModuleV2() is HighlightSubModuleV2.AsHighlightSubModule ->
                mapHighlightSubModule(highlightSubModuleV2() as HighlightSubModuleV2.AsHighlightSubModule, parent)
            salesSubModule() is SalesSubModule.AsSalesSubModule ->
                mapSalesSubModule(salesSubModule() as SalesSubModule.AsSalesSubModule, parent)
            productSubModule() is ProductSubModuleV2.AsProductSubModuleV2 ->
                mapProductSubModule(productSubModule() as ProductSubModuleV2.AsProductSubModuleV2, parent)
            universeSubModule() is UniverseSubModule.AsUniverseSubModule ->
                mapUniverseSubModule(universeSubModule() as UniverseSubModule.AsUniverseSubModule, parent)
            else -> null
        }
    }

    /**
     * A null title is only logged; it becomes an empty string and the submodule is still returned.
     * The sales-open flag is taken from the parent group, not from the submodule.
     */
    @SuppressLint("BinaryOperationInTimber")
    fun mapHighlightSubModule(subModule: HighlightSubModuleV2.AsHighlightSubModule, parent: GroupModuleModel): Submodule.HighlightSubmodule {
        if (subModule.title == null) {
            Timber.d("Received HighlightSubModule with null title (in GroupModule ${parent.displayName}). Title is required for this submodule.")
        }
        return Submodule.HighlightSubmodule(
            id = nextRandomId(),
            parentGroupModuleId = parent.id,
            parentGroupModuleDisplayName = parent.displayName,
            title = subModule.title.orEmpty(),
            redirect = redirectMapper.mapRedirect(subModule.redirect?.fragments?.redirect),
            areSalesOpened = parent.areSalesOpened,
            banners = subModule.banners.orEmpty().mapNotNull { banner ->
                with(banner.fragments.highlightBanner) {
                    // A banner fragment that is not the concrete highlight banner type is skipped
                    // rather than aborting mapping of the whole home.
                    (this as? HighlightBanner.AsHighlightBanner)?.let { highlightBannerMapper.mapHighlightBanner(it) }
                }
            }
        )
    }

    /**
     * The ids come from Random rather than from server data. Mapping the same submodule twice
     * therefore gives different ids, and nothing should rely on them staying stable between calls.
     */
    fun nextRandomId(): Long {
        return Random.nextLong()
    }

    /**
     * Banners go through the section banner mapper one by one, and any null result is dropped. The
     * parent's sales-open flag is copied onto the submodule.
     */
    fun mapSalesSubModule(subModule: SalesSubModule.AsSalesSubModule, parent: GroupModuleModel): Submodule.ProductSubmodule {
        return Submodule.ProductSubmodule(
            id = nextRandomId(),
            parentGroupModuleId = parent.id,
            parentGroupModuleDisplayName = parent.displayName,
            title = subModule.title(),
            redirect = redirectMapper.mapRedirect(subModule.redirect()?.fragments()?.redirect()),
            areSalesOpened = parent.areSalesOpened,
            banners = subModule.banners().orEmpty().mapNotNull { banner ->
                with(banner.fragments().sectionBanner()) {
                    sectionBannerMapper.mapSectionBanner(this)
                }
            }
        )
    }

    /**
     * Unlike the highlight and sales submodules, this one carries no sales-open flag. Its redirect
     * is read from redirectNotNull with no null fallback, and banners are mapped by the product
     * banner mapper.
     */
    fun mapProductSubModule(subModule: ProductSubModuleV2.AsProductSubModuleV2, parent: GroupModuleModel): Submodule.BannerSubmodule {
        return Submodule.BannerSubmodule(
            id = nextRandomId(),
            parentGroupModuleId = parent.id,
            parentGroupModuleDisplayName = parent.displayName,
            title = subModule.title,
            redirect = redirectMapper.mapRedirect(subModule.redirectNotNull.fragments.redirect),
            banners = subModule.banners.orEmpty().mapNotNull { banner ->
                productBannerMapper.mapProductBanner(banner)
            }
        )
    }

    /**
     * Colors come from the submodule's own colors fragment, not from the parent group. Banners go
     * through the universe banner mapper, with null results dropped.
     */
    fun mapUniverseSubModule(subModule: UniverseSubModule.AsUniverseSubModule, parent: GroupModuleModel): Submodule.PremiumSubmodule {
        return Submodule.PremiumSubmodule(
            id = nextRandomId(),
            parentGroupModuleId = parent.id,
            parentGroupModuleDisplayName = parent.displayName,
            title = subModule.title(),
            redirect = redirectMapper.mapRedirect(subModule.redirect()?.fragments()?.redirect()),
            banners = subModule.banners().orEmpty().mapNotNull { banner ->
                universeBannerMapper.mapUniverseBanner(banner)
            },
            colors = PremiumMemberFragmentMapper.INSTANCE.mapFragment(subModule.colors()?.fragments()?.moduleColors())
        )
    }

    /**
     * Both colors must be non-null and non-empty. For example, start "#FF0000" with end "" gives
     * null, and so does a null gradient.
     */
    fun mapHighlightHeader(gradient: HighlightModuleV2.Gradient?): Gradient? {
        val start = gradient?.start()
        val end = gradient?.end()
        return if (start.isNullOrEmpty() || end.isNullOrEmpty()) {
            null
        } else Gradient(start, end)
    }
}
