/*
 * Drives the return confirmation page, with onAction sending each ConfirmationState to a load, a
 * document fetch, a navigation result or a tracking call. Loading asks whether a return document
 * exists and maps the products, mode, total and method into a PageState.Content of items. A later
 * fetch attaches the mapped document to that same Content. Both Rx chains run their use case on
 * ioScheduler, deliver on mainScheduler, emit PageState.Failure first and are registered with
 * addDisposable.
 */
package com.dornero.features.returns.returnsrevamp.presentation.confirmation.viewmodel

import androidx.lifecycle.LiveData
import com.dornero.features.returns.returns.domain.usecase.GetReturnDocumentUseCase
import com.dornero.features.returns.returns.domain.usecase.HasReturnDocumentUseCase
import com.dornero.features.returns.returns.presentation.common.BaseViewModel
import com.dornero.features.returns.returns.presentation.common.mapper.ReturnDocumentMapper
import com.dornero.features.returns.returns.presentation.common.model.ReturnMode as LabelAttributionMethodPresentation
import com.dornero.features.returns.returns.presentation.common.model.ReturnDocumentPresentation
import com.dornero.features.returns.returns.ui.R
import com.dornero.features.returns.returnsrevamp.domain.usecase.GetMemberInfoUseCase
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.state.Notification as NotificationState
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampProductPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.tracker.TrackerManager
import com.dornero.features.returns.returnsrevamp.presentation.confirmation.mapper.ConfirmationItemMapper
import com.dornero.features.returns.returnsrevamp.presentation.confirmation.state.ConfirmationState
import com.dornero.features.returns.returnsrevamp.presentation.confirmation.state.NavigationEvent
import com.dornero.features.returns.returnsrevamp.presentation.confirmation.state.PageState
import com.dornero.kawaui.atom.notification.NotificationType
import com.garrinia.core.base.livedata.SingleLiveEvent
import com.garrinia.vpcore.tracking.CrashReporter
import io.reactivex.Scheduler

/**
 * returnId is fixed for the life of the instance and is passed to both the document-existence
 * check and the document fetch.
 */
internal class ReturnConfirmationViewModel(
    private val returnId: Long,
    private val hasReturnDocumentUseCase: HasReturnDocumentUseCase,
    private val confirmationItemMapper: ConfirmationItemMapper,
    private val returnDocumentMapper: ReturnDocumentMapper,
    private val getReturnDocument: GetReturnDocumentUseCase,
    private val errorTracking: CrashReporter,
    private val trackerManager: TrackerManager,
    private val getMemberInfoUseCase: GetMemberInfoUseCase,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler,
) : BaseViewModel<PageState, NavigationEvent>() {

    /**
     * Evaluated on every read, so each access runs the member-info use case again; nothing is
     * cached.
     */
    val memberName: String
        get() = getMemberInfoUseCase.execute().firstName

    /**
     * Written only by emitUnknownError; actionState exposes it read-only.
     */
    private val mutableActionState = SingleLiveEvent<NotificationState>()
    val actionState: LiveData<NotificationState> = mutableActionState

    /**
     * Written only by postReturnDocument, after a fetch has attached a document to the current
     * content.
     */
    private val mutableReturnDocument = SingleLiveEvent<ReturnDocumentPresentation>()
    val returnDocument: LiveData<ReturnDocumentPresentation> = mutableReturnDocument

    /**
     * Does nothing unless the page already shows Content, so a request made before loading has
     * finished is dropped. Subscribers first get PageState.Failure from startWith, then the
     * Content with its document, or Idle if the fetch or mapping fails. Each of these passes
     * through onStateChanged with the original content as the fallback.
     */
    private fun fetchReturnDocument(currentState: PageState) {
        if (currentState is PageState.Content) {
                getReturnDocument.execute(returnId)
                    .subscribeOn(ioScheduler)
                    .toObservable()
                    .map { returnDocumentMapper.toPresentation(returnId, it) }
                    .map { applyReturnDocument(currentState, it) }
                    .observeOn(mainScheduler)
                    .doOnError(errorTracking::logException)
                    .onErrorReturn { PageState.Idle }
                    .startWith(PageState.Failure)
                    .subscribe({ onStateChanged(currentState, it) }, errorTracking::logException)
                    .addDisposable()
        }
    }

    /**
     * Returns the same Content instance with option set, so the state passed in is changed in
     * place, not copied. Any other PageState becomes Idle, which onStateChanged treats as an
     * error.
     */
    private fun applyReturnDocument(
        currentState: PageState,
        returnDocumentState: ReturnDocumentPresentation,
    ): PageState = if (currentState is PageState.Content) {
        currentState.option = returnDocumentState
        currentState
    } else {
        PageState.Idle
    }

    // On failure the previous content is kept and an error notification is shown instead
    private fun onStateChanged(currentState: PageState.Content, newState: PageState) {
        // For example, a successful fetch yields Content with option set, so the document is
        // posted and that Content becomes the state. The Failure emitted at subscription falls to
        // the else branch and is set unchanged.
        val state = when (newState) {
            is PageState.Content -> {
                // option is nullable: when it is null no document event is posted, but the state
                // is still set.
                with(newState) { option?.let(::postReturnDocument) }
                newState
            }
            is PageState.Idle -> {
                emitUnknownError()
                currentState
            }
            else -> newState
        }
        setState(state)
    }

    /**
     * Builds the confirmation items once it is known whether a return document exists. A failed
     * check still yields Content, built with hasReturnDocument = false, so the page does not stay
     * on the initial Failure state.
     */
    @Suppress("LongParameterList")
    private fun loadReturnMethods(
        products: List<RevampProductPresentation>,
        labelAttributionMethod: LabelAttributionMethodPresentation,
        totalAmount: Float,
        returnMethod: ReturnMethodPresentation?,
    ) =
            hasReturnDocumentUseCase.execute(returnId)
                .subscribeOn(ioScheduler)
                .toObservable()
                .map<PageState> { buildState(it, products, labelAttributionMethod, totalAmount, returnMethod) }
                .observeOn(mainScheduler)
                .doOnError(errorTracking::logException)
                .onErrorReturn { buildState(false, products, labelAttributionMethod, totalAmount, returnMethod) }
                .startWith(PageState.Failure)
                .subscribe({ setState(it) }, errorTracking::logException)
                .addDisposable()

    private fun buildState(
        hasReturnDocument: Boolean,
        products: List<RevampProductPresentation>,
        labelAttributionMethod: LabelAttributionMethodPresentation,
        totalAmount: Float,
        returnMethod: ReturnMethodPresentation?,
    ) = PageState.Content(
        confirmationItemMapper.buildItems(hasReturnDocument, products, labelAttributionMethod, totalAmount, returnMethod)
    )

    private fun postReturnDocument(it: ReturnDocumentPresentation) {
        mutableReturnDocument.postValue(it)
    }

    private fun emitUnknownError() {
        mutableActionState.postValue(
            NotificationState(
                R.string.mobile_global_errors_alert_unknown_error_text,
                NotificationType.ERROR,
                false
            )
        )
    }

    @Suppress("LongMethod")
    fun onAction(action: ConfirmationState) {
        when (action) {
            is ConfirmationState.Loaded -> loadReturnMethods(
                action.revampProducts,
                action.labelAttributionMethodPresentation,
                action.totalAmount,
                action.returnMethod
            )
            is ConfirmationState.Reloading -> {
                trackerManager.trackDownloadTicketClick()
                // Tracking runs before the fetch, even when the fetch is then skipped because
                // action.currentState is not Content.
                fetchReturnDocument(action.currentState)
            }
            is ConfirmationState.Loading -> {
                trackerManager.trackBackToMyOrdersClick()
                // Back and Continue are the only navigation results this view model sends.
                setResult(NavigationEvent.Back)
            }
            is ConfirmationState.Empty -> {
                trackerManager.trackConfirmationMoreInfoClick()
                setResult(NavigationEvent.Continue)
            }
            is ConfirmationState.Completed -> trackerManager.trackConfirmationPageView(action.revampReturnProductInfoList, action.returnMethod)
        }
    }
}
