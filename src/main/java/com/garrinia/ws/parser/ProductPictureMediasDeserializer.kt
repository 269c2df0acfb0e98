/*
 * Builds a ProductPictureMedias from one JSON object by copying its five string members
 * (mediumUrl, largeUrl, viewer, miniatureUrl, viewer3D) into the matching properties through
 * nextNonnullString. Other members are logged and skipped, and a member missing from the input
 * keeps the value the new object started with.
 */
package com.garrinia.ws.parser

import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.garrinia.datasource.typeserializers.BaseTypeAdapter
import com.garrinia.ws.model.ProductPictureMedias
import timber.log.Timber
import java.io.IOException

/**
 * Parse [ProductPictureMedias]
 */
internal class ProductPictureMediasDeserializer(gson: Gson) : BaseTypeAdapter<ProductPictureMedias>(gson) {

    @Throws(IOException::class)
    override fun read(input: JsonReader): ProductPictureMedias {

        val medias = ProductPictureMedias()

        input.beginObject()
        while (input.hasNext()) {
            val name = input.nextName()
            // Names are matched exactly and case-sensitively, so a member sent as MediumUrl falls
            // to the else branch.
            when (name) {
                "mediumUrl" -> medias.mediumUrl = nextNonnullString(input)
                "largeUrl" -> medias.largeUrl = nextNonnullString(input)
                "viewer" -> medias.viewer = nextNonnullString(input)
                "miniatureUrl" -> medias.miniatureUrl = nextNonnullString(input)
                "viewer3D" -> medias.viewer3D = nextNonnullString(input)
                else -> {
                    Timber.w("Unknown field: $name")
                    input.skipValue()
                }
            }
        }
        input.endObject()

        return medias
    }
}
