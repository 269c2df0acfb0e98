/*
 * Holds the past-order form state: the entered reason text and comment, their validity flags and
 * the submit state, all exposed as LiveData. setReasons and pastOrderIds must be set before
 * submit. onSubmitClicked only sets submitEnabled to true; the observer of that flag then calls
 * submit. submit builds a ContactMessage, sends it, and moves submitState through Loading to
 * Success or Error.
 */
package com.garrinia.help.contactform.pastorder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dornero.router.features.help.PastOrderIds
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import com.garrinia.help.contactform.model.ContactMessage
import com.garrinia.help.contactform.model.ContactReason
import com.garrinia.help.contactform.network.HelpRetrofitService

class PastOrderViewModel(private val helpRetrofitService: HelpRetrofitService,
                         schedulers: SchedulersProvider) : SchedulersViewModel(schedulers) {

    lateinit var pastOrderIds: PastOrderIds

    private lateinit var internalReasonList: List<ContactReason>

    private val _reasons = MutableLiveData<List<ContactReason>>()
    val reasons: LiveData<List<ContactReason>> = _reasons

    private val _submitState = MutableLiveData<SubmitState>()
    val submitState: LiveData<SubmitState> = _submitState

    private var reasonText: String = ""
    private var commentText: String = ""

    /**
     * The reason flag is exposed under the name commentValid, and the comment flag below under
     * reasonValid.
     */
    private val _reasonValid = MutableLiveData<Boolean>()
    val commentValid: LiveData<Boolean> = _reasonValid

    private val _commentValid = MutableLiveData<Boolean>()
    val reasonValid: LiveData<Boolean> = _commentValid

    private val _submitEnabled = MutableLiveData<Boolean>()
    val submitEnabled: LiveData<Boolean> = _submitEnabled

    fun onCommentChanged(comment: String) {
        commentText = comment
        _commentValid.value = isCommentValid()
    }

    fun onReasonSelected(reason: String) {
        reasonText = reason
        _reasonValid.value = isReasonValid()
    }

    fun setReasons(reasons: List<ContactReason>) {
        internalReasonList = reasons
        _reasons.value = internalReasonList
    }

    /**
     * When a field is blank, only the failing flags are pushed as false and submitEnabled is left
     * untouched; for example, reason "" with comment "late" sets just the reason flag.
     */
    fun onSubmitClicked() {
        if (isReasonValid() && isCommentValid()) {
            _submitEnabled.value = true
        } else {
            if (!isReasonValid()) {
                _reasonValid.value = false
            }
            if (!isCommentValid()) {
                _commentValid.value = false
            }
        }
    }

    private fun isCommentValid(): Boolean {
        return commentText.isNotBlank()
    }

    private fun isReasonValid(): Boolean {
        return reasonText.isNotBlank()
    }

    fun submit() {
        // single throws if no reason, or more than one, has a value equal to reasonText, so reason
        // values must be unique.
        val reason = internalReasonList.single { it.value == reasonText }
        val newTicket = ContactMessage(
                subjectId = reason.subjectId,
                subjectTitle = buildSubject(reason, pastOrderIds),
                body = buildMessageBody(pastOrderIds, commentText),
                operationCode = null,
                orderId = null
        )

        // The request runs on the io scheduler and results are delivered on the main scheduler,
        // since LiveData.value may only be set on the main thread.
        disposables.add(helpRetrofitService.sendContactMessage(newTicket)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .doOnSubscribe { _submitState.value = SubmitState.Loading }
                .subscribe({ _submitState.value = SubmitState.Success },
                        { _submitState.value = SubmitState.Error }))
    }

    /**
     * Example: order "123", other id "M9" and comment "late" give "orderId: 123\nmiraklOrderId:
     * M9\nlate"; the second line is dropped when that id is null or blank.
     */
    private fun buildMessageBody(pastOrderIds: PastOrderIds, comment: String) = buildString {
        append("orderId: ").append(pastOrderIds.pastOrderId)
        append("\n")

        if (pastOrderIds.miraklPastOrderId?.isNotBlank() == true) {
            append("miraklOrderId: ").append(pastOrderIds.miraklPastOrderId)
            append("\n")
        }

        append(comment)
    }

    /**
     * Example: order "123" and reason value "Late delivery" give "Order 123: Late delivery
     * [Android]".
     */
    private fun buildSubject(reason: ContactReason, pastOrderIds: PastOrderIds) = "Order ${pastOrderIds.pastOrderId}: ${reason.value} [Android]"

    sealed class SubmitState {
        object Loading : SubmitState()
        object Error : SubmitState()
        object Success : SubmitState()
    }
}
