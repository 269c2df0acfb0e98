/*
 * Builds a ProductPicture from one JSON object: it sets the video-thumbnail flag and hands the
 * nested mediaUrls object to the base class's read helper. Any other member is logged and skipped,
 * and members may appear in any order.
 */
package com.garrinia.ws.parser

import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.garrinia.datasource.typeserializers.BaseTypeAdapter
import com.garrinia.ws.model.ProductPicture
import com.garrinia.ws.model.ProductPictureMedias
import timber.log.Timber
import java.io.IOException

/**
 * Parse [ProductPicture]
 */
internal class ProductPictureDeserializer(gson: Gson) : BaseTypeAdapter<ProductPicture>(gson) {

    @Throws(IOException::class)
    override fun read(input: JsonReader): ProductPicture {

        val picture = ProductPicture()

        input.beginObject()
        while (input.hasNext()) {
            val name = input.nextName()
            when (name) {
                "isVideoThumbnail" -> picture.isVideoThumbnail = nextPrimitiveBool(input)
                "mediaUrls" -> picture.mediaUrls = read(input, ProductPictureMedias::class)
                else -> {
                    Timber.w("Unknown field: $name")
                    // Skipping keeps the reader aligned, so the loop can read the next name.
                    input.skipValue()
                }
            }
        }
        input.endObject()

        return picture
    }
}
