/*
 * Converts API options into display models, and turns a chosen option plus a cart result into the
 * legacy cart's ProductInformation. toSelection sends each option through toOptionView.
 * toCartModel combines toProduct, toProductFamily and toProductModel, which all read the same
 * ProductInfo and OptionView. The class holds no state.
 */
package com.dornero.productselection.presentation

import com.dornero.flashsales.core.entity.ProductInfo
import com.dornero.legacycart.abstraction.CartOperationResult
import com.dornero.productselection.domain.entity.ProductOption
import com.dornero.productselection.domain.entity.isAvailable
import com.dornero.productselection.domain.entity.quantityOptions
import com.dornero.router.features.flashsales.SaleDisplayMode
import com.dornero.router.features.flashsales.SaleParameter
import com.garrinia.features.cart.ProductInformation
import com.garrinia.features.product.base.model.ProductDeliveryData
import com.garrinia.features.product.base.model.ProductDetailData
import com.garrinia.features.product.base.model.ProductMediaTemplates
import com.garrinia.ws.model.Product
import com.garrinia.ws.model.ProductFamily
import com.garrinia.ws.model.ProductPicture
import com.garrinia.ws.model.ProductPictureMedias

class ProductOptionMapper {

    /**
     * Appends the stock label unless told not to or it is null; name "Red" with label "2 left"
     * gives "Red - 2 left".
     */
    private fun buildDisplayName(option: ProductOption, withoutStockLabel: Boolean): String {
        return if (option.stockLabel != null && !withoutStockLabel) {
            "${option.name} - ${option.stockLabel}"
        } else option.name
    }

    /**
     * Copies id and pricing as they are, and derives the picker entries and the stock flag from
     * quantity through the entity extensions.
     */
    fun toOptionView(option: ProductOption, withoutStockLabel: Boolean = false): OptionView {
        return OptionView(
            id = option.id,
            name = buildDisplayName(option, withoutStockLabel),
            quantityList = option.quantityOptions(),
            isInStock = option.isAvailable(),
            pricing = option.pricing
        )
    }

    /**
     * Exactly one option gives Single; any other count, including an empty list, gives Multiple
     * with stock labels kept.
     */
    fun toSelection(options: List<ProductOption>): OptionSelection {
        return if (options.size == 1) {
            // A lone option is shown without its stock label
            OptionSelection.Single(toOptionView(options.first(), true))
        } else {
            val list = options.map { toOptionView(it) }
            OptionSelection.Multiple(list)
        }
    }

    /**
     * Passes, by position, the cart result, the product and family built from the option, the sale
     * details and the caller's index.
     */
    fun toCartModel(
        productInfo: ProductInfo,
        addProductToCartResult: CartOperationResult,
        option: OptionView,
        index: Int
    ): ProductInformation {
        return ProductInformation(
            addProductToCartResult,
            toProduct(productInfo, option),
            toProductFamily(productInfo, option),
            toProductModel(productInfo.trackingInfo.saleParameter),
            index
        )
    }

    private fun toProduct(productInfo: ProductInfo, option: OptionView): Product {
        return Product().apply {
            // Option and product ids must be decimal integer strings, or toInt throws
            // NumberFormatException.
            id = option.id.toInt()
            // Missing pricing or a missing price value falls back to 0f.
            retailPrice = option.pricing?.retailPrice?.value ?: 0f
            price = option.pricing?.price?.value ?: 0f
            // Receives the display name, so it includes the stock label suffix whenever
            // toOptionView added one.
            designation = option.name
            productFamilyId = productInfo.id.toInt()
        }
    }

    /**
     * Carries over only the sale parameter's id, code, name, sectors, end date, brand alert mode
     * and preopening flag; every other field is a fixed value. A null end date becomes an empty
     * string, and isBrandAlert is true only for ListMode.
     */
    private fun toProductModel(saleParameter: SaleParameter): ProductDetailData {
        return ProductDetailData(
            operationId = saleParameter.id.toInt(),
            operationCode = saleParameter.code,
            operationFullName = saleParameter.name,
            operationTemplate = 1,
            operationCategory = 1,
            operationOpeningTimeOfDay = 0,
            operationSaleSector = saleParameter.sectorId,
            operationSaleSubSector = saleParameter.subSectorId,
            operationEndDate = saleParameter.endDate.orEmpty(),
            operationLogo = "",
            isQueueStockActive = false,
            isVbiExtern = false,
            isBrandAlert = saleParameter.brandAlertState is SaleDisplayMode.ListMode,
            hasDeliveryPriceRelayPackage = false,
            isEligibleDiscountPrice = false,
            isDEEE = false,
            sizeChartUrl = "",
            deliveryInfo = ProductDeliveryData(false, 0f, false, false, null, false, "", ""),
            mediaConfig = ProductMediaTemplates(false, emptyMap()),
            isPreopening = saleParameter.isPreopening
        )
    }

    /**
     * Family data comes from ProductInfo rather than from the option, except stockStatus, which is
     * 1 when the option is in stock and 0 otherwise. The id matches the productFamilyId set in
     * toProduct.
     */
    private fun toProductFamily(productInfo: ProductInfo, option: OptionView): ProductFamily {
        return ProductFamily().apply {
            id = productInfo.id.toInt()
            siteId = productInfo.trackingInfo.saleParameter.siteId
            operationId = productInfo.trackingInfo.saleParameter.id.toInt()
            price = productInfo.pricing.price.value
            // Unlike the family price, the retail price may be absent, and then it becomes 0f.
            retailPrice = productInfo.pricing.retailPrice?.value ?: 0f
            title = productInfo.title
            pictures = buildPictures(productInfo.imageUrl).toTypedArray()
            stockStatus = if (option.isInStock) 1 else 0
        }
    }

    /**
     * Wraps the single image URL as the medium media of one picture, giving a one-element list.
     */
    private fun buildPictures(mediumUrl: String): List<ProductPicture> {
        val picture = ProductPicture()
        val pictureMedias = ProductPictureMedias()
        pictureMedias.mediumUrl = mediumUrl
        picture.mediaUrls = pictureMedias

        return listOf(picture)
    }
}
