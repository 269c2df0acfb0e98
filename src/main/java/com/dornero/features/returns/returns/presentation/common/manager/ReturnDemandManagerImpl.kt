/*
 * Holds the state of a return demand that is being built, as two LiveData streams: the order with
 * its products, and the demand with its chosen return lines. `clearDemand` must run before the
 * other demand setters. Each of them copies the current demand value, so while that value is null
 * they post null. Selecting and updating a product changes the order's product list and the
 * demand's line list in place. It then sets the same objects again so that observers are notified.
 */
package com.dornero.features.returns.returns.presentation.common.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornero.features.returns.returns.presentation.common.mapper.ProductMapper
import com.dornero.features.returns.returns.presentation.common.model.LabelAttributionSettingsPresentation
import com.dornero.features.returns.returns.presentation.common.model.OrderPresentation
import com.dornero.features.returns.returns.presentation.common.model.ProductItemPresentation.ProductPresentation
import com.dornero.features.returns.returns.presentation.common.model.ReturnDemandPresentation
import com.dornero.features.returns.returns.presentation.common.model.ReturnProductDetailPresentation
import com.dornero.features.returns.returns.presentation.common.model.ReturnProductInfoPresentation
import com.dornero.features.returns.returns.presentation.common.model.ReturnReason

class ReturnDemandManagerImpl(private val productMapper: ProductMapper, private val customerId: Long) : ReturnDemandManager {

    /**
     * The order stream is written only through `orderData`. `orders` is the same object, exposed
     * as read-only LiveData.
     */
    private val orderData = MutableLiveData<OrderPresentation>()
    private val orders = orderData as LiveData<OrderPresentation>
    private val demandData = MutableLiveData<ReturnDemandPresentation>()
    private val demands = demandData as LiveData<ReturnDemandPresentation>

    /**
     * Resets the demand to a new one keyed by `customerId`, with the default reason. This drops
     * any lines, comment, delivery mode and label settings gathered before.
     */
    override fun clearDemand() {
        demandData.setValue(
            ReturnDemandPresentation(
                id = customerId,
                reason = ReturnReason.NOT_RECEIVED_THE_ORDER_WAITED
            )
        )
    }

    /**
     * Returns the order stream, not the demand stream; the demand is exposed by `getDemandResult`.
     */
    override fun getDemandState(): LiveData<OrderPresentation> = orders

    /**
     * Confirming clears the selected delivery mode on the current demand.
     */
    override fun confirmDemand() {
        demandData.setValue(demands.value?.copy(returnDeliveryMode = null))
    }

    override fun selectPosition(position: Int) {
        demandData.setValue(demands.value?.copy(returnDeliveryMode = position.toInt()))
    }

    override fun setOrder(orderPresentation: OrderPresentation) {
        orderData.setValue(orderPresentation)
    }

    override fun setComment(message: String) {
        demandData.setValue(demands.value?.copy(message = message))
    }

    override fun getDemandResult(): LiveData<ReturnDemandPresentation> = demands

    /**
     * Deselects a product. Its return details are cleared in the order, and its line is removed
     * from the demand. Products already marked `returnInProcess` are never matched, so they cannot
     * be deselected.
     */
    override fun selectReturnItem(productId: Long) {
        val product =
            orders.value?.items?.firstOrNull { it.id == productId && !it.returnInProcess }

        val itemToRemove =
            demands.value?.returnProductInfoPresentation?.firstOrNull { it.productId == productId }
        // Each half runs only if its lookup found something. Deselecting an id with no demand line
        // still clears the product's details.
        product?.copy(returnProductDetails = null)?.let { p ->
            orders.value?.items?.apply {
                upsertProduct(this as MutableList<ProductPresentation>, p)
            }
            orderData.setValue(orders.value)
        }
        itemToRemove?.let { rp ->
            demands.value?.returnProductInfoPresentation?.apply {
                (this as MutableList<ReturnProductInfoPresentation>).remove(rp)
            }
            demandData.setValue(demands.value)
        }
    }

    /**
     * Attaches return details to a selectable product and mirrors them into the demand as a line.
     * For example, product 42 with quantity 2 has no line yet, so a line is appended. A second
     * call with quantity 3 replaces that line in place.
     */
    override fun updateProduct(
        productId: Long,
        returnProductDetailPresentation: ReturnProductDetailPresentation
    ) {
        val product =
            orders.value?.items?.firstOrNull { it.id == productId && !it.returnInProcess }
        val productUpdated =
            product?.copy(returnProductDetails = returnProductDetailPresentation)

        // The demand line is built from the updated product, so its quantity and reason come from
        // the new details.
        val returnedProductVal = productUpdated?.let {
            productMapper.toReturnProductInfo(it)
        }
        productUpdated?.let { p ->
            orders.value?.items?.apply {
                upsertProduct(this as MutableList<ProductPresentation>, p)
            }
            orderData.setValue(orders.value)
        }
        returnedProductVal?.let { rp ->
            demands.value?.returnProductInfoPresentation?.apply {
                upsertDetail(this as MutableList<ReturnProductInfoPresentation>, rp)
            }
            demandData.setValue(demands.value)
        }
    }

    /**
     * An index of -1, the "not found" result of `indexOfFirst`, means append. Any other index
     * replaces the element there.
     */
    private fun <T> setOrAdd(list: MutableList<T>, index: Int, item: T) {
        if (index != -1) {
            list[index] = item
        } else {
            list.add(item)
        }
    }

    private fun upsertProduct(
        list: MutableList<ProductPresentation>,
        productPresentation: ProductPresentation
    ) {
        // The match uses the same rule as the lookup in the callers, so the product found there is
        // the one replaced, not appended a second time.
        val index =
            list.indexOfFirst {
                it.id == productPresentation.id && !it.returnInProcess
            }
        setOrAdd(list, index, productPresentation)
    }

    private fun upsertDetail(
        list: MutableList<ReturnProductInfoPresentation>,
        returnProductInfo: ReturnProductInfoPresentation
    ) {
        // Demand lines are matched by `productId` alone, so each product has at most one line.
        val index =
            list.indexOfFirst { it.productId == returnProductInfo.productId }
        setOrAdd(list, index, returnProductInfo)
    }

    /**
     * Like the other demand setters, this does nothing useful until `clearDemand` has created a
     * demand.
     */
    override fun setLabelAttributionSettings(labelAttributionSettingsPresentation: LabelAttributionSettingsPresentation) {
        demandData.setValue(demands.value?.copy(labelAttributionSettingsPresentation = labelAttributionSettingsPresentation))
    }
}
