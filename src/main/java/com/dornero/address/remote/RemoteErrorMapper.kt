/*
 * Turns a 400 error payload from the address endpoints into one failed RequestResult that carries
 * a code from the shared AddressErrorCode set. Only the first field error is read. Its fieldType
 * picks a group (address, zip code or phone), and a helper for that group maps its errorType,
 * keeping the server's errorDescription when it matches. Any unmatched value, or an empty
 * field-error list, yields the UNKNOWN code with the fixed key unknown.error.missing.key.
 */
package com.dornero.address.remote

import com.dornero.address.abstraction.AddressErrorCode as AddressError
import com.dornero.address.abstraction.dto.Address
import com.dornero.address.remote.model.ErrorResponse2
import com.garrinia.core.request.RequestResult
import com.garrinia.core.request.ResultFactory
import io.reactivex.Observable

object RemoteErrorMapper {

    /**
     * These are server fieldType values. The same numbers appear again in the other enums with
     * different meanings, so each enum is compared only against its own field.
     */
    private enum class ErrorCode(val code: Int) {
        ADDRESS(2),
        ZIP_CODE(7),
        PHONE(9),
        UNKNOWN(-1)
    }

    private enum class ZipCodeErrorCode(val code: Int) {
        ZIP_CODE_NOT_VALID(3),
        ZIP_CODE_FORBIDDEN(4),
        ZIP_CODE_UNKNOWN(5)
    }

    private enum class PhoneErrorCode(val code: Int) {
        PHONE_TOO_LONG(2),
        PHONE_NOT_VALID(3)
    }

    /**
     * This local enum is distinct from the imported AddressErrorCode, which is used here under the
     * alias AddressError for the output codes.
     */
    private enum class AddressErrorCode(val code: Int) {
        ADDRESS_TOO_LONG(2)
    }

    /**
     * Emits exactly one item. firstOrNull gives null for an empty list, and a null fieldType falls
     * to else. For example, fieldType 7 with errorType 4 becomes AddressError.ZIP_CODE_FORBIDDEN
     * with the server description, while fieldType 7 with errorType 6 becomes UNKNOWN.
     */
    fun mapErrorResponse(errorResponse: ErrorResponse2): Observable<RequestResult<Address>> {
        return Observable.just(errorResponse)
            .map { errorPayload ->
                errorPayload.fieldsErrors
                    .firstOrNull()
                    .run {
                        when (this?.fieldType) {
                            ErrorCode.ADDRESS.code -> mapAddressTooLong(this.errorType, this.errorDescription)
                            ErrorCode.ZIP_CODE.code -> mapZipCodeError(this.errorType, this.errorDescription)
                            ErrorCode.PHONE.code -> mapPhoneError(this.errorType, this.errorDescription)

                            else -> ResultFactory.httpError<Address>(
                                AddressError.UNKNOWN.code,
                                "unknown.error.missing.key"
                            )
                        }
                    }
            }
    }

    private fun <T> mapZipCodeError(errorType: Int, errorDescription: String): RequestResult<T> {
        return when (errorType) {
            ZipCodeErrorCode.ZIP_CODE_NOT_VALID.code ->
                ResultFactory.httpError(
                    AddressError.ZIP_CODE_NOT_VALID.code,
                    errorDescription
                )

            ZipCodeErrorCode.ZIP_CODE_UNKNOWN.code ->
                ResultFactory.httpError(
                    AddressError.ZIP_CODE_UNKNOWN.code,
                    errorDescription
                )

            ZipCodeErrorCode.ZIP_CODE_FORBIDDEN.code ->
                ResultFactory.httpError(
                    AddressError.ZIP_CODE_FORBIDDEN.code,
                    errorDescription
                )

            else ->
                ResultFactory.httpError(
                    AddressError.UNKNOWN.code,
                    "unknown.error.missing.key"
                )
        }
    }

    /**
     * Server codes 2 and 3 both collapse into the single PHONE_NOT_VALID output.
     */
    private fun <T> mapPhoneError(errorType: Int, errorDescription: String): RequestResult<T> {
        val isValid = (errorType == PhoneErrorCode.PHONE_TOO_LONG.code ||
                errorType == PhoneErrorCode.PHONE_NOT_VALID.code)
        return when (isValid) {
            true -> ResultFactory.httpError(
                AddressError.PHONE_NOT_VALID.code,
                errorDescription
            )

            else -> ResultFactory.httpError(
                AddressError.UNKNOWN.code,
                "unknown.error.missing.key"
            )
        }
    }

    private fun <T> mapAddressTooLong(errorType: Int, errorDescription: String): RequestResult<T> {
        return when (errorType == AddressErrorCode.ADDRESS_TOO_LONG.code) {
            true -> ResultFactory.httpError(
                AddressError.ADDRESS_TOO_LONG.code,
                errorDescription
            )

            else -> ResultFactory.httpError(
                AddressError.UNKNOWN.code,
                "unknown.error.missing.key"
            )
        }
    }
}
