/*
 * Severity levels attached to each remote log entry.
 */
package com.garrinia.logger

import androidx.annotation.Keep

@Keep
enum class LogLevel(private val priority: Int) {
    Debug(3),
    Information(4),
    Warning(5),
    Error(6),
    Fatal(7);

    companion object
}
