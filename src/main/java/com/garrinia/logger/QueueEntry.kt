/*
 * Pairs a log record with its backing file, which is null if writing failed.
 */
package com.garrinia.logger

import java.io.File

internal data class QueueEntry(val logParams: LogParams, val file: File?)
