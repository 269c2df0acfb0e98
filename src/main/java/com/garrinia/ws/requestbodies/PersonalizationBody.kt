/*
 * Request body carrying the GDPR personalization consent as one boolean.
 */
package com.garrinia.ws.requestbodies

data class PersonalizationBody(val isPersoAcceptedGDPR: Boolean)
