/*
 * Request body carrying a single external URL string for a call.
 */
package com.garrinia.ws.requestbodies

data class ExternalUrlBody(val externalUrl: String)
