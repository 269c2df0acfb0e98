/*
 * Stores a PaginationProgress as JSON text in one column using the shared Gson instance, and reads
 * it back. A null value or a failure becomes an empty string on write and null on read, so a bad
 * value is logged and dropped instead of throwing.
 */
package com.garrinia.model.home

import android.util.Log
import com.google.gson.reflect.TypeToken
import com.raizlabs.android.dbflow.converter.TypeConverter
import com.garrinia.features.home.domain.model.PaginationProgress
import com.garrinia.serialization.GsonProvider
import timber.log.Timber

class PaginationProgressConverter : TypeConverter<String, PaginationProgress?>() {

    override fun getDBValue(model: PaginationProgress?): String {
        if (model == null) return ""
        return try {
            GsonProvider.gson.toJson(model)
        } catch (e: Exception) {
            Timber.log(Log.ERROR, """
                    PaginationProgressConverter: could not convert PaginationProgress to JSON: 
                    $model
            """.trimIndent())
            ""
        }
    }

    override fun getModelValue(paginationProgress: String?): PaginationProgress? {
        if (paginationProgress.isNullOrEmpty()) return null
        return try {
            // The anonymous TypeToken gives Gson the full target type for fromJson.
            val type = object : TypeToken<PaginationProgress>() {}.type
            GsonProvider.gson.fromJson<PaginationProgress>(paginationProgress, type)
        } catch (e: Exception) {
            Timber.log(Log.ERROR, """
                    PaginationProgressConverter: could not convert JSON to PaginationProgress:
                    $paginationProgress
            """.trimIndent())
            // Malformed JSON reads as no progress rather than failing the row load.
            null
        }
    }
}
