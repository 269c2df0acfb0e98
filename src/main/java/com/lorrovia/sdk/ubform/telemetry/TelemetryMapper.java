/*
 * Turns a list of strings into a single serialized string.
 */
package com.lorrovia.sdk.ubform.telemetry;

import java.util.List;

public interface TelemetryMapper {
    String serializeEvents(List<String> list);
}
