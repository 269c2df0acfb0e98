/*
 * Holds one return order in a LiveData and applies per-product edits to it. Each edit looks the
 * product up by id in the current value, builds a changed copy and writes a new order copy back
 * through replaceProductInOrder, so observers of getOrders see every change as a new value. Until
 * setOrder runs the value is null, so every lookup fails and every edit does nothing. Prices are
 * formatted through the injected currency formatter when items enter the order and again when
 * their details change.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.CurrencyFormatter
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampOrderPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampProductPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnProductDetailPresentation

internal class ReturnsOrderManagerImpl (
    private val currencyFormatter: CurrencyFormatter
) : ReturnsOrderManager {
    /**
     * This is the only state. It is always replaced as a whole and never edited in place, so each
     * change produces a new order object for observers.
     */
    private val orderLiveData = MutableLiveData<RevampOrderPresentation?>()

    override fun setOrder(revampOrderPresentation: RevampOrderPresentation) {
        // Each incoming item gets its formattedPrice filled from its effectivePrice before the
        // order is stored.
        orderLiveData.value = revampOrderPresentation.copy(
            items = revampOrderPresentation.items.map { product ->
                formatProductPrice(product)
            }.toMutableList()
        )
    }

    override fun removeOrder(productId: Long) {
        // An unknown id leaves the order unchanged. A found product stays in the list; it is only
        // unchecked and its comment is cleared.
        findProductById(productId)?.let {
            replaceProductInOrder(
                it.copy(
                    productChecked = false,
                    comment = null
                )
            )
        }
    }

    override fun setComment(productId: Long, message: String) {
        findProductById(productId)?.let {
            replaceProductInOrder(it.copy(comment = message))
        }
    }

    /**
     * Removes the return details from the product, stores that copy and returns it. The result is
     * null when the id is not in the order.
     */
    override fun findOrder(productId: Long): RevampProductPresentation? = findProductById(productId)?.let {
        val oldDeclarationProduct = it.copy(
            revampReturnProductDetails = null
        )
        replaceProductInOrder(oldDeclarationProduct)
        oldDeclarationProduct
    }

    override fun setOrderFlag(productId: Long, productChecked: Boolean) {
        findProductById(productId)?.let {
            replaceProductInOrder(it.copy(productChecked = productChecked))
        }
    }

    override fun setReturnEnabled(productId: Long, enabled: Boolean) {
        findProductById(productId)?.let {
            replaceProductInOrder(it.copy(displayComment = enabled))
        }
    }

    override fun getOrders(): LiveData<RevampOrderPresentation?> = orderLiveData

    override fun clearOrders() {
        // Products without a comment get an empty one
        val orderItems = orderLiveData.value?.items?.map {
            if (it.comment == null) {
                val oldProduct = it.copy(
                    comment = ""
                )
                oldProduct
            } else it
        } ?: emptyList()
        // If no order was ever set, the value stays null and the list computed above is discarded.
        orderLiveData.value = orderLiveData.value?.let {
            it.copy(items = orderItems)
        }
    }

    override fun createDeclaration(
        productId: Long,
        revampReturnProductDetailPresentation: RevampReturnProductDetailPresentation
    ): RevampProductPresentation? = findProductById(productId)?.let {
        // Attaches the given details first, then clears the comment through resetProduct, then
        // formats the price. The price is formatted last so it reflects the product as it is after
        // its new details are attached.
        val oldDeclarationProduct = formatProductPrice(
            resetProduct(
                it.copy(revampReturnProductDetails = revampReturnProductDetailPresentation)
            )
        )
        replaceProductInOrder(oldDeclarationProduct)
        oldDeclarationProduct
    }

    override fun updateQuantity(
        productId: Long,
        quantity: Int
    ): RevampProductPresentation? = findProductById(productId)?.let {
        formatProductPrice(
            withQuantity(it, quantity)
        ).also { product -> replaceProductInOrder(product) }
    }

    /**
     * Keeps the existing details and changes only their quantity. If there are no details, it
     * creates a new detail object holding just that quantity; for example, quantity 2 on a product
     * without details gives details(quantity = 2).
     */
    private fun withQuantity(product: RevampProductPresentation, quantity: Int): RevampProductPresentation =
        product.revampReturnProductDetails?.let { oldDetail ->
                product.copy(revampReturnProductDetails = oldDetail.copy(quantity = quantity))
            } ?: product.copy(revampReturnProductDetails = RevampReturnProductDetailPresentation(quantity = quantity))

    private fun resetProduct(product: RevampProductPresentation): RevampProductPresentation =
        product.copy(
            comment = null,
        )

    /**
     * Returns the first item with this id. The result is null when there is no order, the order
     * has no items, or no item matches.
     */
    private fun findProductById(id: Long): RevampProductPresentation? =
        orderLiveData.value?.items?.find { it.id == id }

    private fun replaceProductInOrder(product: RevampProductPresentation) {
        val oldOrder = orderLiveData.value
        // A null order stays null, and an order whose items are null gets an empty list.
        orderLiveData.value = oldOrder?.copy(
            items = oldOrder.items?.replaceOrAppend(product) {
                selectedProduct -> selectedProduct.id == product.id
            } ?: emptyList()
        )
    }

    private fun formatProductPrice(product: RevampProductPresentation): RevampProductPresentation =
        product.copy(
            formattedPrice = currencyFormatter.format(product.effectivePrice)
        )
}
