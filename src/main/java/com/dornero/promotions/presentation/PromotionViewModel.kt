/*
 * Holds the promotion screen's state. Applying a promo code and toggling a promotion each call the
 * remote source, map every request result to a PromotionState and post it to a LiveData. The view
 * model observes its own LiveData forever, so each success state also refreshes the cached
 * promotion list and the selected-ID set, and error states are built from that cached list.
 * postInitialPromotions seeds the cache once. togglePromotion changes the selection before the
 * request and rolls it back from the cache when the result is not a success.
 */
package com.dornero.promotions.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dornero.orderpipe.abstraction.dto.Promotion
import com.dornero.orderpipe.abstraction.dto.PromotionStatusType
import com.dornero.promotions.abstraction.ErrorType
import com.dornero.promotions.domain.ApplyPromoCodeUseCase
import com.dornero.promotions.domain.SetPromotionUseCase
import com.dornero.promotions.ui.view.PromotionState
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import com.garrinia.core.request.RequestResult
import com.garrinia.core.utils.kotlinx.rx.addTo
import com.garrinia.vpcore.tracking.CrashReporter
import io.reactivex.rxkotlin.subscribeBy

class PromotionViewModel(
    private val applyPromoCodeUseCase: ApplyPromoCodeUseCase,
    private val setPromotionUseCase: SetPromotionUseCase,
    private val errorTracking: CrashReporter,
    schedulers: SchedulersProvider
) : SchedulersViewModel(schedulers) {

    /**
     * Mirrors server state; rebuilt from SELECTED promotions on each refresh and changed by
     * toggling.
     */
    private val selectedPromotionIds = mutableSetOf<String>()
    /**
     * Last promotion list received in a success state; error states reuse it so the screen keeps
     * the previous data.
     */
    private val promotions = mutableListOf<Promotion>()

    private val mutableState = MutableLiveData<PromotionState>()
    val state: LiveData<PromotionState> = mutableState

    // Only the first call to postInitialPromotions posts a state
    private var firstLoad = true

    /**
     * Feeds every posted state into handleState, which keeps both caches in line with success
     * results.
     */
    private val observer = Observer<PromotionState> {
        handleState(it)
    }

    init {
        observeState()
    }

    override fun onCleared() {
        super.onCleared()
        // Detaches the forever-observer added in init, which no lifecycle owner would otherwise
        // remove.
        mutableState.removeObserver(observer)
    }

    fun applyPromoCode(promoCode: String) {
        applyPromoCodeUseCase.applyPromoCode(promoCode)
            .map { mapApplyResult(it) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribeBy(
                onError = { errorTracking.logException(it) },
                onNext = { mutableState.postValue(it) }
            ).addTo(disposables)
    }

    private fun observeState() {
        mutableState.observeForever(observer)
    }

    /**
     * Loading becomes Idle, which handleState ignores, so the caches only change on a success; a
     * success with no data or with an error counts as a generic error.
     */
    private fun mapApplyResult(result: RequestResult<List<Promotion>>): PromotionState {
        return when(result) {
            is RequestResult.Loading -> { PromotionState.Idle }
            is RequestResult.SucceededNoData -> { PromotionState.Error(promotions) }
            is RequestResult.SucceededWithError -> { PromotionState.Error(promotions) }
            is RequestResult.Succeeded -> { PromotionState.ApplyPromoCodeSuccess(result.data) }
            is RequestResult.Failed -> { mapErrorResult(result) }
        }
    }

    private fun mapErrorResult(result: RequestResult.Failed<List<Promotion>>): PromotionState {
        // Known status codes pick a specific error state, so the screen can tell a rejected code
        // from a failed selection; any other code falls back to the generic error.
        return when (result.error.statusCode) {
            ErrorType.PROMOTION_NOT_SET.code -> {
                PromotionState.ErrorSetPromotion(promotions) }
            ErrorType.PROMO_CODE_NOT_VALID.code -> {
                PromotionState.ErrorApplyPromoCode(promotions) }
            else -> { PromotionState.Error(promotions) }
        }
    }

    private fun mapSetResult(result: RequestResult<List<Promotion>>): PromotionState {
        return when(result) {
            is RequestResult.Loading -> { PromotionState.Idle }
            is RequestResult.SucceededNoData -> { PromotionState.Error(promotions) }
            is RequestResult.SucceededWithError -> { PromotionState.Error(promotions) }
            is RequestResult.Succeeded -> { PromotionState.SetPromotionSuccess(result.data) }
            is RequestResult.Failed -> { mapErrorResult(result) }
        }
    }

    fun postInitialPromotions(promotions: List<Promotion>) {
        if (firstLoad) {
            // Assigns synchronously, so the observer caches this list before the call returns;
            // later calls are ignored even when they pass a different list.
            mutableState.value = PromotionState.SetPromotionSuccess(promotions)
            firstLoad = false
        }
    }

    fun togglePromotion(promotionId: String) {
        // The set changes before the request and the whole set is sent. For example, with {A}
        // selected, toggling B sends [A, B].
        if (selectedPromotionIds.contains(promotionId)) {
            selectedPromotionIds.remove(promotionId)
        } else {
            selectedPromotionIds.add(promotionId)
        }
        setPromotionUseCase.setPromotions(selectedPromotionIds.toList())
            .map { mapSetResult(it) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribeBy(
                onError = {
                    updateSelectedIds(promotions)
                    errorTracking.logException(it)
                },
                onNext = {
                    if (it !is PromotionState.Idle && it !is PromotionState.SetPromotionSuccess) {
                        // Rolls the selection back to what the cached list marks SELECTED, so if
                        // B's request fails the set returns to {A}.
                        updateSelectedIds(promotions)
                    }
                    mutableState.postValue(it)
                }
            ).addTo(disposables)
    }

    fun updatePromotions(list: List<Promotion>) {
        promotions.clear()
        promotions.addAll(list)
    }

    fun updateSelectedIds(list: List<Promotion>) {
        // Replaces the set, so an ID deselected on the server is dropped here as well.
        val selected = list.filter{ it.status == PromotionStatusType.SELECTED }
        selectedPromotionIds.clear()
        selectedPromotionIds.addAll(selected.map { it.id })
    }

    private fun handleState(state: PromotionState) {
        // Both success states refresh the selection and the cache from the server's list; Idle and
        // error states leave them unchanged.
        if (state is PromotionState.SetPromotionSuccess) {
            updateSelectedIds(state.promotions)
            updatePromotions(state.promotions)
        } else if (state is PromotionState.ApplyPromoCodeSuccess) {
            updateSelectedIds(state.promotions)
            updatePromotions(state.promotions)
        }

    }
}
