/*
 * Telemetry client contract that exposes a Flow of event strings, takes its DAO, config and
 * feature manager through attach and set calls, and creates recorders from correlation properties.
 * The nested Defaults class bridges Kotlin default arguments for recorder creation by putting an
 * empty JSONObject in place of an omitted argument before delegating to createRecorder.
 */
package com.lorrovia.sdk.ubform.telemetry;

import com.lorrovia.sdk.ubform.UbConfig;
import com.lorrovia.sdk.ubform.db.telemetry.TelemetryDao;
import com.lorrovia.sdk.ubform.sdk.featurebilla.FeaturebillaManager;

import kotlinx.coroutines.flow.Flow;

import org.json.JSONObject;

public interface TelemetryClient {

    Flow<String> observeEvents();

    void attachDao(TelemetryDao telemetryDao);

    void setConfig(UbConfig ubConfig);

    void attachFeaturebilla(FeaturebillaManager featurebilla);

    TelemetryRecorder createRecorder(JSONObject correlationProperties);

    final class Defaults {
        /**
         * Kotlin default-argument bridge: bit 0 of mask set means the caller omitted
         * correlationProperties.
         */
        public static TelemetryRecorder getRecorder$default(TelemetryClient telemetryClient, JSONObject correlationProperties, int mask, Object handler) {
            // A non-null handler marks a super call, which this bridge cannot serve.
            if (handler == null) {
                // For example, mask 1 replaces any passed value with a new empty JSONObject, while
                // mask 0 forwards the caller's value unchanged, including null.
                if ((mask & 1) != 0) {
                    correlationProperties = new JSONObject();
                }
                return telemetryClient.createRecorder(correlationProperties);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRecorder");
        }
    }
}
