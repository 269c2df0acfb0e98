/*
 * Used as a retryWhen handler: each upstream error either triggers a delayed resubscription or is
 * passed on once the retry limit has been used up. The counter belongs to the instance and is
 * never reset.
 */
package com.garrinia.core.base

import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

internal class RetryWithDelay(
    private val maxRetries: Int,
    private val delay: Long,
    private val retryTimeUnit: TimeUnit
) : Function<Flowable<out Throwable>, Publisher<*>> {

    /**
     * Counts errors across every subscription that shares this instance.
     */
    private var retryCount: Int = 0

    override fun apply(attempts: Flowable<out Throwable>) = attempts.concatMap { retryOrError(it) }

    private fun retryOrError(throwable: Throwable): Publisher<*> {
        retryCount += 1
        return when {
            // With maxRetries 2, the first two errors each wait for the delay and then retry, and
            // the third error is emitted. With maxRetries 0, the first error fails at once.
            retryCount <= maxRetries -> Flowable.timer(delay, retryTimeUnit, Schedulers.computation())
            else -> Flowable.error<Any>(throwable)
        }
    }
}
