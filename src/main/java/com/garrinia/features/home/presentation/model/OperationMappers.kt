/*
 * Converts home-screen banner models into the web-service Operation model and answers whether a
 * banner belongs to the premium section. itemToOperation copies the shared banner-holder data,
 * then fills fields by concrete type, using the helpers below for deep links, external URLs and
 * media URLs. HighlightBannerView and ProductBannerView have their own smaller mappers. A redirect
 * becomes a deep link unless it is an external link whose scheme DeepLinkUri does not support.
 */
package com.garrinia.features.home.presentation.model

import android.net.Uri
import com.garrinia.features.deeplink.DeepLinkUri
import com.garrinia.features.home.domain.model.EmptyHomeItem
import com.garrinia.features.home.domain.model.ExternalLinkRedirect
import com.garrinia.features.home.domain.model.Redirect2
import com.garrinia.features.home.domain.model.SectionType
import com.garrinia.ws.model.Operation
import com.garrinia.ws.model.OperationDetail

fun HomeModuleItem.containsOperation(items: List<ModuleView>): Boolean = isInPremiumSection(this, items)

fun HighlightBannerView.bannerToOperation(): Operation {
    return Operation().also {
        it.id = id.toInt()
        it.fullName = placeholder
        it.xitiTag = name
        it.manualBanner = true
        // A redirect equal to EmptyHomeItem marks the banner as not dynamic, and any other
        // redirect makes it dynamic.
        it.dynamicBanner = redirect != EmptyHomeItem
        it.externalDestinationURL = externalUrlOf()
        it.deepLink = redirect.deepLinkOf()
    }
}

fun ProductBannerView.summaryToOperation(): Operation {
    return Operation().also {
        it.deepLink = this.redirectLink
        it.dynamicBanner = true
        it.manualBanner = true
        it.id = this.id.toInt()
        it.operationCode = this.operationCode
        it.operationDetail = OperationDetail().also { operationDetail ->
            operationDetail.saleSector = this.sectorId
            operationDetail.saleSubSector = this.subSectorId
        }
    }
}

/**
 * The deepLink argument is read only for SaleBannerView and SplitBannerView; the campaign and
 * countdown types take their link from their own redirect.
 */
fun HomeModuleItem.itemToOperation(deepLink: String? = null): Operation {
    return Operation().also { operation ->
        operation.id = this.bannerViewHolder.id.toInt()
        operation.operationCode = this.bannerViewHolder.operationCode
        operation.fullName = this.bannerViewHolder.placeholder
        operation.xitiTag = this.bannerViewHolder.name
        operation.isCurrent = this.bannerViewHolder.isOperationOpened
        // Only campaign, countdown and split banners are flagged manual, so a sale banner, for
        // example, gets false.
        operation.manualBanner = this is CampaignBannerView || this is CountdownBannerView || this is SplitBannerView
        operation.dynamicBanner = when (this) {
            is CampaignBannerView -> redirect != EmptyHomeItem
            is CountdownBannerView -> redirect != EmptyHomeItem
            else -> true
        }
        // This is set before the type branches because the SplitBannerView branch may overwrite it
        // with deepLink.
        operation.externalDestinationURL = this.externalUrlOf()

        if (this is SaleBannerView) {
            operation.category = this.category
            operation.isPif = this.isShareable
            operation.beginDate = this.beginDate
            operation.endDate = this.endDate
            operation.siteTrailer = this.siteTrailer
            operation.storyTelling = this.description
            operation.isBrandAlert = this.isBrandAlert
            operation.isNewCatalog = this.isNewCatalog
            operation.operationDetail = OperationDetail().also { detail ->
                detail.saleSector = this.saleSectorId
                detail.saleSubSector = this.saleSubSectorId
                detail.isPreopening = this.isPreopening
            }
            operation.deepLink = deepLink
        } else if (this is CampaignBannerView) {
            operation.deepLink = this.redirect.deepLinkOf()
        } else if (this is CountdownBannerView) {
            operation.deepLink = this.redirect.deepLinkOf()
        } else if (this is SplitBannerView) {
            // A null link leaves deepLink unset and writes null to externalDestinationURL, and a
            // link with an unsupported scheme goes to externalDestinationURL instead of deepLink.
            if (deepLink != null && DeepLinkUri.isSupportedScheme(Uri.parse(deepLink))) {
                operation.deepLink = deepLink
            } else {
                operation.externalDestinationURL = deepLink
            }
        }

        operation.mediaUrls = this.buildMediaUrls()
    }
}

fun HomeModuleItem.buildMediaUrls(): HashMap<String, String> = when (this) {
    is SaleBannerView -> {
        // Both banner image keys get the same holder image URL.
        hashMapOf(
            "bannerImage" to bannerViewHolder.imageUrl,
            "bannerImageSoon" to bannerViewHolder.imageUrl,
            "logoImage" to logoImage,
            "ambianceUrl" to ambianceImage,
            "carouselImage" to carouselImage
        )
    }

    else -> HashMap()
}

// An external link is only used as deep link when it matches a deep link uri
fun Redirect2.deepLinkOf(): String? =
    if (this !is ExternalLinkRedirect || DeepLinkUri.isSupportedScheme(Uri.parse(url))) {
        this.url
    } else {
        // A null result means the link can be used only as an external URL, which externalUrlOf
        // provides.
        null
    }

/**
 * Unlike deepLinkOf, this returns an external redirect's URL whatever its scheme, so an external
 * link with a supported scheme ends up in both deepLink and externalDestinationURL.
 */
fun BaseDisplayableItem.externalUrlOf(): String? = when (this) {
    is SaleBannerView -> this.externalLink
    is CampaignBannerView -> if (this.redirect is ExternalLinkRedirect) this.redirect.url else null
    is HighlightBannerView -> if (this.redirect is ExternalLinkRedirect) this.redirect.url else null
    else -> null
}

// True when the premium section contains a banner with the same id as the item
fun isInPremiumSection(item: HomeModuleItem, homePageItems: List<ModuleView>): Boolean {
    // Only the first section module whose family is PREMIUM is checked; later premium sections are
    // ignored, and having no premium section yields false.
    val homeModuleItems = homePageItems.filterIsInstance<SectionModuleView>()

    return homeModuleItems
        .firstOrNull { it.sectionFamily == SectionType.PREMIUM }
        ?.let {
            it.banners.any { sectionModuleItem ->
                sectionModuleItem.bannerViewHolder.id == item.bannerViewHolder.id
            }
        } ?: false
}
