/*
 * Contract that records a campaign by its string id, signalling only completion.
 */
package com.garrinia.features.home.domain.interactor;

public interface TrackCampaignInteractor {

    /**
     * @param idCampaign Campaign identifier
     */
    io.reactivex.Completable trackCampaign(String idCampaign);

}
