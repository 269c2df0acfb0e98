/*
 * Builds the return-method choices for a return and keeps which one is checked, plus the home
 * pickup date, time slot, address and fee, in `ReturnTypeSuccess` state. `handleAction` is the
 * single entry point, and `LoadData` must come first: every other handler reads `currentSelection`
 * from `state.value` and does nothing while it is null. Home pickup edits swap the pickup item in
 * the list through `updateHomePickup`. An address change may first fetch a new fee on an IO thread
 * and apply it on the main thread. Confirming passes a `ReturnStep` to `setResult` or raises a
 * notification.
 */
package com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.viewmodel

import androidx.lifecycle.LiveData
import com.dornero.address.common.PostSalesAddress
import com.dornero.features.returns.returns.presentation.common.BaseViewModel
import com.dornero.features.returns.returns.ui.R
import com.dornero.features.returns.returnsrevamp.data.model.ReturnMethodTypeData
import com.dornero.features.returns.returnsrevamp.domain.usecase.ReturnFeeResponse
import com.dornero.features.returns.returnsrevamp.domain.usecase.RevampGetReturnFeeUseCase
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.state.Notification as NotificationState
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.CurrencyFormatter
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation.Arbitration
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation.DropPointList
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation.HomePickup
import com.dornero.features.returns.returnsrevamp.presentation.common.tracker.TrackerManager
import com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.model.ReturnMethodOption
import com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.model.ReturnMethodOption.DropPointList as DropPointListOption
import com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.model.ReturnMethodOption.DropPointOption
import com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.model.ReturnMethodOption.HomePickUpOption
import com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.model.ReturnMethodOption.HomePickUpOption.HomePickUpOptionNoAddress
import com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.model.ReturnMethodOption.HomePickUpOption.HomePickUpOptionWithAddress
import com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.model.ReturnStep
import com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.model.ReturnTypeAction
import com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.model.Success as ReturnTypeSuccess
import com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.model.TimeSlotPresentation
import com.dornero.kawaui.atom.notification.NotificationType
import com.garrinia.core.base.livedata.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ReturnTypeSelectionViewModel(
    private val returnId: Long,
    private val currencyFormatter: CurrencyFormatter,
    private val getReturnFeeUseCase: RevampGetReturnFeeUseCase,
    private val trackerManager: TrackerManager
) : BaseViewModel<ReturnTypeSuccess, ReturnStep>() {

    /**
     * Set only by `onConfirmPickup`, when the checked option is the pickup variant that has no
     * address.
     */
    private val mutableNotification = SingleLiveEvent<NotificationState>()
    val notification: LiveData<NotificationState> = mutableNotification

    /**
     * Set to true only in `onReturnFeeError`; exposed through `getErrorSignal`.
     */
    private val mutableErrorSignal = SingleLiveEvent<Boolean>()
    private val errorSignal: LiveData<Boolean> = mutableErrorSignal

    /**
     * The first pickup item in the current list. It is null before `LoadData` or when no
     * `HomePickup` method was offered.
     */
    private val findPickupOption: HomePickUpOption?
        get() = (currentSelection?.items?.firstOrNull { it is HomePickUpOption } as? HomePickUpOption)

    /**
     * Null for the no-address variant, so date and time slot changes are ignored until an address
     * has been chosen.
     */
    private val findHomePickup: HomePickUpOptionWithAddress?
        get() = findPickupOption as? HomePickUpOptionWithAddress

    val selectedMethod: ReturnMethodPresentation?
        get() = resolveSelectedMethod()

    /**
     * The first item with `isChecked` true. When it is null, changing the address and confirming
     * do nothing.
     */
    private val findDefaultOption: ReturnMethodOption?
        get() = currentSelection?.items?.firstOrNull { it.isChecked }

    /**
     * Read fresh from `state.value` on every access, so all the getters above see the latest
     * `setState`.
     */
    private val currentSelection: ReturnTypeSuccess?
        get() = state.value

    fun handleAction(action: ReturnTypeAction) {
        // `Dismiss` opens the address list and `Retry` reruns the confirm step, so these action
        // names do not match the handlers they reach.
        when (action) {
            is ReturnTypeAction.LoadData -> {
                // Replaces the whole state, which drops any earlier checks or pickup edits.
                setState(buildSelection(action.availableReturnMethods))
            }
            is ReturnTypeAction.OnItemClicked -> onOptionSelected(action.item)
            is ReturnTypeAction.Dismiss -> onChangeAddress()
            is ReturnTypeAction.Retry -> onConfirmPickup()
            is ReturnTypeAction.OnDeliveryDateChanged -> onDaySelected(action.newDeliveryDate)
            is ReturnTypeAction.OnTimeSlotChanged -> onTimeSlotSelected(action.newTimeSlotPresentation)
            is ReturnTypeAction.OnDeliveryAddressChanged -> onAddressSelected(action.newAddress)
            is ReturnTypeAction.Refresh -> setResult(ReturnStep.Empty)
            is ReturnTypeAction.TrackScreenLoaded -> trackerManager.trackShipmentValidationPageView(action.revampReturnProductInfoList)
        }
    }

    fun getErrorSignal(): LiveData<Boolean> = errorSignal

    /**
     * Arbitration is removed before anything is counted, so it never becomes an option and never
     * makes the radio buttons appear.
     */
    private fun withoutArbitration(list: List<ReturnMethodPresentation>): List<ReturnMethodPresentation> {
        return list.filter { it !is Arbitration }
    }

    private fun buildSelection(availableReturnMethods: List<ReturnMethodPresentation>): ReturnTypeSuccess {
        val items = mutableListOf<ReturnMethodOption>()
        val dropPoints = mutableListOf<DropPointOption>()

        val availableReturnMethodsWithoutArbitration = withoutArbitration(availableReturnMethods)

        // Counts distinct classes, not entries. For example, `[HomePickup, DropPointList]` gives 2
        // and so true, while two `DropPointList` entries give 1 and so false.
        val hasMultipleItems = availableReturnMethodsWithoutArbitration
            .distinctBy { it::class }
            .count() > 1
        // Only the first `DropPointList` decides whether drop point radio buttons show. If there
        // is no list, the result is false.
        val dropPointList = availableReturnMethodsWithoutArbitration.filterIsInstance<DropPointList>().firstOrNull()
        val hasMultipleDropPoints = dropPointList?.dropPoints?.count()?.let {
            it > 1
        } ?: false

        // Each `HomePickup` becomes its own option. Drop points from every `DropPointList` are
        // pooled into one collection. Any other type is skipped.
        availableReturnMethodsWithoutArbitration.forEach { item ->
            when (item) {
                is HomePickup -> items.add(item.toPickupOption(hasMultipleItems))
                is DropPointList -> {
                    item.dropPoints.forEach { dropPoint ->
                        dropPoints.add(DropPointOption(radioButtonVisible = hasMultipleDropPoints, data = dropPoint))
                    }
                }
                else -> Unit
            }
        }

        // All drop points sit under a single `DropPointListOption`, which is added only when at
        // least one drop point exists.
        if (dropPoints.isNotEmpty()) {
            // The option is pre-checked only when there is exactly one drop point and no other
            // method kind. One list with one point gives true; adding a `HomePickup` makes it
            // false.
            val checkedDroppoint = dropPoints.size == 1 && !hasMultipleItems
            dropPoints.last().checked = checkedDroppoint
            items.add(DropPointListOption(checked = checkedDroppoint, radioButtonVisible = hasMultipleItems, itemList = dropPoints))
        }

        // Ordered by `viewType`, so the screen order depends on the option kind rather than on the
        // input order.
        return ReturnTypeSuccess(items.sortedWith(ReturnOptionComparator()))
    }

    private fun HomePickup.toPickupOption(multipleItems: Boolean): HomePickUpOption {
        // Choosing the no-address variant here is what later blocks `onConfirmPickup`.
        return if (hasDeliveryAddress) {
            HomePickUpOptionWithAddress(radioButtonVisible = multipleItems, data = this)
        } else {
            HomePickUpOptionNoAddress(radioButtonVisible = multipleItems, data = this)
        }
    }

    // region List Actions
    private fun onOptionSelected(item: ReturnMethodOption) {
        // Only a drop point list has a sub-selection. Its chosen point's `deliveryMode` goes to
        // `select`; other kinds pass null.
        val dropPoint = when (item) {
            is DropPointListOption -> item.selectedDropPoint?.deliveryMode
            else -> null
        }

        // Mutates the items in place and then re-sets the same state object. Every item is
        // unchecked, and only items of exactly the clicked item's class are then selected.
        currentSelection?.run {
            items.forEach {
                it.uncheck()
                if (it::class == item::class) {
                    it.select(dropPoint)
                }
            }
            setState(this)
        }
    }

    // endregion

    // region Actions when user selects home pickup as return method
    private fun onChangeAddress() {
        // Emits the address list step only when the checked option is pickup with an address that
        // has an id; otherwise it does nothing.
        findDefaultOption?.let {
            val currentAddress = (it as? HomePickUpOptionWithAddress)?.data?.deliveryAddress
            currentAddress?.id?.let { addressId ->
                setResult(ReturnStep.AddressList(addressId))
            }
        }
    }

    private fun onDaySelected(newDeliveryDate: String) {
        val homePickUpOptionWithAddress = findHomePickup ?: return
        // Matched by the formatted date string. If no available day matches, the state is left
        // unchanged; a match also closes the dropdown.
        val newDate = homePickUpOptionWithAddress.data.homePickupAvailableDays.find { day ->
            day.dateFormatted == newDeliveryDate
        }
        newDate?.let {
            updateHomePickup(
                homePickUpOptionWithAddress.copy(
                    data = homePickUpOptionWithAddress.data.copy(
                        selectedDeliveryDate = newDate
                    ),
                    dropdownDisplayed = false
                )
            )
        }
    }

    private fun onTimeSlotSelected(newTimeSlotPresentation: TimeSlotPresentation) {
        val homePickUpOptionWithAddress = findHomePickup
        // Unlike the date, the slot is applied as given, without a lookup against available slots.
        homePickUpOptionWithAddress?.let {
            updateHomePickup(
                homePickUpOptionWithAddress.copy(
                    data = homePickUpOptionWithAddress.data.copy(
                        timeSlotPresentation = newTimeSlotPresentation
                    ),
                    dropdownDisplayed = false
                )
            )
        }
    }

    private fun onAddressSelected(newDeliveryAddress: PostSalesAddress) {
        // Uses `findPickupOption`, so this also works on the no-address variant. The result is
        // always the with-address variant, which then allows date, time slot and confirm actions.
        findPickupOption?.let {
            if (it.data.hasReturnFee) {
                    // Requests the `HOME_PICKUP` fee for the new zip code on an IO thread.
                    // Formatting and both callbacks run on the main thread, and the subscription
                    // is handed to `addDisposable`.
                    getReturnFeeUseCase
                        .execute(
                            returnId,
                            null,
                            ReturnMethodTypeData.HOME_PICKUP,
                            newDeliveryAddress.zipCode
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { newReturnFee -> formatReturnFee(newReturnFee) }
                        .subscribe(
                            { newReturnFee -> onReturnFeeSuccess(it, newDeliveryAddress, newReturnFee) },
                            { throwable -> onReturnFeeError(it, newDeliveryAddress, throwable) }
                        ).addDisposable()
            } else {
                // With no fee to recompute, only the address is swapped, keeping the checked and
                // radio button flags.
                updateHomePickup(
                    HomePickUpOptionWithAddress(
                        checked = it.isChecked,
                        radioButtonVisible = it.radioButtonVisible,
                        data = it.data.copy(deliveryAddress = newDeliveryAddress),
                        dropdownDisplayed = false
                    )
                )
            }
        }
    }

    /**
     * Converts the response's `returnFee` into display text with `currencyFormatter`.
     */
    private fun formatReturnFee(newReturnFee: ReturnFeeResponse): String =
        currencyFormatter.format(newReturnFee.returnFee)

    private fun onReturnFeeSuccess(
        homePickUpOptionWithAddress: HomePickUpOption,
        newDeliveryAddress: PostSalesAddress,
        returnFee: String
    ) {
        homePickUpOptionWithAddress.let {

            // Built from the option captured when the request started, so its checked flag and
            // data are the ones from that moment. `dropdownDisplayed` is not passed here and takes
            // the class default.
            updateHomePickup(
                HomePickUpOptionWithAddress(
                    checked = it.isChecked,
                    radioButtonVisible = it.radioButtonVisible,
                    data = it.data.copy(
                        deliveryAddress = newDeliveryAddress,
                        returnFee = returnFee
                    )
                )
            )
        }
    }

    private fun onReturnFeeError(homePickUpOptionWithAddress: HomePickUpOption, newDeliveryAddress: PostSalesAddress, e: Throwable) {
        // The error is logged and the error signal fires before the state update.
        Timber.e(e)
        mutableErrorSignal.value = true
        homePickUpOptionWithAddress.let {
            // The new address is still applied, but the fee stays the one already held in
            // `it.data`.
            updateHomePickup(
                HomePickUpOptionWithAddress(
                    checked = it.isChecked,
                    radioButtonVisible = it.radioButtonVisible,
                    data = it.data.copy(deliveryAddress = newDeliveryAddress),
                    dropdownDisplayed = false
                )
            )
        }
    }

    // endregion
    private fun resolveSelectedMethod(): ReturnMethodPresentation? {
        // Pickup maps to its data, and a drop point list maps to its selected drop point. The
        // result is null when nothing is checked or no drop point is selected.
        return findDefaultOption?.let {
            when (it) {
                is HomePickUpOption -> it.data
                is DropPointListOption -> it.selectedDropPoint
            }
        }
    }

    /**
     * Replaces every pickup item with the given one and sets a new state via `copy`, unlike
     * `onOptionSelected`, which re-sets the same object.
     */
    private fun updateHomePickup(homePickUpOptionWithAddress: HomePickUpOptionWithAddress) {
        currentSelection?.run {
            setState(
                copy(
                    items = items.map { item ->
                        if (item is HomePickUpOption) homePickUpOptionWithAddress else item
                    }
                )
            )
        }
    }

    // region [Next screen actions]
    fun onConfirmPickup() {
        // Does nothing when no option is checked. For a checked drop point list, `homePickUp` is
        // null and `Summary` receives null.
        findDefaultOption?.let { item ->
            val homePickUp = (item as? HomePickUpOption)?.data
            if (item is HomePickUpOptionNoAddress) {
                // Blocks moving on while pickup has no address. The string resource is paired with
                // the `ERROR` type.
                mutableNotification.value = NotificationState(
                    R.string.checkout_errors_returns_home_pickup_address_missing_notification,
                    NotificationType.ERROR,
                    false
                )
            } else {
                setResult(ReturnStep.Summary(homePickUp))
            }
        }
    }
    // endregion

    private class ReturnOptionComparator : Comparator<ReturnMethodOption> {
        /**
         * Ascending by `viewType`. Equal types compare as 0, and since `sortedWith` is stable they
         * keep their input order.
         */
        override fun compare(o1: ReturnMethodOption, o2: ReturnMethodOption): Int {
            return compareValues(o1.viewType, o2.viewType)
        }
    }
}
