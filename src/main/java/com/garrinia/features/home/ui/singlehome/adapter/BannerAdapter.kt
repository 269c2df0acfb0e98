/*
 * Shows a list of product banners as styled cards, each with an image, name, price, retail price
 * and discount, and reports taps on a card through the constructor callback. setBanners swaps in a
 * whole new list and redraws everything. onCreateViewHolder inflates a card, and its holder looks
 * up the child views once. onBindViewHolder then hands the banner at that position to the holder.
 */
package com.garrinia.features.home.ui.singlehome.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.garrinia.features.home.presentation.model.ProductBannerView
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.misc.CardStyler
import com.garrinia.utils.PriceFormatUtils
import com.garrinia.utils.media.loadImage

class BannerAdapter(
    private val bannerClickListener: (ProductBannerView) -> Unit
) : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    /**
     * Replaced wholesale by setBanners; it starts empty, so no cards show before the first call.
     */
    private var banners: List<ProductBannerView> = listOf()

    override fun getItemCount(): Int {
        return banners.size
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.bind(banners[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_product_banner, parent, false)

        return BannerViewHolder(view)
    }

    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        private lateinit var banner: ProductBannerView
        private val imageView: ImageView

        private val nameTextView: TextView
        private val priceTextView: TextView
        private val retailPriceTextView: TextView
        private val discountTextView: TextView

        init {
            itemView.setOnClickListener(this)
            // The cast requires the root of item_product_banner to be a MaterialCardView,
            // otherwise creating a holder throws.
            CardStyler.applyCardStyle(itemView as MaterialCardView)
            imageView = itemView.findViewById(R.id.item_product_banner_imageView)
            nameTextView = itemView.findViewById(R.id.item_product_banner_name_textView)
            priceTextView = itemView.findViewById(R.id.item_product_banner_price_textView)
            retailPriceTextView =
                itemView.findViewById(R.id.item_product_banner_retail_price_textView)
            discountTextView = itemView.findViewById(R.id.item_product_banner_discount_textView)
        }

        fun bind(banner: ProductBannerView) {
            // Kept so that onClick reports whichever banner was bound last, since a recycled
            // holder is rebound to other positions.
            this.banner = banner

            imageView.loadImage(banner.imageUrl.orEmpty())
            nameTextView.text = banner.productName
            priceTextView.text = PriceFormatUtils.formatPriceSmart(banner.price, itemView.context)
            retailPriceTextView.text = PriceFormatUtils.formatPriceSmart(banner.retailPrice, itemView.context)
            // For a discount of 20 this shows "- 20%".
            discountTextView.text = "- " + banner.discount + "%"
        }

        override fun onClick(view: View) {
            bannerClickListener(banner)
        }
    }

    fun setBanners(items: List<ProductBannerView>) {
        banners = items
        // The new list is not compared with the old one, so every visible card is rebound.
        notifyDataSetChanged()
    }
}
