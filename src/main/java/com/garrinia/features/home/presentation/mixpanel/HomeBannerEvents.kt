/*
 * Chooses and builds the tracking event for a clicked home banner, and supplies helpers that name
 * the page, classify a link and find the position of a module, submodule or banner.
 * createBannerEvent unpacks a HomeContent into page name, module list and displayed items, and
 * buildBannerEvent then dispatches on the banner's type. The position helpers all rely on
 * indexOfFirst, so an item that is not found gives -1 rather than an error.
 */
package com.garrinia.features.home.presentation.mixpanel

import android.net.Uri
import com.garrinia.features.deeplink.DeepLinkUri
import com.garrinia.features.home.domain.mixpanel.MixpanelEvent
import com.garrinia.features.home.presentation.model.CampaignBannerView
import com.garrinia.features.home.presentation.model.CountdownBannerView
import com.garrinia.features.home.presentation.model.HighlightBannerView
import com.garrinia.features.home.presentation.model.HomeContent
import com.garrinia.features.home.presentation.model.HomeModuleItem
import com.garrinia.features.home.presentation.model.ModuleView
import com.garrinia.features.home.presentation.model.ProductBannerView
import com.garrinia.features.home.presentation.model.SaleBannerView
import com.garrinia.features.home.presentation.model.SplitBannerView
import com.garrinia.features.home.presentation.model.SubmoduleView
import com.garrinia.features.home.presentation.model.SubmoduleView.HighlightSubmoduleView
import com.garrinia.features.home.presentation.model.SubmoduleView.ProductSubmoduleView
import com.garrinia.features.home.presentation.model.SubmoduleView.UniverseSubmoduleView
import com.garrinia.features.home.presentation.model.UniverseBannerView
import com.garrinia.features.home.presentation.model.UniverseModuleView
import com.garrinia.features.home.presentation.singlehome.DisplayableItem
import com.garrinia.tracking.mixpanel.MixpanelTrackingMapper

fun createBannerEvent(banner: HomeModuleItem, home: HomeContent): MixpanelEvent =
    buildBannerEvent(banner, home.homePageName(), home.items, home.displayableItems)

/**
 * Because this when has no else branch, the compiler accepts it only if these four cases cover
 * every HomeModuleItem. Countdown banners are turned into a countdown timer before reaching
 * MarketingBannerClickEvent. Split banners throw IllegalArgumentException; MarketingBannerEvent
 * takes a SplitBannerView together with the clicked RedirectHolder instead.
 */
internal fun buildBannerEvent(
    banner: HomeModuleItem,
    pageName: String,
    modules: List<ModuleView>,
    displayedItems: List<DisplayableItem>
): MixpanelEvent = when (banner) {
    is CampaignBannerView -> MarketingBannerClickEvent(
        banner,
        pageName,
        modules,
        displayedItems
    )
    is SaleBannerView -> SaleBannerEvent(banner, pageName, modules, displayedItems)
    is CountdownBannerView -> MarketingBannerClickEvent(
        banner.toCountdownTimer(),
        pageName,
        modules,
        displayedItems
    )
    is SplitBannerView -> throw IllegalArgumentException("SectionBannerView of type SplitBannerView is not supported")
}

/**
 * A null link returns "" without parsing. Otherwise the marketplace check runs first, so a link
 * that passes both checks is reported as "Marketplace", and a link that passes neither gives "".
 */
internal fun deeplinkType(link: String?): String =
    link?.let { Uri.parse(it) }?.run {
        when {
            DeepLinkUri.isMarketplaceLink(this) -> "Marketplace"
            DeepLinkUri.isSpecialHomeLink(this) -> "special event template 1"
            else -> ""
        }
    } ?: ""

fun HomeContent.homePageName(): String =
    MixpanelTrackingMapper.getSalesPageLabel(id, displayName)

/**
 * Example: with items [A, sub1, B] and module B, the result is 1, because sub1 is filtered out
 * before the search.
 */
fun HomeContent.moduleIndex(moduleView: ModuleView): Int =
    indexOfModule(moduleView, items)

// Submodules are not counted as modules of their own.
fun indexOfModule(moduleView: ModuleView, modules: List<ModuleView>): Int =
    modules.filter { it !is SubmoduleView }.indexOfFirst { it.itemId == moduleView.itemId }

/**
 * This helper and the next three match on id within the container's banners and return the
 * position of the first match.
 */
fun HighlightSubmoduleView.indexOfBanner(banner: HighlightBannerView): Int =
    banners.indexOfFirst { it.id == banner.id }

fun ProductSubmoduleView.indexOfTile(banner: ProductBannerView): Int =
    banners.indexOfFirst { it.id == banner.id }

fun UniverseSubmoduleView.indexOfDisplayedItem(banner: UniverseBannerView): Int =
    banners.indexOfFirst { it.id == banner.id }

fun UniverseModuleView.indexOfContainerItem(banner: UniverseBannerView): Int =
    banners.indexOfFirst { it.id == banner.id }

/**
 * Example: with items [s1 under P, s2 under Q, s3 under P] and submodule s3, the result is 1,
 * because s2 is dropped by the parent filter.
 */
fun HomeContent.indexOfSubmodule(submodule: SubmoduleView): Int =
    indexOfSubModule(submodule, items)

// Position among the submodules sharing the same parent group module.
fun indexOfSubModule(submodule: SubmoduleView, modules: List<ModuleView>): Int =
    modules.filterIsInstance<SubmoduleView>()
        .filter { it.parentGroupModuleId == submodule.parentGroupModuleId }
        .indexOfFirst { it.id == submodule.id }
