package com.garrinia.features.checkout.abstraction.dto;

/**
 * Pairs a campaign id with its display name so terms for each campaign can be listed.
 */
public interface CampaignIdAndName {

    String getCampaignId();

    String getCampaignName();
}
