/*
 * Converts app and web-service models into the vpcore tracking models by copying fields.
 * @JvmStatic lets Java callers use the mapping functions as static methods. Cart data maps in
 * nested steps, from each operation to its products, keeping list order.
 */
package com.garrinia.tracking

import com.garrinia.model.Member
import com.garrinia.vpcore.tracking.model.CartDetailTrackingData
import com.garrinia.vpcore.tracking.model.CartProductTrackingData
import com.garrinia.vpcore.tracking.model.CartTrackingData
import com.garrinia.vpcore.tracking.model.MemberTrackingData
import com.garrinia.vpcore.tracking.model.ProductTrackingData
import com.garrinia.ws.model.CartOperationDetails
import com.garrinia.ws.model.CartProductDetail
import com.garrinia.ws.model.Product

object TrackingModelMapper {

	@JvmStatic
	fun toCartTracking(cartOperationDetails: List<CartOperationDetails>, totalAmount: Double, cartAmountTaxFree: Double): CartTrackingData =
		CartTrackingData(cartOperationDetails.map { toCartOperation(it) }, totalAmount, cartAmountTaxFree)

	@JvmStatic
	fun toProductTracking(product: Product): ProductTrackingData =
			with(product) {
				ProductTrackingData(id, name, designation, price.toDouble(), productFamilyId)
			}

	@JvmStatic
	fun toMemberTracking(member: Member): MemberTrackingData =
			with(member) {
				// The field order here must match the MemberTrackingData constructor, since
				// positional arguments with equal types would swap silently.
				MemberTrackingData(memberId, firstName, birthDate, orderNumber, segmentId, segmentIdDaily, segmentIdMonthly,
						subSegmentIdDaily, subSegmentIdMonthly)
			}

	// Private Functions

	private fun toCartOperation(cartOperationDetails: CartOperationDetails): CartDetailTrackingData =
			CartDetailTrackingData(cartOperationDetails.products.map { toCartProduct(it) })

	/**
	 * The price and quantity are copied as they are.
	 */
	private fun toCartProduct(cartProductDetail: CartProductDetail): CartProductTrackingData =
			with(cartProductDetail) {
				CartProductTrackingData(productId, productFamilyId, name, price, quantity)
			}
}
