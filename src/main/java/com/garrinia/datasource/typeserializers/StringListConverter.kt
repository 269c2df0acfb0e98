/*
 * Stores a String list in DBFlow as a JSON string through the shared Gson instance. It parses the
 * string back with StringListTypeToken, which gives the element type.
 */
package com.garrinia.datasource.typeserializers

import com.raizlabs.android.dbflow.converter.TypeConverter
import com.garrinia.serialization.GsonProvider
import timber.log.Timber

class StringListConverter : TypeConverter<String, List<String>?>() {

    /**
     * Null, empty and failed serializations all store "". So the stored value never distinguishes
     * a null list from an empty one.
     */
    override fun getDBValue(model: List<String>?): String =
        if (model?.isNotEmpty() == true) {
            try {
                GsonProvider.gson.toJson(model)
            } catch (e: Exception) {
                Timber.e(e, "StringListConverter")
                ""
            }
        } else {
            ""
        }

    /**
     * Example: "[\"a\",\"b\"]" reads as ["a", "b"]. Null, "" or unparseable text give an empty
     * list.
     */
    override fun getModelValue(value: String?): List<String>? =
        if (value.isNullOrEmpty()) {
            arrayListOf()
        } else {
            try {
                GsonProvider.gson.fromJson(value, StringListTypeToken().type)
            } catch (e: Exception) {
                Timber.e(e, "StringListConverter")
                arrayListOf()
            }
        }
}
