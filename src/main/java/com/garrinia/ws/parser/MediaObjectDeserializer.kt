/*
 * Reads a MediaObject from a JSON object, taking id, templateKey and type as strings, with null
 * turned into an empty string, and templateArgs as a string-to-string map. Unknown keys are logged
 * and their values skipped, so the loop stays on the next name.
 */
package com.garrinia.ws.parser

import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.garrinia.ws.model.MediaObject
import timber.log.Timber
import java.io.IOException

internal class MediaObjectDeserializer(gson: Gson) :
        com.garrinia.datasource.typeserializers.BaseTypeAdapter<MediaObject>(gson) {

    @Throws(IOException::class)
    override fun read(input: JsonReader): MediaObject {

        val mediaObject = MediaObject()
        input.beginObject()
        while (input.hasNext()) {
            val name = input.nextName()
            when (name) {
                "id" -> mediaObject.id = input.nextNonnullString()
                "templateKey" -> mediaObject.templateKey = input.nextNonnullString()
                "type" -> mediaObject.type = input.nextNonnullString()
                "templateArgs" -> {
                    // Parsing of the map is delegated to the inherited read helper with the
                    // string-to-string map token rather than done here.
                    mediaObject.templateArgs = read(
                            input,
                            com.garrinia.datasource.typeserializers.BaseTypeAdapter.HASHMAP_STRING_STRING_TYPE)
                }
                else -> {
                    Timber.w("Unknown field: $name")
                    input.skipValue()
                }
            }
        }
        input.endObject()
        return mediaObject
    }
}
