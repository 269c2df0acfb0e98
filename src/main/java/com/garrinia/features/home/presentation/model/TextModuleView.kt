package com.garrinia.features.home.presentation.model

/**
 * A module of text only: its header carries the display name and subtitle, and it shows no items.
 */
data class TextModuleView(
    override val id: Long,
    val displayName: String,
    val subtitle: String,
    val name: String,
    val areSalesOpened: Boolean,
    val textColor: TextColorView,
    val backgroundColor: BackgroundColor?
) : ModuleView() {

    override val itemId: Long
        get() = id

    override val header: ModuleHeaderView?
        get() = if (displayName.isBlank() && subtitle.isBlank()) null
        else ModuleHeaderView(
            moduleId = id,
            displayName = displayName,
            name = name,
            subtitle = subtitle,
            textColor = textColor,
            backgroundColor = backgroundColor
        )
}
