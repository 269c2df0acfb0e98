/*
 * Turns a retrofit response for an add-loyalty request into a RequestResult. Success codes pass
 * the body through, and two known codes map to fixed AddLoyaltyError entries. Any other code
 * becomes UNKNOWN_ERROR carrying the HTTP reason message.
 */
package com.dornero.premium.data.remote

import com.dornero.premium.abstraction.AddLoyaltyError
import com.dornero.premium.abstraction.LoyaltyAddedToCart
import com.dornero.premium.data.remote.model.AddLoyaltyItemResponse
import com.garrinia.core.request.RequestResult
import com.garrinia.core.request.ResultFactory

import retrofit2.Response

class AddLoyaltyToCartMapper {

    fun mapToResult(response: Response<AddLoyaltyItemResponse>): RequestResult<LoyaltyAddedToCart> {
        // Example: 201 gives success with the body, which may be null. 412 gives
        // RENEWAL_NOT_ALLOWED's code and description. A 500 gives UNKNOWN_ERROR's code with the
        // response's message text.
        return when (response.code()) {
            200, 201 -> ResultFactory.success(response.body())
            429 -> AddLoyaltyError.TOO_MANY_ATTEMPTS.let { error -> ResultFactory.httpError(error.code, error.description) }
            412 -> AddLoyaltyError.RENEWAL_NOT_ALLOWED.let { error -> ResultFactory.httpError(error.code, error.description) }
            else -> return ResultFactory.httpError(AddLoyaltyError.UNKNOWN_ERROR.code, response.message())
        }
    }
}
