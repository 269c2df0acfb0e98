/*
 * Drives the delivery step of the order flow one merchant at a time. loadCart or reloadCart fetch
 * the cart through the interactor, handleCartDetailResult stores it and corrects merchantCount and
 * merchantPosition, and loadCurrentMerchant builds one DeliveryModeViewModel per shipping group of
 * the current merchant and pushes those groups to the view. User choices flip isSelected on
 * DeliveryModeItem objects and are persisted through DeliveryModesDataSource, keyed by merchant
 * position and group index; fees are then read back from that source to refresh the totals.
 * onValidate moves to the next merchant and, after the last one, turns the stored shipping options
 * into ShippingOption objects for interactor.confirmDelivery. onStart is meant to run before the
 * first load so a contact-only CartDetail exists, and a pickup point chosen before any groups are
 * built waits in pendingAction until loadCurrentMerchant completes.
 */
package com.garrinia.marketplace.purchase.deliverymode

import com.garrinia.datasource.config.MarketplaceConfig
import com.garrinia.datasource.CartSessionManager
import com.garrinia.locale.LocaleManager
import com.garrinia.marketplace.SchedulerMvpPresenter
import com.garrinia.marketplace.R
import com.garrinia.marketplace.database.DeliveryModeShippingOptionAddress
import com.garrinia.marketplace.database.DeliveryModesDataSource
import com.garrinia.marketplace.purchase.deliverymode.model.DeliveryModeItem
import com.garrinia.marketplace.purchase.deliverymode.model.DeliveryModeState
import com.garrinia.marketplace.purchase.deliverymode.model.Product
import com.garrinia.marketplace.purchase.deliverymode.model.ShippingOption
import com.garrinia.marketplace.purchase.deliverymode.model.ShippingOptionAddress
import com.garrinia.marketplace.purchase.deliverymode.model.ShippingOptionAddressMapper
import com.garrinia.marketplace.purchase.deliverymode.viewmodel.DeliveryModeViewModel
import com.garrinia.marketplace.purchase.model.CartDetail
import com.garrinia.marketplace.purchase.model.Merchant
import com.garrinia.marketplace.purchase.model.NotificationMessage
import com.garrinia.marketplace.purchase.notification.MktCartNotificationHelper
import com.garrinia.marketplace.purchase.notification.MktDialogsManager
import com.garrinia.marketplace.utils.MktMpEventBuilder
import com.garrinia.marketplace.utils.PriceFormatter
import com.garrinia.marketplace.ws.result.GetCartDetailResult
import com.garrinia.utils.ResourceStrings
import com.garrinia.vpcore.tracking.CrashReporter
import com.garrinia.ws.model.BaseAddress
import com.garrinia.ws.model.MemberAddress
import com.garrinia.ws.model.PickupPoint
import com.garrinia.core.utils.CollectionUtils
import com.garrinia.core.utils.kotlinx.CollectionUtils as KotlinxCollectionUtils
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.ArrayList

class DeliveryModeOrderPresenter(
    private val interactor: DeliveryModeContract.DeliveryModeInteractor,
    private val iceFox: ResourceStrings,
    private val priceFormatter: PriceFormatter,
    private val localCartInfoModifier: CartSessionManager,
    private val marketplaceConfig: MarketplaceConfig,
    private val dialogsManager: MktDialogsManager?,
    private val deliveryModesDataSource: DeliveryModesDataSource?,
    private val localeManager: LocaleManager,
    private val errorTracking: CrashReporter
) : SchedulerMvpPresenter<DeliveryModeContract.DeliveryModeView>(), DeliveryModeContract.DeliveryModePresenter {

    /**
     * Number of merchants to step through. It is set by onStart and reset by
     * handleCartDetailResult when it no longer matches the cart; a value of 0 suppresses page
     * tracking.
     */
    private var merchantCount = 0

    /**
     * Zero-based index of the merchant being edited. It is also the merchant key for every
     * DeliveryModesDataSource read and write, so it must change before loadCurrentMerchant runs.
     */
    private var merchantPosition = 0

    /**
     * Read only when handleCartDetailResult resets the merchant count. When it is true, the flow
     * restarts on the last merchant and the stored shipping options are kept; when it is false,
     * the flow restarts at 0 and they are deleted.
     */
    private var startFromLast = false

    /**
     * Holds at most one deferred call. A later onPickupPointSelected made before the groups exist
     * replaces an earlier one.
     */
    private var pendingAction: (() -> Unit)? = null

    /**
     * The last cart received. Before the first load, onStart may fill it with an empty CartDetail
     * carrying only the customer's contact fields.
     */
    private var cartDetail: CartDetail? = null
    /**
     * Groups of the current merchant, in the same order as merchant.shippingGroups, so a list
     * index here is the group index used by the data source. The value is null until the first
     * merchant is loaded.
     */
    private var deliveryGroups: MutableList<DeliveryModeViewModel>? = null

    /**
     * Clears the action after running it, so each deferred selection is applied only once.
     */
    private fun runPendingAction() {
        pendingAction?.invoke()
        pendingAction = null
    }

    /**
     * Finds the pickup choice with this id in any group and saves a selection under the current
     * merchant and that item's index within its pickup list. Only the first match is handled, and
     * nothing happens when there are no groups or no data source.
     */
    override fun onModeSelected(idMode: Int) {
        val groups = deliveryGroups ?: return
        for (group in groups) {
            val pickupChoices = group.alternativeDeliveryModes ?: continue
            for ((i, deliveryItem) in pickupChoices.withIndex()) {
                if (deliveryItem.id == idMode) {
                    val dataSource = deliveryModesDataSource ?: return
                    addDisposable(subscribeCompletable(dataSource.selectShippingOption(merchantPosition, i)) {
                        deliveryItem.isSelected = false
                        view?.refreshDeliveryBlocks()
                    })
                    return
                }
            }
        }
    }

    /**
     * Runs when the user taps a choice. The item is first marked unselected and its fee is
     * persisted, then the other selected or pickup items in its group are cleared. A home choice
     * becomes selected at once. A pickup choice stays unselected and opens the pickup-point
     * picker, which reports back through onPickupPointSelected; the picker opens only when the
     * cart has a delivery address.
     */
    override fun onDeliveryModeClicked(item: DeliveryModeItem) {
        setItemSelected(item, true)
        deselectOthersInGroup(item)
        view?.refreshDeliveryBlocks()

        if (item.isPickupPoint) {
            cartDetail?.deliveryAddress?.let { baseAddress ->
                view?.openPickupPoints(item.id, item.pickupPointType, baseAddress)
            }
        } else {
            selectDeliveryItem(item)
        }
    }

    /**
     * Marks the item selected and persists its fee through setItemSelected. It then redraws the
     * blocks and recomputes the button for the 1-based step, so position 0 of 3 shows step 1 of 3.
     */
    private fun selectDeliveryItem(selectItem: DeliveryModeItem) {
        setItemSelected(selectItem, false)
        view?.refreshDeliveryBlocks()
        updateValidateButton(merchantPosition + 1, merchantCount)
    }

    /**
     * -1 is the "no default" value returned by findDefaultItemId, so groups without a single
     * obvious choice are left untouched.
     */
    private fun selectSingleChoice(idMode: Int) {
        if (idMode != -1) {
            selectShippingOption(idMode, null)
        }
    }

    /**
     * Persists the chosen option, plus the pickup address if one is given, for every group whose
     * items carry this id. The item is marked selected only after the save completes. Pickup
     * choices are searched before home choices within each group. The whole call is a no-op when
     * the data source or the groups are missing.
     */
    private fun selectShippingOption(idMode: Int, address: ShippingOptionAddress?) {
        val dataSource = deliveryModesDataSource ?: return
        // A null address is stored as null, which is what home-delivery selections from
        // selectSingleChoice pass.
        val addressEntity = address?.let { toDatabaseAddress(it) }

        val groups = deliveryGroups ?: return
        for ((i, group) in groups.withIndex()) {
            var found = false
            for (item in group.alternativeDeliveryModes.orEmpty()) {
                if (item.id == idMode) {
                    addDisposable(
                        subscribeCompletable(
                            dataSource.saveShippingOptionAddress(addressEntity, merchantPosition, i)
                        ) {
                            selectDeliveryItem(item)
                        }
                    )
                    found = true
                    break
                }
            }
            // The home choices are searched only when no pickup choice in the same group matched,
            // so an id is saved at most once per group.
            if (!found) {
                for (item in group.deliveryModes.orEmpty()) {
                    if (item.id == idMode) {
                        addDisposable(
                            subscribeCompletable(
                                dataSource.saveShippingOptionAddress(addressEntity, merchantPosition, i)
                            ) {
                                selectDeliveryItem(item)
                            }
                        )
                        break
                    }
                }
            }
        }
    }

    /**
     * Every breadcrumb click is tracked, but only steps 0 and 1 navigate. Step 2 or higher is
     * ignored here.
     */
    override fun onStepClicked(step: Int) {
        interactor.trackEvent(MktMpEventBuilder.click("Delivery Page Breadcrumb", true).event)
        if (step < 2) {
            view?.goToStep(step)
        }
    }

    /**
     * When the merchant has no shipping groups, the method returns early and the previous
     * merchant's groups stay in place.
     */
    private fun buildDeliveryGroups(merchant: Merchant) {
        val shippingGroups = merchant.shippingGroups ?: return
        // Clears and refills the existing list instead of replacing it, so a list already handed
        // to the view shows the new merchant's groups.
        val list = deliveryGroups?.apply { clear() } ?: mutableListOf()
        for (shippingGroup in shippingGroups) {
            val products = getProductImages(shippingGroup.products)
            val home = shippingGroup.homeShippingChoices
            val pickup = shippingGroup.pickupShippingChoices

            val newGroup = DeliveryModeViewModel(
                merchant.name,
                products,
                home,
                pickup
            )
            // Flags every item in alternativeDeliveryModes as a pickup point.
            // onDeliveryModeClicked and deselectOthersInGroup branch on that flag.
            newGroup.alternativeDeliveryModes?.forEach { it.isPickupPoint = true }
            list.add(newGroup)
        }
        deliveryGroups = list
    }

    /**
     * A null product list gives no images rather than a failure.
     */
    private fun getProductImages(products: List<Product>?): List<String> {
        return products?.map { it.imageUrl } ?: emptyList()
    }

    /**
     * Builds the list sent on confirmation from the options stored in the data source. An option
     * that matches a selected pickup choice in the cart carries its saved pickup address. Every
     * other option carries the cart's delivery address, mapped through
     * ShippingOptionAddressMapper. Without a data source, the result is an empty list.
     */
    private fun getShippingOptions(): Single<List<ShippingOption>> {
        val mktDeliveryModesDataSource = deliveryModesDataSource
            ?: return Single.fromCallable<List<ShippingOption>> { emptyList() }
        return mktDeliveryModesDataSource.shippingOptions
            .reduce(ArrayList<ShippingOption>()) { list, shippingOptionFromDb ->
                val shippingOption = ShippingOption()
                shippingOption.id = shippingOptionFromDb.shippingOptionId
                shippingOption.address = if (isPickupItemSelected(shippingOptionFromDb.shippingOptionId))
                    toShippingOptionAddress(shippingOptionFromDb.shippingOptionAddress)
                else
                    ShippingOptionAddressMapper.toShippingOptionAddress(cartDetail?.deliveryAddress)

                list.add(shippingOption)
                list
            }.flatMap { Single.just<List<ShippingOption>>(it) }
    }

    /**
     * Example with three merchants: at position 0 or 1, the position advances and the next
     * merchant loads; at position 2, the stored options are confirmed. Without a view, nothing
     * happens.
     */
    override fun onValidate() {
        view ?: return

        val position = merchantPosition
        if (position + 1 < merchantCount) {
            merchantPosition = position + 1
            loadCurrentMerchant()
        } else {
            // The loading indicator clears in doFinally, so it goes away on both success and
            // failure.
            setLoading(true)
            val single = getShippingOptions()
                .subscribeOn(Schedulers.io())
                .flatMap {
                    interactor.confirmDelivery(it)
                }.observeOn(AndroidSchedulers.mainThread())
                .doFinally { setLoading(false) }
            // onDeliveryConfirmed is called only when the result reports success. A failed action
            // is silently ignored, and stream errors are only reported to the crash reporter.
            addDisposable(single.subscribe({ result ->
                if (result.actionSucceeded) {
                    view?.onDeliveryConfirmed()
                }
            }, { errorTracking.logException(it) }))
        }
    }

    /**
     * Shared wrapper for data-source writes: the work runs on io and the callback runs on the main
     * thread. On error, open dialogs are dismissed and the exception is logged, and the callback
     * is not invoked.
     */
    private fun subscribeCompletable(completable: Completable, function: () -> Unit): Disposable {
        return completable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { onDatabaseOperationError() }
            .subscribe(
                {
                    function()
                },
                { e: Throwable ->
                    Timber.e(e)
                }
            )
    }

    /**
     * Stores the fetched cart and then runs onLoaded. onLoaded also runs when the result has no
     * data, after the error state is shown. When the stored merchant count no longer fits the
     * cart, it is reset. In that case, unless startFromLast is set, the stored shipping options
     * are deleted first and onLoaded runs only after that completes.
     */
    private fun handleCartDetailResult(result: GetCartDetailResult, onLoaded: () -> Unit) {
        val data = result.datas
        if (data == null) {
            view?.showErrorState()
        } else {
            cartDetail = data
            showNotifications(data.notificationMessages)
            if (isMerchantCountOutdated(data)) {
                // Example: the cart now has 2 merchants where 3 were expected. The count becomes
                // 2, and the position becomes 1 when startFromLast is set, or 0 otherwise.
                val count = CollectionUtils.size(data.merchants)
                merchantCount = count
                val fromLast = startFromLast
                // With an empty merchant list and startFromLast set, the position stays at 0.
                merchantPosition = if (fromLast) (count - 1).coerceAtLeast(0) else 0
                if (!fromLast) {
                    val dataSource = deliveryModesDataSource
                    // Without a data source, the stored options cannot be reset, so onLoaded is
                    // skipped entirely.
                    if (dataSource == null) {
                        onDatabaseOperationError()
                        return
                    }
                    addDisposable(subscribeCompletable(dataSource.deleteShippingOption(count)) { onLoaded() })
                    return
                }
            }
        }
        onLoaded()
    }

    /**
     * Used as the callback for a blocking cart notification: the local cart is cleared and the
     * step shows its error state.
     */
    fun onBlockingNotificationAcknowledged() {
        localCartInfoModifier.clearCart()
        view?.showErrorState()
    }

    /**
     * False when the id is unknown or the matching choice is not selected.
     */
    private fun isPickupItemSelected(idMode: Int): Boolean {
        val sel = findPickupItem(idMode)
        return sel != null && sel.isSelected
    }

    /**
     * Searches the pickup choices of every merchant in the cart, not only the current merchant. It
     * returns the first choice with this id, or null when there is no cart or no match.
     */
    private fun findPickupItem(idMode: Int): DeliveryModeItem? {
        val cartData = cartDetail ?: return null

        for (merchant in cartData.merchants.orEmpty()) {
            for (group in merchant.shippingGroups.orEmpty()) {
                group.pickupShippingChoices.find { it.id == idMode }?.let {
                    return it
                }
            }
        }
        return null
    }

    /**
     * Pickup items come before home items. A null list on either side counts as empty.
     */
    private fun getAllItems(group: DeliveryModeViewModel): List<DeliveryModeItem> {
        val pickups = group.alternativeDeliveryModes ?: emptyList()
        val homes = group.deliveryModes ?: emptyList()
        return pickups + homes
    }

    /**
     * Restores the merchant position and count, for example from saved state. When no cart is held
     * yet, it creates one whose delivery address carries only the given name and phone. The phone
     * goes into both phone and telephone, because values() reads telephone back.
     */
    fun onStart(
        selectedMerchantPosition: Int,
        nbMerchants: Int,
        customerFirstName: String,
        customerLastName: String,
        customerPhone: String
    ) {
        merchantPosition = selectedMerchantPosition
        merchantCount = nbMerchants

        val data = cartDetail
        if (data == null) {
            val newData = CartDetail()

            // A CartDetail just built by its constructor is checked here; the contact address is
            // set only if that constructor left the delivery address null.
            if (newData.deliveryAddress == null) {
                val memberAddress = MemberAddress()
                memberAddress.firstName = customerFirstName
                memberAddress.lastName = customerLastName
                memberAddress.phone = customerPhone
                memberAddress.telephone = customerPhone
                newData.deliveryAddress = memberAddress
            }
            cartDetail = newData
        }
    }

    /**
     * Same as loadCart but without auto-selecting default home deliveries, so choices already made
     * are not overwritten. The validate button stays disabled until loading finishes, and nothing
     * happens without a view.
     */
    fun reloadCart() {
        if (view == null) {
            return
        }
        setLoading(true)
        view?.setValidateButtonEnabled(false)
        val single = interactor.cartDetail
            .compose(singleTransformer())
            .doFinally { setLoading(false) }
        addDisposable(single.subscribe({ result: GetCartDetailResult ->
            handleCartDetailResult(result) {
                copyAddressContactFields()
                loadCurrentMerchant()
            }
        }, { errorTracking.logException(it) }))
    }

    /**
     * Full load. After the cart is handled, the contact fields are normalised, every group with a
     * single home choice and no pickup choices gets that choice selected, and then the current
     * merchant is shown.
     */
    fun loadCart() {
        if (view == null) {
            return
        }
        setLoading(true)
        view?.setValidateButtonEnabled(false)
        val single = interactor.cartDetail
            .compose(singleTransformer())
            .doFinally { setLoading(false) }
        addDisposable(single.subscribe({ result: GetCartDetailResult ->
            handleCartDetailResult(result) {
                copyAddressContactFields()
                selectDefaultHomeDelivery()
                loadCurrentMerchant()
            }
        }, { errorTracking.logException(it) }))
    }

    /**
     * True when any group of the current merchant has a selected pickup choice.
     * updateValidateButton uses this to choose between the two button labels.
     */
    private fun hasSelectedPickupPoint(): Boolean {
        val groups = deliveryGroups
        if (groups != null) {
            for (group in groups) {
                val pickups = group.alternativeDeliveryModes ?: continue
                if (pickups.any { it.isSelected }) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The label texts below come from string resources. The counts are passed through to the
     * format unchanged.
     */
    override fun getExpeditionLabel(current: Int, maxMerchants: Int): String {
        return iceFox.getFormattedString(R.string.mobile_marketplace_orderpipe_delivery_number_title, current, maxMerchants)
    }

    override fun formatHighlight(merchantName: String): String {
        return "${iceFox.getStringByKeyId(R.string.mobile_marketplace_orderpipe_delivery_by)} $merchantName"
    }

    override fun getProductsLabel(nbProducts: Int): String {
        return iceFox.getFormattedString(R.string.mobile_marketplace_orderpipe_cart_product_quantity, nbProducts)
    }

    override fun getValidateLabelForStep(current: Int, max: Int): String {
        return iceFox.getFormattedString(R.string.mobile_marketplace_orderpipe_delivery_validation_cta, current, max)
    }

    override fun getModeLabel(current: Int, max: Int): String {
        return iceFox.getFormattedString(R.string.mobile_marketplace_orderpipe_select_shopdelivery_cta, current, max)
    }

    fun deliveryMethodHeader(): String {
        return iceFox.getStringByKeyId(R.string.mobile_marketplace_orderpipe_delivery_method_header)
    }

    // True when every delivery group of the current merchant has exactly one selected item in total
    private fun allGroupsHaveSelection(): Boolean {
        // Compares the sum of selected items across all groups with the number of groups. Two
        // groups with one selection each give 2 == 2, which is true. No groups, or null groups,
        // give false.
        val groups = deliveryGroups
        var count: Int? = null
        if (groups != null) {
            count = 0
            for (group in groups) {
                count += getAllItems(group).count { it.isSelected }
            }
        }
        val totalItems = KotlinxCollectionUtils.sizeOrZero(deliveryGroups)
        return count != null && count == totalItems && totalItems > 0
    }

    /**
     * Applies findDefaultItemId to each group of the current merchant and persists each default it
     * finds.
     */
    private fun selectSingleChoices() {
        for (next in deliveryGroups.orEmpty()) {
            selectSingleChoice(findDefaultItemId(next))
        }
    }

    /**
     * The page name uses the 1-based position with the current locale, so position 0 is tracked as
     * "Complete delivery 1". Nothing is tracked while the merchant count is 0.
     */
    fun trackPageView() {
        if (merchantCount > 0) {
            val pageName = String.format(localeManager.getCurrentLocale(), "Complete delivery %d", merchantPosition + 1)
            val event = MktMpEventBuilder.viewPage(pageName, true).event
            interactor.trackEvent(event)
        }
    }

    // Id of the only home choice when a group has no pickup choice, else -1
    private fun findDefaultItemId(group: DeliveryModeViewModel): Int {
        // Example: no pickup choices and exactly one home choice with id 7 returns 7. One pickup
        // choice, or two home choices, returns -1.
        val pickup = group.alternativeDeliveryModes
        val home = group.deliveryModes
        var itemId = -1
        if (KotlinxCollectionUtils.sizeOrZero(pickup) == 0 && KotlinxCollectionUtils.sizeOrZero(home) == 1 && home != null) {
            val item = home.firstOrNull()
            if (item != null) {
                itemId = item.id
            }
        }
        return itemId
    }

    /**
     * True when no count is known, the position is not below the count, the cart has no merchant
     * list, or the list is shorter than the count. Example: count 3, position 1 and three
     * merchants gives false; the same state with two merchants gives true.
     */
    private fun isMerchantCountOutdated(currentCart: CartDetail): Boolean {
        val selectedIndex = merchantPosition
        val totalCount = merchantCount
        val merchants = currentCart.merchants
        return totalCount == 0 || !(selectedIndex < totalCount && merchants != null && totalCount <= merchants.size)
    }

    /**
     * Does nothing without a view, a dialogs manager or messages. When any message is blocking,
     * acknowledging it clears the cart through onBlockingNotificationAcknowledged. Read
     * notifications are reported to the interactor on io, and failures are only logged.
     */
    private fun showNotifications(messageList: List<NotificationMessage>?) {
        val notificationsManager = dialogsManager
        if (view == null || notificationsManager == null || messageList == null) {
            return
        }
        val callback: Runnable? = if (MktCartNotificationHelper.hasBlockingNotification(this, messageList)) {
            Runnable { onBlockingNotificationAcknowledged() }
        } else null
        MktCartNotificationHelper.showNotifications(
            this,
            notificationsManager,
            messageList,
            BiConsumer<IntArray, Int> { ids, notificationType ->
                addDisposable(
                    interactor.readNotifications(ids, notificationType)
                        .subscribeOn(Schedulers.io())
                        .subscribe({}, { errorTracking.logException(it) })
                )
            },
            callback
        )
    }

    /**
     * Builds the pickup address from the chosen point, the given phone and the customer name on
     * the cart; the name parts are empty strings when the cart has no delivery address. If the
     * groups are not built yet, the selection is deferred until loadCurrentMerchant finishes.
     */
    fun onPickupPointSelected(idMode: Int, pickupPoint: PickupPoint, phoneNumber: String) {
        val (firstName, lastName) = getCustomerName(cartDetail)
        val address = ShippingOptionAddress(pickupPoint, phoneNumber, firstName, lastName)
        if (deliveryGroups != null) {
            selectShippingOption(idMode, address)
        } else {
            pendingAction = { selectShippingOption(idMode, address) }
        }
    }

    /**
     * Recomputes the label and enabled state for the current 1-based step without reloading
     * anything.
     */
    fun refreshValidateButton() {
        updateValidateButton(merchantPosition + 1, merchantCount)
    }

    /**
     * Copies phone into telephone and company into companyName, but only when the source is
     * non-empty, so an existing value is never blanked.
     */
    private fun copyAddressContactFields() {
        val deliveryAddress = cartDetail?.deliveryAddress ?: return
        if (!deliveryAddress.phone.isNullOrEmpty()) {
            deliveryAddress.telephone = deliveryAddress.phone
        }
        if (!deliveryAddress.company.isNullOrEmpty()) {
            deliveryAddress.companyName = deliveryAddress.company
        }
    }

    /**
     * At the first merchant there is nothing to go back to, so the cancel dialog is shown instead.
     */
    fun goToPreviousMerchant() {
        val idx = merchantPosition
        if (idx > 0) {
            merchantPosition = idx - 1
            loadCurrentMerchant()
        } else {
            view?.showCancelDialog()
        }
    }

    /**
     * Loads the merchant at merchantPosition. If the data source has no selection for that
     * position, updatePosition is called with the merchant's group count. The view is then filled
     * on the main thread, single-choice groups are auto-selected, and saved pickup points are
     * restored only when a selection already existed. The pending action and page tracking run
     * only after the whole chain completes.
     */
    private fun loadCurrentMerchant() {
        if (merchantPosition >= merchantCount) {
            view?.showCancelDialog()
        }
        val detail = cartDetail ?: return
        // Returns without touching the view when the position is past the cart's merchant list,
        // for example after the cart shrank.
        if (merchantPosition >= KotlinxCollectionUtils.sizeOrZero(detail.merchants)) {
            return
        }
        val merchant = detail.merchants[merchantPosition]
        val dataSource = deliveryModesDataSource
        if (dataSource == null) {
            onDatabaseOperationError()
            return
        }
        // The emitted Boolean records whether options were already stored for this merchant. It
        // decides below whether saved choices are restored.
        val completable = dataSource.isSelected(merchantPosition)
            .flatMap { shippingOptionsAreDefined ->
                if (!shippingOptionsAreDefined) {
                    dataSource.updatePosition(KotlinxCollectionUtils.sizeOrZero(merchant.shippingGroups), merchantPosition)
                        .andThen(Single.just(shippingOptionsAreDefined))
                } else {
                    Completable.complete().andThen(Single.just(true))
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable { shippingOptionsAreDefined ->
                buildDeliveryGroups(merchant)
                showMerchantHeader(detail, merchantPosition, merchantCount)
                deliveryGroups?.let { groups ->
                    view?.showDeliveryModes(groups)
                }
                updateHeaderViews(detail, merchantPosition, merchantCount)
                selectSingleChoices()
                if (shippingOptionsAreDefined) restoreSavedPickupPoints() else Completable.complete()
            }
        addDisposable(subscribeCompletable(completable) {
            runPendingAction()
            trackPageView()
        })
    }

    /**
     * Re-selects each stored option that belongs to the current merchant, with its stored address.
     * Options of other merchants are skipped. selectShippingOption saves each one again and marks
     * it selected once that save completes.
     */
    private fun restoreSavedPickupPoints(): Completable {
        val dataSource = deliveryModesDataSource ?: return Completable.complete()
        return dataSource.shippingOptions.flatMapCompletable { deliveryModeShippingOption ->
            val index = deliveryModeShippingOption.merchantId
            // Reapplies options saved for this merchant, using the saved
            // address.
            if (index != null && index == merchantPosition) {
                selectShippingOption(
                    deliveryModeShippingOption.shippingOptionId,
                    toShippingOptionAddress(deliveryModeShippingOption.shippingOptionAddress)
                )
            }
            Completable.complete()
        }
    }

    /**
     * The only reaction to a failed data-source operation is dismissing any open dialogs.
     */
    private fun onDatabaseOperationError() {
        dialogsManager?.dismissDialogs()
    }

    /**
     * Same threading and error handling as subscribeCompletable, but for Singles. Errors still
     * propagate to the subscriber.
     */
    private fun <T> withDatabaseSchedulers(single: Single<T>): Single<T> {
        return single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { onDatabaseOperationError() }
    }

    /**
     * Adds the stored fee total to the cart subtotal. Example: a subtotal of 20.0 and fees of 4.5
     * show a total of 24.5 and delivery fees of 4.5, formatted as currency.
     */
    private fun updateTotalFees(subtotal: Float) {
        val dataSource = deliveryModesDataSource ?: return
        val single = withDatabaseSchedulers(dataSource.fee)
        addDisposable(single.subscribe({ totalFees ->
            view?.let {
                it.setTotalAmount(priceFormatter.formatCurrency((subtotal + totalFees).toDouble()))
                it.setDeliveryFees(priceFormatter.formatCurrency(totalFees.toDouble()))
            }
        }, { errorTracking.logException(it) }))
    }

    /**
     * The label changes when a pickup point is selected in any group. The button is enabled only
     * when the selection count equals the number of groups.
     */
    private fun updateValidateButton(currentStep: Int, marker: Int) {
        val view = this.view ?: return
        if (hasSelectedPickupPoint()) {
            view.setValidateLabelForState(currentStep, marker)
        } else {
            view.setValidateLabelForStep(currentStep, marker)
        }
        view.setValidateButtonEnabled(allGroupsHaveSelection())
    }

    /**
     * Refreshes totals and resets the button to the step label. The position is 0-based, so 1 is
     * added before display.
     */
    private fun updateHeaderViews(currentDetail: CartDetail, stepPos: Int, maxSteps: Int) {
        updateTotalFees(currentDetail.amountSubtotal)
        view?.let {
            it.setValidateLabelForStep(stepPos + 1, maxSteps)
            it.setValidateButtonEnabled(allGroupsHaveSelection())
        }
    }

    /**
     * Shows the merchant name at stepCurrent, the cart's total product count, and the expedition
     * label with the 1-based step and the merchant count.
     */
    private fun showMerchantHeader(currentMerchant: CartDetail, stepCurrent: Int, stepsRemaining: Int) {
        val currentMerchantData = currentMerchant.merchants[stepCurrent]

        if (currentMerchant.merchants.size > stepCurrent) {
            view?.setMerchantName(currentMerchantData.name)
        }

        view?.let {
            it.setProductCount(currentMerchant.nbProducts)
            it.setExpeditionLabel(
                stepCurrent + 1,
                stepsRemaining
            )
        }
    }

    /**
     * Must be called before a load, because handleCartDetailResult reads it only when it resets
     * the merchant count.
     */
    fun setStartFromLast(isNew: Boolean) {
        startFromLast = isNew
    }

    /**
     * -1 means the item is not in any group, or no groups exist; callers skip persistence in that
     * case.
     */
    private fun indexOfGroup(item: DeliveryModeItem): Int {
        return deliveryGroups?.indexOfFirst { groupContainsItem(it, item) } ?: -1
    }

    /**
     * Membership uses contains, so the result depends on DeliveryModeItem equality.
     */
    private fun groupContainsItem(group: DeliveryModeViewModel, item: DeliveryModeItem): Boolean {
        val items = group.deliveryModes
        val pickups = group.alternativeDeliveryModes
        return items?.contains(item) == true || pickups?.contains(item) == true
    }

    private fun findGroup(item: DeliveryModeItem): DeliveryModeViewModel? {
        return deliveryGroups?.firstOrNull { groupContainsItem(it, item) }
    }

    /**
     * Clears the flag on every selected item and every pickup item in the clicked item's group.
     * Only the in-memory flags change here; nothing is persisted.
     */
    private fun deselectOthersInGroup(modelToDeselect: DeliveryModeItem) {
        val group = findGroup(modelToDeselect) ?: return
        getAllItems(group)
            .filter { it.isSelected || it.isPickupPoint }
            .forEach { it.isSelected = false }
    }

    // Updates the item and persists it; the second argument set means the item is unselected
    private fun setItemSelected(item: DeliveryModeItem, isUnselected: Boolean) {
        // Group index and merchant position together key the fee row. The flag is set even when
        // nothing can be persisted.
        val groupIndex = indexOfGroup(item)
        item.isSelected = !isUnselected
        val detail = cartDetail ?: return
        val dataSource = deliveryModesDataSource ?: return
        if (groupIndex > -1) {
            addDisposable(
                subscribeCompletable(
                    dataSource.updateFeeValue(item.id, item.amountWithVat, merchantPosition, groupIndex)
                ) {
                    // Totals are recomputed only after the fee write completes, so the displayed
                    // sum includes this item.
                    updateTotalFees(detail.amountSubtotal)
                }
            )
        }
    }

    /**
     * Looks at every merchant in the cart, not only the current one. For each group with no pickup
     * choices whose first home choice is not flagged as a pickup point, that choice goes through
     * the same unselect, clear-group and select sequence as a click. Each such group also
     * refreshes the button and redraws the blocks.
     */
    private fun selectDefaultHomeDelivery() {
        val cartData = cartDetail ?: return

        for (merchant in cartData.merchants.orEmpty()) {
            val shippingGroups = merchant.shippingGroups ?: continue
            for (group in shippingGroups) {
                if (group.homeShippingChoices.isNotEmpty() && !group.homeShippingChoices[0].isPickupPoint &&
                    group.pickupShippingChoices.isEmpty()
                ) {
                    val defaultDelivery = group.homeShippingChoices[0]
                    setItemSelected(defaultDelivery, true)
                    deselectOthersInGroup(defaultDelivery)
                    setItemSelected(defaultDelivery, false)
                    updateValidateButton(merchantPosition + 1, merchantCount)
                    view?.refreshDeliveryBlocks()
                }
            }
        }
    }

    /**
     * Returns ("", "") when there is no cart or no delivery address.
     */
    private fun getCustomerName(detail: CartDetail?): Pair<String, String> {
        val name = detail?.deliveryAddress?.let { deliveryAddress ->
            Pair<String, String>(deliveryAddress.firstName, deliveryAddress.lastName)
        }
        return name ?: Pair("", "")
    }

    /**
     * Copies the pickup address field by field into the database entity in constructor order, with
     * -1 as the first argument.
     */
    private fun toDatabaseAddress(address: ShippingOptionAddress): DeliveryModeShippingOptionAddress {
        return DeliveryModeShippingOptionAddress(
            -1,
            address.addressName,
            address.firstName,
            address.lastName,
            address.company,
            address.address1,
            address.address2,
            address.address3,
            address.zipCode,
            address.city,
            address.phone,
            address.carrierPickupPointId,
            address.floor,
            address.digicode
        )
    }

    /**
     * A null stored address maps to null, which selectShippingOption then persists as no address.
     */
    private fun toShippingOptionAddress(address: DeliveryModeShippingOptionAddress?): ShippingOptionAddress? {
        return address?.let {
            ShippingOptionAddress(
                it.addressName,
                it.firstName,
                it.lastName,
                it.company,
                it.address1,
                it.address2,
                it.address3,
                it.zipCode,
                it.city,
                it.phone,
                it.carrierPickupPointId,
                it.floor,
                it.digicode
            )
        }
    }

    /**
     * Snapshot for saving state: the position and count pair plus the customer's first name, last
     * name and telephone. It mirrors the arguments of onStart, and empty strings stand in when the
     * cart has no delivery address.
     */
    fun values(): DeliveryModeState {
        val currentMerchantPair = Pair(merchantPosition, merchantCount)
        val homeDeliveryAddress: BaseAddress? = cartDetail?.deliveryAddress

        val customerFirstName: String
        val customerLastName: String
        val customerTelephone: String
        if (homeDeliveryAddress != null) {
            customerFirstName = homeDeliveryAddress.firstName
            customerLastName = homeDeliveryAddress.lastName
            customerTelephone = homeDeliveryAddress.telephone
        } else {
            customerFirstName = ""
            customerLastName = ""
            customerTelephone = ""
        }
        return DeliveryModeState(currentMerchantPair, customerFirstName, customerLastName, customerTelephone)
    }

    companion object
}
