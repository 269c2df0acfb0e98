/*
 * Converts between home banner models and the flat OperationInfoParams used to open the operation
 * info screen. Sale banners map field by field. Campaign and countdown banners map to params with
 * the campaign flag set and the sale fields blanked. mapToSectionBanner reverses the conversion,
 * choosing a campaign or sale banner from that flag. A round trip therefore turns a countdown
 * banner into a campaign banner and drops the fields the params do not carry.
 */
package com.garrinia.features.home.ui.operationinfo

import com.dornero.router.features.homeui.operationinfo.OperationInfoParams
import com.garrinia.features.home.domain.model.EmptyHomeItem
import com.garrinia.features.home.presentation.model.BackgroundColor
import com.garrinia.features.home.presentation.model.BannerViewHolder
import com.garrinia.features.home.presentation.model.CampaignBannerView
import com.garrinia.features.home.presentation.model.CountdownBannerView
import com.garrinia.features.home.presentation.model.HomeModuleItem
import com.garrinia.features.home.presentation.model.SaleBannerView
import com.garrinia.features.home.presentation.model.SplitBannerView

class OperationInfoMapper {
    /**
     * Arguments are positional, so their order must match the OperationInfoParams constructor.
     * Many values share a type, such as strings and booleans, so a swapped order would still
     * compile but put data in the wrong fields. The second argument, false, marks the params as a
     * sale, so mapToSectionBanner rebuilds a SaleBannerView.
     */
    fun mapSaleBannerToParams(saleBanner: SaleBannerView): OperationInfoParams {
        val bannerViewHolder = saleBanner.bannerViewHolder
        return OperationInfoParams(
            bannerViewHolder.id,
            false,
            bannerViewHolder.imageUrl,
            bannerViewHolder.imageSize,
            bannerViewHolder.name,
            bannerViewHolder.operationCode,
            bannerViewHolder.placeholder,
            bannerViewHolder.isOperationOpened,
            saleBanner.isPreopening,
            bannerViewHolder.businessUnit,
            saleBanner.beginDate,
            saleBanner.endDate,
            saleBanner.description,
            saleBanner.isBrandAlert,
            saleBanner.isShareable,
            saleBanner.siteTrailer,
            saleBanner.logoImage,
            saleBanner.ambianceImage,
            saleBanner.saleSectorId,
            saleBanner.saleSubSectorId,
            saleBanner.externalLink,
            saleBanner.category,
        )
    }
    fun mapBannerToParams(campaignBanner: CampaignBannerView): OperationInfoParams {
        val bannerViewHolder = campaignBanner.bannerViewHolder
        // A campaign banner carries no sale details, so dates, texts and flags are empty or false,
        // sector ids are -1 and category is 1. The second argument is true, so
        // mapToSectionBanner turns these params back into a campaign banner.
        return OperationInfoParams(
            bannerViewHolder.id,
            true,
            bannerViewHolder.imageUrl,
            bannerViewHolder.imageSize,
            bannerViewHolder.name,
            bannerViewHolder.operationCode,
            bannerViewHolder.placeholder,
            bannerViewHolder.isOperationOpened,
            false,
            bannerViewHolder.businessUnit,
            "",
            "",
            "",
            false,
            false,
            "",
            "",
            "",
            -1,
            -1,
            "",
            1,
        )
    }

    /**
     * This when has no else branch, so it must cover every HomeModuleItem subtype, and adding a
     * new one breaks compilation until it gets a branch here. Countdown banners are converted to
     * campaign banners before mapping; split banners are rejected with IllegalArgumentException.
     */
    fun mapToOperationInfoParams(sectionBannerView: HomeModuleItem): OperationInfoParams {
        return when (sectionBannerView) {
            is SaleBannerView -> {
                mapSaleBannerToParams(sectionBannerView)
            }
            is CountdownBannerView -> {
                mapBannerToParams(sectionBannerView.toCountdownTimer())
            }
            is CampaignBannerView -> {
                mapBannerToParams(sectionBannerView)
            }
            is SplitBannerView -> {
                throw IllegalArgumentException("OperationInfoMapper mapToOperationInfoParams does not handle SectionBannerView of type SplitBannerView")
            }
        }
    }

    fun mapToSectionBanner(operationInfoParams: OperationInfoParams): HomeModuleItem {
        // The two holder fields not carried by the params are filled with an empty list and an
        // empty string, so anything depending on them sees empty values after a round trip.
        val bannerViewHolder = BannerViewHolder(
            operationInfoParams.id,
            operationInfoParams.imageUrl,
            operationInfoParams.imageSize,
            operationInfoParams.name,
            operationInfoParams.operationCode,
            operationInfoParams.placeholder,
            operationInfoParams.isOperationOpened,
            emptyList(),
            "",
            operationInfoParams.businessUnit,
        )
        // Only the campaign flag decides the type: true yields a campaign banner built from the
        // holder alone, and false yields a sale banner built from the remaining params.
        return if (operationInfoParams.isCampaignOperation) {
            createSectionBanner(bannerViewHolder)
        } else {
            mapToSectionBanner(
                operationInfoParams,
                bannerViewHolder,
            )
        }
    }

    /**
     * Campaign banners rebuilt here get an empty background and EmptyHomeItem as their redirect,
     * because the params hold neither.
     */
    fun createSectionBanner(bannerViewHolder: BannerViewHolder): CampaignBannerView {
        return CampaignBannerView(
            bannerViewHolder,
            backgroundColor = BackgroundColor.empty(),
            redirect = EmptyHomeItem
        )
    }

    /**
     * The background color is reset to empty, and the other sale fields are copied from the params
     * by name.
     */
    fun mapToSectionBanner(
        operationInfoParams: OperationInfoParams,
        bannerViewHolder: BannerViewHolder,
    ): SaleBannerView {
        // isNewCatalog and carouselImage are not carried in the params and are reset to false and empty.
        return SaleBannerView(
            bannerViewHolder = bannerViewHolder,
            backgroundColor = BackgroundColor.empty(),
            beginDate = operationInfoParams.beginDate,
            endDate = operationInfoParams.endDate,
            description = operationInfoParams.description,
            isBrandAlert = operationInfoParams.isBrandAlert,
            isNewCatalog = false,
            isPreopening = operationInfoParams.isPreopening,
            isShareable = operationInfoParams.shareable,
            siteTrailer = operationInfoParams.siteTrailer,
            externalLink = operationInfoParams.externalLink,
            category = operationInfoParams.category,
            saleSectorId = operationInfoParams.saleSectorId,
            saleSubSectorId = operationInfoParams.saleSubSectorId,
            logoImage = operationInfoParams.logoImage,
            ambianceImage = operationInfoParams.ambianceImage,
            carouselImage = "",
        )
    }
}
