/*
 * Gson deserializer for ReturnMethodRootData: it reads the "type" field first and picks how to
 * read "data" from it. Some types carry no payload, one reads an object and one reads an array.
 */
package com.dornero.features.returns.returnsrevamp.data.mapper

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.dornero.features.returns.returnsrevamp.data.model.ReturnMethodData
import com.dornero.features.returns.returnsrevamp.data.model.ReturnMethodRootData
import com.dornero.features.returns.returnsrevamp.data.model.ReturnMethodTypeData
import java.lang.reflect.Type

class ReturnMethodRootDataDeserializer : JsonDeserializer<ReturnMethodRootData> {

    override fun deserialize(json: JsonElement,
                             typeOfT: Type,
                             context: JsonDeserializationContext): ReturnMethodRootData? {
        val fields = json.asJsonObject.entrySet()
        // A JSON object without a "type" key is rejected outright. A non-object input already
        // fails at asJsonObject.
        val typeEntry = fields.find { it.key == "type" }
                ?: throw JsonParseException("there is not type entry")

        // "data" is optional here; the types that need it end up with a null data value when it is
        // absent or of the wrong shape.
        val dataEntry = fields.find { it.key == "data" }
        val type = context.deserialize<ReturnMethodTypeData>(typeEntry.value,
                ReturnMethodTypeData::class.java)
        // If Gson yields no enum value for "type", the whole method returns null instead of
        // throwing.
        type?.let {
            val data = when (it) {
                // These two types are singleton objects and ignore any "data" present.
                ReturnMethodTypeData.NEGATIVE_REFUND ->
                    ReturnMethodData.NegativeRefund
                ReturnMethodTypeData.ARBITRATION ->
                    ReturnMethodData.Arbitration
                ReturnMethodTypeData.HOME_PICKUP ->
                    context.deserialize<ReturnMethodData.HomePickup>(dataEntry?.value,
                            ReturnMethodData.HomePickup::class.java)
                // Requires "data" to be a JSON array; any other shape gives null data. Each
                // element is read as a DropPoint, so an array of three gives a DropPointList of
                // three.
                ReturnMethodTypeData.DROP_POINT ->
                    (dataEntry?.value as? JsonArray)?.let { array ->
                        ReturnMethodData.DropPointList(array.map { item ->
                            context.deserialize<ReturnMethodData.DropPoint>(item,
                                    ReturnMethodData.DropPoint::class.java)
                        })
                    }
            }
            return ReturnMethodRootData(type, data)
        }
        return null
    }
}
