package com.lorrovia.sdk.ubform.db.telemetry;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/** Telemetry Dao object for all Telemetry objects */
public interface TelemetryDao {
    /**
     * Count the total number of telemetry saved.
     * @return the count of telemetry.
     */
    Flow<Integer> getCount();

    /**
     * Gets all the stored telemetry.
     * @return every telemetry stored.
     */
    Flow<List<String>> getTelemetry();

    /**
     * Deletes all the telemetry which are provided.
     * @param payloads that we want to delete
     * @return the number of deleted telemetry
     */
    Flow<Integer> deleteTelemetry(List<String> payloads);
}
