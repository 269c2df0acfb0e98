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

    @VisibleForTesting
    fun toTaxItem(tax: Tax) = EcoPartTaxParameter(
        label = tax.label,
        title = tax.title,
        content = tax.content
    )

    /**
     * The out-of-stock check runs first, so a single option with zero quantity gives
     * OutOfStockSelection, not SingleSelection. An empty option list also counts as out of stock.
     */
    @VisibleForTesting
    fun toSelectionState(selection: Selection): SelectionState = when {
        isOutOfStock(selection.options) -> SelectionState.OutOfStockSelection
        selection.options.size == 1 -> SelectionState.SingleSelection(selection.options.first())
        else -> SelectionState.MultipleSelection
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    fun toOtherProduct(product: Product): OtherProduct = OtherProduct(
        id = product.itemId,
        imageUrl = product.mediaUrl,
        productName = product.title,
        pricing = product.pricing,
        price = formatRetailPrice(product.pricing)
    )

    /**
     * Null label, title and installments become empty values. The remaining fields pass through
     * unchanged, including nulls.
     */
    @VisibleForTesting
    fun toPaymentInfo(payment: Payment): PaymentInfo = PaymentInfo(
        label = payment.label.orEmpty(),
        installments = payment.installments?.map { toInstallmentParameter(it) } ?: emptyList(),
        title = payment.title.orEmpty(),
        paymentLegalText = payment.legalText,
        brandText = payment.brandText,
        cartText = payment.cartText,
        noticeSheetUrl = payment.noticeSheetUrl,
        providerLogo = payment.providerLogo,
        providerName = payment.providerName
    )

    /**
     * A null total gives no single payment. A null payment list gives an empty list.
     */
    @VisibleForTesting
    fun toInstallmentParameter(installment: Installment): InstallmentParameter = InstallmentParameter(
        label = installment.label.orEmpty(),
        costText = installment.costText.orEmpty(),
        singleInstallmentPayment = installment.total?.let { toTotalPayment(it) },
        installmentsPayment = installment.payment?.map { toInstallmentPayment(it) } ?: emptyList(),
        name = installment.name,
        mensualityCount = installment.mensualityCount
    )

    @VisibleForTesting
    fun toTotalPayment(total: Total) = MultipleInstallmentPayment(total.name, total.value)

    @VisibleForTesting
    fun toInstallmentPayment(payment: InstallmentPayment) = MultipleInstallmentPayment(
        name = payment.name,
        value = payment.value
    )

    /**
     * True when no option has a non-zero quantity, and also for an empty list, since any() on an
     * empty list is false. Negative quantities count as in stock.
     */
    @CheckResult
    @VisibleForTesting
    fun isOutOfStock(options: List<Option>) = !options.any { it.quantity != 0 }

    @VisibleForTesting
    fun toAddToCartResult(parameter: ProductDetailsParameter, addProductToCartResult: CartOperationResult, option: Option, quantity: Int, productView: ProductView): ProductInformation = ProductInformation(
        cartProduct = addProductToCartResult,
        product = toCartProduct(parameter, option),
        productFamily = toProductFamily(parameter, productView),
        baseProduct = toBaseProduct(parameter.productsContainer.saleParameter),
        quantitySelected = quantity
    )

    @VisibleForTesting
    fun toProductPictures(mediumUrl: String?): List<ProductPicture> = listOf(
        ProductPicture().apply { mediaUrls = ProductPictureMedias().also { it.mediumUrl = mediumUrl } }
    )

    /**
     * Builds the cart product from the chosen option. Ids are parsed with toInt(), which throws
     * NumberFormatException for non-numeric ids or ids outside the Int range.
     */
    @VisibleForTesting
    fun toCartProduct(parameter: ProductDetailsParameter, option: Option): com.garrinia.ws.model.Product = com.garrinia.ws.model.Product().apply {
        id = option.id.toInt()
        price = option.pricing.price.value
        // A missing retail price becomes 0f rather than null.
        retailPrice = option.pricing.retailPrice?.value ?: 0f
        designation = option.name
        productFamilyId = parameter.productId.toInt()
    }

    /**
     * Only id, category, description, name, sectors and preopening come from the sale. Every other
     * field is a fixed placeholder value.
     */
    @VisibleForTesting
    fun toBaseProduct(sale: SaleParameter): ProductDetailData {
        return with(sale) {
            ProductDetailData(
                id = id.toInt(),
                categoryId = categoryId,
                description = description ?: "",
                name = name,
                nbImages = 1,
                reduction = 1,
                sectorId = sector,
                subSectorId = subSector,
                type = "",
                isInWishlist = false,
                showRetailPrice = false,
                showMyAlertButton = brandAlertState == SaleDisplayMode.ListMode.instance,
                isProductPage = false,
                isPreopeningProductPage = false,
                isFromCart = false,
                typology = "",
                productDeliveryData = ProductDeliveryData(
                    isFromCategoryPage = false,
                    defaultPrice = 0f,
                    hasDeliveryEstimate = false,
                    hasOrderGift = false,
                    orderLimitGift = null,
                    withColissimo = false,
                    orderLimitText = "",
                    environmentText = ""
                ),
                productMediaTemplates = ProductMediaTemplates(
                    defaultPortrait = false,
                    templateMap = emptyMap()
                ),
                isPreopening = isPreopening
            )
        }
    }

    /**
     * The price, title and first picture come from the loaded product view, and the ids come from
     * the navigation parameter. stockStatus is always set to 1.
     */
    @VisibleForTesting
    fun toProductFamily(parameter: ProductDetailsParameter, productView: ProductView): ProductFamily = ProductFamily().apply {
        id = parameter.productId.toInt()
        siteId = parameter.productsContainer.saleParameter.siteId
        operationId = parameter.productsContainer.saleParameter.id.toInt()
        price = productView.pricing.price.value
        retailPrice = productView.pricing.retailPrice?.value ?: 0f
        title = productView.productName
        // With no images, firstOrNull gives null, so the single picture entry has a null medium
        // URL. The list still holds one entry.
        pictures = toProductPictures(productView.imageUrls.firstOrNull()).toTypedArray()
        stockStatus = 1
    }

    /**
     * The other products are rotated relative to the current product id. The rotation follows
     * rotateAfter with the predicate matching the item whose id equals the current product.
     */
    @VisibleForTesting
    fun toProductDetailsViewData(productDetails: ProductDetails, productsContainer: ProductsContainer): ProductView {
        val otherProducts = productDetails.otherProducts.map { toOtherProduct(it) }.rotateAfter { it.id == productDetails.id }
        return ProductView(
            id = productDetails.id,
            productName = productDetails.name,
            imageUrls = productDetails.medias.map { it.url },
            brand = productDetails.brand,
            seller = productDetails.seller.name,
            pricing = productDetails.pricing,
            crossSell = productDetails.crossSell,
            otherProducts = otherProducts,
            htmlDatasheet = productDetails.htmlDatasheet,
            selectionState = toSelectionState(productDetails.selection),
            paymentInfo = productDetails.pricing.payment?.let { toPaymentInfo(it) },
            deliveryParameter = productsContainer.saleParameter.deliveryInfo,
            picto = productDetails.picto,
            taxItems = productDetails.taxes?.map { toTaxItem(it) },
            manufacturerLogoUrl = productsContainer.saleLogoUrl,
            sizeGuide = productDetails.sizeGuide,
            premiumInfo = productsContainer.saleParameter.premiumInfo
        )
    }
}
