package com.garrinia.features.home.presentation.model

import com.garrinia.features.home.domain.model.Redirect2

/**
 * An image banner of a banner module (category carousel, tag slider); subclasses keep their own
 * image url and name.
 */
abstract class BannerItem(
    open val id: Long,
    imageUrl: String,
    open val name: String,
    open val placeholder: String,
    open val redirect: Redirect2
) : BaseDisplayableItem() {

    override val itemId: Long
        get() = id
}
