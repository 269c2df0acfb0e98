/*
 * Tooltip text pair carried by each ProductOption; both fields are non-null.
 */
package com.dornero.productselection.domain.entity

import androidx.annotation.Keep

@Keep
data class Tooltip(
    val warning: String,
    val title: String
)
