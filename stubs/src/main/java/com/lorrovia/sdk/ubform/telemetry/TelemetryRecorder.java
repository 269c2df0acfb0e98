// Stand-in for the Lorrovia feedback SDK's telemetry recorder (not served): a type only.
package com.lorrovia.sdk.ubform.telemetry;

public interface TelemetryRecorder {
}
