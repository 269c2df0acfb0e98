/*
 * Builds a GetProductsByUniverseResult from a JSON object key by key. datas becomes a list of
 * ProductFamily, a null result becomes 0 and a null msgKey becomes an empty string. Any other key
 * is logged and skipped.
 */
package com.garrinia.ws.parser

import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.garrinia.ws.model.ProductFamily
import com.garrinia.ws.result.catalog.GetProductsByUniverseResult
import java.io.IOException

internal class GetProductsByUniverseResultDeserializer(gson: Gson) :
        BaseTypeAdapter<GetProductsByUniverseResult>(gson) {

    @Throws(IOException::class)
    override fun read(input: JsonReader): GetProductsByUniverseResult {
        return GetProductsByUniverseResult().also { resource ->
            input.beginObject()
            while (input.hasNext()) {
                when (val name = input.nextName()) {
                    "datas" -> resource.datas = readArrayList(input, ProductFamily::class)
                    "result" -> resource.result = input.nextPrimitiveInt()
                    "msgKey" -> resource.msgKey = input.nextNonnullString()
                    else -> onUnkownField(input, name)

                }
            }
            // Keys the JSON omits leave the freshly constructed result's properties as they were.
            input.endObject()
        }
    }
}
