/*
 * The two opt-in kinds this registration code distinguishes: CRM and partner.
 */
package com.garrinia.features.userengagement.registration.presentation.model;

public enum OptInType {

	OPT_IN_CRM,
	OPT_IN_PARTNER
}
