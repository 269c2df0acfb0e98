/*
 * Loads one past order by id and exposes its screen state as LiveData. fetchPastOrderDetails picks
 * the service call by PastOrderType, runs it on the io scheduler and delivers the result on the
 * main thread. It moves the state through Loading to either Success or Error.
 * handleSuccessResponse flattens the PastOrder into a Success with display-ready strings and
 * defaults, and keeps the order in pastOrder. setOutputPattern must be called before a response
 * succeeds, because the order date is reformatted with that pattern.
 */
package com.dornero.features.orders.detail.pastorders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import com.garrinia.core.utils.DateUtils2
import com.garrinia.datasource.MemberStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.IOException

class PastOrderDetailViewModel(
    private val pastOrderRetrofitService: PastOrderRetrofitService,
    schedulers: SchedulersProvider
) : SchedulersViewModel(schedulers) {

    /**
     * Every Success field is non-null except campaignName and deliveryAddress;
     * handleSuccessResponse replaces missing strings, lists and amounts with empty values or 0.0.
     */
    sealed class PastOrderDetailState {
        object Loading : PastOrderDetailState()
        data class Error(val error: Throwable) : PastOrderDetailState()
        data class Success(
            val campaignName: String?,
            val orderDescriptionValues: List<String>,
            val orderStatus: String,
            val deliveryWindow: String,
            val deliveryWindowVisible: Boolean,
            val deliveryAddress: Address?,
            val deliveryAddressName: String,
            val totalAmount: Double,
            val itemList: List<PastOrderItem>,
            val orderCostList: List<OrderCost>,
            val returnItemList: List<PastOrderItem>,
            val subtotalAmount: Double
        ) : PastOrderDetailState()
    }

    /**
     * Pattern for the displayed order date; being lateinit, reading it before setOutputPattern
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var outputPattern: String

    /**
     * Assigned only when a response carries a non-null order, so reading it before then throws.
     */
    lateinit var pastOrder: PastOrder

    private val mutableState = MutableLiveData<PastOrderDetailState>()

    val state: LiveData<PastOrderDetailState> = mutableState

    fun fetchPastOrderDetails(orderId: String, pastOrderType: PastOrderType) {
        (
            when (pastOrderType) {
                PastOrderType.PRIVALIA ->
                    pastOrderRetrofitService.getPrivaliaPastOrderDetails(orderId)
                PastOrderType.VEX ->
                    pastOrderRetrofitService.getVexPastOrderDetails(orderId)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // doOnSubscribe is placed after observeOn but runs on the thread that calls
                    // subscribe, so Loading is set synchronously; because it uses setValue,
                    // fetchPastOrderDetails must be called on the main thread.
                    mutableState.value = PastOrderDetailState.Loading
                }
                .subscribe(::handleSuccessResponse, ::handleErrorResponse)
        ).addDisposable()
    }

    /**
     * The order matters: formatOrderSummary destructures these as name, number and date; a null
     * brand or id becomes an empty string.
     */
    private fun buildOrderDescriptionValues(order: PastOrder, orderDate: String): List<String> {
        return listOf(
            order.orderBrands.orEmpty(),
            order.orderId.orEmpty(),
            orderDate
        )
    }

    // Falls back to the logged-in member's name when the address has none
    private fun resolveDeliveryAddressName(address: Address): String =
        address.fullName.takeUnless {
            it.isNullOrBlank()
        } ?: MemberStore.getMember().let { member -> "${member?.firstName} ${member?.lastName}" }

    /**
     * Example: with both dates present the result is "startDate - endDate", each reformatted to
     * dd/MM/yy; if either date is null or blank the result is empty, which matches
     * deliveryWindowVisible.
     */
    private fun formatDeliveryWindow(order: PastOrder): String {
        return if (order.hasDeliveryWindow()) {
            StringBuilder().apply {
                append(DateUtils2.reformatDate(order.deliveryStartDate, "dd/MM/yy"))
                append(" - ")
                append(DateUtils2.reformatDate(order.deliveryEndDate, "dd/MM/yy"))
            }.toString()
        } else ""
    }

    private fun handleErrorResponse(it: Throwable) {
        Timber.e(it, "PPO order is null or network call failed")
        mutableState.value = PastOrderDetailState.Error(it)
    }

    /**
     * A container without an order is routed to handleErrorResponse with a bare IOException, so
     * the UI gets Error instead of a partial Success.
     */
    private fun handleSuccessResponse(container: PastOrderContainer) {
        container.pastOrder?.let { order ->
            pastOrder = order
            // A missing order date is passed as an empty string, and a null reformat result
            // becomes empty, so the description list always receives a string.
            val formattedOrderDate = DateUtils2.reformatDate(order.orderDate.orEmpty(), outputPattern).orEmpty()
            val deliveryAddress = order.deliveryAddress
            mutableState.value = PastOrderDetailState.Success(
                campaignName = order.campaignName,
                orderDescriptionValues = buildOrderDescriptionValues(order, formattedOrderDate),
                orderStatus = order.orderStatus.orEmpty(),
                deliveryWindow = formatDeliveryWindow(order),
                deliveryWindowVisible = order.hasDeliveryWindow(),
                deliveryAddress = deliveryAddress,
                deliveryAddressName = deliveryAddress?.let {
                    // The name is resolved only when an address exists; otherwise
                    // deliveryAddressName is the empty string.
                    resolveDeliveryAddressName(deliveryAddress)
                }.orEmpty(),
                totalAmount = order.totalAmount ?: 0.0,
                itemList = order.items.orEmpty(),
                orderCostList = order.orderCost.orEmpty(),
                returnItemList = order.returnedItems.orEmpty(),
                subtotalAmount = order.netProductAmount ?: 0.0
            )
        }
            ?: handleErrorResponse(IOException())
    }

    /**
     * Both dates must be non-blank; the window text and its visibility flag both use this check,
     * so they agree.
     */
    private fun PastOrder.hasDeliveryWindow(): Boolean =
        !deliveryStartDate.isNullOrBlank() && !deliveryEndDate.isNullOrBlank()

    fun setOutputPattern(outputPattern: String) {
        this.outputPattern = outputPattern
    }
}
