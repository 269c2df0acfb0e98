package com.garrinia.features.home.domain.model

import kotlin.random.Random

/**
 * Module TravelSearchButton.
 *
 * @property fieldText Text presented in the main search field
 * @property buttonText Text presented in the button
 * @property url Url address for the button
 */
data class TravelSearchButtonModule(
    val fieldText: String,
    val buttonText: String,
    val url: String
) : HomeModule2() {

    /**
     * Not a constructor property, so equals and copy ignore it; reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var items: List<SectionItem>

    // Random id, generated once per instance
    override val id: Long by lazy { Random.nextLong() }
}
