/*
 * Hands the godchild request straight to SponsorshipRepository and returns the stream it gives
 * back.
 */
package com.garrinia.features.userengagement.sponsorship.domain

import com.garrinia.features.userengagement.sponsorship.domain.repository.SponsorshipRepository

class GetGodchildListInteractor(private val sponsorshipRepository: SponsorshipRepository) {
    fun getGodchildList() = sponsorshipRepository.getGodchildren()
}
