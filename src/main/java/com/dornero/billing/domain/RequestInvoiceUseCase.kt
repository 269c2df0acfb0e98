/*
 * Passes an invoice request unchanged to the invoice repository and returns the repository's
 * stream of request results, so callers use this use case rather than the repository directly.
 */
package com.dornero.billing.domain

import com.dornero.billing.abstraction.AddressInformation
import com.dornero.billing.domain.repository.InvoiceRepository
import com.garrinia.core.request.RequestResult
import io.reactivex.Flowable
import okhttp3.ResponseBody

class RequestInvoiceUseCase(
    private val invoiceRepository: InvoiceRepository
) {
    fun requestInvoice(
        fiscalCode: String,
        companyName: String,
        addressInformation: AddressInformation,
        isBusiness: Boolean
    ): Flowable<RequestResult<ResponseBody>> =
        invoiceRepository.requestInvoice(
            fiscalCode,
            companyName,
            addressInformation,
            isBusiness
        )
}
