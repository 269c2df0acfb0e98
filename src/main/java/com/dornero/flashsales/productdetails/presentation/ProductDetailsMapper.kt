/*
 * Turns product-details domain models and the navigation parameter into the presentation and cart
 * models the product screen uses. toProductDetailsViewData builds the screen's ProductView and
 * hands the selection, other products, payment with its installments, and taxes to the small
 * converters. toAddToCartResult builds the legacy cart's ProductInformation from the parameter,
 * the chosen option and the current ProductView. The class holds no fields, so its methods can be
 * called in any order.
 */
package com.dornero.flashsales.productdetails.presentation

import android.annotation.SuppressLint
import androidx.annotation.CheckResult
import androidx.annotation.VisibleForTesting
import com.dornero.flashsales.core.entity.EcoPartTaxParameter
import com.dornero.flashsales.core.entity.Installment
import com.dornero.flashsales.core.entity.InstallmentParameter
import com.dornero.flashsales.core.entity.InstallmentPayment
import com.dornero.flashsales.core.entity.MultipleInstallmentPayment
import com.dornero.flashsales.core.entity.Payment
import com.dornero.flashsales.core.entity.PaymentInfo
import com.dornero.flashsales.core.entity.ProductDetailsParameter
import com.dornero.flashsales.core.entity.ProductsContainer
import com.dornero.flashsales.core.entity.Total
import com.dornero.flashsales.core.entity.formatRetailPrice
import com.dornero.flashsales.productdetails.domain.entity.Option
import com.dornero.flashsales.productdetails.domain.entity.Product
import com.dornero.flashsales.productdetails.domain.entity.ProductDetails
import com.dornero.flashsales.productdetails.domain.entity.Selection
import com.dornero.flashsales.productdetails.domain.entity.Tax
import com.dornero.legacycart.abstraction.CartOperationResult
import com.dornero.router.features.flashsales.SaleDisplayMode
import com.dornero.router.features.flashsales.SaleParameter
import com.garrinia.features.cart.ProductInformation
import com.garrinia.features.product.base.model.ProductDeliveryData
import com.garrinia.features.product.base.model.ProductDetailData
import com.garrinia.features.product.base.model.ProductMediaTemplates
import com.garrinia.ws.model.ProductFamily
import com.garrinia.ws.model.ProductPicture
import com.garrinia.ws.model.ProductPictureMedias

/**
 * Mapper to convert _domain models to specific view data class
 */
internal class ProductDetailsMapper {

    /**
     * Copies label, title and content one to one; no field gets a default.
     */
    @VisibleForTesting
    fun toTaxItem(tax: Tax) = EcoPartTaxParameter(
        label = tax.label,
        title = tax.title,
        content = tax.content
    )

    /**
     * The stock check runs first, so an empty list or a single sold-out option becomes
     * OutOfStockSelection rather than SingleSelection.
     */
    @VisibleForTesting
    fun toSelectionState(selection: Selection): SelectionState = when {
        isOutOfStock(selection.options) -> SelectionState.OutOfStockSelection
        // Reached only when some option has a nonzero quantity, so the list is non-empty and
        // first() cannot throw; one option with quantity 3 gives SingleSelection of that option.
        selection.options.size == 1 -> SelectionState.SingleSelection(selection.options.first())
        else -> SelectionState.MultipleSelection
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    fun toOtherProduct(product: Product): OtherProduct = OtherProduct(
        id = product.itemId,
        mediaUrl = product.mediaUrl,
        title = product.title,
        pricing = product.pricing,
        retailPrice = product.pricing.formatRetailPrice()
    )

    /**
     * A null label or title becomes an empty string and missing installments become an empty list,
     * while the legal, brand, cart, notice and provider fields pass through, nulls included.
     */
    @VisibleForTesting
    fun toPaymentInfo(payment: Payment): PaymentInfo = PaymentInfo(
        label = payment.label.orEmpty(),
        installments = payment.installments?.map { toInstallmentParameter(it) } ?: emptyList(),
        title = payment.title.orEmpty(),
        legalText = payment.legalText,
        brandText = payment.brandText,
        cartText = payment.cartText,
        noticeSheetUrl = payment.noticeSheetUrl,
        providerLogo = payment.providerLogo,
        providerName = payment.providerName
    )

    /**
     * The installment's label becomes the title; a missing total stays null, but a missing payment
     * list becomes empty.
     */
    @VisibleForTesting
    fun toInstallmentParameter(installment: Installment): InstallmentParameter = InstallmentParameter(
        title = installment.label.orEmpty(),
        costText = installment.costText.orEmpty(),
        total = installment.total?.let { toTotalPayment(it) },
        payment = installment.payment?.map { toInstallmentPayment(it) } ?: emptyList(),
        name = installment.name,
        mensualityCount = installment.mensualityCount
    )

    /**
     * The total and each single payment both map to MultipleInstallmentPayment by name and value.
     */
    @VisibleForTesting
    fun toTotalPayment(total: Total) = MultipleInstallmentPayment(total.name, total.value)

    @VisibleForTesting
    fun toInstallmentPayment(payment: InstallmentPayment) = MultipleInstallmentPayment(
        name = payment.name,
        value = payment.value
    )

    /**
     * True when no option has a nonzero quantity: [0, 0] and an empty list both give true, and [0,
     * 2] gives false.
     */
    @CheckResult
    @VisibleForTesting
    fun isOutOfStock(options: List<Option>) = !options.any { it.quantity != 0 }

    /**
     * Combines the cart outcome as given, the chosen option as a cart product, a product family
     * built from the on-screen ProductView, and sale data taken from the parameter.
     */
    @VisibleForTesting
    fun toAddToCartResult(parameter: ProductDetailsParameter, addProductToCartResult: CartOperationResult, option: Option, quantity: Int, productView: ProductView): ProductInformation = ProductInformation(
        result = addProductToCartResult,
        product = toCartProduct(parameter, option),
        productFamily = toProductFamily(parameter, productView),
        productDetailData = toBaseProduct(parameter.productsContainer.saleParameter),
        quantity = quantity
    )

    /**
     * Returns exactly one picture whose only media URL is mediumUrl, which may be null.
     */
    @VisibleForTesting
    fun toProductPictures(mediumUrl: String?): List<ProductPicture> = listOf(
        ProductPicture().apply { mediaUrls = ProductPictureMedias().also { it.mediumUrl = mediumUrl } }
    )

    /**
     * parameter.productId must be a decimal integer string, or toInt throws NumberFormatException;
     * a missing retail price is sent as 0f.
     */
    @VisibleForTesting
    fun toCartProduct(parameter: ProductDetailsParameter, option: Option): com.garrinia.ws.model.Product = com.garrinia.ws.model.Product().apply {
        id = option.id.toInt()
        price = option.pricing.price.value
        retailPrice = option.pricing.retailPrice?.value ?: 0f
        designation = option.name
        productFamilyId = parameter.productId.toInt()
    }

    /**
     * Only identity, name, template, code, sectors, end date, preopening and the brand-alert flag
     * come from the sale; every other field is a fixed default. isBrandAlert is true only when
     * brandAlertState equals SaleDisplayMode.ListMode.instance.
     */
    @VisibleForTesting
    fun toBaseProduct(sale: SaleParameter): ProductDetailData {
        return with(sale) {
            ProductDetailData(
                operationId = id.toInt(),
                operationTemplate = template,
                operationCode = code,
                operationFullName = name,
                operationCategory = 1,
                operationOpeningTimeOfDay = 1,
                operationSaleSector = sectorId,
                operationSaleSubSector = subSectorId,
                operationEndDate = endDate,
                operationLogo = null,
                isQueueStockActive = false,
                isBrandAlert = brandAlertState == SaleDisplayMode.ListMode.instance,
                isVbiExtern = false,
                isEligibleDiscountPrice = false,
                isDEEE = false,
                sizeChartUrl = null,
                hasDeliveryPriceRelayPackage = false,
                deliveryInfo = ProductDeliveryData(
                    shippingCostIncluded = false,
                    flatPriceTTC = 0f,
                    isDeliveryPriceTSMT = false,
                    isDeliveryPricePackage = false,
                    shippingCostRelayPackage = null,
                    showMemberDeliveryDate = false,
                    beginDelivery = "",
                    endDelivery = ""
                ),
                mediaConfig = ProductMediaTemplates(
                    enabled = false,
                    mediaTemplatesByKey = emptyMap()
                ),
                isPreopening = isPreopening
            )
        }
    }

    /**
     * The ids come from the parameter, while price, title and picture come from the ProductView
     * shown on screen; a missing retail price becomes 0f.
     */
    @VisibleForTesting
    fun toProductFamily(parameter: ProductDetailsParameter, productView: ProductView): ProductFamily = ProductFamily().apply {
        id = parameter.productId.toInt()
        siteId = parameter.productsContainer.saleParameter.siteId
        operationId = parameter.productsContainer.saleParameter.id.toInt()
        price = productView.pricing.price.value
        retailPrice = productView.pricing.retailPrice?.value ?: 0f
        title = productView.name
        // Only the first image URL is used; with no images, the single picture carries a null
        // medium URL.
        pictures = toProductPictures(productView.imageUrls.firstOrNull()).toTypedArray()
        stockStatus = 1
    }

    @VisibleForTesting
    fun toProductDetailsViewData(productDetails: ProductDetails, productsContainer: ProductsContainer): ProductView {
        // The mapped list goes to ListRotationKt.rotateAfterMatch with a predicate that selects
        // the entry whose id equals the current product's id.
        val otherProducts = ListRotationKt.rotateAfterMatch(productDetails.otherProducts.map { toOtherProduct(it) }) { it.id == productDetails.id }
        // Delivery info, sale logo and premium info come from productsContainer, and the rest from
        // productDetails. A null payment and null taxes stay null.
        return ProductView(
            id = productDetails.id,
            name = productDetails.name,
            imageUrls = productDetails.medias.map { it.url },
            brand = productDetails.brand,
            sellerName = productDetails.seller.name,
            pricing = productDetails.pricing,
            crossSell = productDetails.crossSell,
            otherProducts = otherProducts,
            productSheetUrl = productDetails.htmlDatasheet,
            selection = toSelectionState(productDetails.selection),
            payment = productDetails.pricing.payment?.let { toPaymentInfo(it) },
            deliveryParameter = productsContainer.saleParameter.deliveryInfo,
            picto = productDetails.picto,
            taxes = productDetails.taxes?.map { toTaxItem(it) },
            saleLogoUrl = productsContainer.saleLogoUrl,
            sizeGuide = productDetails.sizeGuide,
            premiumInfo = productsContainer.saleParameter.premiumInfo
        )
    }
}
