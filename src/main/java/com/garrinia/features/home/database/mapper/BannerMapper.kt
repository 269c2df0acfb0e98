package com.garrinia.features.home.database.mapper

import com.garrinia.features.home.domain.model.BannerBase
import com.garrinia.features.home.domain.model.BannerHolder
import com.garrinia.features.home.domain.model.CampaignBanner
import com.garrinia.features.home.domain.model.CountdownBanner
import com.garrinia.features.home.domain.model.Banner2 as DescribedBanner
import com.garrinia.features.home.domain.model.ImageBanner
import com.garrinia.features.home.domain.model.ImageBanner2
import com.garrinia.features.home.domain.model.ProductBanner
import com.garrinia.features.home.domain.model.Redirect2
import com.garrinia.features.home.domain.model.SaleBanner
import com.garrinia.features.home.domain.model.SaleBannerBase
import com.garrinia.features.home.domain.model.SectionItem
import com.garrinia.features.home.domain.model.SplitBanner2 as SplitBanner
import com.garrinia.features.home.domain.model.UniverseBanner
import com.garrinia.model.home.BannerTable
import timber.log.Timber
import java.text.DateFormat
import java.text.ParseException
import java.util.Date

// Banner templates: 100 sale, 101 campaign, 102 image, 103 label image, 104 described,
// 105 product, 106 universe, 107 countdown, 108 split
@Suppress("LongParameterList")
class BannerMapper(
    private val redirectMapper: RedirectMapper,
    private val dateFormatter: DateFormat
) {

    private fun isDisplayable(bannerTable: BannerTable): Boolean = bannerTable.run {
        template == 100 ||
                template == 101 ||
                template == 107 ||
                template == 108
    }

    /**
     * Rebuilds a template-102 row from its image, name and placeholder columns. The redirect comes
     * from the regular redirect columns through toRedirect.
     */
    private fun toPlaceholderBanner(bannerTable: BannerTable): ImageBanner {
        return ImageBanner(
            id = bannerTable.id,
            imageUrl = bannerTable.imageUrl,
            name = bannerTable.name,
            placeholder = bannerTable.placeholder,
            redirect = toRedirect(bannerTable)
        )
    }

    /**
     * A null list gives an empty list, and rows of other templates are skipped. The same mixed row
     * list can therefore be handed to every per-template reader.
     */
    fun toPlaceholderBanners(bannersTable: List<BannerTable>?): List<ImageBanner> {
        return bannersTable?.filter { it.template == 102 }
            ?.map { toPlaceholderBanner(it) }
            ?: emptyList()
    }

    // The right part's redirect is stored in the discount and date columns
    private fun toCombinedBannerTable(entity: SplitBanner, date: Long, it: Long): BannerTable {
        // The left redirect fills the regular redirect columns that toRedirect reads. The right
        // redirect's type, link and label go in that order into discount, beginDate and endDate.
        // toSpecialBanner passes those columns to RedirectMapper.toRedirect in the same order, so
        // both sides must change together.
        val left = entity.leftPart.redirect
        val right = entity.rightPart.redirect
        return BannerTable(
            id = entity.id,
            moduleId = date,
            homeId = it,
            template = 108,
            imageUrl = entity.bannerHolder.imageUrl,
            imageSize = entity.bannerHolder.imageSize,
            name = entity.bannerHolder.name,
            operationCode = entity.bannerHolder.operationCode,
            placeholder = entity.bannerHolder.placeholder,
            businessUnitId = entity.bannerHolder.businessUnitId,
            redirectType = redirectMapper.toRedirectType(left),
            redirectLink = left.url,
            redirectText = left.label,
            discount = redirectMapper.toRedirectType(right),
            beginDate = right.url,
            endDate = right.label
        )
    }

    /**
     * Template 106 stores only name, image, redirect and universeLabel. No placeholder is written,
     * and toUniverseBanner does not read one.
     */
    private fun toUniverseBannerTable(entity: UniverseBanner, date: Long, it: Long): BannerTable {
        return BannerTable(
            id = entity.id,
            moduleId = date,
            homeId = it,
            template = 106,
            name = entity.name,
            imageUrl = entity.imageUrl,
            redirectType = redirectMapper.toRedirectType(entity.redirect),
            redirectLink = entity.redirect.url,
            redirectText = entity.redirect.label,
            universeLabel = entity.universeLabel
        )
    }

    /**
     * The id comes from bannerHolder, and the redirect label is not written. The label
     * toInfoBanner reads back is whatever redirectText holds by default in BannerTable.
     */
    private fun toInfoBannerTable(entity: CampaignBanner, date: Long, it: Long): BannerTable {
        return BannerTable(
            id = entity.bannerHolder.id,
            moduleId = date,
            homeId = it,
            template = 101,
            imageUrl = entity.bannerHolder.imageUrl,
            imageSize = entity.bannerHolder.imageSize,
            name = entity.bannerHolder.name,
            operationCode = entity.bannerHolder.operationCode,
            placeholder = entity.bannerHolder.placeholder,
            businessUnitId = entity.bannerHolder.businessUnitId,
            redirectType = redirectMapper.toRedirectType(entity.redirect),
            redirectLink = entity.redirect.url
        )
    }

    /**
     * displayOrder is kept in the businessUnitId column, and toDescribedBanner reads it back from
     * there. isVideo is stored in isHighlightSubModule but is not part of the rebuilt
     * DescribedBanner.
     */
    private fun toDescribedBannerTable(
        entity: DescribedBanner,
        date: Long,
        it: Long,
        isVideo: Boolean
    ): BannerTable {
        return BannerTable(
            id = entity.id,
            moduleId = date,
            homeId = it,
            template = 104,
            name = entity.name,
            imageUrl = entity.imageUrl,
            placeholder = entity.placeholder,
            description = entity.description,
            redirectType = redirectMapper.toRedirectType(entity.redirect),
            redirectLink = entity.redirect.url,
            businessUnitId = entity.displayOrder,
            isHighlightSubModule = isVideo
        )
    }

    private fun toUniverseBanner(bannerTable: BannerTable): UniverseBanner = UniverseBanner(
        id = bannerTable.id,
        imageUrl = bannerTable.imageUrl,
        name = bannerTable.name,
        redirect = toRedirect(bannerTable),
        universeLabel = bannerTable.universeLabel
    )

    /**
     * A null list gives an empty list. Only template-106 rows are mapped, and their order is kept.
     */
    fun toUniverseBanners(bannersTable: List<BannerTable>?): List<UniverseBanner> {
        return bannersTable?.filter { it.template == 106 }
            ?.map { toUniverseBanner(it) }
            ?: emptyList()
    }

    /**
     * Reads the same columns as toPlaceholderBanner. The only difference is the result type for
     * template-103 rows.
     */
    private fun toLabelBanner(bannerTable: BannerTable): ImageBanner2 {
        return ImageBanner2(
            id = bannerTable.id,
            imageUrl = bannerTable.imageUrl,
            name = bannerTable.name,
            placeholder = bannerTable.placeholder,
            redirect = toRedirect(bannerTable)
        )
    }

    /**
     * A null list gives an empty list, and only template-103 rows are kept.
     */
    fun toLabelBanners(bannersTable: List<BannerTable>?): List<ImageBanner2> {
        return bannersTable?.filter { it.template == 103 }
            ?.map { toLabelBanner(it) }
            ?: emptyList()
    }

    /**
     * The message comes from the description column. Each date string goes through parseDate, so a
     * value the formatter rejects becomes Date(0L) and the whole read does not fail.
     */
    private fun toTimedBanner(bannerTable: BannerTable): CountdownBanner {
        return CountdownBanner(
            bannerHolder = bannerTable.toBannerInfo(),
            redirect = toRedirect(bannerTable),
            message = bannerTable.description,
            beginDate = parseDate(bannerTable.beginDate, Date(0L)),
            endDate = parseDate(bannerTable.endDate, Date(0L))
        )
    }

    /**
     * displayOrder comes back from the businessUnitId column, where toDescribedBannerTable stored
     * it.
     */
    private fun toDescribedBanner(bannerTable: BannerTable): DescribedBanner {
        return DescribedBanner(
            id = bannerTable.id,
            imageUrl = bannerTable.imageUrl,
            name = bannerTable.name,
            placeholder = bannerTable.placeholder,
            description = bannerTable.description,
            redirect = toRedirect(bannerTable),
            displayOrder = bannerTable.businessUnitId
        )
    }

    /**
     * A null list gives an empty list, and only template-104 rows are kept.
     */
    fun toDescribedBanners(bannersTable: List<BannerTable>?): List<DescribedBanner> {
        return bannersTable?.filter { it.template == 104 }
            ?.map { toDescribedBanner(it) }
            ?: emptyList()
    }

    /**
     * This mirrors toProductBannerTable. productName is read from name, and the sector ids are
     * read from the saleSectorId and saleSubSectorId columns. The link stays a raw string, with no
     * RedirectMapper call.
     */
    private fun toProductBanner(bannerTable: BannerTable): ProductBanner = bannerTable.run {
        ProductBanner(
            id = id,
            discount = discount,
            businessUnitId = businessUnitId,
            productName = name,
            imageUrl = imageUrl,
            operationCode = operationCode,
            operationId = operationId,
            price = price,
            redirectLink = redirectLink,
            retailPrice = retailPrice,
            sectorId = saleSectorId,
            subSectorId = saleSubSectorId
        )
    }

    /**
     * A null list gives an empty list, and only template-105 rows are kept.
     */
    fun toProductBanners(bannersTable: List<BannerTable>?): List<ProductBanner> {
        return bannersTable?.filter { it.template == 105 }
            ?.map { toProductBanner(it) }
            ?: emptyList()
    }

    /**
     * Unlike toTimedBanner, beginDate and endDate are handed over as the stored strings, without
     * parsing. The common fields come from toBannerInfo.
     */
    private fun toCatalogBanner(bannerTable: BannerTable): SaleBanner {
        return bannerTable.run {
            SaleBanner(
                bannerHolder = toBannerInfo(),
                beginDate = beginDate,
                endDate = endDate,
                description = description,
                isBrandAlert = isBrandAlert,
                isNewCatalog = isNewCatalog,
                isPreopening = isPreopening,
                externalLink = externalLink,
                category = category,
                shareable = isShareable,
                siteTrailer = siteTrailer,
                logoImage = logoImage,
                ambianceImage = ambianceImage,
                carouselImage = carouselImage,
                saleSectorId = saleSectorId,
                saleSubSectorId = saleSubSectorId
            )
        }
    }

    fun toCatalogBanners(bannersTable: List<BannerTable>?): List<SaleBanner> {
        return bannersTable?.filter { it.template == 100 }
            ?.map { toCatalogBanner(it) }
            ?: emptyList()
    }

    /**
     * Sale banners store no redirect columns. Their dates are written as the domain strings,
     * matching toCatalogBanner, which reads them back unparsed.
     */
    private fun toCatalogBannerTable(entity: SaleBanner, date: Long, it: Long): BannerTable {
        return BannerTable(
            id = entity.bannerHolder.id,
            moduleId = date,
            homeId = it,
            template = 100,
            imageUrl = entity.bannerHolder.imageUrl,
            imageSize = entity.bannerHolder.imageSize,
            name = entity.bannerHolder.name,
            operationCode = entity.bannerHolder.operationCode,
            placeholder = entity.bannerHolder.placeholder,
            categories = entity.bannerHolder.categories.toList(),
            beginDate = entity.beginDate,
            endDate = entity.endDate,
            description = entity.description,
            isBrandAlert = entity.isBrandAlert,
            isNewCatalog = entity.isNewCatalog,
            isPreopening = entity.isPreopening,
            externalLink = entity.externalLink,
            category = entity.category,
            isShareable = entity.shareable,
            siteTrailer = entity.siteTrailer,
            logoImage = entity.logoImage,
            ambianceImage = entity.ambianceImage,
            carouselImage = entity.carouselImage,
            saleSectorId = entity.saleSectorId,
            saleSubSectorId = entity.saleSubSectorId,
            businessUnitId = entity.bannerHolder.businessUnitId
        )
    }

    /**
     * A null imageUrl is written as an empty string, so a product banner read back never carries
     * null there.
     */
    private fun toProductBannerTable(entity: ProductBanner, date: Long, it: Long): BannerTable {
        return BannerTable(
            id = entity.id,
            moduleId = date,
            homeId = it,
            template = 105,
            name = entity.productName,
            imageUrl = entity.imageUrl ?: "",
            discount = entity.discount,
            operationCode = entity.operationCode,
            operationId = entity.operationId,
            price = entity.price,
            redirectLink = entity.redirectLink,
            retailPrice = entity.retailPrice,
            saleSectorId = entity.sectorId,
            saleSubSectorId = entity.subSectorId,
            businessUnitId = entity.businessUnitId
        )
    }

    /**
     * Writes every BannerBase that the earlier branches of modelToEntity do not catch. The
     * template comes from templateFor, and the redirect label is not stored.
     */
    private fun toBaseBannerTable(train: BannerBase, date: Long, it: Long): BannerTable {
        return BannerTable(
            id = train.id,
            moduleId = date,
            homeId = it,
            template = templateFor(train),
            imageUrl = train.imageUrl,
            name = train.name,
            placeholder = train.placeholder,
            redirectType = redirectMapper.toRedirectType(train.redirect),
            redirectLink = train.redirect.url
        )
    }

    /**
     * Dates are formatted with the same dateFormatter that parseDate uses, so toTimedBanner can
     * read them back. The row id comes from entity.id, not from bannerHolder.
     */
    private fun toDatedBannerTable(entity: CountdownBanner, date: Long, it: Long): BannerTable {
        return BannerTable(
            id = entity.id,
            moduleId = date,
            homeId = it,
            template = 107,
            imageUrl = entity.bannerHolder.imageUrl,
            imageSize = entity.bannerHolder.imageSize,
            name = entity.bannerHolder.name,
            operationCode = entity.bannerHolder.operationCode,
            placeholder = entity.bannerHolder.placeholder,
            businessUnitId = entity.bannerHolder.businessUnitId,
            redirectType = redirectMapper.toRedirectType(entity.redirect),
            redirectLink = entity.redirect.url,
            redirectText = entity.redirect.label,
            description = entity.message,
            beginDate = dateFormatter.format(entity.beginDate),
            endDate = dateFormatter.format(entity.endDate)
        )
    }

    /**
     * An ImageBanner is written as 102 and read back by toPlaceholderBanners. Any other BannerBase
     * gets 103, the template toLabelBanners reads.
     */
    private fun templateFor(banner: BannerBase): Int {
        return when (banner) {
            is ImageBanner -> 102
            else -> 103
        }
    }

    /**
     * A ParseException is logged through Timber and replaced by defaultDate, and a null result
     * also falls back to it. Other exception types are not caught here.
     */
    private fun parseDate(date: String?, defaultDate: Date): Date {
        return try {
            dateFormatter.parse(date) ?: defaultDate
        } catch (e: ParseException) {
            Timber.e(e)
            defaultDate
        }
    }

    /**
     * Builds the BannerHolder shared by the sale, campaign, countdown and split readers from the
     * common columns.
     */
    private fun BannerTable.toBannerInfo(): BannerHolder = BannerHolder(
        id = id,
        imageUrl = imageUrl,
        imageSize = imageSize,
        name = name,
        operationCode = operationCode,
        placeholder = placeholder,
        categories = categories,
        businessUnitId = businessUnitId
    )

    /**
     * A Kotlin when takes the first matching branch, so a type matching both an earlier branch and
     * BannerBase goes to the earlier writer; reordering the branches changes its template. Because
     * there is no else branch, a new SectionItem subtype does not compile until it gets a branch.
     * isVideo affects only DescribedBanner.
     */
    private fun SectionItem.modelToEntity(date: Long, updatedAt: Long, isVideo: Boolean): BannerTable =
        when (this) {
            is SaleBanner -> toCatalogBannerTable(this, date, updatedAt)
            is CampaignBanner -> toInfoBannerTable(this, date, updatedAt)
            is CountdownBanner -> toDatedBannerTable(this, date, updatedAt)
            is SplitBanner -> toCombinedBannerTable(this, date, updatedAt)
            is BannerBase -> toBaseBannerTable(this, date, updatedAt)
            is DescribedBanner -> toDescribedBannerTable(this, date, updatedAt, isVideo)
            is ProductBanner -> toProductBannerTable(this, date, updatedAt)
            is UniverseBanner -> toUniverseBannerTable(this, date, updatedAt)
        }

    /**
     * A null list gives an empty list. For example, rows with templates 100, 102 and 107 give a
     * SaleBanner and a CountdownBanner; the 102 row is filtered out.
     */
    fun toDomainBanners(bannersTable: List<BannerTable>?): List<SaleBannerBase> {
        return bannersTable?.filter { isDisplayable(it) }?.mapNotNull { toBannerModel(it) } ?: emptyList()
    }

    /**
     * Maps every item, keeping count and order. Traced through modelToEntity and the writers, the
     * it argument ends up in each row's moduleId and updatedAt ends up in homeId.
     */
    fun toBannerTables(
        banners: List<SectionItem>,
        it: Long,
        updatedAt: Long,
        isVideo: Boolean = false
    ) = banners.map { item ->
        item.modelToEntity(it, updatedAt, isVideo)
    }

    /**
     * Returns null for any template outside 100, 101, 107 and 108. Callers that pass unfiltered
     * rows must therefore handle null.
     */
    fun toBannerModel(bannerTable: BannerTable): SaleBannerBase? {
        return when (bannerTable.template) {
            100 -> toCatalogBanner(bannerTable)
            101 -> toInfoBanner(bannerTable)
            107 -> toTimedBanner(bannerTable)
            108 -> toSpecialBanner(bannerTable)
            else -> null
        }
    }

    /**
     * Arguments are positional: the holder first, then the redirect from the regular columns.
     */
    private fun toInfoBanner(bannerTable: BannerTable): CampaignBanner {
        return CampaignBanner(
            bannerTable.toBannerInfo(),
            toRedirect(bannerTable)
        )
    }

    /**
     * The left part uses the regular redirect columns. The right part is rebuilt from discount,
     * beginDate and endDate, read as type, link and label.
     */
    private fun toSpecialBanner(bannerTable: BannerTable): SplitBanner {
        return SplitBanner(
            bannerHolder = bannerTable.toBannerInfo(),
            leftPart = SplitBanner.RedirectHolder(redirect = toRedirect(bannerTable)),
            rightPart = SplitBanner.RedirectHolder(
                redirect = redirectMapper.toRedirect(
                    bannerTable.discount,
                    bannerTable.beginDate,
                    bannerTable.endDate
                )
            )
        )
    }

    /**
     * Shared read of the regular redirect columns, passed to RedirectMapper as type, link and
     * text.
     */
    private fun toRedirect(bannerTable: BannerTable): Redirect2 {
        return redirectMapper.toRedirect(
            bannerTable.redirectType,
            bannerTable.redirectLink,
            bannerTable.redirectText
        )
    }

}
