/*
 * Sends an invoice request for a billing address and turns the HTTP reply into a stream of
 * RequestResult values. requestInvoice converts the address, calls the service and maps the reply.
 * mapErrorResponse chooses the result by status code. For a 400 reply, parseErrorResponse reads
 * the body as JSON to pick an error type.
 */
package com.dornero.billing.data.remote

import com.google.gson.Gson
import com.dornero.billing.abstraction.AddressInformation
import com.dornero.billing.abstraction.ErrorType
import com.dornero.billing.data.remote.model.ErrorResponse
import com.dornero.billing.data.remote.model.InvoiceRequest
import com.dornero.billing.data.remote.model.toAddressInformationRequest
import com.dornero.billing.domain.repository.InvoiceRepository
import com.garrinia.core.request.RequestResult
import com.garrinia.core.request.ResultFactory
import io.reactivex.Flowable
import io.reactivex.Scheduler
import okhttp3.ResponseBody
import retrofit2.Response
import java.net.HttpURLConnection

class CheckoutInvoiceRepository constructor(
    private val checkoutService: CheckoutService,
    private val ioThread: Scheduler
) : InvoiceRepository {
    /**
     * The stream emits Loading first, then one mapped result. Because onErrorReturn comes after
     * map, exceptions thrown while parsing the reply also become an error result instead of ending
     * with onError. subscribeOn runs the call on the injected scheduler.
     */
    override fun requestInvoice(
        fiscalCode: String,
        companyName: String,
        addressInformation: AddressInformation,
        isCompanyBilling: Boolean
    ): Flowable<RequestResult<ResponseBody>> =
        checkoutService
            .createInvoice(
                InvoiceRequest(
                    addressInformation.toAddressInformationRequest(),
                    fiscalCode,
                    companyName,
                    isCompanyBilling
                )
            )
            .toFlowable()
            .map(this::mapErrorResponse)
            .startWith(RequestResult.Loading())
            .onErrorReturn { ResultFactory.error<ResponseBody>(it) }
            .subscribeOn(ioThread)


    /**
     * Only 200 counts as success, carrying its possibly null body. For example, 201 or 204 fall
     * into the else branch as an HTTP error with the status message.
     */
    fun mapErrorResponse(retrofitResponse: Response<ResponseBody>): RequestResult<ResponseBody> {
        return when (retrofitResponse.code()) {
            HttpURLConnection.HTTP_OK -> ResultFactory.success(retrofitResponse.body())
            HttpURLConnection.HTTP_BAD_REQUEST -> parseErrorResponse(retrofitResponse)
            else -> ResultFactory.httpError(
                retrofitResponse.code(),
                retrofitResponse.message()
            )
        }
    }

    fun parseErrorResponse(retrofitResponse: Response<ResponseBody>): RequestResult<ResponseBody> {
        val gson = Gson()
        // Gson returns null for a null or empty error body, hence the safe call below. Malformed
        // JSON throws, which requestInvoice turns into an error result.
        val errorResponse = gson.fromJson(
            retrofitResponse.errorBody()?.string(), ErrorResponse::class.java
        )

        // Only this exact code maps to the invalid VAT error. Any other code, or an absent body,
        // yields UNKNOWN_ERROR with the HTTP status message.
        return if (errorResponse?.code == "FAILED_SETTING_INVOICE_INVALID_FISCAL_CODE") {
            ResultFactory.httpError(
                ErrorType.INVALID_VAT_CODE.code,
                ErrorType.INVALID_VAT_CODE.description,
            )
        } else
            ResultFactory.httpError(
                ErrorType.UNKNOWN_ERROR.code,
                retrofitResponse.message()
            )

    }
}
