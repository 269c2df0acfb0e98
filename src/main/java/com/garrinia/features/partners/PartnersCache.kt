/*
 * Persists the last partner settings response as JSON in one file under the app cache directory
 * and reads it back with Gson. readDataFromCache wraps the read in a Maybe, which completes empty
 * when the file is absent. It also completes empty when the JSON is malformed, because readCache
 * then deletes the file and returns null. Every access rebuilds the File from the context, so all
 * methods share the same path.
 */
package com.garrinia.features.partners

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.Maybe
import java.io.File
import java.io.InputStream
import java.nio.charset.Charset

class PartnersCache(
    private val context: Context,
    private val gson: Gson
) {

    fun readDataFromCache(): Maybe<PartnersSettingsResponse> = Maybe.fromCallable {
        takeIf { hasCache() }
            ?.readCache()
    }

    fun hasCache(): Boolean = cacheFile.exists()

    fun clearCache() {
        deleteCache(context)
    }

    fun createCacheFile(): Boolean = cacheFile.createNewFile()

    fun readCache(): PartnersSettingsResponse? {
        val json = cacheFile.inputStream().readTextAndClose(Charsets.UTF_8)
        return try {
            gson.fromJson(json, PartnersSettingsResponse::class.java)
        } catch (e: JsonSyntaxException) {
            deleteCache(context)
            null
        }
    }

    private val cacheFile: File
        get() = buildCacheFile(context)

    fun InputStream.readTextAndClose(charset: Charset): String =
        bufferedReader(charset).use { it.readText() }

    fun writeCache(response: PartnersSettingsResponse) {
        // The file is created only if missing, and outputStream truncates it, so each write
        // replaces the previous JSON.
        if (!hasCache()) {
            createCacheFile()
        }

        cacheFile.outputStream().use {
            it.write(gson.toJson(response).toByteArray())
        }
    }

    private companion object {

        fun deleteCache(context: Context) {
            buildCacheFile(context)
                .delete()
        }

        private fun buildCacheFile(context: Context) = File(context.cacheDir, "partners_cache")
    }
}
