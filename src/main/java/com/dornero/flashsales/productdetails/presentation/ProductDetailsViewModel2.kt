/*
 * Publishes the pager's product list and selected position as LiveData, and reports swipe
 * directions to ProductTracker. In init, the list comes straight from the fragment parameter, or
 * it is loaded asynchronously from the selected product's details and falls back to that product
 * alone. selectProduct and navigateTo change the position, and both go through onPositionChanged.
 * The swipeInProgress flag is shared between calls: markSwipeStarted must be called before the
 * position change for a direction to be tracked, and the next position change clears the flag.
 */
package com.dornero.flashsales.productdetails.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornero.flashsales.core.entity.ProductsContainer
import com.dornero.flashsales.productdetails.domain.GetProductDetailsUseCase
import com.dornero.flashsales.productdetails.domain.entity.ProductDetails
import com.dornero.flashsales.productdetails.tracking.Direction
import com.dornero.flashsales.productdetails.tracking.ProductTracker
import com.dornero.flashsales.productdetails.ui.pager.ProductNavigation
import com.dornero.router.features.flashsales.ProductDetailsContainerFragmentParameter
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import timber.log.Timber

class ProductDetailsViewModel2(
    private val productsParameter: ProductDetailsContainerFragmentParameter,
    private val productTracker: ProductTracker,
    private val productDetailsUseCase: GetProductDetailsUseCase,
    schedulers: SchedulersProvider,
) : SchedulersViewModel(schedulers) {

    /**
     * Set only by markSwipeStarted and cleared on every onPositionChanged call, whether or not a
     * direction was tracked, so one call to markSwipeStarted covers exactly one page change.
     */
    private var swipeInProgress = false
    /**
     * Holds the sale and tracking container together with the ordered product ids shown by the
     * pager; trackSwipe reads the container from here.
     */
    private val products = MutableLiveData<Pair<ProductsContainer, List<String>>>()
    private val position = MutableLiveData<Int>()

    val productsLiveData: LiveData<Pair<ProductsContainer, List<String>>>
        get() = products
    val positionLiveData: LiveData<Int>
        get() = position

    /**
     * Runs during construction. When clearBackStack is false, both LiveData already hold values
     * before any observer attaches; otherwise they stay empty until the load succeeds or fails.
     */
    init {
        initProducts(productsParameter)
    }

    // A direction is only reported while a swipe gesture is in progress.
    fun onPositionChanged(currentPosition: Int, newPosition: Int) {
        // Example: currentPosition 2 and newPosition 3 with the flag set gives RIGHT; the same
        // move without the flag, or with equal positions, gives null.
        val direction = when {
            newPosition > currentPosition && swipeInProgress -> Direction.RIGHT
            newPosition < currentPosition && swipeInProgress -> Direction.LEFT
            else -> null
        }

        // The flag is cleared even when direction is null, so a later non-swipe navigation is not
        // reported as a swipe.
        swipeInProgress = false

        trackSwipe(direction)
    }

    private fun loadProductDetails() {
        // Always fetches the originally selected product, whose otherProducts become the pager
        // list; on error the pager falls back to the selected product alone.
        val disposable = productDetailsUseCase.getProductDetails(productsParameter.selectedProductId)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { mapOtherProductIds(it) },
                { logError(it) }
            )
        addDisposable(disposable)
    }

    private fun mapOtherProductIds(details: ProductDetails) {
        // If the selected id is not among these ids, publishProducts sets the position to -1.
        val otherProductIds = details.otherProducts.map { it.itemId }

        publishProducts(otherProductIds)
    }

    private fun logError(throwable: Throwable) {
        Timber.e(throwable)
        publishProducts(listOf(productsParameter.selectedProductId))
    }

    private fun initProducts(productsParameter: ProductDetailsContainerFragmentParameter) {
        if (productsParameter.clearBackStack) {
            loadProductDetails()
        } else {
            val productIds = productsParameter.productsIds
            publishProducts(productIds)
        }
    }

    private fun publishProducts(productIds: List<String>) {
        val container = ProductsContainer(
            saleLogoUrl = productsParameter.salesLogoUrl,
            saleParameter = productsParameter.saleParameter,
            tracking = productsParameter.homeTrackingInfo,
            catalogTrackingInfo = productsParameter.catalogTrackingInfo,
        )

        // The list is set before the position, so observers receive the new list before the index
        // into it.
        products.value = container to productIds

        // Example: with ids [a, b, c] and selected id b, the initial position is 1.
        val initialPosition = productIds.indexOf(productsParameter.selectedProductId)
        position.value = initialPosition
    }

    fun navigateTo(productNavigation: ProductNavigation, currentPosition: Int) {
        when (productNavigation) {
            is ProductNavigation.Direction -> {
                // pageValue is added as an offset; for example, position 4 with pageValue -1 gives
                // 3. The result is passed on without clamping.
                val position = currentPosition + productNavigation.pageValue
                selectProduct(position)
            }
            is ProductNavigation.Specific -> {
                // This stays null until publishProducts has run, for example while the
                // clearBackStack load is still pending.
                val productItems = productsLiveData.value
                if (productItems == null) {
                    Timber.e(NullPointerException("Cannot navigate to Specific Product. Product pair is null"))
                    return
                }

                val componentIds = productItems.second

                val position = componentIds.indexOf(productNavigation.id)
                // indexOf returns -1 when the id is absent; in that case the error is only logged
                // and the position is left unchanged.
                if (position < 0) {
                    Timber.e(IllegalStateException("Cannot find requested product: ${productNavigation.id}"))
                } else {
                    selectProduct(position)
                }

            }
        }
    }

    fun markSwipeStarted() {
        swipeInProgress = true
    }

    private fun trackSwipe(direction: Direction?) {
        // Nothing is tracked until a product list has been published, or when onPositionChanged
        // produced no direction.
        val productsContainer = productsLiveData.value?.first ?: return
        direction ?: return

        productTracker.trackSwipe(direction, productsContainer)
    }

    fun selectProduct(position: Int) {
        // Falls back to 0 when no position has been published. onPositionChanged runs before the
        // new value is stored, so the comparison uses the old position and consumes the swipe
        // flag.
        val currentPosition = positionLiveData.value ?: 0
        onPositionChanged(currentPosition, position)
        this.position.value = position
    }
}
