/*
 * Lists the product page interactions that ProductTracker.trackEvent can report. Singleton objects
 * need only the current product and container. The two data classes carry the clicked item, whose
 * id, title, price and list position become event properties.
 */
package com.dornero.flashsales.productdetails.tracking

import com.dornero.flashsales.productdetails.domain.entity.Product
import com.dornero.flashsales.productdetails.presentation.OtherProduct

sealed class ProductTrackingEvent {

    object AddToCartEvent : ProductTrackingEvent()

    object SizeGuideClickEvent : ProductTrackingEvent()

    object OpenDeliveryInfoEvent : ProductTrackingEvent()

    object CloseDeliveryInfoEvent : ProductTrackingEvent()

    object ReturnPolicyEvent : ProductTrackingEvent()

    object CommitmentsEvent : ProductTrackingEvent()

    data class OtherProductEvent(val otherProduct: OtherProduct) : ProductTrackingEvent()

    data class CrossSellEvent(val product: Product) : ProductTrackingEvent()

    object NextArrowEvent : ProductTrackingEvent()

    object PreviousArrowEvent : ProductTrackingEvent()

    object ReadMoreEvent : ProductTrackingEvent()
}
