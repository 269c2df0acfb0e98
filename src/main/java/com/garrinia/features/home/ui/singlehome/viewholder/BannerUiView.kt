/*
 * Compound view that renders a home banner from a BannerState: an image loaded from bannerImage, a
 * ripple, an optional operation name and, for sales, an optional info button. bind sets every part
 * on each call, so a reused view shows only the latest state. The image callbacks run after bind:
 * a successful load hides the operation name, and a failure paints this view white.
 */
package com.garrinia.features.home.ui.singlehome.viewholder

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.dornero.vpcore.imageloader.ImageLoader
import com.garrinia.core.utils.ResourceUtils
import com.garrinia.core.utils.kotlinx.android.content.getColor as getColorCompat
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.databinding.BannerBinding
import com.garrinia.ui.widget.VPImageView
import com.garrinia.utils.media.loadImage

class BannerUiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: BannerBinding = BannerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Created once and passed to every load; on error it colors this whole view white, not just
     * the image.
     */
    private val imageRequest = object : ImageLoader.ImageRequest.OnImageRequest {
        override fun onError(error: Throwable) {
            super.onError(error)
            setBackgroundColor(context.getColorCompat(R.color.white))
        }

        override fun onSuccess(drawable: Drawable) {
            super.onSuccess(drawable)
            // The operation name is therefore shown only until the banner image arrives.
            binding.operationName.visibility = View.GONE
        }
    }

    fun bind(state: BannerState) {
        when (state) {
            is BannerState.Sale -> {
                binding.operationName.visibility = View.VISIBLE
                binding.operationName.text = state.operationName
            }
            is BannerState.Campaign -> {
                binding.operationName.visibility = View.GONE
            }
        }

        // Campaign states never show the info button, and a Sale without one hides it.
        val infoButton = (state as? BannerState.Sale)?.infoButton
        if (state is BannerState.Sale && infoButton != null) {
            binding.infoButton.visibility = View.VISIBLE
            binding.infoButton.setOnClickListener(infoButton.clickListener)
            binding.infoButton.setButtonColor(infoButton.size)
            binding.infoButton.setShadowColor(infoButton.radius)
            binding.infoButton.setImageResource(infoButton.margin)
        } else {
            binding.infoButton.visibility = View.GONE
        }

        binding.operationBannerRipple.setRippleAlpha(state.rippleAlpha)

        with(binding.operationBannerImg) {
            setBackgroundColor(state.backgroundColor)
            // A null bannerListener passes null, which clears any listener left from an earlier
            // bind.
            setOnClickListener(state.bannerListener?.let { clickListener ->
                OnClickListener { view ->
                    clickListener(view)
                }
            })

            // Sizes other than M and XL leave the image's current dimensions and ratio untouched,
            // including those set by an earlier bind.
            when (state.bannerSize) {
                BannerSize.M -> setMediumDimensions(this)
                BannerSize.XL -> setExtraLargeDimensions(this)
                else -> Unit
            }

            loadImage(state.bannerImage) {
                setListener(imageRequest)
            }
        }
    }

    private fun setExtraLargeDimensions(view: VPImageView) {
        // Large screens get fixed dimensions with hRatio set to -1f; other screens keep their
        // layout params and use the XL height ratio from resources.
        if (ResourceUtils.isLargeScreen(view.context)) {
            view.hRatio = -1f
            applySize(
                view,
                R.dimen.operation_extra_large_banner_width,
                R.dimen.operation_extra_large_banner_height
            )
        } else {
            val ratio = ResourcesCompat.getFloat(view.resources, R.dimen.operation_banner_xl_hratio)
            // Assigns only on change, so the view is not touched when the ratio already matches.
            if (view.hRatio != ratio) {
                view.hRatio = ratio
            }
        }
    }

    /**
     * Same as setExtraLargeDimensions, but with the medium width, height and ratio resources.
     */
    private fun setMediumDimensions(view: VPImageView) {
        if (ResourceUtils.isLargeScreen(view.context)) {
            view.hRatio = -1f
            applySize(
                view,
                R.dimen.operation_medium_banner_width,
                R.dimen.operation_medium_banner_height
            )
        } else {
            val ratio = ResourcesCompat.getFloat(view.resources, R.dimen.operation_banner_hratio)
            if (view.hRatio != ratio) {
                view.hRatio = ratio
            }
        }
    }

    /**
     * Sets the view's layout size from two dimension resources and requests layout only when a
     * value changed. getDimension is truncated, so 120.7 px becomes 120. The view's layoutParams
     * must be non-null.
     */
    fun applySize(view: ImageView, @DimenRes widthRes: Int, @DimenRes heightRes: Int) {
        val width = view.resources.getDimension(widthRes).toInt()
        val updateWidth = view.layoutParams.width != width

        if (updateWidth) {
            view.layoutParams.width = width
        }

        val height = view.resources.getDimension(heightRes).toInt()
        val updateHeight = view.layoutParams.height != height
        if (updateHeight) {
            view.layoutParams.height = height
        }

        if (updateHeight || updateWidth) {
            view.requestLayout()
        }
    }

    /**
     * State consumed by bind; Sale adds the operation name and info button that Campaign lacks.
     */
    sealed class BannerState {
        abstract val bannerImage: String
        abstract val bannerSize: BannerSize
        abstract val rippleAlpha: Int
        abstract val bannerListener: ((View) -> Unit)?
        abstract val backgroundColor: Int

        data class Sale(
            override val bannerImage: String,
            override val bannerSize: BannerSize,
            override val rippleAlpha: Int,
            override val bannerListener: ((View) -> Unit)?,
            val operationName: String,
            val infoButton: BannerInfoButton?,
            override val backgroundColor: Int
        ) : BannerState()

        data class Campaign(
            override val bannerImage: String,
            override val bannerSize: BannerSize,
            override val rippleAlpha: Int,
            override val bannerListener: ((View) -> Unit)?,
            override val backgroundColor: Int
        ) : BannerState()
    }

    /**
     * Holds the info button's click handler and three resource ids that bind hands to the button's
     * color, shadow and image setters.
     */
    class BannerInfoButton(
        val clickListener: (View) -> Unit,
        @param:ColorRes val size: Int,
        @param:DimenRes val radius: Int,
        @param:DrawableRes val margin: Int
    )
}
