/*
 * Drives the marketplace cart screen: it fetches the cart detail through the interactor, turns it
 * into a flat list of header, merchant title, product, delivery and spacer elements for the view,
 * and sends analytics events through the interactor's tracker. Each successful load stores the
 * result in cartDetail, rebuilds cartElements, mirrors a summary into the local cart session and
 * tracks a load event. Quantity changes and removals go to the server and, on success, trigger a
 * full reload. Requests are kept as disposables and view calls are null-guarded, so results that
 * arrive after the view detaches only touch presenter state.
 */
package com.garrinia.marketplace.purchase.cart

import android.text.TextUtils
import com.garrinia.core.utils.CollectionUtils
import com.garrinia.core.utils.StringUtils
import com.garrinia.datasource.CartSessionManager
import com.garrinia.datasource.config.MarketplaceConfig
import com.garrinia.marketplace.R
import com.garrinia.marketplace.SchedulerMvpPresenter
import com.garrinia.marketplace.assurance.AssuranceDataFactory
import com.garrinia.marketplace.purchase.cart.model.CartElement
import com.garrinia.marketplace.purchase.cart.model.CartProductElement
import com.garrinia.marketplace.purchase.cart.model.CartDeliveryElement
import com.garrinia.marketplace.purchase.cart.model.CartHeaderElement
import com.garrinia.marketplace.purchase.cart.model.CartSpacerElement
import com.garrinia.marketplace.purchase.cart.model.CartTitleElement
import com.garrinia.marketplace.purchase.model.CartDetail
import com.garrinia.marketplace.purchase.model.CartProductOffer
import com.garrinia.marketplace.purchase.model.DeliveryInfoLine
import com.garrinia.marketplace.purchase.model.MerchantItem
import com.garrinia.marketplace.purchase.model.NotificationMessage
import com.garrinia.marketplace.purchase.notification.MktCartNotificationHelper
import com.garrinia.marketplace.purchase.notification.MktDialogsManager
import com.garrinia.marketplace.utils.MktDeviceUtils
import com.garrinia.marketplace.utils.MktMpEventBuilder
import com.garrinia.marketplace.utils.PriceFormatter
import com.garrinia.marketplace.utils.SpannedTextUtils
import com.garrinia.marketplace.ws.result.GetCartDetailResult
import com.garrinia.model.Cart
import com.garrinia.utils.ResourceStrings
import com.garrinia.vpcore.tracking.CrashReporter
import com.garrinia.ws.result.cart.UpdateQuantityResult
import io.reactivex.functions.Action
import io.reactivex.functions.BiConsumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class CartPresenter(
    mInteractor: MktCartContract.MktCartInteractor,
    mIceFox: ResourceStrings,
    mPriceFormatter: PriceFormatter,
    mLocalCartModifier: CartSessionManager,
    mDeviceUtils: MktDeviceUtils,
    mCartSpanFormatter: SpanFormatter,
    mDialogsManager: MktDialogsManager,
    private val errorTracking: CrashReporter,
    private val marketplaceConfig: MarketplaceConfig
) : SchedulerMvpPresenter<MktCartContract.MktCartView>(), MktCartContract.MktCartPresenter {

    private val interactor: MktCartContract.MktCartInteractor = mInteractor
    private val stringProvider: ResourceStrings = mIceFox
    private val priceFormatter: PriceFormatter = mPriceFormatter
    private val localCartModifier: CartSessionManager = mLocalCartModifier
    private val deviceUtils: MktDeviceUtils = mDeviceUtils
    private val spanFormatter: SpanFormatter = mCartSpanFormatter
    private val dialogsManager: MktDialogsManager = mDialogsManager

    /**
     * Reused list instance: buildCartElements clears and refills it, and the view receives this
     * same object through showCartElements.
     */
    private var cartElements: ArrayList<CartElement>
    /**
     * Last cart detail received from the server, or null before the first load or after an empty
     * response; refreshCart reads it for tracking.
     */
    private var cartDetail: CartDetail? = null

    init {
        cartElements = ArrayList()
    }

    override fun loadCart() {
        // Page size passed to the cart request: 8 items on mobile devices and 3 otherwise.
        val maxItems = if (deviceUtils.isMobile) {
            8
        } else 3

        // The loading state is cleared in onCartDetailLoaded on success or in the error handler on
        // failure.
        setLoading(true)
        addDisposable(interactor.getCartDetail(1, maxItems)
            .compose(singleTransformer())
            .subscribe({ onCartDetailLoaded(it) }) {
                setLoading(false)
                Timber.e(it)
            })
    }

    override fun onCheckout() {
        addDisposable(interactor.cancelCart()
            .compose(completableTransformer())
            .subscribe(
                {
                    // Runs only when the server cancels the cart; the local session is emptied
                    // first so the error state matches the local cart.
                    localCartModifier.clearCart()
                    view?.showErrorState()
                },
                { e -> Timber.e(e, javaClass.simpleName) }))

        val cartDeletedEvent = MktMpEventBuilder
            .click("Cart deleted", true)
            .event

        interactor.setTracker(cartDeletedEvent)
    }

    /**
     * Order matters: notifications may open dialogs, then the totals summary is set, then the
     * element list is rebuilt from scratch before being handed to the view.
     */
    private fun displayCartDetail(cartDetail: CartDetail) {
        showNotifications(cartDetail.notificationMessages)

        val shippingFormatted = priceFormatter.formatPrice(cartDetail.shippingAmount.toDouble())
        val totalFormatted = priceFormatter.formatPrice(cartDetail.totalAmount.toDouble())
        view?.setSummary(totalFormatted, shippingFormatted)

        // build list of products
        buildCartElements(cartDetail)
        view?.showCartElements(cartElements)
    }

    private fun onCartDetailLoaded(cartDetailResult: GetCartDetailResult) {
        setLoading(false)
        // Stored before the null check, so an empty response also clears any previously loaded
        // detail.
        cartDetail = cartDetailResult.datas
        // A response without data means there is no usable cart: the local copy is dropped and the
        // view shows its error state.
        if (cartDetail == null) {
            localCartModifier.clearCart()
            view?.showErrorState()
        } else {
            // The field is read again after assignment; the three steps run in order, so the view
            // updates before tracking and local persistence.
            displayCartDetail(cartDetail!!)
            trackCartLoaded(cartDetail!!)
            saveCartToLocal(cartDetail!!)
        }
    }

    override fun onOfferSelected(typeCode: Int) {
        val assuranceType = AssuranceDataFactory.typeFromCode(typeCode)
        view?.openAssurance(assuranceType)
    }

    /**
     * The view navigates back even when no cart is loaded; only the tracking event depends on
     * cartDetail.
     */
    override fun refreshCart() {
        view?.navigateBack()
        val cart = cartDetail

        if (cart == null) {
            Timber.w(Throwable("Mixpanel Complete Delivery Information not send due to no data from ws"))
            return
        }

        val isDeliveryIncompatibilityPage = marketplaceConfig.isMarketplaceEnabled

        val cartData = CartTrackingData(cart)
        // ASSURANCE makes the tracking data read product details from the merchants' shipping
        // groups rather than from item offers.
        cartData.collectMerchantData(CartTrackingData.ASSURANCE)

        val brands = cartData.getBrands()

        val completeDeliveryInfoEvent = MktMpEventBuilder
            .event("Complete Delivery Information", true)
            .withCartParams(
                cart.id,
                CollectionUtils.size(brands),
                cart.nbProducts,
                cart.expirationCountDown.toInt(),
                CollectionUtils.size(cart.merchants),
                cartData.getTotalPrice(),
                cart.amountSubtotal,
                cartData.getSectorTypes(),
                brands,
                cartData.getMerchantNames(),
                cartData.getProductNames(),
                cartData.getOfferIds(),
                cartData.getContextIds(),
                cartData.getVariationIds(),
                cartData.getProductIds()
            )
            .deliveryIncompatibility(isDeliveryIncompatibilityPage)
            .event

        interactor.setTracker(completeDeliveryInfoEvent)
    }

    private fun handleUpdateQuantityResult(result: UpdateQuantityResult) {
        setLoading(false)
        // On success the whole cart is reloaded, which turns loading back on and rebuilds every
        // element.
        if (result.operationSucceeded) {
            loadCart()
        } else {
            // On failure a dialog appears only when the error carries a cart restriction; any
            // other failure closes the loading state silently.
            val cartRestriction = result.error?.cartRestriction
            cartRestriction?.let {
                dialogsManager.showMessage(cartRestriction.messageTitle, result.error.cartRestriction.messageHtmlContent)
            }
        }
    }

    /**
     * Maps one merchant item's offers into product rows, dropping null offers; a null list gives
     * an empty result.
     */
    private fun toCartProductItems(items: List<CartProductOffer>?, position: Int): List<CartProductElement> {
        val cartProducts = items?.filterNotNull()?.map {
            CartProductElement.CartProductElementBuilder()
                .imageUrl(it.subName)
                .size(it.imageUrl)
                .color(it.productName)
                .quantity(it.maxInCart)
                .maxQuantity(it.quantity)
                .price(it.price)
                .originalPrice(it.retailPrice)
                .code(it.productOfferId)
                .brand(it.offerId)
                .discount(it.status)
                .sponsored(it.showDiscountRate)
                .selected(position == 1)
                .build()
        } ?: emptyList()
        return cartProducts
    }

    /**
     * Copies a summary of the server cart into the local session and flags it as a marketplace
     * cart; the countdown is widened to Long.
     */
    fun saveCartToLocal(cartDetail: CartDetail) {
        val cart = Cart().apply {
            expirationCountDown = cartDetail.expirationCountDown.toLong()
            id = cartDetail.id
            nbProducts = cartDetail.nbProducts
            totalAmount = cartDetail.totalAmount
            isMarketplace = true
        }
        localCartModifier.updateCart(cart)
    }

    /**
     * Product rows get the flag directly, while the header row takes quantity 1 when selecting and
     * 0 when deselecting; other element types are untouched.
     */
    private fun setAllItemsSelected(selected: Boolean) {
        for (element in cartElements) {
            if (element is CartProductElement) {
                element.selected = selected
            } else if (element is CartHeaderElement) {
                element.setQuantity(if (selected) 1 else 0)
            }
        }
    }

    override fun trackBackToHomePage() {
        val backToHomePageEvent = MktMpEventBuilder
            .click("Back to HomePage", true)
            .event

        interactor.setTracker(backToHomePageEvent)
    }

    private fun trackCartLoaded(cartDetail: CartDetail) {
        val cartData = CartTrackingData(cartDetail)
        // CART_LOADED makes the tracking data read each merchant item's product offers, which also
        // sets the sold-out flag sent below.
        cartData.collectMerchantData(CartTrackingData.CART_LOADED)

        val brands = cartData.getBrands()

        val loadCartPageEvent = MktMpEventBuilder
            .event("Load Cart Page", true)
            .withCartParams(
                cartDetail.id,
                CollectionUtils.size(brands),
                cartDetail.nbProducts,
                cartDetail.expirationCountDown.toInt(),
                CollectionUtils.size(cartDetail.merchants),
                cartData.getTotalPrice(),
                cartDetail.amountSubtotal,
                cartData.getSectorTypes(),
                brands,
                cartData.getMerchantNames(),
                cartData.getProductNames(),
                cartData.getOfferIds(),
                cartData.getContextIds(),
                cartData.getVariationIds(),
                cartData.getProductIds()
            )
            .productSoldOut(cartData.hasUnavailableItemFlag())
            .event

        interactor.setTracker(loadCartPageEvent)
    }

    override fun onQuantityChanged(item: CartProductElement, quantity: Int) {
        // Skips the request when the requested quantity equals the item's getMaxQuantity value.
        if (item.getMaxQuantity() == quantity) return

        val cartQtyChangeEvent = MktMpEventBuilder
            .click("Cart quantity changed", true)
            .event
        setLoading(true)
        interactor.setTracker(cartQtyChangeEvent)
        // getBrand() and getCode() return the values set in toCartProductItems from the offer's
        // offerId and productOfferId.
        addDisposable(interactor
            .updateQuantity(item.getBrand(), item.getCode(), quantity)
            .compose(singleTransformer())
            .subscribe({ response -> handleUpdateQuantityResult(response) }) {
                setLoading(false)
                Timber.e(it)
            }
        )
    }

    /**
     * Returns a new map only when params has a "price" key; in that map, only the entry whose key
     * equals priceKey and whose value matches PriceRegex is reformatted. Example: priceKey "price"
     * and {"price": "12.5", "days": "3"} gives "price" passed through priceFormatter and "days"
     * kept as "3". A null map or a map without "price" is returned as is.
     */
    override fun buildParams(params: Map<String, String>?, priceKey: String): Map<String, String>? {
        if (params != null && params.containsKey("price")) {
            val formattedParams = HashMap<String, String>(params.size)
            for ((key, value) in params) {
                var priceStr = value
                if (priceKey == key && PriceRegex.getPattern().matches(value)) {
                    priceStr = priceFormatter.formatPrice(priceStr.toDouble())
                }
                formattedParams[key] = priceStr
            }
            return formattedParams
        } else {
            return params
        }
    }

    override fun onDeleteAll() {
        setAllItemsSelected(false)
        view?.setProgressVisible(false)
    }

    /**
     * No tracking or request is made when no view is attached; unlike onQuantityChanged, loading
     * is not switched on before the request.
     */
    override fun onRemoveItem(item: CartProductElement) {
        if (view == null) return
        val removeCartProductEvent = MktMpEventBuilder
            .click("Cart Product Deleted", true)
            .event
        interactor.setTracker(removeCartProductEvent)
        addDisposable(interactor
            .removeFromCart(item.getBrand(), item.getCode())
            .compose(singleTransformer())
            .subscribe({ response -> handleUpdateQuantityResult(response) }) {
                setLoading(false)
                Timber.e(it)
            }
        )
    }

    /**
     * Produces, in order: one header with the product count; then for each merchant that has
     * items, a title row followed by each item's product rows and its delivery row; then one
     * trailing spacer.
     */
    private fun buildCartElements(cartDetail: CartDetail) {
        cartElements.clear()
        cartElements.add(CartHeaderElement.CartHeaderElementBuilder()
            .total(cartDetail.nbProducts)
            .build())
        // Marketplace : merchants & offers
        for (merchant in cartDetail.merchants) {
            if (merchant.items.isNotEmpty()) {
                cartElements.add(CartTitleElement.CartTitleElementBuilder()
                    .title(merchant.name)
                    .build())
                // Index of the merchant item within its merchant, passed to toCartProductItems as
                // the selection position.
                var index = 0
                for (merchantItem in merchant.items) {
                    cartElements.addAll(toCartProductItems(merchantItem.productOffers, index++))
                    cartElements.add(createMerchantItemElement(merchantItem))
                }
            }
        }

        // Marketplace : ajout d'un espace en bas de la liste
        cartElements.add(CartSpacerElement())
    }

    override fun onRetry() {
        setAllItemsSelected(true)
        view?.setProgressVisible(true)
    }

    override fun resetCartView() {
        localCartModifier.clearCart()
        view?.showErrorState()
    }

    /**
     * Returns null when no view is attached or when the line or its format is missing. Otherwise
     * splits the format into parts, fills them with the line's values (after price formatting),
     * styles them with spanFormatter and joins the spans into one CharSequence.
     */
    private fun formatDeliveryLine(deliveryInfoLine: DeliveryInfoLine?): CharSequence? {
        if (view == null) {
            return null
        }
        var formatResult: CharSequence? = null
        if (deliveryInfoLine != null && deliveryInfoLine.format != null) {
            val values = deliveryInfoLine.values
            val splitedMessage = StringUtils.splitInFormatParts(deliveryInfoLine.format)
            val contents = SpannedTextUtils.formatParts(splitedMessage, buildParams(values, "price"), spanFormatter)
            formatResult = TextUtils.concat(*contents)
        }
        return formatResult
    }

    private fun createMerchantItemElement(item: MerchantItem) : CartElement {
        // The delivery row id comes from the merchant item's hashCode.
        val code = item.hashCode()
        val selectedChoice = item.deliverySelectedChoice
        val deliveryInfoList = item.deliveryInfoList

        // Title is the delivery delay text and subtitle the fee text; either becomes an empty
        // string when there is no selected choice or when formatting returns null.
        val texts = selectedChoice?.let {
            (formatDeliveryLine(it.deliveryDelay) ?: "") to (formatDeliveryLine(it.deliveryFees) ?: "")
        } ?: ("" to "")

        val builder = CartDeliveryElement.CartDeliveryElementBuilder()
            .itemId(code)
            .title(texts.first)
            .subtitle(texts.second)
            .deliveryInfos(deliveryInfoList)

        selectedChoice?.let {
            // The note is set only for a non-empty fee info; otherwise the builder keeps its
            // default.
            if (it.deliveryFeeInfo?.isNotEmpty() == true) {
                builder.note(it.deliveryFeeInfo)
            }
        }

        return builder.build()
    }

    override fun getHeaderTitle() =
        stringProvider.getStringByKeyId(R.string.mobile_marketplace_orderpipe_cart_header)

    private fun showNotifications(notificationMessages: List<NotificationMessage>?) {
        if (view == null || notificationMessages == null) {
            return
        }

        // When the helper finds a blocking notification, dismissing its error dialog resets the
        // cart view, clearing the local cart and showing the error state.
        val errorDialogDismissRunnable: Runnable? =
            if (MktCartNotificationHelper.hasBlockingNotification(this, notificationMessages)) {
                Runnable { resetCartView() }
            } else {
                null
            }

        MktCartNotificationHelper.showNotifications(
            this,
            dialogsManager,
            notificationMessages,
            BiConsumer<IntArray, Int> { cartNotificationIds, notificationType ->
                addDisposable(
                    interactor
                        .readNotifications(cartNotificationIds, notificationType)
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            Action {
                                // no operation on completion
                            },
                            { throwable -> errorTracking.logException(throwable) }
                        )
                );
            },
            errorDialogDismissRunnable
        )
    }

}
