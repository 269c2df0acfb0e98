/*
 * Single-constant enum that Moshi reads and writes as the JSON string telemetryLevel.
 */
package com.lorrovia.sdk.ubform.sdk.form.model;

import com.squareup.moshi.Json;

public enum TelemetryLevel {
    @Json(name = "telemetryLevel")
    TELEMETRY
}
