/*
 * Request body carrying a rating status as a plain integer code.
 */
package com.garrinia.ws.requestbodies

data class UpdateRatingStatusBody(val status: Int)
