/*
 * Passes both sponsorship reads straight through to the service and returns its Single unchanged.
 * Requests, threading and errors therefore all come from SponsorshipService.
 */
package com.garrinia.features.userengagement.sponsorship.remote

import com.garrinia.features.userengagement.sponsorship.data.entity.GodchildEntity
import com.garrinia.features.userengagement.sponsorship.data.entity.SponsorshipInfoEntity
import com.garrinia.features.userengagement.sponsorship.data.remotestore.SponsorshipRemoteStore
import com.garrinia.features.userengagement.sponsorship.remote.service.SponsorshipService
import io.reactivex.Single

/**
 * @see SponsorshipRemoteStore implementation class
 */
class SponsorshipRemoteStoreImpl(
    private val sponsorshipService: SponsorshipService
) : SponsorshipRemoteStore {
    /**
     * Nothing is mapped here, so callers get the service's entities exactly as they are emitted.
     */
    override fun getGodchildList(): Single<List<GodchildEntity>> {
        return sponsorshipService.getGodchildren()
    }

    override fun getSponsorshipInfo(): Single<SponsorshipInfoEntity> {
        return sponsorshipService.getSponsorshipInfo()
    }
}
