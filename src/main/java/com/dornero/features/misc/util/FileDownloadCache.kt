/*
 * Serves files from the app cache directory and downloads them with OkHttp when the cached copy is
 * missing or older than 14 days. fetchFile checks the file in cacheDir and returns a fresh one at
 * once through Single.just. Otherwise download wraps an enqueued asynchronous call in a Single.
 * The callback in startDownload writes a successful body into cacheDir and emits that file.
 * Network failures, write failures and non-2xx responses become errors, and each emission is
 * skipped once the subscriber has disposed.
 */
package com.dornero.features.misc.util

import android.content.Context
import io.reactivex.Single
import io.reactivex.SingleEmitter
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.BufferedSink
import okio.buffer
import okio.sink
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit
import timber.log.Timber
import java.io.File
import java.io.IOException

class FileDownloadCache constructor(private val httpClient: OkHttpClient, context: Context) {

    /**
     * The freshness check and the writes both use this directory, so a finished download is what
     * the next fetchFile finds.
     */
    private val cacheDir: File = context.getCacheDir()

    private fun startDownload(uri: String, fileName: String, singleEmitter: SingleEmitter<File>) {
        val request = Request.Builder().url(uri).build()
        // enqueue returns at once and the callbacks run on OkHttp's dispatcher threads, so the
        // emitter is completed from there.
        httpClient.newCall(request).enqueue(
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Timber.e(e)
                    if (!singleEmitter.isDisposed) {
                        singleEmitter.onError(e)
                    }
                }

                @Throws(IOException::class)
                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        val file = File(cacheDir, fileName)
                        // append = false truncates any earlier copy so a shorter body leaves no
                        // stale trailing bytes.
                        // A failed write is reported to the subscriber; OkHttp would only log it.
                        try {
                            val sink: BufferedSink = file.sink(append = false).buffer()
                            // writeAll copies the body source until it is exhausted.
                            sink.writeAll(response.body()!!.source())
                            sink.close()
                        } catch (e: IOException) {
                            response.close()
                            if (!singleEmitter.isDisposed) {
                                singleEmitter.onError(e)
                            }
                            return
                        }
                        // Success is emitted only after the sink is closed, so the subscriber gets
                        // a fully written file.
                        if (!singleEmitter.isDisposed) {
                            singleEmitter.onSuccess(file)
                        }
                    } else {
                        // No write happens here, so any earlier cached copy stays as it was.
                        response.close()
                        if (!singleEmitter.isDisposed) {
                            singleEmitter.onError(createHttpError(response))
                        }
                    }
                }
            }
        )
    }

    fun fetchFile(uri: String, targetFileName: String): Single<File> {
        val file = getCachedFile(targetFileName)
        // A file last modified 10 days ago is returned as is; one modified 15 days ago, or a
        // missing one, is downloaded again.
        return if (file.isFresh) {
            Single.just(file)
        } else {
            download(uri, targetFileName)
        }
    }

    /**
     * Needs both an existing file and a last-modified time at most 14 days back.
     */
    private val File.isFresh: Boolean
        get() = this.exists() && !this.isOlderThanDays(14L)

    /**
     * This skips the freshness check, and Single.create is lazy, so each subscription starts a new
     * request.
     */
    fun download(uri: String, fileName: String): Single<File> {
        return Single.create { singleEmitter ->
            startDownload(uri, fileName, singleEmitter)
        }
    }

    private fun getCachedFile(fileName: String) = File(cacheDir, fileName)

    /**
     * Adds the given days to lastModified and compares the result with now. A file modified 20
     * days ago gives a moment 6 days in the past, which is before now, so the file counts as
     * older.
     */
    private fun File.isOlderThanDays(days: Long) = Instant.ofEpochMilli(lastModified()).plus(days, ChronoUnit.DAYS).isBefore(
        Instant.now()
    )

    private fun createHttpError(response: Response): IOException {
        // The message carries only the status code, for example 404.
        return IOException(String.format("Failed to retrieve the file: response code %d", response.code()))
    }
}
