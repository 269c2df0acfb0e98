/*
 * Drives the return-reason screen: it loads the reasons for one order, shows them grouped with a
 * stored choice already checked, and reports each new choice. The host first sends
 * SetSelectionContext, whose product id, index and reason id are kept in mutable fields that
 * loading, tracking and the save event read later. LoadReasons runs the use case, maps domain
 * reasons to presentation items, and publishes Loading, then Success or Error, through the base
 * class state. ReasonSelected tracks the click, rechecks the list so one reason is checked, and
 * emits a SaveReasonEventData built by the mapper. Dismiss only navigates back, and Finish only
 * tracks a page view.
 */
package com.dornero.features.returns.returnsrevamp.presentation.returnreason.viewmodel

import androidx.lifecycle.LiveData
import com.garrinia.core.base.livedata.SingleLiveEvent
import com.garrinia.vpcore.tracking.CrashReporter
import com.dornero.features.returns.returns.presentation.common.BaseViewModel
import com.dornero.features.returns.returnsrevamp.domain.model.RevampReturnReasonTypeFront as RevampReturnReasonType
import com.dornero.features.returns.returnsrevamp.domain.usecase.RevampGetReturnReasonsUseCase
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.RevampReturnReasonTypeMapper
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnCategory
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnProductDetailPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnReasonTypeFront
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnReasonTypeFront.ReasonTypeFrontEmpty
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnReasonTypeFront.ReasonTypeFrontPlaceholder
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnReasonTypeFront.RevampReturnReasonTypeFrontPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.tracker.TrackerManager
import com.dornero.features.returns.returnsrevamp.presentation.returnreason.model.SaveReasonEventData
import com.dornero.features.returns.returnsrevamp.presentation.returnreason.state.ReturnReasonAction
import com.dornero.features.returns.returnsrevamp.presentation.returnreason.state.ReturnReasonEffect
import com.dornero.features.returns.returnsrevamp.presentation.returnreason.state.ReturnReasonViewState
import io.reactivex.Scheduler

/**
 * orderId is fixed for each instance, so every load asks the use case for this one order.
 */
internal class ReturnReasonViewModel(
    private val orderId: Long,
    private val revampReturnReasonTypeFrontMapper: RevampReturnReasonTypeMapper,
    private val revampGetReturnReasonsUseCase: RevampGetReturnReasonsUseCase,
    private val errorTracking: CrashReporter,
    private val trackerManager: TrackerManager,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler
) : BaseViewModel<ReturnReasonViewState, ReturnReasonEffect>() {

    /**
     * Exposed read-only as saveReasonEvent, and only emitSaveReasonEvent writes it.
     */
    private val mutableSaveReasonEvent = SingleLiveEvent<SaveReasonEventData>()
    val saveReasonEvent: LiveData<SaveReasonEventData> = mutableSaveReasonEvent

    /**
     * The defaults 0, 0 and null hold until SetSelectionContext arrives, and the values are reused
     * for every later load and selection.
     */
    private var currentProductId: Long = 0
    private var productIndex: Int = 0
    private var selectedReasonId: Long? = null

    private fun setSelectionContext(productId: Long, productIndex: Int, selectedReasonId: Long?) {
        currentProductId = productId
        this.productIndex = productIndex
        this.selectedReasonId = selectedReasonId
    }

    private fun loadReasons() {
        // Because map comes before observeOn, both the use case and the mapping run on
        // ioScheduler. Results are delivered on mainScheduler. startWith makes the screen see
        // Loading first, then Success, or Error when the load fails.
        revampGetReturnReasonsUseCase.execute(orderId)
            .subscribeOn(ioScheduler)
            .map<ReturnReasonViewState> { returnReasonTypeFrontList ->
                mapReasonsToState(returnReasonTypeFrontList)
            }
            .observeOn(mainScheduler)
            .toObservable()
            .startWith(ReturnReasonViewState.Loading)
            .doOnError { throwable ->
                errorTracking.logException(throwable)
            }
            .onErrorReturn {
                // By this point doOnError has already logged the failure.
                ReturnReasonViewState.Error
            }
            .subscribe(
                { state ->
                    if (state is ReturnReasonViewState.Success) {
                        // Loaded reasons are regrouped and the stored reason id is checked before
                        // the screen sees them. Loading and Error pass through unchanged.
                        setState(applySelectionToState(state))
                    } else {
                        setState(state)
                    }
                },
                { throwable -> errorTracking.logException(throwable) }
            )
            .also { disposable ->
                disposable.addDisposable()
            }
    }

    /**
     * Each branch only delegates, so the order in which the host sends actions decides which
     * context values are used.
     */
    fun handleAction(actionRevamp: ReturnReasonAction) {
        when (actionRevamp) {
            is ReturnReasonAction.LoadReasons -> {
                loadReasons()
            }

            is ReturnReasonAction.Dismiss -> {
                setResult(ReturnReasonEffect.NavigateBack)
            }

            is ReturnReasonAction.ReasonSelected -> {
                // The click is tracked with the current product id before the list changes or the
                // save event fires.
                trackReasonSelected(currentProductId, actionRevamp.returnReason)
                updateSelectedReason(actionRevamp.returnReason)
            }

            is ReturnReasonAction.Finish -> {
                // Finish neither navigates nor saves.
                trackerManager.trackReasonPageView()
            }

            is ReturnReasonAction.SetSelectionContext -> {
                setSelectionContext(
                    actionRevamp.productId,
                    actionRevamp.productIndex,
                    actionRevamp.selectedReasonId
                )
            }
        }
    }

    private fun trackReasonSelected(productId: Long, reason: RevampReturnReasonTypeFrontPresentation) {
        // A null reason value is tracked as an empty string.
        trackerManager.trackReasonValidationClick(productId, reason.value.orEmpty())
    }

    // Unchecks the previously checked reason and checks the newly selected one.
    private fun updateSelectedReason(selectedReason: RevampReturnReasonTypeFrontPresentation) {
        (state.value as? ReturnReasonViewState.Success)?.let { currentState ->
            val updatedReasons = currentState.reasonsList
                .map { reason ->
                    (reason as? RevampReturnReasonTypeFrontPresentation)?.let { presentation ->
                        when {
                            // The selected reason is checked, and any other reason that was checked
                            // is unchecked, so only one stays checked. A reason that was already
                            // checked and is picked again stays checked.
                            presentation.id == selectedReason.id -> presentation.copy(checked = true)
                            presentation.checked -> presentation.copy(checked = false)
                            else -> presentation
                        }
                    } ?: reason
                }
            // This only runs in Success, so a selection made during Loading or Error changes
            // nothing and emits no event.
            setState(currentState.copy(reasonsList = updatedReasons))
            // The event is emitted only after the new list has been set.
            emitSaveReasonEvent(selectedReason)
        }
    }

    private fun emitSaveReasonEvent(reason: RevampReturnReasonTypeFrontPresentation) {
        // With this guard, an event is sent only while the state is Success.
        if (state.value !is ReturnReasonViewState.Success) return
        val revampReturnProductDetailPresentation: RevampReturnProductDetailPresentation =
            revampReturnReasonTypeFrontMapper.toReasonItem(productIndex, reason)
        mutableSaveReasonEvent.setValue(
            SaveReasonEventData(
                productId = currentProductId,
                revampReturnProductDetailPresentation = revampReturnProductDetailPresentation,
                displayComment = reason.displayComment
            )
        )
    }

    /**
     * This step only maps; grouping and checking happen later in applySelectionToState.
     */
    private fun mapReasonsToState(domainReasons: List<RevampReturnReasonType>): ReturnReasonViewState.Success =
        ReturnReasonViewState.Success(
            domainReasons.map(revampReturnReasonTypeFrontMapper::toPresentation)
        )

    private fun applySelectionToState(
        state: ReturnReasonViewState.Success
    ): ReturnReasonViewState.Success {
        // Keeps only real reasons, so any placeholder or empty items are dropped before the list
        // is rebuilt. The list is mutable because markSelectedReason replaces an element in place.
        val reasons = state.reasonsList
            .filterIsInstance<RevampReturnReasonTypeFrontPresentation>()
            .toMutableList()
        markSelectedReason(reasons)
        val updatedReasons = buildReasonsList(reasons)

        return state.copy(reasonsList = updatedReasons)
    }

    private fun markSelectedReason(reasons: MutableList<RevampReturnReasonTypeFrontPresentation>) {
        // A null id, or one not found, leaves every reason as loaded. Otherwise only the first
        // match is checked. For example, with ids 4, 7, 9 and a stored id of 7, index 1 is set
        // checked.
        selectedReasonId?.let { selectedId ->
            reasons.indexOfFirst { reason -> reason.id == selectedId }
                .takeIf { it >= 0 }
                ?.let { selectedIndex ->
                    reasons[selectedIndex] = reasons[selectedIndex].copy(checked = true)
                }
        }
    }

    // Placeholder, change-of-mind reasons, empty separator item, then problem reasons.
    private fun buildReasonsList(
        reasons: List<RevampReturnReasonTypeFrontPresentation>
    ): List<RevampReturnReasonTypeFront> {
        // Reasons in any other category are left out. For example, A and C in change of mind with
        // B in problem gives Placeholder, A, C without separator, Empty, B without separator. The
        // empty item is present even when a group has no reasons.
        val changeOfMindReasons = reasons
            .filter { it.revampReasonTypePresentation == ReturnCategory.CHANGE_OF_MIND_OR_DISAPPOINTMENT }
            .toMutableList()
        val problemReasons = reasons
            .filter { it.revampReasonTypePresentation == ReturnCategory.PROBLEM }
            .toMutableList()
        resetLastItemFlag(changeOfMindReasons)
        resetLastItemFlag(problemReasons)
        return listOf(ReasonTypeFrontPlaceholder)
            .plus(changeOfMindReasons)
            .plus(listOf(ReasonTypeFrontEmpty))
            .plus(problemReasons)
    }

    // The last item of a group is shown without a separator.
    private fun resetLastItemFlag(reasons: MutableList<RevampReturnReasonTypeFrontPresentation>) {
        // An empty group is skipped, so a category with no reasons adds nothing.
        if (reasons.isNotEmpty()) {
            val lastIndex = reasons.lastIndex
            // Only the last item is replaced; the others keep the hasSeparator value the mapper
            // gave them.
            reasons[lastIndex] = reasons.last().copy(hasSeparator = false)
        }
    }
}
