package com.garrinia.features.home.ui.singlehome.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.R
import com.garrinia.features.home.presentation.model.SaleBannerView
import com.garrinia.ui.widget.CustomShapeImageView
import com.garrinia.utils.media.loadImage

/**
 * ViewHolder with a [CustomShapeImageView] that shows a [SaleBannerView].
 * Clicking the item forwards the banner to the listener given to `bind`.
 *
 * @see CustomShapeImageView
 */
@Suppress("MagicNumber")
class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val bannerCustomView: CustomShapeImageView = itemView.findViewById(R.id.one_day_banner)

    // MARK: - Public methods

    fun bind(
        banner: SaleBannerView,
        listener: (SaleBannerView) -> Unit
    ) {
        // The listener and banner are captured per bind, so a recycled holder always forwards the
        // banner from its latest bind.
        itemView.setOnClickListener { dispatchBannerClick(listener, banner, it) }
        // The placeholder shows while the carousel image loads and stays if loading fails.
        bannerCustomView.loadImage(banner.carouselImage) {
            setPlaceholderResId(R.drawable.placeholder_oneday)
        }
    }

    // MARK: - Listeners

    private fun dispatchBannerClick(
        listener: (SaleBannerView) -> Unit,
        banner: SaleBannerView,
        view: View
    ) {
        listener(banner)
    }
}
