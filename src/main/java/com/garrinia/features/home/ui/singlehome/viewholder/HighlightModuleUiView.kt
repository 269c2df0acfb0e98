/*
 * Renders a highlight module: a horizontal carousel of banners with an optional gradient or solid
 * background, an optional title and an optional see-all button, plus a slide-in animation. The
 * constructor inflates the binding into this layout and sets up the carousel once. After that,
 * bindState pushes a HighlightModuleState into the adapter and the views each time it is called.
 * The gradient, button and title visibilities are decided on every bind, so parts absent from a
 * new state are hidden rather than left over from the last one. The animation runs on every bind
 * whose state has didAnimate false, and this view never sets that flag itself.
 */
package com.garrinia.features.home.ui.singlehome.viewholder

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrinia.core.utils.ColorUtils
import com.garrinia.core.utils.ResourceUtils
import com.garrinia.core.utils.kotlinx.android.view.applyHorizontalPadding
import com.garrinia.core.utils.kotlinx.lang.DimensionUtils
import com.garrinia.features.home.ui.ModuleSnapHelper
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.databinding.HighlightModuleBinding2
import com.garrinia.features.home.ui.singlehome.misc.HomeListItemPadding
import com.garrinia.utils.TextSpanUtils

class HighlightModuleUiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = HighlightModuleBinding2.inflate(LayoutInflater.from(context), this)

    init {
        with(binding) {
            with(highlightCarousel) {

                setHasFixedSize(true)

                addItemDecoration(
                    SpacingItemDecoration(
                        context,
                        R.dimen.carousel_item_inner_gap_phone_8dp_tablet_16dp
                    )
                )

                // With clipToPadding off, banners are drawn into any padding area as they scroll
                // instead of being cut at its edge.
                clipToPadding = false

                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

                adapter = HighlightBannerAdapter()

                ModuleSnapHelper().attachToRecyclerView(this)
            }

            // Aligns the see-all button's horizontal padding with the shared list item padding
            // used by other home rows.
            com.garrinia.features.home.ui.singlehome.misc.HomeListItemPadding.getListItemPadding(context).also { listPadding ->
                seeAllButton.applyHorizontalPadding(listPadding)
            }
            // 24 dp is converted to pixels so the button keeps a minimum touch height on every
            // screen density.
            seeAllButton.minHeight = DimensionUtils.dpToPx(24)
        }
    }

    // Sets the start margin of the given view to the screen's list margin.
    private fun View.applyScreenMargin() {
        val margin = TextSpanUtils.getOperationListMargin(this@HighlightModuleUiView.context)
        val lp = layoutParams as ViewGroup.MarginLayoutParams
        lp.setMargins(margin, lp.topMargin, lp.rightMargin, lp.bottomMargin)
    }

    /**
     * Returns a top-left to bottom-right gradient only when both colour strings parse to a colour.
     * If either parse gives null, it returns null, and bindState then hides the gradient view.
     */
    private fun createGradientDrawable(state: HighlightModuleState): GradientDrawable? {
        val color1 = ColorUtils.parseColorOrNull(state.gradientStartColor)
        val color2 = ColorUtils.parseColorOrNull(state.gradientEndColor)

        return if (color1 != null && color2 != null) {
            val colors = intArrayOf(color1, color2)
            GradientDrawable(GradientDrawable.Orientation.TL_BR, colors)
        } else {
            null
        }
    }

    /**
     * Relies on init having installed a HighlightBannerAdapter, which is what makes the adapter
     * cast hold; the banners are handed to it before any other view is updated.
     */
    fun bindState(state: HighlightModuleState) {

        (binding.highlightCarousel.adapter as HighlightBannerAdapter).setBanners(state.banners)

        createGradientDrawable(state)?.let {
            binding.backgroundGradient.background = it
            binding.backgroundGradient.visibility = View.VISIBLE
        } ?: run { binding.backgroundGradient.visibility = View.GONE }

        // setBackgroundResource(0) clears any colour left by a previous bind when the new state
        // has none.
        if (state.backgroundColor != null) {
            setBackgroundColor(state.backgroundColor)
        } else {
            setBackgroundResource(0)
        }

        // The button shows only when the state has both non-empty text and a listener; if either
        // is missing, it is hidden.
        if (!state.seeAllRedirectionText.isNullOrEmpty() && state.seeAllRedirectionListener != null) {
            binding.seeAllButton.visibility = View.VISIBLE
            binding.seeAllButton.setOnClickListener(state.seeAllRedirectionListener)
            binding.seeAllButton.text = state.seeAllRedirectionText
        } else {
            binding.seeAllButton.visibility = View.GONE
        }

        if (!state.title.isNullOrEmpty()) {
            // On large screens the title's start margin becomes the list margin, while its top,
            // right and bottom margins are kept.
            if (ResourceUtils.isLargeScreen(context)) {
                binding.titleText.applyScreenMargin()
            }
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = state.title
        } else {
            binding.titleText.visibility = View.GONE
        }

        // Slides the whole module from the dimension offset to its resting position over two
        // seconds, decelerating as it goes. fillAfter keeps the view at the end position once the
        // animation finishes.
        if (!state.didAnimate) {
            val translateAnim = TranslateAnimation(
                resources
                    .getDimensionPixelSize(R.dimen.module_highlight_animation_start_margin)
                    .toFloat(),
                0f, 0f, 0f
            )
            translateAnim.duration = 2000L
            translateAnim.fillAfter = true
            translateAnim.interpolator = DecelerateInterpolator()
            binding.root.startAnimation(translateAnim)
        }
    }

    /**
     * Holds the state for one bind. didAnimate is a var, so a caller can mark the animation as
     * played and skip it on later binds.
     */
    data class HighlightModuleState(
        @ColorInt val backgroundColor: Int? = null,
        val gradientStartColor: String? = null,
        val gradientEndColor: String? = null,
        val banners: List<HighlightBannerUiView.HighlightBannerState> = listOf(),
        val title: String? = null,
        val seeAllRedirectionListener: View.OnClickListener? = null,
        val seeAllRedirectionText: String? = null,
        var didAnimate: Boolean = false,
    )
}
