package com.garrinia.features.home.domain;

import com.garrinia.features.home.domain.model.FormState;

import io.reactivex.Single;

/**
 * Interface of the travel repository
 */
public interface TravelRepository {

    /**
     * Get the travel form
     * @return The form
     */
    Single<FormState> getTravel();
}
