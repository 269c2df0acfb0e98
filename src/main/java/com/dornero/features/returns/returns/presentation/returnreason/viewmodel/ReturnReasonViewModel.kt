/*
 * Drives the return-reason screen: onAction sends each ReturnReasonAction to fetch reasons for
 * returnId, mark one as checked, store the chosen product, submit, or close. State moves from
 * Loading to Success to SavingData, and Error replaces it on a bad index or a failed fetch.
 * ProductSelected should come before SaveReason, since submitting reads the product id and index
 * it stores. checkReason and submitReasons act only on a Success state, so reasons must load
 * first.
 */
package com.dornero.features.returns.returns.presentation.returnreason.viewmodel

import com.dornero.features.returns.returns.domain.usecase.GetReturnReasonsUseCase
import com.dornero.features.returns.returns.presentation.common.BaseViewModel
import com.dornero.features.returns.returns.presentation.common.mapper.ReturnReasonTypeFrontMapper
import com.dornero.features.returns.returns.presentation.returnreason.state.ReturnReasonAction
import com.dornero.features.returns.returns.presentation.returnreason.state.ReturnReasonEffect
import com.dornero.features.returns.returns.presentation.returnreason.state.ReturnReasonState
import com.dornero.features.returns.returns.domain.model.ReturnReasonTypeFront
import com.garrinia.vpcore.tracking.CrashReporter
import io.reactivex.Scheduler

class ReturnReasonViewModel(
    private val returnId: Long,
    private val returnReasonTypeFrontMapper: ReturnReasonTypeFrontMapper,
    private val getReturnReasonsUseCase: GetReturnReasonsUseCase,
    private val errorTracking: CrashReporter,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler
) : BaseViewModel<ReturnReasonState, ReturnReasonEffect>() {

    /**
     * Set only by ProductSelected; it stays 0 until then and is the id that SavingData carries.
     */
    private var productId : Long = 0L
    private var index : Int = 0

    fun onAction(action: ReturnReasonAction) {

        when (action) {
            is ReturnReasonAction.LoadReasons -> loadReasons()
            is ReturnReasonAction.ReasonChecked -> checkReason(action.index)
            is ReturnReasonAction.SaveReason -> submitReasons()
            is ReturnReasonAction.GoBack -> setResult(ReturnReasonEffect.Close)
            is ReturnReasonAction.ProductSelected -> setSelection(action.productId, action.index)
        }
    }
    /**
     * Builds SavingData from the stored index and the checked reason, and does nothing unless the
     * state is Success with checkedIndex set, for example before any ReasonChecked.
     */
    private fun submitReasons() {

        val currentState = state.value as? ReturnReasonState.Success

        val reasonIndex = currentState?.checkedIndex

        if(currentState != null && reasonIndex != null) {
            val returnProductDetail = returnReasonTypeFrontMapper.toDetailPresentation(index, currentState.reasonsList[reasonIndex])
            setState(ReturnReasonState.SavingData(productId, returnProductDetail))
        }

    }
    /**
     * Checks the index against the loaded list: with 3 reasons, index 1 gives Success(checkedIndex
     * = 1) and index 5 gives Error. Any state other than Success also becomes Error.
     */
    private fun checkReason(index: Int) {
        val reasons = state.value as? ReturnReasonState.Success
        if (reasons != null) {
            if (reasons.reasonsList.getOrNull(index) != null) {
                setState(reasons.copy(checkedIndex = index))
            } else {
                setState(
                    ReturnReasonState.Error(Exception("ReturnReasonViewModel: changeButtonState: " +
                        "index out of bounds: $index"))
                )
            }
        } else {
            setState(ReturnReasonState.Error(Exception("ReturnReasonViewModel: changeButtonState: " +
                "no success state: $index")))
        }
    }

    private fun setSelection(productId: Long, index : Int) {
        this.productId = productId
        this.index = index
    }

    /**
     * Loading is emitted first, when subscribe is called and on the calling thread, because
     * startWith comes after observeOn. The fetch runs on ioScheduler, and its result or failure
     * reaches setState on mainScheduler.
     */
    private fun loadReasons() {
        (
            getReturnReasonsUseCase.execute(returnId)
                .subscribeOn(ioScheduler)
                .map<ReturnReasonState> { reasons ->
                    mapReasonList(reasons)
                }
                .observeOn(mainScheduler)
                .toObservable()
                .startWith(ReturnReasonState.Loading)
                .onErrorReturn { error ->
                    ReturnReasonState.Error(Exception("ReturnReasonViewModel: onAction(): ${error.message}"))
                }
                .subscribe(
                    { result ->
                        if (result is ReturnReasonState.Error) {
                            // onErrorReturn turns failures into ordinary items, so they are
                            // reported here before the Error state is shown.
                            errorTracking.logException(result.exception)
                        }
                        setState(result)
                    },
                    { error -> errorTracking.logException(error) }
                )
        ).addDisposable()
    }

    private fun mapReasonList(reasonsList: List<ReturnReasonTypeFront>) =
        ReturnReasonState.Success(reasonsList.map { returnReasonTypeFrontMapper.toPresentation(it) })
}
