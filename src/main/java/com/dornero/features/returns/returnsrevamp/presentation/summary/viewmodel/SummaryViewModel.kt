/*
 * Drives the return summary screen: LoadData builds the summary list into a Success state, and the
 * confirm event tracks the click and sends the return declaration off the main thread. The outcome
 * comes back through handleResult as a state, optional navigation and, on failure, a notification.
 * Because handleResult puts back the Success it was given when an error arrives, the summary stays
 * on screen after a failed send.
 */
package com.dornero.features.returns.returnsrevamp.presentation.summary.viewmodel

import androidx.lifecycle.LiveData
import com.dornero.features.returns.returns.presentation.common.BaseViewModel
import com.dornero.features.returns.returns.presentation.common.BaseViewModel.StateResult
import com.dornero.features.returns.returns.ui.R
import com.dornero.features.returns.returnsrevamp.domain.usecase.GetMemberInfoUseCase
import com.dornero.features.returns.returnsrevamp.domain.usecase.SendReturnDeclarationUseCase
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.state.Notification as NotificationState
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.ReturnDeclarationMapper
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampProductPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnDeclarationPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.tracker.TrackerManager
import com.dornero.features.returns.returnsrevamp.presentation.summary.mapper.SummaryItemMapper
import com.dornero.features.returns.returnsrevamp.presentation.summary.state.SummaryEvent
import com.dornero.features.returns.returnsrevamp.presentation.summary.state.SummaryNavigation
import com.dornero.features.returns.returnsrevamp.presentation.summary.state.SummaryResult
import com.dornero.kawaui.atom.notification.NotificationType
import com.garrinia.core.base.livedata.SingleLiveEvent
import com.garrinia.vpcore.tracking.CrashReporter
import io.reactivex.Scheduler

class SummaryViewModel internal constructor(
    private val errorTracking: CrashReporter,
    private val sendReturnDeclarationUseCase: SendReturnDeclarationUseCase,
    private val summaryItemsMapper: SummaryItemMapper,
    private val memberInfoUseCase: GetMemberInfoUseCase,
    private val trackerManager: TrackerManager,
    private val returnDeclarationMapper: ReturnDeclarationMapper,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler
) : BaseViewModel<SummaryResult, SummaryNavigation>() {

    /**
     * Written only by handleResult, when the send has failed.
     */
    private val mutableNotification = SingleLiveEvent<NotificationState>()

    internal val notification: LiveData<NotificationState> = mutableNotification

    /**
     * Computed on first read by calling the member info use case once; later reads reuse that
     * first name.
     */
    internal val carrierLabel: String by lazy {
        memberInfoUseCase.execute().firstName
    }

    fun handleResult(
        previousState: SummaryResult.Success,
        stateResult: StateResult
    ) {
        // An Error state is never stored: its notification is posted and the earlier Success is
        // put back, so the screen leaves Loading and shows the summary again.
        when (val result = stateResult.state) {
            is SummaryResult.Error -> {
                mutableNotification.value = result.notification
                setState(previousState)
            }
            else -> setState(result)
        }
        // Navigation is sent only when the result carries one; after a successful send that is
        // Close, while Loading and Error carry none.
        stateResult.result?.let { setResult(it) }
    }

    internal fun onAction(action: SummaryEvent) {
        when (action) {
            is SummaryEvent.ConfirmationOnClick -> {
                // Tracked before the declaration is sent, so the click is recorded even when the
                // send fails.
                trackerManager.trackConfirmRequestClick(action.revampReturnProductInfoList, action.returnDeclarationPresentation.returnMethodSelected)
                declareReturn(action.returnDeclarationPresentation, action.productsToReturn, action.previousState)
            }
            is SummaryEvent.Reset -> {
                trackerManager.trackValidationMoreInfoClick()
                setResult(SummaryNavigation.GoBack)
            }
            is SummaryEvent.LoadData -> summaryItemsMapper.buildSummary(action.revampOrderPresentation, action.returnMethodPresentation)
                .let { SummaryResult.Success(it) }
                .also { setState(it) }
            is SummaryEvent.TrackScreenLoaded -> trackerManager.trackValidationPageView(action.revampReturnProductInfoList, action.returnMethodPresentation)
        }
    }

    /**
     * Does nothing unless previousState is a Success, because that Success is what an error
     * restores; a null or Loading state drops the click.
     */
    private fun declareReturn(returnDeclarationPresentation: ReturnDeclarationPresentation, productsToReturn: List<RevampProductPresentation>, previousState: SummaryResult?) {
        (previousState as? SummaryResult.Success)?.let { successState ->
            returnDeclarationMapper.toReturnDeclaration(returnDeclarationPresentation, productsToReturn).let { declaration ->
                sendReturnDeclarationUseCase.execute(declaration)
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .toSingleDefault(StateResult(SummaryResult.Success(), SummaryNavigation.Close))
                    .toObservable()
                    .startWith(StateResult(SummaryResult.Loading))
                    .doOnError {
                        // Send failures are logged here before onErrorReturn below turns them into
                        // an Error emission, so a failed send does not end the stream with an
                        // error.
                        errorTracking.logException(it)
                    }
                    .onErrorReturn {
                        // The failure becomes an ordinary Error state holding a generic
                        // unknown-error notification, with no navigation.
                        NotificationState(R.string.mobile_global_errors_alert_unknown_error_text, NotificationType.ERROR, false).let {
                            SummaryResult.Error(it)
                        }.let {
                            StateResult(state = it)
                        }
                    }
                    .subscribe(
                        {
                            // Receives Loading first, then either Success with Close or the Error
                            // state; successState is the summary captured before the send.
                            handleResult(successState, it)
                        }, {
                            errorTracking.logException(it)
                        }
                    ).addDisposable()
            }
        }
    }
}
