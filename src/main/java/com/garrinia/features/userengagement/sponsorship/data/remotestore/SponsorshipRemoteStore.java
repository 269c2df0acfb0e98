/*
 * Contract for loading the sponsorship info entity and the list of godchild entities, each as an
 * RxJava Single that emits one value or an error.
 */
package com.garrinia.features.userengagement.sponsorship.data.remotestore;

import com.garrinia.features.userengagement.sponsorship.data.entity.GodchildEntity;
import com.garrinia.features.userengagement.sponsorship.data.entity.SponsorshipInfoEntity;

import io.reactivex.Single;

import java.util.List;

public interface SponsorshipRemoteStore {
    Single<SponsorshipInfoEntity> getSponsorshipInfo();

    Single<List<GodchildEntity>> getGodchildList();
}
