package com.garrinia.features.home.domain.model

/**
 * Shared placeholder item whose url and label are both empty strings.
 */
object EmptyHomeItem : Redirect2() {

    const val TITLE = ""

    const val SUBTITLE = ""

    /**
     * Returns TITLE, which is empty, so the url is never null.
     */
    override val url: String get() = TITLE

    /**
     * Returns SUBTITLE, which is empty, so the label is never null.
     */
    override val label: String get() = SUBTITLE
}
