/*
 * Runs the returns screen for one order: it loads the order's return flow step, maps it to a pair
 * of screen state and result, and turns UI actions into state, result or notification updates. A
 * forever observer copies every result into a two-slot evicting queue, and hasPendingError reads
 * that queue. Each action except Finished, Refreshing and Dismissed is stored as lastAction, and a
 * Finished action replays it. Notifications travel through a separate single-event LiveData.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel

import androidx.lifecycle.LiveData
import com.google.common.collect.EvictingQueue
import com.garrinia.core.base.livedata.SingleLiveEvent
import com.garrinia.vpcore.tracking.CrashReporter
import com.dornero.features.returns.returns.presentation.common.BaseViewModel
import com.dornero.features.returns.returnsrevamp.domain.usecase.GetReturnFlowAvailableUseCase
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.state.MainViewState
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.state.Notification as NotificationState
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.state.RevampReturnState
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.state.ReturnsState
import com.dornero.features.returns.returnsrevamp.presentation.common.manager.ReturnsFeatureManager
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.ReturnFlowStepMapper
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnStep
import io.reactivex.Scheduler
import java.util.Queue

class ReturnsMainViewModel(
    private val orderId: Long,
    val featureManager: ReturnsFeatureManager,
    private val returnFlowAvailableUseCase: GetReturnFlowAvailableUseCase,
    private val errorTracking: CrashReporter,
    private val returnFlowStepMapper: ReturnFlowStepMapper,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : BaseViewModel<ReturnsState, RevampReturnState>() {

    /**
     * Public code sees only the read-only notificationState, and postState is the only writer.
     */
    private val mutableNotificationState: SingleLiveEvent<NotificationState> = SingleLiveEvent()
    val notificationState: LiveData<NotificationState>
        get() = mutableNotificationState
    /**
     * Stays null until a storable action arrives; until then a Finished action does nothing.
     */
    private var lastAction: MainViewState? = null

    // Keeps only the two most recent results
    private var pendingEvents: Queue<RevampReturnState> = EvictingQueue.create(2)

    /**
     * Once the queue holds two entries, each add evicts the oldest, so results A, B, C leave B and
     * C.
     */
    private fun enqueueEvent(event: RevampReturnState) {
        pendingEvents.add(event)
    }

    init {
        // Resets the feature manager on each construction, before the result observer is attached.
        featureManager.reset()

        // observeForever needs no lifecycle owner, so every result set on this view model is
        // queued, repeats included.
        result.observeForever { event ->
            enqueueEvent(event)
        }
    }

    /**
     * The when has no else branch, so every ReturnStep must be mapped here; for example,
     * SPECIAL_CARRIER yields Submitting.
     */
    private fun mapStepToState(step: ReturnStep): StateResult {
        val result = when (step) {
            ReturnStep.SHOW_PRODUCT_LIST -> RevampReturnState.Loading
            ReturnStep.RETURN_MENU -> RevampReturnState.Cancelled
            ReturnStep.MODIFY_MY_RETURN_SRM -> RevampReturnState.Idle
            ReturnStep.NOT_ELIGIBLE -> RevampReturnState.Dismissed
            ReturnStep.NOT_MODIFIABLE -> RevampReturnState.Refreshing
            ReturnStep.SPECIAL_CARRIER -> RevampReturnState.Submitting
        }
        // Every mapped step is paired with the Loading screen state, and only the result differs.
        return StateResult(ReturnsState.Loading,   result)
    }

    // True when the last two results were both Finished
    fun hasPendingError(): Boolean = pendingEvents.size == 2 &&
        pendingEvents.first() is RevampReturnState.Finished &&
        pendingEvents.last() is RevampReturnState.Finished

    /**
     * startWith sits after observeOn, so the Error state is delivered synchronously on the calling
     * thread before the fetch result arrives on mainScheduler. A failure is logged by doOnError
     * and then replaced by a Finished result.
     */
    fun loadReturnFlow() {
        val disposable = returnFlowAvailableUseCase.execute(orderId)
            .map(returnFlowStepMapper::toPresentationStep)
            .map(::mapStepToState)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .toObservable()
            .startWith(StateResult(ReturnsState.Error))
            .doOnError(errorTracking::logException)
            .onErrorReturn(::mapErrorToState)
            .subscribe(::handleResult, errorTracking::logException)

        // Each call, including every Opened action, starts and registers a separate fetch.
        disposable.addDisposable()
    }

    /**
     * The throwable's type is ignored: any failure becomes Loading with a Finished result, which
     * is the pattern hasPendingError looks for.
     */
    private fun mapErrorToState(throwable: Throwable): StateResult {
        val  result = RevampReturnState.Finished

        return StateResult(ReturnsState.Loading,  result)
    }

    /**
     * The state is applied before the result, and a null result leaves only the state changed.
     */
    private fun handleResult(stateResult: StateResult) {
        setState(stateResult.state)
        stateResult.result?.let { setResult(it) }
    }

    /**
     * Most actions set a result. Dismissed and Refreshing change only the screen state, Opened
     * reloads the flow, ShowNotification posts a notification, and Finished replays the stored
     * action.
     */
    fun handleAction(action: MainViewState) {
        // Keep track of action in case we need to redo
        rememberLastAction(action)

        when (action) {
            is MainViewState.Loading -> setResult(RevampReturnState.Loading)
            is MainViewState.Ready -> setResult(RevampReturnState.Ready)
            is MainViewState.Idle -> setResult(RevampReturnState.Initial)

            is MainViewState.NavigateReturnReason -> {
                setResult(
                    RevampReturnState.RevampReturnReasons(
                        productId = action.productId,
                        newQuantity = action.newQuantity,
                        previousReasonId = action.previousReasonId
                    )
                )
            }

            is MainViewState.Empty -> setResult(RevampReturnState.Empty)
            is MainViewState.Dismissed -> setState(ReturnsState.Error)

            is MainViewState.Refreshing -> setState((ReturnsState.Loading))
            is MainViewState.Failed -> setResult(RevampReturnState.Failed)
            is MainViewState.Submitting -> setResult(RevampReturnState.Closed)
            is MainViewState.Confirmed -> setResult(RevampReturnState.Idle)
            is MainViewState.Cancelled -> setResult(RevampReturnState.Confirmed)
            is MainViewState.Closed -> setResult(RevampReturnState.Opened)
            is MainViewState.Opened -> loadReturnFlow()

            is MainViewState.ShowNotification -> postState(action.notification)
            is MainViewState.ReturnMethodsAvailable -> setResult(RevampReturnState.ReturnMethodsAvailable(action.availableReturnMethods))

            is MainViewState.Finished -> {
                // Finished is never stored, so the replay cannot recurse, and it stores the same
                // action again.
                lastAction?.let(::handleAction)
            }
        }
    }

    /**
     * For example, Ready, then Refreshing, then Finished replays Ready.
     */
    private fun rememberLastAction(action: MainViewState) {
        // Skip the replay action and the ones that only change the view state
        if (action != MainViewState.Finished &&
            action != MainViewState.Refreshing &&
            action != MainViewState.Dismissed
        ) {
            lastAction = action
        }
    }

    /**
     * This sets the LiveData value directly, so it must be called on the main thread.
     */
    fun postState(notificationState: NotificationState) {
        mutableNotificationState.value = notificationState
    }
}
