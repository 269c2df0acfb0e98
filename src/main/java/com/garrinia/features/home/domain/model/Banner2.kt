/*
 * Holds one banner's image, texts, redirect target and display order as a section item.
 */
package com.garrinia.features.home.domain.model

class Banner2(
    override val id: Long,
    val imageUrl: String,
    val name: String,
    val placeholder: String,
    val description: String,
    val redirect: Redirect2,
    val displayOrder: Int
): SectionItem()
