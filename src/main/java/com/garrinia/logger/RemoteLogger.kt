/*
 * Uploads log records in batches. log persists each record through LogQueue, and a single
 * subscription made at construction sends queued batches one at a time. It deletes their files on
 * success, and on failure it waits for the next backoff delay and queues the batch again.
 */
package com.garrinia.logger

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.GsonBuilder
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The Disposable returned by subscribe in init is not kept, hence the CheckResult suppression.
 */
@SuppressLint("CheckResult")
class RemoteLogger internal constructor(
    private val logQueue: LogQueue,
    private val appVersion: String,
    private val service: LoggerRetrofitService,
    private val ioScheduler: Scheduler = Schedulers.io(),
    private val mainScheduler: Scheduler = AndroidSchedulers.mainThread()
) {

    /**
     * Starts at -1 so the first failure uses index 0, 5 seconds; only nextBackoffTimer changes it.
     */
    private var backoffIndex = -1

    // region Internal
    init {
        // Observe queued logs and send them to the server; failed batches are re-queued after a backoff
        logQueue.observeBatches()
            .concatMapCompletable { entries ->
                val request = sendBatch(entries)
                    .let { deleteAfter(it, entries) }
                    .let { retryOnError(it, entries) }
                // concatMapCompletable runs one batch at a time, so during a backoff wait the
                // batches behind it wait too. Because retryOnError wraps the delete step, the send
                // error is swallowed and the stream keeps running.
                request
            }
            // Deliver results on the main scheduler.
            .observeOn(mainScheduler)
            .subscribe(NoOpAction, ErrorLogConsumer)
    }

    // endregion

    fun log(
        logLevel: LogLevel,
        message: String,
        correlationId: String? = null,
        context: Map<String, String>? = null
    ) {
        val logParams = LogParams(
            appVersion = appVersion,
            message = message,
            level = logLevel,
            vpCorrelationID = correlationId,
            context = context
        )
        // Writing the file happens synchronously on the caller's thread before the upload is
        // triggered.
        logQueue.writeLog(logParams)
    }

    private fun retryOnError(
        sendCompletable: Completable,
        entries: List<QueueEntry>
    ): Completable = sendCompletable.onErrorResumeNext { nextBackoffTimer().enqueueAfter(entries) }

    private fun Completable.enqueueAfter(entries: List<QueueEntry>): Completable =
        doOnComplete { logQueue.enqueue(entries) }

    private fun deleteAfter(
        sendCompletable: Completable,
        entries: List<QueueEntry>
    ): Completable = sendCompletable.doOnComplete { logQueue.deleteAll(entries) }

    private fun sendBatch(batch: List<QueueEntry>): Completable {
        val batchParams = batch.map { it.logParams }
        // Network work is moved to the IO scheduler.
        return service.sendBatch(batchParams)
            .subscribeOn(ioScheduler)
    }

    private object ErrorLogConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            // Errors are ignored
        }
    }

    private object NoOpAction : Action {
        override fun run() = Unit
    }

    private fun nextBackoffTimer(): Completable {
        // Cycles through the schedule: after the seventh consecutive failure waits 635 seconds,
        // the next waits 5 again.
        backoffIndex = (backoffIndex + 1) % LoggerServiceFactory.backoffSchedule.size
        return Completable.timer(
            LoggerServiceFactory.backoffSchedule[backoffIndex],
            TimeUnit.SECONDS
        )
    }

    companion object {
        /**
         * Builds a remote logger instance.
         */
        fun create(
            context: Context,
            apiUrl: String,
            appVersion: String,
            okHttpClient: OkHttpClient
        ): RemoteLogger {
            val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")
                .create()
            // Logs live in a subfolder of the app cache, which the system may clear when storage
            // runs low.
            val dir = File(context.cacheDir, "logger")
            val logQueue = LogQueue(dir, gson)
            val service = LoggerServiceFactory.createService(apiUrl, gson, okHttpClient)
            return RemoteLogger(
                logQueue = logQueue,
                appVersion = appVersion,
                service = service
            )
        }
    }
}
