/*
 * Models cart failures as a sealed Throwable hierarchy. Each known case is a message-less
 * singleton object, so callers can match it with == or when. Any other failure is wrapped in
 * UnknownException, which passes it on as the cause.
 */
package com.dornero.cart.interaction.domain.model

sealed class CartException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause) {
    object MaximumProductUnits : CartException()
    object CartFull : CartException()
    object MaximumUnitsUser : CartException()
    object MaximumSales : CartException()
    object VbiThirdParty : CartException()
    object ProductNotAdded : CartException()
    object CartUnavailable : CartException()
    object RetryRequired : CartException()
    object OutOfStock : CartException()
    object CartExpired : CartException()
    object ProductNotAvailable : CartException()
    object ProductSoldOut : CartException()
    object HighDemandedProduct : CartException()
    object ProductNotAddedAlt : CartException()
    object PaymentFailed : CartException()
    object GenericError : CartException()
    data class UnknownException(val exception: Throwable) : CartException(cause = exception)
}
