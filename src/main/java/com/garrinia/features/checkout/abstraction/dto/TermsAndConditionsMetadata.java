package com.garrinia.features.checkout.abstraction.dto;

import java.util.List;

/**
 * The visibility flags decide whether the general and per-campaign terms are shown at all.
 */
public interface TermsAndConditionsMetadata {

    boolean getGeneralTermsAndConditionsVisible();

    List<CampaignIdAndName> getVbiTermsAndConditions();

    boolean getVbiTermsAndConditionsVisible();
}
