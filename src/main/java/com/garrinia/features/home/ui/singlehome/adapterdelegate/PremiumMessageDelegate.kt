/*
 * Renders a PremiumMessageView as HTML text in an inner PremiumMessageViewHolder, with a
 * background color chosen per screen size. Binding reads the large-screen flag, takes the tablet
 * or mobile background code from the item's color set, and passes message and code to the holder,
 * which parses the HTML and applies the color when one is given. Horizontal padding is set once
 * when the holder is created, and full-width padding again on every bind.
 */
package com.garrinia.features.home.ui.singlehome.adapterdelegate

import android.graphics.Color
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.core.utils.ResourceUtils
import com.garrinia.core.utils.kotlinx.android.view.applyHorizontalPadding
import com.garrinia.features.home.presentation.model.PremiumMessageView
import com.garrinia.features.home.presentation.singlehome.DisplayableItem
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.HomeModuleType
import com.garrinia.features.home.ui.singlehome.list.applyPadding
import com.garrinia.features.home.ui.singlehome.misc.HomeListItemPadding

/**
 * Delegate handling the display of a premium message.
 * @see [PremiumMessageViewHolder]
 */
internal class PremiumMessageDelegate : AdapterDelegate<DisplayableItem> {

    override fun getItemViewType() = HomeModuleType.PREMIUM_MESSAGE.layoutRes

    override fun onCreateViewHolder(parent: ViewGroup): PremiumMessageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_premium_message,
            parent,
            false
        )
        return PremiumMessageViewHolder(view)
    }

    override fun isForViewType(item: DisplayableItem): Boolean {
        return item is PremiumMessageView
    }

    override fun areItemsTheSame(newItem: DisplayableItem, oldItem: DisplayableItem): Boolean {
        return newItem == oldItem
    }

    override fun onBindViewHolder(module: DisplayableItem, position: Int, holder: RecyclerView.ViewHolder) {
        val premiumMessage = module as PremiumMessageView

        // True on large screens selects the tablet colors; for example a null color set, or a
        // missing tablet entry on a large screen, gives a null code and the background is left
        // untouched.
        val screenType = ResourceUtils.isLargeScreen(holder.itemView.context)
        val colors = premiumMessage.color
        val backgroundColor = (if (screenType) {
            colors?.tablet?.background
        } else {
            colors?.mobile?.background
        })
        (holder as PremiumMessageViewHolder).bindMessage(
            premiumMessage.message,
            backgroundColor
        )
        holder.itemView.applyPadding(isFullWidth = true)
    }

    inner class PremiumMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val messageView = itemView.findViewById<TextView>(R.id.item_premium_message_text)

        /**
         * Runs once per holder, so this padding is not reapplied when the holder is rebound to
         * another message.
         */
        init {
            with(itemView) {
                applyHorizontalPadding(HomeListItemPadding.getListItemPadding(context))
            }
        }

        fun bindMessage(message: String, colorCode: String?) {
            // FROM_HTML_MODE_COMPACT exists only from API 24 (N); older devices fall back to the
            // deprecated single-argument fromHtml, which the annotation silences.
            @Suppress("DEPRECATION")
            messageView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT)
            } else {
                Html.fromHtml(message)
            }
            // A null or empty code leaves the current message background as it is. Color.parseColor
            // throws IllegalArgumentException for a code it cannot read.
            if (!colorCode.isNullOrEmpty()) {
                messageView.setBackgroundColor(Color.parseColor(colorCode))
            }
        }
    }
}
