package com.garrinia.features.userengagement.sponsorship.data.remotestore;

import com.garrinia.features.userengagement.sponsorship.data.entity.GodchildEntity;
import com.garrinia.features.userengagement.sponsorship.data.entity.SponsorshipInfoEntity;

import io.reactivex.h;

import java.util.List;

/**
 * Remote source for sponsorship data; both calls return reactive streams of entities.
 */
public interface SponsorshipRemoteStore {
    h<SponsorshipInfoEntity> getSponsorshipInfo();

    h<List<GodchildEntity>> getGodchildList();
}
