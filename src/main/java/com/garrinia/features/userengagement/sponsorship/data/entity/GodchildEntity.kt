/*
 * Plain data record pairing a godchild's email with its creation date.
 */
package com.garrinia.features.userengagement.sponsorship.data.entity

import androidx.annotation.Keep

@Keep
data class GodchildEntity(
    val email: String,
    val creationDate: String
)
