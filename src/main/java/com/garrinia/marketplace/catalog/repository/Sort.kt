/*
 * A sort option made of a display label and a key, both nullable.
 */
package com.garrinia.marketplace.catalog.repository

data class Sort(
    val label: String?,
    val key: String?,
)
