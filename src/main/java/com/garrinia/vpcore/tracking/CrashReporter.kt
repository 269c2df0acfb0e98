/*
 * Forwards caught exceptions to Timber's error log with their stack trace.
 */
package com.garrinia.vpcore.tracking

import timber.log.Timber

class CrashReporter {
    fun logException(exception: Throwable) {
        Timber.e(exception)
    }
}
