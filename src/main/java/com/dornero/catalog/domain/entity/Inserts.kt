/*
 * Immutable value holding a list of Banner entries; @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.dornero.catalog.domain.entity

import androidx.annotation.Keep

@Keep
data class Inserts(
    val banners: List<Banner>
)
