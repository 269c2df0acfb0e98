/*
 * Email opt-in request body that carries a frequency's numeric value.
 */
package com.dornero.features.userengagement.welcome.data.model

import androidx.annotation.Keep

@Keep
data class AcceptEmailOptinRequest(val value: Int) {
    /**
     * Stores only the frequency's value field.
     */
    constructor(emailOptInFrequency: OptInFrequency) : this(emailOptInFrequency.value)
}
