/*
 * Caches catalog responses for a given request in process-wide memory and in a JSON file under the
 * app cache directory, and also holds one raw web-service result in memory only. cacheCatalog
 * updates memory and the file. getCatalog checks memory first and falls back to deserialising the
 * file, treating a request mismatch as a miss. The in-memory entries live in the companion object,
 * so every instance shares them, and clearCache wipes both memory and the file.
 */
package com.garrinia.marketplace.catalog.repository

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.google.gson.Gson
import com.garrinia.marketplace.ws.result.GetProductsResult
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import timber.log.Timber
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

class CatalogCacheRepository(private val context: Context, val gson: Gson) {

    private val cacheFile: File
        get() = metaCacheFile(context)

    fun cacheCatalog(request: CatalogRequest, response: CatalogResponse) {
        // Skips the write when the in-memory entry already has an equal request. With memory
        // holding request A, caching A again does nothing, while caching B replaces memory and
        // rewrites the file.
        if (cachedCatalog?.catalogRequest != request) {
            CatalogCacheModel(request, response).also {
                cachedCatalog = it
                if (!cacheFileExists()) {
                    createCacheFile()
                }
                writeCacheFile(it)
            }
        }
    }

    /**
     * Held in memory only, so it is lost with the process and is never written to or read from the
     * file.
     */
    fun cacheRawResponse(request: CatalogRequest, rawResponse: GetProductsResult) {
        // always overwrite
        cachedRawResponse = RawResponseCacheModel(request, rawResponse)
    }

    @VisibleForTesting
    fun cacheFileExists() = cacheFile.exists()

    @VisibleForTesting
    fun createCacheFile(): Boolean = cacheFile.createNewFile()

    fun getCatalog(request: CatalogRequest): Maybe<CatalogResponse> {
        // takeIf turns a request mismatch into null, which maybeOf maps to an empty Maybe.
        val cacheFromMemory = cachedCatalog.takeIf { it?.catalogRequest == request }.let { maybeOf(it?.catalogResponse) }
        val cacheFromFile = Maybe.create<CatalogResponse> { emitter ->
            emitCachedCatalog(request, emitter)
        }
        // The file is only opened when memory gave nothing, and only once the returned Maybe is
        // subscribed to.
        return cacheFromMemory.switchIfEmpty(cacheFromFile)
    }

    fun getRawResponse(request: CatalogRequest): Maybe<GetProductsResult> {
        return cachedRawResponse.takeIf { it?.catalogRequest == request }.let { maybeOf(it?.rawResponse) }
    }

    fun clearCache() {
        cachedCatalog = null
        cachedRawResponse = null
        cacheFile.delete()
    }

    private fun <T : Any> maybeOf(o: T?): Maybe<T> {
        return if (o == null) Maybe.empty() else Maybe.just(o)
    }

    @VisibleForTesting
    fun loadCatalogModel(): CatalogCacheModel? {
        val json = cacheFile.inputStream().readText()
        return gson.fromJson(json, CatalogCacheModel::class.java)
    }

    fun InputStream.readText(charset: Charset = Charsets.UTF_8): String =
        InputStreamReader(this, charset).buffered().use { it.readText() }

    @VisibleForTesting
    fun writeCacheFile(model: CatalogCacheModel) = cacheFile.outputStream().use {
        it.write(gson.toJson(model).toByteArray())
    }

    private fun emitCachedCatalog(request: CatalogRequest, emitter: MaybeEmitter<CatalogResponse>) {
        if (!cacheFileExists()) {
            emitter.onComplete()
        } else {
            // Any read or parse failure reaches the catch. It clears both in-memory entries and
            // deletes the file so the same bad content is not read again, then completes empty.
            try {
                val cachedCatalogModel = loadCatalogModel()
                if (cachedCatalogModel != null && cachedCatalogModel.catalogRequest == request) {
                    emitter.onSuccess(cachedCatalogModel.catalogResponse)
                } else {
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                Timber.e(e, "Malformed cached MKP catalog response")
                clearCache()
                emitter.onComplete()
            }
        }
    }

    companion object {
        @Deprecated("That should be part of component too but its too late to change it")
        private var cachedCatalog: CatalogCacheModel? = null

        @Deprecated("That should be part of component too but its too late to change it")
        private var cachedRawResponse: RawResponseCacheModel? = null

        fun metaCacheFile(context: Context) = File(context.cacheDir, "mkp_catalog_meta_cache")
    }
}
