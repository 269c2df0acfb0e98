/*
 * Shows the travel search button in the home list and reports the bound TravelSearchButtonView to
 * the constructor callback when the row is tapped. The delegate creates an inner view holder that
 * looks up its views once and sets its padding and click handler in init. On each bind, the holder
 * stores the item and copies its texts into whichever views the inflated layout contains.
 */
package com.garrinia.features.home.ui.singlehome.adapterdelegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.presentation.model.TravelSearchButtonView
import com.garrinia.features.home.presentation.singlehome.DisplayableItem
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.HomeModuleType
import com.garrinia.features.home.ui.singlehome.list.applyPadding
import com.garrinia.features.home.ui.singlehome.misc.HomeListItemPadding

class TravelSearchAdapterDelegate(private val travelSearchClickListener: (TravelSearchButtonView) -> Unit) : AdapterDelegate<DisplayableItem> {

    override fun getItemViewType(): Int =
        HomeModuleType.TRAVEL_SEARCH_BUTTON.layoutRes

    override fun areItemsTheSame(newItem: DisplayableItem, oldItem: DisplayableItem): Boolean = newItem == oldItem

    override fun isForViewType(item: DisplayableItem): Boolean = item is TravelSearchButtonView

    /**
     * The padding set in the holder's init is followed by applyPadding(isFullWidth = false) on
     * every bind, so both run on first display, and this one runs last.
     */
    override fun onBindViewHolder(module: DisplayableItem, position: Int, holder: RecyclerView.ViewHolder) {
        (holder as TravelSearchViewHolder).bind((module as TravelSearchButtonView))
        holder.itemView.applyPadding(isFullWidth = false)
    }

    override fun onCreateViewHolder(parent: ViewGroup): TravelSearchViewHolder =
            TravelSearchViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_travel_search_button, parent, false))

    inner class TravelSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textView: TextView = itemView.findViewById(R.id.item_travel_search_button_text)
        // Nullable because the layout may lack this view; findViewById then returns null, and the
        // safe calls in bind skip it.
        private val phoneImageView: ImageView? = itemView.findViewById(R.id.item_travel_search_button_phone_imageView)
        // Nullable for the same reason, so bind sets the label only when the inflated layout has
        // this button.
        private val tabletButton: Button? = itemView.findViewById(R.id.item_travel_search_button_tablet_button)
        // Set in bind and read by the click handler, so the row must be bound before it can be
        // tapped.
        private lateinit var travelSearchButtonView: TravelSearchButtonView

        init {
            // Runs once per holder, not on each bind.
            itemView.applyPadding(HomeListItemPadding.getListItemPadding(itemView.context))
            itemView.setOnClickListener { _ ->
                travelSearchClickListener(travelSearchButtonView)
            }
        }

        fun bind(travelSearchButtonView: TravelSearchButtonView) {
            this.travelSearchButtonView = travelSearchButtonView
            textView.text = travelSearchButtonView.fieldText
            // buttonText serves as the image's accessibility description when the image view
            // exists, and as the button label when the button exists.
            phoneImageView?.contentDescription = travelSearchButtonView.buttonText
            tabletButton?.text = travelSearchButtonView.buttonText
        }
    }
}
