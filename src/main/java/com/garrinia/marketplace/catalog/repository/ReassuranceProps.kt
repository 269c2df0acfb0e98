/*
 * A reassurance block made of a title and a list of items, both nullable.
 */
package com.garrinia.marketplace.catalog.repository

data class ReassuranceProps(
    val title: String?,
    val items: List<Item>?,
)
