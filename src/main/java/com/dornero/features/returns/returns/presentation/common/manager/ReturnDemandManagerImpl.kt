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

/**
 * Holds the order being returned and the return demand being built as two LiveData streams;
 * mutations edit the current values in place and then re-post them so observers fire.
 */
class ReturnDemandManagerImpl(private val productMapper: ProductMapper, private val customerId: Long) : ReturnDemandManager {

    private val orderData = MutableLiveData<OrderPresentation>()
    private val orders = orderData as LiveData<OrderPresentation>
    private val demandData = MutableLiveData<ReturnDemandPresentation>()
    private val demands = demandData as LiveData<ReturnDemandPresentation>

    /**
     * Resets the demand to an empty one keyed by customerId with a default reason, discarding
     * selected items, comment, delivery mode and label settings.
     */
    override fun clearDemand() {
        demandData.o(
            ReturnDemandPresentation(
                demandId = customerId,
                reason = ReturnReason.NOT_RECEIVED_THE_ORDER_WAITED
            )
        )
    }

    override val demandState: LiveData<OrderPresentation>
        get() = orders

    override fun confirmDemand() {
        // Confirming drops the chosen delivery mode; if no demand exists yet the posted value is
        // null.
        demandData.o(demandResult.f()?.copy(returnDeliveryMode = null))
    }

    override fun selectPosition(position: Int) {
        demandData.o(demandResult.f()?.copy(returnDeliveryMode = position.toInt()))
    }

    override fun setOrder(orderPresentation: OrderPresentation) {
        orderData.o(orderPresentation)
    }

    override fun setComment(message: String) {
        demandData.o(demandResult.f()?.copy(message = message))
    }

    override val demandResult: LiveData<ReturnDemandPresentation>
        get() = demands

    /**
     * Toggles a product off: its return details are cleared on the order side and its entry is
     * removed from the demand. Products with returnInProcess are never matched.
     */
    override fun selectReturnItem(productId: Long) {
        val product =
            demandState.f()?.items?.firstOrNull { it.productId == productId && !it.returnInProcess }

        val itemToRemove =
            demandResult.f()?.returnProductInfos?.firstOrNull { it.productId == productId }
        // The order is re-posted only when a selectable product was found, and the demand only
        // when it held an entry for this id; each side updates independently.
        product?.copy(returnProductDetails = null)?.let { p ->
            demandState.f()?.items?.apply {
                upsertProduct(this, p)
            }
            orderData.o(demandState.f())
        }
        itemToRemove?.let { rp ->
            demandResult.f()?.returnProductInfos?.apply {
                remove(rp)
            }
            demandData.o(demandResult.f())
        }
    }

    /**
     * Attaches return details to one product and mirrors them into the demand as a
     * ReturnProductInfoPresentation, inserting it if absent or replacing the existing entry for
     * that productId.
     */
    override fun updateProduct(
        productId: Long,
        returnProductDetailPresentation: ReturnProductDetailPresentation
    ) {
        val product =
            demandState.f()?.items?.firstOrNull { it.productId == productId && !it.returnInProcess }
        val productUpdated =
            product?.copy(returnProductDetails = returnProductDetailPresentation)

        val returnedProductVal = productUpdated?.let {
            productMapper.toReturnProductInfo(it)
        }
        productUpdated?.let { p ->
            demandState.f()?.items?.apply {
                upsertProduct(this, p)
            }
            orderData.o(demandState.f())
        }
        returnedProductVal?.let { rp ->
            demandResult.f()?.returnProductInfos?.apply {
                upsertDetail(this, rp)
            }
            demandData.o(demandResult.f())
        }
    }

    /**
     * index is expected from indexOfFirst: -1 appends, any other value replaces in place so list
     * order is kept.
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
        // Matching also requires !returnInProcess, so a product already being returned under the
        // same id is never overwritten; a new copy is appended instead.
        val index =
            list.indexOfFirst {
                it.productId == productPresentation.productId && !it.returnInProcess
            }
        setOrAdd(list, index, productPresentation)
    }

    private fun upsertDetail(
        list: MutableList<ReturnProductInfoPresentation>,
        returnProductInfo: ReturnProductInfoPresentation
    ) {
        val index =
            list.indexOfFirst { it.productId == returnProductInfo.productId }
        setOrAdd(list, index, returnProductInfo)
    }

    override fun setLabelAttributionSettings(labelAttributionSettingsPresentation: LabelAttributionSettingsPresentation) {
        demandData.o(demandResult.f()?.copy(labelAttributionSettings = labelAttributionSettingsPresentation))
    }
}
