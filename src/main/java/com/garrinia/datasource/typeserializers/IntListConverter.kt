/*
 * Stores an Int list in DBFlow as a JSON string through the shared Gson instance. It reads the
 * string back with IntListTypeToken, so that Gson knows the element type.
 */
package com.garrinia.datasource.typeserializers

import com.raizlabs.android.dbflow.converter.TypeConverter
import com.garrinia.serialization.GsonProvider
import timber.log.Timber

class IntListConverter : TypeConverter<String, List<Int>?>() {

    override fun getDBValue(model: List<Int>?): String? =
        if (model?.isNotEmpty() == true) {
            try {
                GsonProvider.gson.toJson(model)
            } catch (e: Exception) {
                Timber.tag(IntListConverter::class.java.simpleName).e(e)
                ""
            }
        } else {
            ""
        }

    /**
     * Example: "[3,7]" reads as [3, 7]. Null, "" or malformed JSON give an empty list.
     */
    override fun getModelValue(value: String?): List<Int>? =
        if (value.isNullOrEmpty()) {
            arrayListOf()
        } else {
            try {
                GsonProvider.gson.fromJson(value, IntListTypeToken().type)
            } catch (e: Exception) {
                Timber.tag(IntListConverter::class.java.simpleName).e(e)
                arrayListOf()
            }
        }
}
