package com.garrinia.features.home.domain.model

sealed class HomeModule {
    abstract val id: Long
    abstract val title: String
    abstract val subtitle: String?
    abstract val action: HomeBackgrounds?
    abstract val position: Int?
    abstract val sections: List<HomeModule2>
    abstract val isSticky: Boolean
    abstract val isClosable: Boolean
    /**
     * Worked out again on every read, so later changes to the sections show up with no cache to
     * clear.
     */
    val items: List<SectionItem> get() = sections.flattenModuleItems()
}
