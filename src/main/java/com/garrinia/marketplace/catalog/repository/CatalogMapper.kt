/*
 * Converts web-service catalog objects into the repository's own models by copying fields across.
 * mapProductsResult is the entry point: it reads everything from response.datas, maps the metas,
 * each sort and the UI blocks through the smaller mappers, and passes filters through unchanged.
 * Missing web-service parts mostly give null model fields. The reassurance and promotion mappers
 * instead always build an object, filling it with nulls when their input is null.
 */
package com.garrinia.marketplace.catalog.repository

import com.garrinia.marketplace.catalog.model.WsCatalogMeta
import com.garrinia.marketplace.catalog.model.WsPromotionalItemInfo
import com.garrinia.marketplace.catalog.model.WsRankingLegalInfo
import com.garrinia.marketplace.catalog.sort.WsCatalogSort
import com.garrinia.marketplace.model.WsProductFamily
import com.garrinia.marketplace.model.mkpui.WsItem
import com.garrinia.marketplace.model.mkpui.WsReassuranceProps
import com.garrinia.marketplace.model.mkpui.WsUiBlocks
import com.garrinia.marketplace.ws.result.GetProductsResult

internal class CatalogMapper {
    /**
     * welcomePopIn is copied as is. A missing header banner gives a null field, whereas missing
     * reassurance or promotion still gives objects with null contents.
     */
    fun mapUiBlocks(item: WsUiBlocks): Addons =
            Addons(item.welcomePopIn,
                    item.headerBanner?.run { mapBanner(this) },
                    mapReassurance(item.reassuranceProps),
                    mapPromotion(item.promotionalCampaign))

    /**
     * A null datas leaves all five CatalogResponse fields null rather than failing.
     */
    fun mapProductsResult(response: GetProductsResult): CatalogResponse =
            CatalogResponse(
                    response.datas?.metas?.let { mapMeta(it) },
                    response.datas?.sorts?.map { mapSort(it) },
                    response.datas?.filters,
                    response.datas?.blocks?.let { mapUiBlocks(it) },
                    response.datas?.rankingLegalInfo?.let { mapRankingLegalInfo(it) })

    /**
     * Accepts null and returns an Item whose title and content are both null.
     */
    fun mapBanner(item: WsItem?): Item =
            Item(item?.title, item?.content)

    fun mapRankingLegalInfo(item: WsRankingLegalInfo): LegalInfo =
            LegalInfo(item.link)

    /**
     * Arguments are positional, so their order must track Meta's constructor. Several neighbours
     * share a type, such as the String? URLs, so a swap would still compile unnoticed.
     */
    fun mapMeta(item: WsCatalogMeta): Meta =
            Meta(item.id,
                    item.coverUrl,
                    item.logoUrl,
                    item.name,
                    item.highLight,
                    item.hasCrossSell,
                    item.nbProducts,
                    item.aboutUrl,
                    item.sectorType,
                    item.merchantNames,
                    item.brandNames)

    /**
     * The same positional rule as mapMeta applies. price and retailPrice are both Float and the
     * boolean flags sit next to each other, so reordering Product's parameters would silently mix
     * values.
     */
    fun mapProductFamily(item: WsProductFamily): Product =
            Product(item.id,
                    item.version,
                    item.isExpressBuyAvailable,
                    item.description,
                    item.title,
                    item.merchantName,
                    item.brandName,
                    item.price,
                    item.retailPrice,
                    item.hasStock,
                    item.pictures,
                    item.showDiscountRate,
                    item.hasDeee,
                    item.hasPrivateCopy,
                    item.hasEcoPart,
                    item.trackingProductVariationId)

    fun mapPromotion(info: WsPromotionalItemInfo?): PromotionalItemInfo =
            PromotionalItemInfo(
                    info?.title,
                    info?.content,
                    info?.aboutUrl,
                    info?.callToActionText,
                    info?.callToActionLink,
                    info?.callToActionLinkType)


    /**
     * A null props gives null title and null items; null entries inside items become empty Item
     * objects.
     */
    fun mapReassurance(props: WsReassuranceProps?): ReassuranceProps =
            ReassuranceProps(props?.title, props?.items?.map { mapBanner(it) })


    fun mapSort(item: WsCatalogSort): Sort =
            Sort(item.label, item.key)

}
