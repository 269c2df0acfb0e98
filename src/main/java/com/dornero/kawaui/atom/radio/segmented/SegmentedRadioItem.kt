package com.dornero.kawaui.atom.radio.segmented

/**
 * Represents an item in a [KawaUiSegmentedRadioContainer].
 *
 * @param itemId The ID of the item.
 * @param itemTag The tag of the item.
 * @param titleText The text to be shown as the title of the item.
 * @param descriptionText The text to be shown as the description of the item.
 * @param optionalText The text to be shown as optional addition to the item; can be null.
 * @param isSelected Whether or not this item is selected.
 */
internal data class SegmentedRadioItem(
    val itemId: Int,
    val itemTag: Int,
    val titleText: String,
    val descriptionText: String,
    val optionalText: String?,
    val isSelected: Boolean,
)
