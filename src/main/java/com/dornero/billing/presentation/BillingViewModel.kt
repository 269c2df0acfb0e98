/*
 * Holds the billing form's state and sends invoice requests. The screen reports field validity
 * through updateFormState, which sets the form mode and usually the billing type. It hands in the
 * address through onAddressInformationRetrieved. submitInvoiceRequest then checks the inputs
 * against that mode and type and needs a stored address. Each request result is mapped to a view
 * state, which is set on the main scheduler. Submitting before any address arrives only shows the
 * Idle error.
 */
package com.dornero.billing.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornero.billing.abstraction.AddressInformation
import com.dornero.billing.abstraction.ErrorType
import com.dornero.billing.domain.RequestInvoiceUseCase
import com.dornero.billing.ui.BillingType
import com.dornero.billing.ui.BillingViewState
import com.dornero.billing.ui.FormState
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import com.garrinia.core.request.RequestResult
import com.garrinia.core.utils.kotlinx.rx.addTo
import com.garrinia.vpcore.tracking.CrashReporter
import io.reactivex.rxkotlin.subscribeBy
import okhttp3.ResponseBody

internal class BillingViewModel(
    private val requestInvoiceUseCase: RequestInvoiceUseCase,
    private val errorTracking: CrashReporter,
    schedulers: SchedulersProvider
) : SchedulersViewModel(schedulers) {

    private val mutableViewState = MutableLiveData<BillingViewState>()
    private val mutableViewMode = MutableLiveData<FormState>()
    private val mutableBillingType = MutableLiveData<BillingType>()

    /**
     * Fiscal code starts valid and company name invalid until updateFormState reports the screen's
     * checks, and only this class can write them.
     */
    var fiscalCodeValid = true
        private set
    var companyNameValid = false
        private set

    /**
     * Last address given to onAddressInformationRetrieved. While it is null, submitInvoiceRequest
     * shows the Idle error instead of sending a request.
     */
    private var addressInformation: AddressInformation? = null

    val viewState: LiveData<BillingViewState>
        get() = mutableViewState

    val viewMode: LiveData<FormState>
        get() = mutableViewMode

    val billingType: LiveData<BillingType>
        get() = mutableBillingType

    /**
     * An invalid fiscal code always gives Unavailable, even when the company name is valid. The
     * billing type follows isCompany only in the Complete case. It is forced to Individual for
     * FiscalCodeOnly and left unchanged when Unavailable.
     */
    fun updateFormState(fiscalCodeValid: Boolean, companyNameValid: Boolean, isCompany: Boolean) {
        this.fiscalCodeValid = fiscalCodeValid
        this.companyNameValid = companyNameValid

        mutableViewMode.value = when {
            fiscalCodeValid && companyNameValid -> FormState.Complete
            fiscalCodeValid && !companyNameValid -> FormState.FiscalCodeOnly
            else -> FormState.Unavailable
        }

        when {
            (fiscalCodeValid && companyNameValid) -> {
                mutableViewMode.value = FormState.Complete
                // The type is posted rather than set, so billingType.value changes only once the
                // main thread handles the post.
                mutableBillingType.postValue(
                    if (isCompany) {
                        BillingType.Company
                    } else {
                        BillingType.Individual
                    }
                )
            }

            (fiscalCodeValid && !companyNameValid) -> {
                mutableViewMode.value = FormState.FiscalCodeOnly
                mutableBillingType.postValue(BillingType.Individual)
            }

            else -> {
                mutableViewMode.value = FormState.Unavailable
            }
        }
    }

    /**
     * Loading passes through. Every success variant, including those with an error or with no
     * data, counts as Completed. Failures go to errorToViewState.
     */
    private fun mapResult(result: RequestResult<ResponseBody>): BillingViewState =
        when (result) {
            is RequestResult.Failed -> errorToViewState(result)
            is RequestResult.Loading -> BillingViewState.Loading
            is RequestResult.Succeeded,
            is RequestResult.SucceededWithError,
            is RequestResult.SucceededNoData -> BillingViewState.Completed
        }

    private fun errorToViewState(failure: RequestResult.Failed<ResponseBody>): BillingViewState {
        // Only a status code equal to the INVALID_VAT_CODE code gets its own state. Any other
        // failure becomes SavingFiscalCode with the stored address, which may be null.
        return when (failure.error.statusCode) {
            ErrorType.INVALID_VAT_CODE.code -> {
                BillingViewState.Error.InvalidVatCode
            }

            else -> {
                BillingViewState.Error.SavingFiscalCode(addressInformation)
            }
        }
    }

    /**
     * Returns the error for the current mode and type, or null when the request may be sent, and
     * the fiscal code is checked before the company name. An Unavailable or null mode, or Complete
     * with no type yet, passes with no check. Example: mode Complete, type Company, fiscal code
     * "X" and a blank company name give MissingCompanyName.
     */
    private fun validateInput(
        fiscalCode: String,
        companyName: String,
        formMode: FormState?,
        billingType: BillingType?
    ): BillingViewState? {
        return when {
            formMode is FormState.FiscalCodeOnly -> {
                if (fiscalCode.isBlank()) BillingViewState.Error.MissingFields else null
            }
            formMode is FormState.Complete && billingType is BillingType.Company -> {
                if (fiscalCode.isBlank()) BillingViewState.Error.MissingFields
                else if (companyName.isBlank()) BillingViewState.Error.MissingCompanyName
                else null
            }
            formMode is FormState.Complete && billingType is BillingType.Individual -> {
                if (fiscalCode.isBlank()) BillingViewState.Error.MissingFields else null
            }
            else -> null
        }
    }

    /**
     * Overrides the type chosen in updateFormState. Both calls post, so the last post to run
     * decides the value.
     */
    fun setBillingType(billingTypeSelected: BillingType) {
        mutableBillingType.postValue(billingTypeSelected)
    }

    /**
     * The address is stored before the state is emitted, so a submit triggered from an observer of
     * this state already finds it.
     */
    fun onAddressInformationRetrieved(addressInformation: AddressInformation) {
        this.addressInformation = addressInformation
        mutableViewState.value = BillingViewState.AddressInformationRetrieved(addressInformation)
    }

    fun submitInvoiceRequest(fiscalCode: String, companyName: String) {
        // A validation error becomes the view state and stops the request.
        validateInput(fiscalCode, companyName, viewMode.value, billingType.value)?.let {
            mutableViewState.value = it
            return
        }

        addressInformation?.let {
            // isBusiness is false unless the current type is Company, including when no type is
            // set yet. Results are observed on mainScheduler because they are written with
            // LiveData.value. Stream errors are only logged, so the view state stays as it was.
            // The subscription is added to the inherited disposables.
            requestInvoiceUseCase.requestInvoice(
                fiscalCode = fiscalCode,
                companyName = companyName,
                addressInformation = it,
                isBusiness = billingType.value == BillingType.Company
            ).map { mapResult(it) }
                .observeOn(mainScheduler)
                .subscribeBy(
                    onError = { error -> errorTracking.logException(error) },
                    onNext = { mutableViewState.value = it }
                ).addTo(disposables)

            // Returns so that the Idle error below is shown only when no address exists.
            return
        }

        // No address information has been retrieved yet
        mutableViewState.value = BillingViewState.Error.Idle
    }
}
