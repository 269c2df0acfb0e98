/*
 * Holds the state of a help contact form and publishes it to observers through LiveData. Contact
 * reasons and the customer's orders are fetched with RxJava from the postsales service, each
 * request publishing Loading on subscribe and then a success, empty or error state. Reason, sub
 * reason, order and message choices arrive through the select calls and onMessageChanged and are
 * kept in private fields. submit checks the message, then the order requirement of the selected
 * sub reason, and only when both pass sends the message through the help service, reporting
 * Submitting and then Success or Failure. A sub reason must be selected, directly or through
 * selectReason, before updateFormValid or submit do anything.
 */
package com.garrinia.help.contactform.helpform

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import com.garrinia.help.ContactFormHelper
import com.garrinia.help.contactform.Order
import com.garrinia.help.contactform.model.ContactReasonDisplay
import com.garrinia.help.contactform.model.HelpContactReason
import com.garrinia.help.contactform.model.SubReasonDisplay
import com.garrinia.help.contactform.network.ContactReasonsResponse
import com.garrinia.help.contactform.network.HelpRetrofitService
import com.garrinia.help.contactform.network.PostsalesRetrofitService
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import timber.log.Timber

class ContactFormViewModel(private val helpService: HelpRetrofitService,
                           private val postsalesService: PostsalesRetrofitService,
                           schedulersProvider: SchedulersProvider) : SchedulersViewModel(schedulersProvider) {

    // The latest order selected by the customer
    var selectedOrder: Order? = null
        /**
         * Only selectOrder writes it, so callers outside the class cannot reset a chosen order to
         * null.
         */
        private set

    /**
     * Set by selectReason; while null, getSelectedReason falls back to the first of reasonItems.
     */
    private var selectedReason: ContactReasonDisplay? = null

    /**
     * Null until selectReason or selectSubReason runs; while null, updateFormValid and submit log
     * an error and return without publishing anything.
     */
    private var selectedSubReason: SubReasonDisplay? = null

    /**
     * Latest text from onMessageChanged; submit validates it and passes it into the outgoing
     * contact message.
     */
    private var message: String = ""
    /**
     * Replaced only by a non-empty orders response; an empty response leaves the previous list in
     * place.
     */
    private var orders: List<Order> = listOf()
    /**
     * Items given through setReasonItems; getSelectedReason reads its first element as a fallback,
     * so it must be non-empty by then.
     */
    private var reasonItems: List<ContactReasonDisplay> = listOf()

    /**
     * Each state has a private mutable holder exposed as a read-only LiveData, so only this class
     * can publish values.
     */
    private val mutableReasonsState = MutableLiveData<ReasonsState>()

    val reasonsState: LiveData<ReasonsState> = mutableReasonsState

    private val mutableOrdersState = MutableLiveData<OrdersState>()

    val ordersState: LiveData<OrdersState> = mutableOrdersState

    private val mutableSubmitState = MutableLiveData<SubmitState>()

    val submitState: LiveData<SubmitState> = mutableSubmitState

    private val mutableReasonItems = MutableLiveData<List<ContactReasonDisplay>>()

    val reasonItemsLiveData: LiveData<List<ContactReasonDisplay>> = mutableReasonItems

    private val mutableSubReasons = MutableLiveData<List<SubReasonDisplay>>()

    val subReasonsLiveData: LiveData<List<SubReasonDisplay>> = mutableSubReasons

    private val mutableRequiresOrderId = MutableLiveData<Boolean>()

    val requiresOrderIdLiveData: LiveData<Boolean> = mutableRequiresOrderId

    private val mutableOrderValid = MutableLiveData<Boolean>()

    val orderValidLiveData: LiveData<Boolean> = mutableOrderValid

    private val mutableMessageValid = MutableLiveData<Boolean>()

    val messageValidLiveData: LiveData<Boolean> = mutableMessageValid

    private val mutableFormValid = MutableLiveData<Boolean>()

    val formValidLiveData: LiveData<Boolean> = mutableFormValid

    private fun onReasonsLoading(disposable: Disposable) {
        mutableReasonsState.value = ReasonsState.Loading
    }

    private fun onReasonsLoaded(response: ContactReasonsResponse) {
        mutableReasonsState.value = ReasonsState.Success(response.contactReasons)
    }

    /**
     * Logs the error and publishes Error; the request is not retried.
     */
    private fun onReasonsFailed(t: Throwable) {
        Timber.e(t)
        mutableReasonsState.value = ReasonsState.Error
    }

    private fun onOrdersLoading(disposable: Disposable) {
        mutableOrdersState.value = OrdersState.Loading
    }

    private fun onOrdersFailed(t: Throwable) {
        Timber.e(t)
        mutableOrdersState.value = OrdersState.Error
    }

    private fun onSubmitResult(success: Boolean) {
        mutableSubmitState.value = if (success) SubmitState.Success else SubmitState.Failure
    }

    private fun onSubmitError(t: Throwable) {
        mutableSubmitState.value = SubmitState.Failure
    }

    /**
     * Stores the reason and publishes its sub reasons. Unless keepSubReason is true, the selection
     * resets to the first sub reason, so reason.subReasons must be non-empty or first() throws
     * NoSuchElementException; with keepSubReason true the current selectedSubReason is left
     * untouched. requiresOrderIdLiveData is published only by selectSubReason, not here.
     */
    fun selectReason(keepSubReason: Boolean = false, reason: ContactReasonDisplay) {
        selectedReason = reason
        if (!keepSubReason) {
            selectedSubReason = reason.subReasons.first()
        }
        mutableSubReasons.value = reason.subReasons
    }

    /**
     * Besides storing the choice, publishes whether this sub reason needs an order.
     */
    fun selectSubReason(subReason: SubReasonDisplay) {
        selectedSubReason = subReason
        mutableRequiresOrderId.value = subReason.requiresOrderId
    }

    /**
     * Publishes true, which replaces a false order flag that submit may have set earlier.
     */
    fun selectOrder(order: Order) {
        selectedOrder = order
        mutableOrderValid.value = true
    }

    /**
     * Publishes whether the selected sub reason's order requirement is met
     */
    fun updateFormValid() {
        // A local copy lets Kotlin smart-cast the mutable property to non-null.
        val selectedSubReason = selectedSubReason
        if (selectedSubReason == null) {
            Timber.e(IllegalStateException("selectedSubReason is not supposed to be null"))
            return
        }
        val formValid = isFormValid(selectedOrder, selectedSubReason)
        mutableFormValid.value = formValid
    }

    /**
     * Checks run in order and stop at the first failure: a blank message publishes messageValid
     * false and returns before the order is looked at; otherwise messageValid becomes true and, if
     * the sub reason needs an order that is missing, orderValid false is published. For example,
     * requiresOrderId true, no selected order and message "Hi" give messageValid true, orderValid
     * false and no request.
     */
    fun submit() {
        val selectedSubReason = selectedSubReason
        if (selectedSubReason == null) {
            Timber.e(IllegalStateException("selectedSubReason is not supposed to be null"))
            return
        }
        val messageValid = isMessageValid(message)
        if (!messageValid) {
            mutableMessageValid.value = false
            return
        }
        mutableMessageValid.value = true
        val validForm = isFormValid(selectedOrder, selectedSubReason)
        if (!validForm) {
            mutableOrderValid.value = false
            return
        }
        mutableOrderValid.value = true
        submitContactMessage(selectedSubReason, selectedOrder)

    }

    /**
     * Publishes Submitting before the request starts, builds the payload from the sub reason,
     * optional order and current message, runs the call on ioScheduler and delivers the result on
     * mainScheduler; the subscription goes to addDisposable. Being public, it sends without the
     * checks that submit performs.
     */
    fun submitContactMessage(selectedSubReason: SubReasonDisplay, selectedOrder: Order?) {
        mutableSubmitState.value = SubmitState.Submitting
        val contactMessage = ContactFormHelper.createContactMessage(selectedSubReason, selectedOrder, message)

        val disposable = helpService.sendContactMessage(contactMessage)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(Consumer { this.onSubmitResult(it) }, Consumer { this.onSubmitError(it) })
        addDisposable(disposable)
    }

    /**
     * Keeps the list for getSelectedReason's fallback and republishes it to observers.
     */
    fun setReasonItems(contactReasonList: List<ContactReasonDisplay>) {
        this.reasonItems = contactReasonList
        mutableReasonItems.value = contactReasonList
    }

    /**
     * Validation runs on every call, so messageValidLiveData tracks the latest text.
     */
    fun onMessageChanged(message: String) {
        this.message = message
        mutableMessageValid.value = isMessageValid(message)
    }

    /**
     * Loading is set from doOnSubscribe when the chain is subscribed; the response or error then
     * arrives on mainScheduler, where the callbacks write LiveData. Success carries the raw
     * HelpContactReason list, which needs a Context to become display items; this class holds
     * none, and display items come in through setReasonItems.
     */
    fun loadReasons() {
        val disposable = postsalesService.contactReasons
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .doOnSubscribe { this.onReasonsLoading(it) }
                .subscribe(Consumer { onReasonsLoaded(it) }, Consumer { onReasonsFailed(it) })
        addDisposable(disposable)
    }

    /**
     * Same shape as loadReasons; a successful list goes to onOrdersReceived, which separates empty
     * from non-empty results.
     */
    fun loadOrders() {
        val disposable = postsalesService.contactFormOrders
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .doOnSubscribe { this.onOrdersLoading(it) }
                .subscribe(Consumer { this.onOrdersReceived(it) }, Consumer { this.onOrdersFailed(it) })
        addDisposable(disposable)
    }

    /**
     * Falls back to the first loaded reason when none was selected; throws NoSuchElementException
     * if reasonItems is still empty.
     */
    fun getSelectedReason(): ContactReasonDisplay {
        return selectedReason ?: reasonItems.first()
    }

    /**
     * The fallback is returned but not stored, so submit and updateFormValid still see a null sub
     * reason until a selection is made.
     */
    fun getSelectedSubReason(): SubReasonDisplay {
        return selectedSubReason ?: getSelectedReason().subReasons.first()
    }

    /**
     * An empty list publishes Empty and keeps the earlier orders field; a non-empty list replaces
     * it and publishes Loaded.
     */
    fun onOrdersReceived(orderList: List<Order>) {
        if (orderList.isEmpty()) {
            mutableOrdersState.value = OrdersState.Empty
        } else {
            this.orders = orderList
            mutableOrdersState.value = OrdersState.Loaded(orderList)
        }
    }

    /**
     * Null, empty or whitespace-only text is invalid, e.g. "  " fails and " a" passes.
     */
    fun isMessageValid(message: String?): Boolean {
        return message != null && !message.isBlank()
    }

    /**
     * Reduces to !requiresOrderId || selectedOrder != null: requiresOrderId true with no order
     * gives false, requiresOrderId false with no order gives true.
     */
    fun isFormValid(selectedOrder: Order?, subReason: SubReasonDisplay): Boolean {
        return !subReason.requiresOrderId || subReason.requiresOrderId && selectedOrder != null
    }

    /*
     * Sealed classes to map loading|error|success states
     */
    sealed class ReasonsState {
        object Loading : ReasonsState()
        /**
         * Carries the network model, not display items.
         */
        class Success(val contactReasonList: List<HelpContactReason>) : ReasonsState()
        object Error : ReasonsState()
    }

    sealed class OrdersState {
        object Loading : OrdersState()
        /**
         * Published only for a non-empty list; an empty response uses Empty.
         */
        class Loaded(val orderList: List<Order>) : OrdersState()
        object Empty : OrdersState()
        object Error : OrdersState()
    }

    sealed class SubmitState {
        object Submitting : SubmitState()
        object Success : SubmitState()
        /**
         * Covers both a false answer from the service and a failed call.
         */
        object Failure : SubmitState()
    }
}
