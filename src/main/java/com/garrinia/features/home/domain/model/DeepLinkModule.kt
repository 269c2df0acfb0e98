/*
 * Home module holding a deep link, an optional target and product families.
 */
package com.garrinia.features.home.domain.model

class DeepLinkModule(
    override val id: Long,
    val deepLink: String,
    val target: SimpleOperation?,
    val productFamilies: List<HomeProductFamily>
) : HomeModule2() {
    /**
     * Must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var items: List<SectionItem>
}
