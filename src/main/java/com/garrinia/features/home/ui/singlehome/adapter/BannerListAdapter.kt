/*
 * Shows a list of universe banners in a RecyclerView, each row an image plus a tinted label, and
 * reports the bound banner to the click callback passed in. Setting items goes through a delegated
 * property whose afterChange hook redraws the whole list. Since items is a read-only List, updates
 * come from assigning a new list. Each view holder keeps the last banner bound to it so that its
 * click handler can pass that banner back.
 */
package com.garrinia.features.home.ui.singlehome.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.presentation.model.UniverseBannerView
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.getDarkGrayColor
import com.garrinia.features.home.ui.singlehome.misc.OperationColors
import com.garrinia.utils.media.loadImage
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class BannerListAdapter(private val bannerClickListener: (UniverseBannerView) -> Unit) : RecyclerView.Adapter<BannerListAdapter.BannerViewHolder>() {
    /**
     * Every assignment triggers a full notifyDataSetChanged with no diffing, even when the new
     * list is equal or identical to the old one.
     */
    var items: List<UniverseBannerView> by ItemsObservableProperty(emptyList())

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) = holder.bind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder =
            BannerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_universe_banner, parent, false))

    /**
     * Inner so that afterChange can call the enclosing adapter's notifyDataSetChanged. It runs
     * after the new value is stored, so getItemCount already sees the new size.
     */
    private inner class ItemsObservableProperty(init: List<UniverseBannerView>) : ObservableProperty<List<UniverseBannerView>>(
            init
    ) {
        override fun afterChange(property: KProperty<*>, oldValue: List<UniverseBannerView>, newValue: List<UniverseBannerView>) {
            notifyDataSetChanged()
        }
    }

    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private val imageView: ImageView = itemView.findViewById(R.id.item_universe_banner_imageView)
        private val nameTextView: TextView = itemView.findViewById(R.id.item_universe_banner_name_textView)
        /**
         * Set on each bind and read by onClick, so a click before the first bind would hit an
         * uninitialized lateinit.
         */
        private lateinit var banner: UniverseBannerView

        /**
         * The listener is set once per holder; a recycled holder keeps it, and only the banner
         * field changes.
         */
        init {
            itemView.setOnClickListener(this)
        }

        fun bind(banner: UniverseBannerView) {
            this.banner = banner
            imageView.loadImage(banner.imageUrl)
            this.nameTextView.text = banner.universeLabel
            // When getTintColor gives null for the banner's textColor, the elvis falls back to
            // dark gray.
            val color = OperationColors.getTintColor(banner.textColor, itemView.context)
                    ?: getDarkGrayColor(itemView.context)
            this.nameTextView.setTextColor(color)
        }

        override fun onClick(v: View?) {
            bannerClickListener(banner)
        }
    }
}
