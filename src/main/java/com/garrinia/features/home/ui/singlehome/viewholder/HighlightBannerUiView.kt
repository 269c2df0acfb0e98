/*
 * Shows one highlight banner as a small elevated card. The constructor fixes the card's corner
 * radius and elevation and applies the shared card style. bindState loads the image and sets the
 * label and click listener from a HighlightBannerState.
 */
package com.garrinia.features.home.ui.singlehome.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import com.garrinia.core.utils.kotlinx.lang.DimensionUtils
import com.garrinia.features.home.ui.databinding.HighlightBannerBinding
import com.garrinia.features.home.ui.singlehome.misc.CardStyler
import com.garrinia.utils.media.loadImageDefault

class HighlightBannerUiView(
    context: Context,
    attributeSet: AttributeSet?
) : MaterialCardView(context, attributeSet) {

    private val binding = HighlightBannerBinding.inflate(LayoutInflater.from(context), this)

    init {
        radius = DimensionUtils.dpToPx(4).toFloat()
        preventCornerOverlap = false
        cardElevation = DimensionUtils.dpToPx(1).toFloat()
        // Applied after the radius, overlap and elevation values are set.
        CardStyler.applyCardStyle(this)
    }

    fun bindState(state: HighlightBannerState) = with(binding) {
        bannerImage.loadImageDefault(state.imageUrl)
        bannerLabel.text = state.label
        // An empty label, the state's default, hides the label view.
        bannerLabel.isVisible = state.label.isNotEmpty()
        // Each bind replaces the card's click listener.
        setOnClickListener(state.listener)
    }

    data class HighlightBannerState(
        val id: Long,
        val imageUrl: String,
        val listener: View.OnClickListener,
        val label: String = ""
    )
}
