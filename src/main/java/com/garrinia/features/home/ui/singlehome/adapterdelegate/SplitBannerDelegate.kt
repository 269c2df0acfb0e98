/*
 * Shows a banner image split into a left and a right tappable half; tapping either half reports
 * the banner and that half's redirect to the callback given to the delegate. The holder keeps the
 * last bound SplitBannerView, so its click handlers, wired once at creation, act on whatever item
 * is currently shown. Binding loads the image from the banner's URL and then applies item spacing
 * without padding.
 */
package com.garrinia.features.home.ui.singlehome.adapterdelegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.domain.model.SplitBanner2
import com.garrinia.features.home.presentation.model.SplitBannerView
import com.garrinia.features.home.presentation.singlehome.DisplayableItem
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.HomeModuleType
import com.garrinia.features.home.ui.singlehome.list.ListItemHelper
import com.garrinia.utils.media.loadImage

/**
 * The callback receives the whole banner plus the RedirectHolder of the tapped half, so one
 * handler serves both halves and tells them apart by the second argument.
 */
class SplitBannerDelegate(
    private val clickListener: (SplitBannerView, SplitBanner2.RedirectHolder) -> Unit,
) : AdapterDelegate<DisplayableItem> {
    override fun getItemViewType(): Int =
        HomeModuleType.SPLIT_BANNER.layoutRes

    override fun areItemsTheSame(newItem: DisplayableItem, oldItem: DisplayableItem): Boolean = newItem == oldItem

    override fun isForViewType(item: DisplayableItem): Boolean = item is SplitBannerView

    override fun onBindViewHolder(item: DisplayableItem, position: Int, holder: RecyclerView.ViewHolder) {
        val splitBanner = item as SplitBannerView
        (holder as SplitBannerViewHolder).bindSplitBanner(splitBanner)

        ListItemHelper.applyItemSpacing(holder.itemView, shouldHavePadding = false)
    }

    override fun onCreateViewHolder(parent: ViewGroup): SplitBannerViewHolder {
        // The layout is inflated straight from getItemViewType, so the module type's layout
        // resource doubles as this row's view type.
        val view = LayoutInflater
            .from(parent.context)
            .inflate(getItemViewType(), parent, false)
        return SplitBannerViewHolder(view)
    }

    inner class SplitBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Set by bindSplitBanner; the click handlers read it, so a tap before the first bind would
         * throw because this lateinit property is still unset.
         */
        lateinit var splitBannerView: SplitBannerView

        private val imageView: ImageView = itemView.findViewById(R.id.item_split_banner_image)
        private val leftView: View = itemView.findViewById(R.id.item_split_banner_left)
        private val rightView: View = itemView.findViewById(R.id.item_split_banner_right)

        /**
         * Listeners are attached once per holder rather than per bind; since they read
         * splitBannerView at click time, rebinding to another banner retargets them with no
         * rewiring.
         */
        init {
            leftView.setOnClickListener(::onLeftClick)
            rightView.setOnClickListener(::onRightClick)
        }

        fun onLeftClick(view: View) {
            clickListener.invoke(splitBannerView, splitBannerView.leftPart)
        }

        fun onRightClick(view: View) {
            clickListener.invoke(splitBannerView, splitBannerView.rightPart)
        }

        fun bindSplitBanner(splitBannerView: SplitBannerView) {
            this.splitBannerView = splitBannerView

            // Only the image is bound here; the two halves carry no per-item content and differ
            // only in which redirect their click passes on.
            imageView.loadImage(url = splitBannerView.bannerViewHolder.imageUrl)
        }
    }
}
