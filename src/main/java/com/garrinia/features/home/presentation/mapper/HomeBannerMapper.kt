/*
 * Converts home-screen banner domain models into the view models the home presentation layer
 * renders. The four SaleBannerBase kinds share one path: mapBannerWithModule builds a
 * BannerViewHolder from the banner's holder and a BackgroundColor from the module colors, then
 * dispatches on the concrete type to a private builder that adds the type's own fields. The other
 * list mappers (category, slider, highlight, product, universe) copy fields one for one, with no
 * module context. Only the holder path rewrites the image URL against mediaHost; the other mappers
 * pass imageUrl through unchanged.
 */
package com.garrinia.features.home.presentation.mapper

import com.garrinia.features.home.domain.model.Banner2
import com.garrinia.features.home.domain.model.BannerHolder
import com.garrinia.features.home.domain.model.CampaignBanner
import com.garrinia.features.home.domain.model.CountdownBanner
import com.garrinia.features.home.domain.model.HomeSectionModel
import com.garrinia.features.home.domain.model.ImageBanner
import com.garrinia.features.home.domain.model.ImageBanner2
import com.garrinia.features.home.domain.model.ProductBanner
import com.garrinia.features.home.domain.model.SaleBanner
import com.garrinia.features.home.domain.model.SaleBannerBase
import com.garrinia.features.home.domain.model.SplitBanner2
import com.garrinia.features.home.domain.model.UniverseBanner
import com.garrinia.features.home.presentation.model.BackgroundColor
import com.garrinia.features.home.presentation.model.BannerViewHolder
import com.garrinia.features.home.presentation.model.CampaignBannerView
import com.garrinia.features.home.presentation.model.CarouselCategoryBannerView
import com.garrinia.features.home.presentation.model.CountdownBannerView
import com.garrinia.features.home.presentation.model.HighlightBannerView
import com.garrinia.features.home.presentation.model.HomeModuleItem
import com.garrinia.features.home.presentation.model.ProductBannerView
import com.garrinia.features.home.presentation.model.SaleBannerView
import com.garrinia.features.home.presentation.model.SplitBannerView
import com.garrinia.features.home.presentation.model.TagCategoryBannerView
import com.garrinia.features.home.presentation.model.TextColorView
import com.garrinia.features.home.presentation.model.UniverseBannerView
import com.garrinia.features.premium.member.model.MemberColors
import com.garrinia.utils.media.ImageUrlResolver

/**
 * mediaHost is read only by mapBannerInfo, which passes it to ImageUrlResolver.resolveUrl with the
 * holder's imageUrl.
 */
class HomeBannerMapper(val mediaHost: String) {

    /**
     * Takes only the background part of each device's colors: mobile becomes phone and tablet
     * stays tablet. It needs non-null colors, so callers with a nullable value go through
     * mapPairOrDefault.
     */
    private fun mapPair(pair: MemberColors) : BackgroundColor =
        BackgroundColor(phone = pair.mobile.background, tablet = pair.tablet.background)

    /**
     * A null receiver falls back to BackgroundColor.empty() rather than failing.
     */
    private fun MemberColors?.mapPairOrDefault() : BackgroundColor =
        this?.let { mapPair(it) } ?:BackgroundColor.empty()

    /**
     * A null module applies every fallback at once: null colors give an empty background, the
     * subtitle becomes an empty module name, and areSalesOpened defaults to false. The module's
     * subtitle is passed as moduleName and areSalesOpened as isPremium.
     */
    fun mapBanner(banner : SaleBannerBase, module : HomeSectionModel?) =
        mapBannerWithModule(banner, module?.colors, module?.subtitle.orEmpty(), module?.areSalesOpened?: false)

    /**
     * The holder and background are built once, before the type dispatch, so every banner kind
     * gets the same holder fields and color handling. Each branch adds only the fields specific to
     * its subtype.
     */
    fun mapBannerWithModule(
        banner: SaleBannerBase,
        memberInfo: MemberColors?,
        moduleName: String,
        isPremium: Boolean
    ): HomeModuleItem {
        val holder = banner.bannerHolder.mapBannerInfo(moduleName, isPremium)
        val backgroundColor = memberInfo.mapPairOrDefault()

        // The when has no else branch, so it relies on these four being every subtype of
        // SaleBannerBase. Adding a subtype needs a branch and a builder here.
        return when (banner) {
            is SaleBanner -> mapPromoBanner(banner, holder, backgroundColor)
            is CampaignBanner -> mapLinkBanner(banner, holder, backgroundColor)
            is CountdownBanner -> mapTitledBanner(banner, holder, backgroundColor)
            is SplitBanner2 -> mapTextBanner(banner, holder, backgroundColor)
        }
    }

    /**
     * isOperationOpened comes from the caller's isPremium, and businessUnitId is renamed to
     * businessUnit. The image URL is the only field that is transformed rather than copied.
     */
    private fun BannerHolder.mapBannerInfo(moduleName: String, isOperationOpened: Boolean): BannerViewHolder {
        return BannerViewHolder(
            id = id,
            imageUrl = ImageUrlResolver.resolveUrl(imageUrl, mediaHost),
            imageSize = imageSize,
            name = name,
            operationCode = operationCode,
            placeholder = placeholder,
            isOperationOpened = isOperationOpened,
            categories = categories,
            moduleName = moduleName,
            businessUnit = businessUnitId
        )
    }

    /**
     * Every banner gets the same module, so all items share the module name, the opened flag and
     * the background colors. An empty list gives an empty list.
     */
    fun mapBanners(banners : List<SaleBannerBase>, module : HomeSectionModel): List<HomeModuleItem> {
        return banners.map{mapBanner(it, module)}
    }

    private fun mapLinkBanner(
        banner: CampaignBanner,
        bannerViewHolder: BannerViewHolder,
        backgroundColor: BackgroundColor
    ) =
        CampaignBannerView(
            bannerViewHolder = bannerViewHolder,
            backgroundColor = backgroundColor,
            redirect = banner.redirect
        )

    /**
     * Copies fields one for one; imageUrl is not resolved against mediaHost here, unlike in the
     * holder path.
     */
    fun mapCategoryBanner(banner: ImageBanner2): CarouselCategoryBannerView {
        return CarouselCategoryBannerView(
            id = banner.id,
            imageUrl = banner.imageUrl,
            name = banner.name,
            placeholder = banner.placeholder,
            redirect = banner.redirect
        )
    }

    fun mapCategoryBanners(banners: List<ImageBanner2>): List<CarouselCategoryBannerView> {
        return banners.map { mapCategoryBanner(it) }
    }

    /**
     * Countdown banners add their message and their begin and end dates, passed through unchanged.
     */
    private fun mapTitledBanner(
        banner: CountdownBanner,
        bannerViewHolder: BannerViewHolder,
        backgroundColor: BackgroundColor
    ) = CountdownBannerView(
        bannerViewHolder = bannerViewHolder,
        backgroundColor = backgroundColor,
        redirect = banner.redirect,
        message = banner.message,
        beginDate = banner.beginDate,
        endDate = banner.endDate
    )

    /**
     * Maps each Banner2 on its own, with no holder or module colors, and keeps the input order.
     */
    fun mapHighlightBanners(highlightBanners: List<Banner2>) =
        highlightBanners.map {
            HighlightBannerView(
                id = it.id,
                imageUrl = it.imageUrl,
                name = it.name,
                placeholder = it.placeholder,
                description = it.description,
                redirect = it.redirect,
                businessUnitId = it.displayOrder
            )
        }

    fun mapProductBanners(banners: List<ProductBanner>) =
        banners.map {
            ProductBannerView(
                businessUnitId = it.businessUnitId,
                discount = it.discount,
                id = it.id,
                imageUrl = it.imageUrl,
                operationCode = it.operationCode,
                operationId = it.operationId,
                price = it.price,
                productName = it.productName,
                redirectLink = it.redirectLink,
                retailPrice = it.retailPrice,
                sectorId = it.sectorId,
                subSectorId = it.subSectorId
            )
        }


    /**
     * The domain field shareable becomes isShareable; every other field keeps its name.
     */
    private fun mapPromoBanner(
        banner: SaleBanner,
        bannerViewHolder: BannerViewHolder,
        backgroundColor: BackgroundColor
    ) = SaleBannerView(
        bannerViewHolder = bannerViewHolder,
        backgroundColor = backgroundColor,
        beginDate = banner.beginDate,
        endDate = banner.endDate,
        description = banner.description,
        isBrandAlert = banner.isBrandAlert,
        isPreopening = banner.isPreopening ,
        isNewCatalog = banner.isNewCatalog,
        externalLink = banner.externalLink,
        category = banner.category,
        isShareable = banner.shareable,
        siteTrailer = banner.siteTrailer,
        logoImage = banner.logoImage,
        ambianceImage = banner.ambianceImage,
        carouselImage = banner.carouselImage,
        saleSectorId = banner.saleSectorId,
        saleSubSectorId = banner.saleSubSectorId
    )

    /**
     * Gives the same SaleBannerView that mapBanner would give for a SaleBanner with a non-null
     * module, but skips the type dispatch and returns the narrower type. Because module is
     * non-null, colors go straight through mapPair with no empty fallback.
     */
    fun mapPromoBanners(banners: List<SaleBanner>, module: HomeSectionModel): List<SaleBannerView>{
        return banners.map {
            mapPromoBanner(it, it.bannerHolder.mapBannerInfo(module.subtitle, module.areSalesOpened), mapPair(module.colors))
        }
    }

    /**
     * Split banners add only their left and right parts to the shared holder and background.
     */
    private fun mapTextBanner(
        banner: SplitBanner2,
        bannerViewHolder: BannerViewHolder,
        backgroundColor: BackgroundColor
    ) = SplitBannerView(
        bannerViewHolder = bannerViewHolder,
        backgroundColor = backgroundColor,
        leftPart = banner.leftPart,
        rightPart = banner.rightPart
    )

    /**
     * Same pass-through shape as mapCategoryBanner, but it builds a TagCategoryBannerView from an
     * ImageBanner.
     */
    fun mapSliderBanner(banner: ImageBanner): TagCategoryBannerView {
        return TagCategoryBannerView(
            id = banner.id,
            name = banner.name,
            redirect = banner.redirect,
            imageUrl = banner.imageUrl,
            placeholder = banner.placeholder
        )

    }

    fun mapSliderBanners(banners: List<ImageBanner>): List<TagCategoryBannerView> {
        return banners.map { mapSliderBanner(it) }
    }

    /**
     * One colors value applies to every banner, so all results carry equal text colors; mapColors
     * still runs once per banner. The banner id is exposed as universeId.
     */
    fun mapColoredBanners(
        banners: List<UniverseBanner>,
        colors: MemberColors
    ): List<UniverseBannerView> {
        return banners.map {
            UniverseBannerView(
                universeId = it.id,
                imageUrl = it.imageUrl,
                name = it.name,
                redirect = it.redirect,
                textColor = mapColors(colors),
                universeLabel = it.universeLabel
            )
        }
    }

    /**
     * Text colors take the text part of each MemberColor, while backgrounds (mapPair) take the
     * background part.
     */
    private fun mapColors(colors: MemberColors) =
        TextColorView(phone = colors.mobile.text, tablet = colors.tablet.text)
}
