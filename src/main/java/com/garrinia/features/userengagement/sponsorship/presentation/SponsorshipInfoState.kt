package com.garrinia.features.userengagement.sponsorship.presentation

import com.garrinia.features.userengagement.sponsorship.domain.model.SponsorshipInfo

sealed class SponsorshipInfoState {
    class Success(val sponsorshipInfo: SponsorshipInfo) : SponsorshipInfoState()
    class Error(val throwable: Throwable) : SponsorshipInfoState()
}
