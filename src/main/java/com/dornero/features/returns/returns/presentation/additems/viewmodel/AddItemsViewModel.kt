/*
 * Drives the add-items screen of a return: onAction routes each AddItemsAction to a one-off effect
 * via setResult, to a state via setState, or to a LiveData post. The label-attribution request is
 * the only asynchronous path: it maps the demand to domain, runs the use case on the io scheduler,
 * converts the response to settings and feeds each result through handleState. handleState both
 * publishes the settings on labelAttributionSettingsData and passes every result to setState, so
 * observers of the state and of the LiveData see the same success.
 */
package com.dornero.features.returns.returns.presentation.additems.viewmodel

import androidx.lifecycle.LiveData

import com.dornero.features.returns.returns.domain.usecase.GetLabelAttributionUseCase
import com.dornero.features.returns.returns.presentation.additems.state.AddItemsAction
import com.dornero.features.returns.returns.presentation.additems.state.AddItemsEffect
import com.dornero.features.returns.returns.presentation.additems.state.LabelAttributionResult
import com.dornero.features.returns.returns.presentation.common.BaseViewModel
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.state.ScreenState
import com.dornero.features.returns.returns.presentation.common.mapper.PrepaidLabelAttributionMapper
import com.dornero.features.returns.returns.presentation.common.mapper.ReturnDemandMapper
import com.dornero.features.returns.returns.presentation.common.model.LabelAttributionSettingsPresentation
import com.dornero.features.returns.returns.presentation.common.model.ReturnDemandPresentation
import com.dornero.features.returns.returns.presentation.common.model.ReturnMode
import com.garrinia.core.base.livedata.SingleLiveEvent
import com.garrinia.vpcore.tracking.CrashReporter

import io.reactivex.Scheduler

class AddItemsViewModel(
    private val returnId: Long,
    private val returnDemandMapper: ReturnDemandMapper,
    private val prepaidLabelAttributionResponseMapper: PrepaidLabelAttributionMapper,
    private val getLabelAttributionUseCase: GetLabelAttributionUseCase,
    private val errorTracking: CrashReporter,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler,
) : BaseViewModel<LabelAttributionResult, AddItemsEffect>() {

    /**
     * Backs returnIdData and receives the productId of each DeleteReturnProduct action, not a
     * return id.
     */
    private val returnIdMutableData = SingleLiveEvent<Long>()
    /**
     * Receives the settings of each successful label attribution, posted from handleState.
     */
    private val labelAttributionSettingsMutableData = SingleLiveEvent<LabelAttributionSettingsPresentation>()
    val returnIdData: LiveData<Long> = returnIdMutableData
    val labelAttributionSettingsData: LiveData<LabelAttributionSettingsPresentation> = labelAttributionSettingsMutableData


    private fun requestLabelAttribution(returnDemandPresentation: ReturnDemandPresentation) {
        val returnDemand = returnDemandMapper.toDomain(returnDemandPresentation)
        // Idle is emitted first, synchronously on subscription because startWith sits after
        // observeOn, then Success or Error arrives on the main scheduler; onErrorReturn turns any
        // upstream failure into an Error wrapping a NetworkFailure, so the stream completes
        // instead of failing.
        val disposable = getLabelAttributionUseCase.execute(returnId, returnDemand)
            .subscribeOn(ioScheduler)
            .map {
                prepaidLabelAttributionResponseMapper.toPresentation(it)
            }
            .map {
                prepaidLabelAttributionResponseMapper.toLabelAttributionSettings(it)
            }
            .map<LabelAttributionResult> {
                LabelAttributionResult.Success(it)
            }
            .toObservable()
            .observeOn(mainScheduler)
            .startWith(LabelAttributionResult.Idle)
            .onErrorReturn {
                val exceptionMessage = Exception("AddItemsViewModel :getLabelAttribution()${it.message}")
                LabelAttributionResult.Error(ScreenState.Failure.NetworkFailure(exceptionMessage))
            }
            .subscribe({
                handleState(it)
            }, {
                // Reached only for errors that get past onErrorReturn, such as ones thrown while
                // handling a result.
                errorTracking.logException(it)
            })
        // Each GetLabelAttribution action starts its own subscription, registered through
        // addDisposable.
        disposable.addDisposable()
    }

    /**
     * Side effects run before setState: an Error logs its wrapped exception, a Success posts its
     * settings, and Idle only reaches setState.
     */
    private fun handleState(state: LabelAttributionResult) {
        when (state) {
            is LabelAttributionResult.Error ->
                errorTracking.logException(
                    state.errorType.exception
                )
            is LabelAttributionResult.Success ->
                labelAttributionSettingsMutableData.postValue(
                    state.labelAttributionSettingsPresentation
                )
            else -> {
            }
        }
        setState(state)
    }

    fun onAction(action: AddItemsAction) {
        when (action) {
            is AddItemsAction.Initial -> setState(LabelAttributionResult.Success())
            is AddItemsAction.DefineReturnReason -> setResult(
                AddItemsEffect.ReturnReason(
                    action.productId,
                    action.newQuantity
                )
            )
            is AddItemsAction.ProductsToReturn ->
                onLabelAttributionSettings(action.labelAttributionSettings)
            is AddItemsAction.GetLabelAttribution ->
                requestLabelAttribution(action.returnDemand)
            is AddItemsAction.DeleteReturnProduct ->
                returnIdMutableData.postValue(action.productId)
        }

    }

    private fun onLabelAttributionSettings(labelAttributionSettings: LabelAttributionSettingsPresentation) {
        when (labelAttributionSettings.prepaidLabelAttributionMethod) {
            ReturnMode.AUTOMATIC -> {
                setResult(AddItemsEffect.Reset)
            }
            ReturnMode.MEMBER_CHOICE -> {
                setResult(AddItemsEffect.Cancelled)
            }
            ReturnMode.SRM_ARBITRATION -> {
                setResult(AddItemsEffect.Confirmed)
            }
        }
    }

}
