/*
 * Two opt-in kinds, OPT_IN_CRM and OPT_IN_PARTNER, with no data attached.
 */
package com.garrinia.features.userengagement.registration.domain.model.stepform;

public enum OptInType {
    OPT_IN_CRM,
    OPT_IN_PARTNER
}
