/*
 * Declares the two HTTP GET calls behind the sponsorship repository. One returns the user's
 * sponsorship info entity and the other returns the list of godchild entities; both paths are
 * relative to the base URL that Retrofit is configured with.
 */
package com.garrinia.features.userengagement.sponsorship.remote.service;

import com.garrinia.features.userengagement.sponsorship.data.entity.GodchildEntity;
import com.garrinia.features.userengagement.sponsorship.data.entity.SponsorshipInfoEntity;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;

public interface SponsorshipService {
    @GET("api/mgmapi/v1/userinfo")
    Single<SponsorshipInfoEntity> getSponsorshipInfo();

    @GET("api/mgmapi/v1/usersponsor")
    Single<List<GodchildEntity>> getGodchildren();
}
