/*
 * Pairs a campaign's id with its name, as listed in the terms metadata.
 */
package com.garrinia.features.checkout.abstraction.dto

interface CampaignIdAndName {
    val campaignId: String
    val campaignName: String
}
