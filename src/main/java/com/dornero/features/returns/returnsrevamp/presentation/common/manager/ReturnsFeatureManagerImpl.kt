/*
 * Puts one facade over an order manager and a declaration manager. Its getters return the LiveData
 * each manager handed out at construction, and each setter forwards to one of the two managers.
 * When an order-manager call returns a value, that value reaches the declaration manager only if
 * it is non-null. reset seeds the declaration with the constructor's productId. The declaration
 * manager keeps its state null until that seeding, so reset must run before declaration updates
 * take effect.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.manager

import androidx.lifecycle.LiveData
import com.dornero.features.returns.returns.presentation.common.model.ReturnMode
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnDeclarationPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampOrderPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnProductDetailPresentation

class ReturnsFeatureManagerImpl internal constructor(
        private val productId: Long,
        private val returnDeclarationManager: ReturnDeclarationManager,
        private val returnsOrderManager: ReturnsOrderManager
) : ReturnsFeatureManager {

    /**
     * Fetched once here, so every getOrder call returns this same instance.
     */
    private val orderLiveData = returnsOrderManager.getOrders()

    private val declarationLiveData = returnDeclarationManager.observeState()

    override fun getOrder(): LiveData<RevampOrderPresentation> = orderLiveData

    override fun observeState(): LiveData<ReturnDeclarationPresentation> = declarationLiveData

    override fun applyFilter(
            returnId: Long,
            revampReturnProductDetailPresentation: RevampReturnProductDetailPresentation
    ) {
        // A null result from the order manager skips the declaration step.
        returnsOrderManager.createDeclaration(returnId, revampReturnProductDetailPresentation)?.let { item ->
            returnDeclarationManager.cancelDeclaration(item)
        }
    }

    override fun loadOrder(returnId: Long) {
        // Only a found order reaches the declaration manager, and it receives the order's own id
        // rather than returnId.
        returnsOrderManager.findOrder(returnId)?.let {
            returnDeclarationManager.removeReturn(it.id)
        }
    }

    override fun submitDeclaration(labelAttributionMethod: ReturnMode) {
        returnDeclarationManager.submitDeclaration(labelAttributionMethod)
    }

    override fun selectReturnMethod(presentation: ReturnMethodPresentation?) {
        returnDeclarationManager.selectReturnMethod(presentation)
    }

    override fun setReturnEnabled(returnId: Long, isEnabled: Boolean) {
        returnsOrderManager.setReturnEnabled(returnId, isEnabled)
    }

    override fun setComment(returnId: Long, message: String) {
        returnsOrderManager.setComment(returnId, message)
    }

    override fun refresh() {
        // Affects only the order manager; the declaration state stays as it is.
        returnsOrderManager.clearOrders()
    }

    override fun setQuantity(returnId: Long, newQuantity: Int) {
        // The declaration is updated only when the quantity update yields a product.
        returnsOrderManager.updateQuantity(returnId, newQuantity)?.let {
            returnDeclarationManager.updateDeclaration(it)
        }
    }

    override fun setOrderFlag(orderId: Long, value: Boolean) {
        returnsOrderManager.setOrderFlag(orderId, value)
    }

    override fun cancelReturn(returnId: Long) {
        returnsOrderManager.removeOrder(returnId)
    }

    override fun setOrder(revampOrderPresentation: RevampOrderPresentation) {
        returnsOrderManager.setOrder(revampOrderPresentation)
    }

    override fun reset() {
        // productId is passed as the declaration's id.
        returnDeclarationManager.loadOrder(productId)
    }

}
