/*
 * Describes the footer shown under a paginated home module as a list item, in one of two shapes: a
 * default footer that carries an expand button label and extra banners, and a last-page footer
 * without them. Both carry the progress step being moved to, the previous progress value and a
 * flag for animating between the two.
 */
package com.garrinia.features.home.presentation.model

import com.garrinia.features.home.domain.model.PaginationProgressStep
import com.garrinia.features.home.presentation.singlehome.DisplayableItem

sealed class PaginatedModuleFooterView : DisplayableItem {

    /**
     * The list item id is the footer's id, so each variant has to supply it.
     */
    override val itemId get() = id

    abstract val id: Long

    data class DefaultPaginatedModuleFooterView(
        override val id: Long,
        val previousProgress: Int,
        val currentProgressStep: PaginationProgressStep,
        val expandButtonText: String,
        val banners: List<HomeModuleItem>,
        val backgroundColor: BackgroundColor?,
        val animateProgressTransition: Boolean,
    ) : PaginatedModuleFooterView() {

        /**
         * Labels id as moduleId in the output; equality and hashing are still the ones the data
         * class generates from all seven values.
         */
        override fun toString() = "DefaultPaginatedModuleFooterView(" +
            "moduleId=$id, " +
            "previousProgress=$previousProgress, " +
            "currentProgressStep=$currentProgressStep, " +
            "expandButtonText=$expandButtonText, " +
            "banners=$banners, " +
            "backgroundColor=$backgroundColor, " +
            "animateProgressTransition=$animateProgressTransition" +
            ")"
    }

    /**
     * Has no button text or banners, so switching a footer to this variant drops both.
     */
    data class LastPagePaginatedModuleFooterView(
        override val id: Long,
        val previousProgress: Int,
        val currentProgressStep: PaginationProgressStep,
        val backgroundColor: BackgroundColor?,
        val animateProgressTransition: Boolean,
    ) : PaginatedModuleFooterView() {

        override fun toString() = "LastPagePaginatedModuleFooterView(" +
            "moduleId=$id, " +
            "previousProgress=$previousProgress, " +
            "currentProgressStep=$currentProgressStep, " +
            "backgroundColor=$backgroundColor, " +
            "animateProgressTransition=$animateProgressTransition" +
            ")"
    }
}
