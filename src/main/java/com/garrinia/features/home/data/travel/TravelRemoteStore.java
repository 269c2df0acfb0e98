package com.garrinia.features.home.data.travel;

import com.garrinia.features.home.domain.model.FormState;

import io.reactivex.Single;

/**
 * Interface for access to Travel Remote data
 */
public interface TravelRemoteStore {

    /**
     * Get the travel form
     * @return The form
     */
    Single<FormState> getTravel();
}
