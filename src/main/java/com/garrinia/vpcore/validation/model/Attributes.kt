/*
 * Gson fills the one nullable flag from the JSON key isMemberAmbassadeur.
 */
package com.garrinia.vpcore.validation.model

import com.google.gson.annotations.SerializedName

data class Attributes(
    @SerializedName("isMemberAmbassadeur") val isAmbassador: Boolean?
)
