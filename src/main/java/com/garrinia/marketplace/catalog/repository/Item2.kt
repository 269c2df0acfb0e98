/*
 * A title and content pair; both default to an empty string but may be null.
 */
package com.garrinia.marketplace.catalog.repository

data class Item(val title: String? = "",
                val content: String? = "")
