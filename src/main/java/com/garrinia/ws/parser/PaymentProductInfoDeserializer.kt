/*
 * Reads PaymentProductInfo from a JSON object in one pass, copying each known key into the
 * matching property. Flag keys go through nextPrimitiveBool, where null becomes false. Amount keys
 * go through nextPrimitiveFloat, where null becomes 0f and the number is read as a double, then
 * narrowed to a float. Keys may come in any order; unknown keys are logged and skipped, and keys
 * missing from the JSON leave the property as the new object set it.
 */
package com.garrinia.ws.parser

import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.garrinia.ws.model.PaymentProductInfo
import timber.log.Timber
import java.io.IOException

internal class PaymentProductInfoDeserializer(gson: Gson) :
        com.garrinia.datasource.typeserializers.BaseTypeAdapter<PaymentProductInfo>(gson) {

    @Throws(IOException::class)
    override fun read(input: JsonReader): PaymentProductInfo {
        val paymentProductInfo = PaymentProductInfo()
        input.beginObject()
        while (input.hasNext()) {
            // nextName throws if the next token is not a name, so a stray value here ends parsing
            // with an exception rather than being skipped.
            val name = input.nextName()
            // A repeated known key is simply read again and overwrites the earlier value.
            when (name) {
                "isApplicableFreeOfCharge" -> paymentProductInfo.isApplicableFreeOfCharge = input.nextPrimitiveBool()
                "isActive3xPayment" -> paymentProductInfo.isActive3xPayment = input.nextPrimitiveBool()
                "isActive4xPayment" -> paymentProductInfo.isActive4xPayment = input.nextPrimitiveBool()
                "x3FirstPayment" -> paymentProductInfo.x3FirstPayment = input.nextPrimitiveFloat()
                "x3MonthlyPayment" -> paymentProductInfo.x3MonthlyPayment = input.nextPrimitiveFloat()
                "x3Cost" -> paymentProductInfo.x3Cost = input.nextPrimitiveFloat()
                "x4FirstPayment" -> paymentProductInfo.x4FirstPayment = input.nextPrimitiveFloat()
                "x4MonthlyPayment" -> paymentProductInfo.x4MonthlyPayment = input.nextPrimitiveFloat()
                "x4Cost" -> paymentProductInfo.x4Cost = input.nextPrimitiveFloat()
                "x3TotalAmount" -> paymentProductInfo.x3TotalAmount = input.nextPrimitiveFloat()
                "x4TotalAmount" -> paymentProductInfo.x4TotalAmount = input.nextPrimitiveFloat()
                "cBx4CartAmountMin" -> paymentProductInfo.cBx4CartAmountMin = input.nextPrimitiveFloat()
                "cBx4CartAmountMax" -> paymentProductInfo.cBx4CartAmountMax = input.nextPrimitiveFloat()
                "cBx3CartAmountMin" -> paymentProductInfo.cBx3CartAmountMin = input.nextPrimitiveFloat()
                "cBx3CartAmountMax" -> paymentProductInfo.cBx3CartAmountMax = input.nextPrimitiveFloat()
                "showInactive3x4x" -> paymentProductInfo.showInactive3x4x = input.nextPrimitiveBool()
                else -> {
                    Timber.w("Unknown field: $name")
                    input.skipValue()
                }
            }
        }
        input.endObject()
        return paymentProductInfo
    }
}
