/*
 * Holds a sale's name, description and logo URL, each of which may be null.
 */
package com.dornero.catalog.presentation.mapper

data class SalesInfo(
    val salesLogoUrl: String?,
    val salesDescription: String?,
    val salesName: String?
)
