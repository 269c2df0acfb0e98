package com.lorrovia.sdk.ubform.db.campaign;

import com.lorrovia.sdk.ubform.eventengine.CampaignEvent;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/** Campaign Dao object for all CampaignEvent objects */
public interface CampaignDao {
    /**
     * Inserts objects in the database.
     * @param events new objects
     * @return total inserted objects.
     */
    Flow<Integer> insertEvents(List<CampaignEvent> events);

    /**
     * Gets all CampaignEvents in the database.
     * @return stored campaignEvents
     */
    Flow<List<CampaignEvent>> getEvents();

    /**
     * Deletes objects in the database.
     * @param events CampaignEvent to remove
     * @return total deleted objects.
     */
    Flow<Integer> deleteEvents(List<CampaignEvent> events);

    /**
     * All CampaignEvents of a {@code name} since {@code date}.
     * @return a list of events.
     */
    Flow<Integer> countEvents(String name, int date);
}
