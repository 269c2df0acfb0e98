/*
 * Describes one log record as Gson serializes it: the app and level fields are supplied by the
 * caller, while the timestamp and device details default to values read at construction.
 */
package com.garrinia.logger

import android.os.Build
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The timestamp defaults to the moment of construction, so a record retried later still carries
 * its original time; its string form follows the date format of the Gson passed in.
 */
internal data class LogParams(
    @SerializedName("appName")
    val appName: String = "androidApp",
    @SerializedName("appVersion")
    val appVersion: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("level")
    val level: LogLevel,
    @SerializedName("timestamp")
    val timestamp: Date = Date(),
    @SerializedName("phoneBrand")
    val phoneBrand: String? = Build.BRAND,
    @SerializedName("phoneModel")
    val phoneModel: String? = Build.MODEL,
    @SerializedName("osVersion")
    val osVersion: String? = Build.VERSION.RELEASE,
    @SerializedName("vpCorrelationID")
    val vpCorrelationID: String? = null,
    @SerializedName("context")
    val context: Map<String, String>? = null
)
