/*
 * Holds one return declaration in a MutableLiveData and rewrites it by copying on each call.
 * loadOrder seeds a fresh declaration; every other override copies the current value with one
 * changed field or product list, first mapping product presentations through the mapper where
 * needed. Until loadOrder has set a value, each update reads null and writes null back, so
 * observers see null. Because every update assigns value, callers must be on the main thread.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornero.features.returns.returns.presentation.common.model.ReturnMode
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.ReturnProductMapper
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnDeclarationPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampProductPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnProductInfoPresentation

internal class ReturnDeclarationManagerImpl(private val revampProductMapper: ReturnProductMapper) : ReturnDeclarationManager {

    private val stateLiveData = MutableLiveData<ReturnDeclarationPresentation>()

    override fun observeState(): LiveData<ReturnDeclarationPresentation> = stateLiveData

    /**
     * Keeps only the entries whose productId differs from id; for example, product ids [5, 7] with
     * id 5 give [7].
     */
    private fun List<RevampReturnProductInfoPresentation>.removeItemsById(id: Long): List<RevampReturnProductInfoPresentation> {
        return filter {
            it.productId != id
        }
    }

    override fun loadOrder(orderId: Long) {
        // Replaces any earlier declaration, dropping its products and its selected method.
        stateLiveData.value = ReturnDeclarationPresentation(id = orderId)
    }

    override fun cancelDeclaration(productPresentation: RevampProductPresentation) {
        removeProductItem(revampProductMapper.toProductInfo(productPresentation))
    }

    override fun submitDeclaration(labelAttributionMethod: ReturnMode) {
        stateLiveData.value = observeState().value?.copy(labelAttributionMethod = labelAttributionMethod)
    }

    override fun selectReturnMethod(presentation: ReturnMethodPresentation?) {
        stateLiveData.value = observeState().value?.copy(returnMethodSelected = presentation)
    }

    private fun clearAvailableReturnMethods(returnDeclaration: ReturnDeclarationPresentation) =
            returnDeclaration.copy(returnMethodSelected = null)

    override fun removeReturn(orderId: Long) {
        // The id is matched against productId. A missing list becomes empty, so a non-null state
        // always ends up with a list.
        val newItems = observeState().value?.returnProductInfoList?.removeItemsById(orderId) ?: emptyList()
        stateLiveData.value = observeState().value?.copy(returnProductInfoList = newItems)
    }

    override fun updateDeclaration(productPresentation: RevampProductPresentation) {
        replaceProductItem(revampProductMapper.toProductInfo(productPresentation))
    }

    private fun replaceProductItem(item: RevampReturnProductInfoPresentation) {
        // Replaces every entry equal to the first one with the same productId, or appends. With
        // ids [1, 2], an item for 2 gives [1, item], and an item for 3 gives [1, 2, item].
        val newItems = observeState().value?.returnProductInfoList?.replaceOrAppend(item) { it.productId == item.productId }.orEmpty()
        stateLiveData.value = observeState().value?.copy(
                returnProductInfoList = newItems
        )
    }

    private fun removeProductItem(item: RevampReturnProductInfoPresentation) {
        val newItems = observeState().value?.returnProductInfoList?.replaceOrAppend(item) { it.productId == item.productId }.orEmpty()
        // Same list update as replaceProductItem, after which returnMethodSelected is reset to
        // null.
        stateLiveData.value = observeState().value?.let {
            clearAvailableReturnMethods(it.copy(returnProductInfoList = newItems))
        }
    }
}
