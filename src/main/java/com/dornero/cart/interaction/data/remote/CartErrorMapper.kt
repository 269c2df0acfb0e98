/*
 * Turns the JSON error body of a failed cart request into an Either.Failure carrying a
 * CartException. Each public mapper gets the error_code from parseErrorCode and matches it against
 * the codes for its kind of call: cart edits, saves or single items. A missing body, unparsable
 * JSON or an unknown code ends in CartException.GenericError.
 */
package com.dornero.cart.interaction.data.remote

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.dornero.cart.interaction.data.remote.model.ErrorBody
import com.dornero.cart.interaction.domain.model.CartException
import com.garrinia.core.utils.Either
import okhttp3.ResponseBody
import timber.log.Timber

class CartErrorMapper {

    fun toCartError(responseBody: ResponseBody?): Either.Failure<CartException> {
        // Both invalid.item codes map to RetryRequired. For example, error_code catalog.error
        // gives ProductNotAdded.
        val error = when (parseErrorCode(responseBody)) {
            "invalid.item.quantity",
            "invalid.item.id" -> CartException.RetryRequired
            "cart.limitation.exceeded.cart.units" -> CartException.CartFull
            "cart.limitation.exceeded.item.units" -> CartException.MaximumProductUnits
            "catalog.item.not.found.error" -> CartException.ProductNotAvailable
            "cart.limitation.exceeded.cart.campaigns" -> CartException.MaximumSales
            "reservation.error" -> CartException.ProductNotAddedAlt
            "cart.limitation.exceeded.max.per.member" -> CartException.MaximumUnitsUser
            "catalog.error" -> CartException.ProductNotAdded
            else -> CartException.GenericError
        }

        return Either.Failure(error)
    }

    fun toSaveError(responseBody: ResponseBody?): Either.Failure<CartException> {
        val error = when (parseErrorCode(responseBody)) {
            "cart.save.error" -> CartException.PaymentFailed
            else -> CartException.GenericError
        }

        return Either.Failure(error)
    }

    fun toCartItemError(responseBody: ResponseBody?): Either.Failure<CartException> {
        // Both third-party rule codes collapse into VbiThirdParty.
        val error = when (parseErrorCode(responseBody)) {
            "cart.item.reservation.error" -> CartException.CartExpired
            "cart.rule.vbi.third.party.error", "cart.rule.non.vbi.third.party.error" -> CartException.VbiThirdParty
            "reservation.overflow.error" -> CartException.HighDemandedProduct
            "cart.item.retrieval.error" -> CartException.OutOfStock
            "reservation.not.enough.stock.error" -> CartException.ProductSoldOut
            else -> CartException.GenericError
        }

        return Either.Failure(error)
    }

    fun parseErrorCode(responseBody: ResponseBody?): String? {
        return try {
            // string() reads the whole body, so a response can be parsed only once. A null body
            // yields a null string, which Gson turns into a null object and so a null code.
            Gson().fromJson(responseBody?.string(), ErrorBody::class.java)?.errorCode
        } catch (syntaxException: JsonSyntaxException) {
            Timber.e(syntaxException)
            null
        } catch (ioException: JsonIOException) {
            Timber.e(ioException)
            null
        }
    }
}
