/*
 * Retrofit interface whose single POST call records a device's campaign participation and signals
 * only completion or an error.
 */
package com.garrinia.features.home.remote;

import retrofit2.http.POST;
import retrofit2.http.Path;

public interface BannerService {
    @POST("1.0/operation/savecampaignparticipation/{deviceId}/{campaignName}")
    io.reactivex.Completable saveCampaignParticipation(@Path("deviceId") int deviceId, @Path("campaignName") String campaignName);
}
