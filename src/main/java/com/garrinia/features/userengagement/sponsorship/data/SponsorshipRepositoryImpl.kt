/*
 * Serves sponsorship data for the domain layer. It takes the Singles exposed by the remote store
 * and maps their payloads into domain models. Nothing is cached or combined: each method returns
 * the store's Single with one map step. An error from the store passes through map untouched. An
 * exception thrown inside a mapper becomes the resulting Single's error.
 */
package com.garrinia.features.userengagement.sponsorship.data

import com.garrinia.features.userengagement.sponsorship.data.mapper.GodchildMapper
import com.garrinia.features.userengagement.sponsorship.data.mapper.SponsorshipInfoMapper
import com.garrinia.features.userengagement.sponsorship.data.remotestore.SponsorshipRemoteStore
import com.garrinia.features.userengagement.sponsorship.domain.model.Godchild
import com.garrinia.features.userengagement.sponsorship.domain.model.SponsorshipInfo
import com.garrinia.features.userengagement.sponsorship.domain.repository.SponsorshipRepository
import io.reactivex.Single

class SponsorshipRepositoryImpl(sponsorshipRemoteStore: SponsorshipRemoteStore,
                                sponsorshipInfoEntityMapper: SponsorshipInfoMapper,
                                godchildEntityMapper: GodchildMapper) : SponsorshipRepository {
    private val sponsorshipRemoteStore: SponsorshipRemoteStore = sponsorshipRemoteStore
    private val sponsorshipInfoMapper: SponsorshipInfoMapper = sponsorshipInfoEntityMapper
    private val godchildMapper: GodchildMapper = godchildEntityMapper

    override fun getGodchildren(): Single<List<Godchild>> {
        return sponsorshipRemoteStore.godchildList
                .map(godchildMapper::toDomainList)
    }

    override fun getSponsorshipInfo(): Single<SponsorshipInfo> {
        return sponsorshipRemoteStore.sponsorshipInfo
                .map(sponsorshipInfoMapper::toDomain)
    }
}
