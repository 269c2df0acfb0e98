/*
 * Turns sale and campaign banner items of the home list into BannerUiView states and binds them to
 * one shared banner view holder. onBindViewHolder picks a builder by the item's runtime type. Each
 * builder wraps the two constructor callbacks as view click lambdas and uses the operation-open
 * flag to choose which lambda the banner gets. It maps imageSize through BannerSize.fromOrdinal
 * and the open flag through toRotationAngle, and resolves the background color with white as the
 * fallback. Items count as the same only when they are equal.
 */
package com.garrinia.features.home.ui.singlehome.adapterdelegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.domain.model.EmptyHomeItem
import com.garrinia.features.home.presentation.model.CampaignBannerView
import com.garrinia.features.home.presentation.model.HomeModuleItem
import com.garrinia.features.home.presentation.model.SaleBannerView
import com.garrinia.features.home.presentation.singlehome.DisplayableItem
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.HomeModuleType
import com.garrinia.features.home.ui.singlehome.list.applyPadding
import com.garrinia.features.home.ui.singlehome.misc.OperationColors
import com.garrinia.features.home.ui.singlehome.viewholder.BannerItemViewHolder
import com.garrinia.features.home.ui.singlehome.viewholder.BannerSize
import com.garrinia.features.home.ui.singlehome.viewholder.BannerUiView
import com.garrinia.features.home.ui.singlehome.viewholder.createBannerModel
import com.garrinia.features.home.ui.singlehome.viewholder.toRotationAngle

class BannerAdapterDelegate(
        private val bannerClickListener: (HomeModuleItem) -> Unit,
        private val showInfoListener: (HomeModuleItem) -> Unit
) : AdapterDelegate<DisplayableItem> {

    /**
     * Sale and campaign items share this single view type, so the one holder layout has to serve
     * both states.
     */
    override fun getItemViewType(): Int =
        HomeModuleType.SALE_AND_CAMPAIGN_BANNER.layoutRes

    override fun areItemsTheSame(newItem: DisplayableItem, oldItem: DisplayableItem): Boolean = newItem == oldItem

    /**
     * Builds the Campaign state from a CampaignBannerView. Example: with the operation closed and
     * a redirect whose url is empty but which is not an EmptyHomeItem, neither of the first two
     * branches matches, so a tap goes to showInfoListener.
     */
    private fun buildBannerUiView(context: Context, item: CampaignBannerView): BannerUiView.BannerState {
        val isBannerClickable = item.bannerViewHolder.isOperationOpened
        val onClickListener: (View) -> Unit = { bannerClickListener(item) }
        val onInfoClickListener: (View) -> Unit = { showInfoListener(item) }
        return BannerUiView.BannerState.Campaign(
                item.bannerViewHolder.imageUrl,
                BannerSize.fromOrdinal(item.bannerViewHolder.imageSize),
                toRotationAngle(isBannerClickable),
                // clickable banners, banners with a link and banners with an empty redirect open the banner, others show its info
                when {
                    isBannerClickable || isLinkPresent(item) -> onClickListener
                    !isBannerClickable && item.redirect is EmptyHomeItem -> onClickListener
                    else -> onInfoClickListener
                },
                OperationColors.getOperationColor(item.backgroundColor, context, R.color.white)
        )
    }

    /**
     * Builds the Sale state from a SaleBannerView. An open operation routes taps to
     * bannerClickListener and a closed one to showInfoListener, with no redirect check. The model
     * from createBannerModel gets its own handler that always shows the info, whatever the open
     * flag.
     */
    private fun buildCampaignBannerUiView(context: Context, item: SaleBannerView): BannerUiView.BannerState {
        val isBannerClickable = item.bannerViewHolder.isOperationOpened
        val onClickListener: (View) -> Unit = { bannerClickListener(item) }
        val onInfoClickListener: (View) -> Unit = { showInfoListener(item) }
        return BannerUiView.BannerState.Sale(
                item.bannerViewHolder.imageUrl,
                BannerSize.fromOrdinal(item.bannerViewHolder.imageSize),
                toRotationAngle(isBannerClickable),
                if (isBannerClickable) onClickListener else onInfoClickListener,
                item.bannerViewHolder.name,
                createBannerModel(context, item) { _ ->
                    showInfoListener(item)
                },
                OperationColors.getOperationColor(item.backgroundColor, context, R.color.white)
        )
    }

    /**
     * A redirect counts as a link only when its url has at least one character.
     */
    private fun isLinkPresent(item: CampaignBannerView) = item.redirect.url.isNotEmpty()

    /**
     * Must accept exactly the two types handled by the when in onBindViewHolder; an item that
     * passes here but matches neither would reach the throw.
     */
    override fun isForViewType(item: DisplayableItem): Boolean =
            item is SaleBannerView || item is CampaignBannerView

    override fun onBindViewHolder(item: DisplayableItem, position: Int, holder: RecyclerView.ViewHolder) {
        // The exception branch fires only if this when and isForViewType get out of step.
        val state = when (item) {
            is SaleBannerView -> buildCampaignBannerUiView(holder.itemView.context, item)
            is CampaignBannerView -> buildBannerUiView(holder.itemView.context, item)
            else -> throw IllegalStateException("BannerAdapterDelegate does not handle the DisplayableItem $item")
        }

        (holder as BannerItemViewHolder).bind(state)
        // Full-width padding is reapplied on every bind, unlike the other delegates here, which
        // pass isFullWidth = false.
        holder.itemView.applyPadding(isFullWidth = true)
    }

    override fun onCreateViewHolder(parent: ViewGroup): BannerItemViewHolder =
            BannerItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_banner_item, parent, false))
}
