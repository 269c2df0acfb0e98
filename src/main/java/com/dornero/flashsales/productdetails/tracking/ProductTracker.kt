/*
 * Turns user actions on the product page into Mixpanel events and sends each one with
 * track(context). trackEvent dispatches a ProductTrackingEvent to a private method for that event;
 * the other public methods cover brand alerts, page views and swipes. Every event gets the product
 * page name and sale info, which the injected mapper derives from the container's saleParameter.
 * applyContext also adds the universe from the container's tracking and the product's name, id and
 * price. The class keeps no state of its own beyond its injected context and mapper.
 */
package com.dornero.flashsales.productdetails.tracking

import android.content.Context
import com.dornero.flashsales.core.entity.ProductsContainer
import com.dornero.flashsales.core.entity.hasDiscount
import com.dornero.flashsales.core.tracking.SaleInfoEventMapper
import com.dornero.flashsales.core.tracking.withSaleInfo
import com.dornero.flashsales.core.tracking.withUniverse
import com.dornero.flashsales.productdetails.domain.entity.Product
import com.dornero.flashsales.productdetails.presentation.OtherProduct
import com.dornero.flashsales.productdetails.presentation.ProductView
import com.dornero.flashsales.productdetails.presentation.SelectionState
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2.EventBuilder

class ProductTracker(
    private val context: Context,
    private val saleInfoMapper: SaleInfoEventMapper
) {

    fun trackEvent(
        trackingEvent: ProductTrackingEvent,
        product: ProductView,
        productsContainer: ProductsContainer
    ) {
        // Each case calls one private method. Only CrossSellEvent and OtherProductEvent bring data
        // of their own, namely the clicked item.
        when (trackingEvent) {
            ProductTrackingEvent.AddToCartEvent -> {
                trackAddToCart(productsContainer, product)
            }
            is ProductTrackingEvent.CrossSellEvent -> {
                trackCrossSellClick(productsContainer, trackingEvent.product, product)
            }
            is ProductTrackingEvent.OtherProductEvent -> {
                trackOtherProductClick(
                    productsContainer,
                    product,
                    trackingEvent.otherProduct
                )
            }
            ProductTrackingEvent.SizeGuideClickEvent -> {
                trackSizeGuideClick(productsContainer, product)
            }
            ProductTrackingEvent.OpenDeliveryInfoEvent -> {
                trackOpenDeliveryInfo(productsContainer)
            }
            ProductTrackingEvent.CloseDeliveryInfoEvent -> {
                trackCloseDeliveryInfo(productsContainer)
            }
            ProductTrackingEvent.ReturnPolicyEvent -> {
                trackReturnPolicy(productsContainer)
            }
            ProductTrackingEvent.CommitmentsEvent -> {
                trackCommitmentsClick(productsContainer)
            }
            ProductTrackingEvent.ReadMoreEvent -> {
                trackReadMore(productsContainer, product)
            }
            ProductTrackingEvent.PreviousArrowEvent -> {
                trackPreviousArrow(productsContainer)
            }
            ProductTrackingEvent.NextArrowEvent -> {
                trackNextArrow(productsContainer)
            }
        }
    }

    /**
     * Carries only page and sale info, with no universe or product properties. The brand name is
     * taken from saleParameter.name.
     */
    fun trackBrandAlert(productsContainer: ProductsContainer) {
        MixpanelEvent2.EventBuilder.forEvent("Create Brand Alert")
            .clickInteraction()
            .withPageInfo(productsContainer)
            .putProperty("Button Type", "Product Page")
            .putProperty("Brand Name", productsContainer.saleParameter.name)
            .track(context)
    }

    /**
     * Sends the raw discount value and the derived flags. Each flag is true when the matching
     * field is non-null or non-empty.
     */
    fun trackProductPageView(product: ProductView, productsContainer: ProductsContainer) {
        val builder = MixpanelEvent2.EventBuilder.forEvent("View Product Page")
            .pageViewInteraction()
            .applyContext(productsContainer, product)
            .putProperty("Discount display", product.pricing.hasDiscount)
            .putProperty("Cross Product Display", product.otherProducts.isNotEmpty())
            .putProperty("Cross Sell Display", product.crossSell != null)
            .putProperty("Discount rate", product.pricing.discount)
            .putProperty(
                "Fixed delivery package",
                product.deliveryParameter != null
            )
            .putProperty("Stock Status", stockStatusLabel(product.selection))
            .putProperty("Size Guide Used", product.sizeGuide != null)

        builder.track(context)
    }

    /**
     * LEFT means a lower pager index and RIGHT a higher one, following onPositionChanged, so LEFT
     * is reported as previous and RIGHT as next.
     */
    fun trackSwipe(direction: Direction, productsContainer: ProductsContainer) {
        when (direction) {
            Direction.LEFT -> trackPreviousSwipe(productsContainer)
            Direction.RIGHT -> trackNextSwipe(productsContainer)
        }
    }

    private fun trackNextSwipe(productsContainer: ProductsContainer) {
        buildClickEvent("Next product swipe", productsContainer)
            .track(context)
    }


    private fun trackPreviousSwipe(productsContainer: ProductsContainer) {
        buildClickEvent("Previous product swipe", productsContainer)
            .track(context)
    }

    private fun trackCrossSellClick(
        productsContainer: ProductsContainer,
        product: Product,
        productView: ProductView
    ) {
        // The thumbnail position is found by equality with indexOf. It is null when the page has
        // no cross-sell and -1 when the item is not in its list.
        MixpanelEvent2.EventBuilder.forEvent("Click Cross-Sell Thumbnail")
            .clickInteraction()
            .applyContext(productsContainer, productView)
            .putProperty("Product Family ID Cross-Sell", product.itemId)
            .putProperty("Product Cross-Sell", product.title)
            .putProperty("Product Price Cross-Sell", product.pricing.price.value)
            .putProperty(
                "Cross-Sell Thumbnail Position",
                productView.crossSell?.items?.indexOf(product)
            )
            .putProperty("Access", "Product Page")
            .track(context)
    }

    private fun trackOtherProductClick(
        productsContainer: ProductsContainer,
        productView: ProductView,
        otherProduct: OtherProduct
    ) {
        // The position is the item's index in otherProducts found by equality, or -1 if it is
        // absent.
        MixpanelEvent2.EventBuilder.forEvent("Click cross products Thumbnail")
            .clickInteraction()
            .applyContext(productsContainer, productView)
            .putProperty("Product Family ID Cross-Sell", otherProduct.id)
            .putProperty("Product Cross-Sell", otherProduct.title)
            .putProperty("Product Price Cross-Sell", otherProduct.pricing.price.value)
            .putProperty(
                "Cross product Thumbnail Position",
                productView.otherProducts.indexOf(otherProduct)
            )
            .track(context)
    }

    private fun trackAddToCart(container: ProductsContainer, product: ProductView) {
        val builder = MixpanelEvent2.EventBuilder.forEvent("Classic Start Add To Cart")
            .clickInteraction()
            .applyContext(container, product)
            .putProperty("Discount display", product.pricing.hasDiscount)

        builder.track(context)
    }

    private fun trackReturnPolicy(productsContainer: ProductsContainer) {
        buildClickEvent("Return policy product page", productsContainer).track(context)
    }

    private fun trackCommitmentsClick(productsContainer: ProductsContainer) {
        buildClickEvent("Our commitments product page", productsContainer).track(context)
    }

    private fun trackOpenDeliveryInfo(productsContainer: ProductsContainer) {
        buildClickEvent("Open Delivery Information", productsContainer).track(context)
    }

    private fun trackCloseDeliveryInfo(productsContainer: ProductsContainer) {
        buildClickEvent("Close info delivery", productsContainer).track(context)
    }

    private fun trackNextArrow(productsContainer: ProductsContainer) {
        buildClickEvent("Next product arrows", productsContainer).track(context)
    }

    private fun trackPreviousArrow(productsContainer: ProductsContainer) {
        buildClickEvent("Previous product arrows", productsContainer).track(context)
    }

    /**
     * The event name is built from the size guide label, for example label XL gives "Size guide
     * XL". It carries page info only.
     */
    private fun trackSizeGuideClick(productsContainer: ProductsContainer, product: ProductView) {
        MixpanelEvent2.EventBuilder.clickEvent(
            buildSizeGuideLabel(product.sizeGuide?.label.orEmpty())
        )
            .clickInteraction()
            .withPageInfo(productsContainer)
            .track(context)
    }

    /**
     * Adds the product fields directly and then the universe, so it has the same properties as
     * applyContext, but they are added in a different order.
     */
    private fun trackReadMore(productsContainer: ProductsContainer, product: ProductView) {
        buildClickEvent("Read more product page", productsContainer)
            .applyProductContext(product)
            .withUniverse(productsContainer.tracking)
            .track(context)
    }

    /**
     * Shared base for plain click events, carrying the page name and sale info but no universe or
     * product properties.
     */
    private fun buildClickEvent(
        eventName: String,
        productsContainer: ProductsContainer
    ): MixpanelEvent2.EventBuilder {

        return MixpanelEvent2.EventBuilder.clickEvent(eventName)
            .clickInteraction()
            .withPageInfo(productsContainer)
    }

    private fun buildSizeGuideLabel(sizeGuide: String) = "Size guide $sizeGuide"

    /**
     * When product is left null, withProduct adds no product properties.
     */
    private fun EventBuilder.applyContext(
        productsContainer: ProductsContainer,
        product: ProductView? = null
    ) =
        withPageInfo(productsContainer)
            .withUniverse(productsContainer.tracking)
            .withProduct(product)

    /**
     * The mapper is called again for every event; nothing is cached.
     */
    private fun EventBuilder.withPageInfo(productsContainer: ProductsContainer): EventBuilder {
        val saleInfo = saleInfoMapper.toSaleInfoEvent(productsContainer.saleParameter)
        return this
            .pageName2("Product Page")
            .withSaleInfo(saleInfo)
    }

    private fun EventBuilder.withProduct(product: ProductView?): EventBuilder {
        product ?: return this
        return this
            .applyProductContext(product)
    }

    private fun EventBuilder.applyProductContext(product: ProductView) = this
        .putProperty("Product", product.name)
        .putProperty("Product Family ID", product.id)
        .putProperty("Product Price", product.pricing.price.value)

    /**
     * This when is an expression, so it must cover every SelectionState case, and adding a state
     * means updating it. Both selectable states are reported as Available.
     */
    private fun stockStatusLabel(selection: SelectionState): String {
        return when (selection) {
            is SelectionState.SingleSelection, SelectionState.MultipleSelection -> "Available"
            SelectionState.OutOfStockSelection -> "Out Of Stock"
        }
    }
}
