/*
 * Lists the terms-of-sale screen in a RecyclerView: each CgvUiItem subtype maps to a
 * TermsSectionType whose ordinal is the view type, and onCreateViewHolder maps it back to pick a
 * layout and holder. Checkbox changes come from the holders as adapter positions. The adapter
 * writes the new state into the item itself, so a rebind shows it, and forwards the item's uuid to
 * the matching listener. Seller names become clickable links reported through the link listener,
 * and new lists go through submitItems, which diffs them by uuid and then by equality.
 */
package com.garrinia.marketplace.purchase.cgv

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.core.utils.AndroidUtils
import com.garrinia.marketplace.R
import com.garrinia.marketplace.purchase.cgv.model.ui.CgvUiItem
import com.garrinia.ui.widget.UrlLinkMovementMethod

class CgvAdapter(
    context: Context,
    private val newsletterCheckboxListener: ItemCheckedListener,
    private val cgvCheckboxListener: ItemCheckedListener,
    private val linkClickedListener: LinkClickedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the list as last passed to submitItems; positions reported by the holders index into
     * it.
     */
    var items: List<CgvUiItem> = ArrayList()
    private val hotGrayColor = ContextCompat.getColor(context, R.color.hot_gray)
    /**
     * Red bold marker put in front of every conditions line; its spans are set once in init and
     * copied into each built text.
     */
    private val asterisk = SpannableString("* ")

    init {
        val color = ContextCompat.getColor(context, R.color.red)
        val length = asterisk.length
        asterisk.setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        asterisk.setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun submitItems(newItems: List<CgvUiItem>) {
        val diffResult = DiffUtil.calculateDiff(CgvDiffCallback(items, newItems))
        diffResult.dispatchUpdatesTo(this)
        items = newItems.toList()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // the view type is the ordinal of the item's section type
    override fun getItemViewType(position: Int) = when (items[position]) {
        is CgvUiItem.CgvEmptyItem -> TermsSectionType.HEADER
        is CgvUiItem.SubHeader -> TermsSectionType.SUBHEADER
        is CgvUiItem.CgvSpacerItem -> TermsSectionType.WARNING
        is CgvUiItem.Cgv -> TermsSectionType.CGV
        is CgvUiItem.NewsletterOptin -> TermsSectionType.NEWSLETTER
    }.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // Each branch needs both the item subtype and the holder type. Header and spacer items
        // fall through with nothing to bind, and a Cgv item with no sellers is left unbound.
        if (item is CgvUiItem.SubHeader && holder is SubheaderViewHolder) {
            bindSubheaderItem(item, holder)
            return
        }

        if (item is CgvUiItem.Cgv &&
            holder is CgvViewHolder &&
            item.sellers.isNotEmpty()
        ) {
            bindCgvItem(item, holder)
            return
        }

        if (item is CgvUiItem.NewsletterOptin &&
            holder is NewsletterViewHolder
        ) {
            bindNewsletterItem(item, holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reverses getItemViewType by ordinal; a view type that matches no section throws instead
        // of inflating a wrong layout.
        val itemType = TermsSectionType.values().find { it.ordinal == viewType }
            ?: throw NullPointerException("Invalid view type")
        val inflater = LayoutInflater.from(parent.context)

        return when (itemType) {
            TermsSectionType.HEADER -> HeaderViewHolder(
                view = inflater.inflate(R.layout.item_mkt_cgv_header, parent, false)
            )
            TermsSectionType.SUBHEADER -> SubheaderViewHolder(
                view = inflater.inflate(R.layout.item_mkt_cgv_subheader, parent, false)
            )
            TermsSectionType.WARNING -> EmptyViewHolder(
                view = inflater.inflate(R.layout.item_mkt_cgv_warning, parent, false)
            )
            TermsSectionType.CGV -> CgvViewHolder(
                view = inflater.inflate(R.layout.item_mkt_cgv_conditions, parent, false),
                checkListener = { lambdaPosition, isChecked ->
                    cgvChecked(lambdaPosition, isChecked)
                }
            )
            TermsSectionType.NEWSLETTER -> NewsletterViewHolder(
                view = inflater.inflate(R.layout.item_mkt_cgv_newsletter, parent, false),
                checkListener = { lambdaPosition, isChecked ->
                    newsletterChecked(lambdaPosition, isChecked)
                }
            )
        }
    }

    // region private methods
    private fun newsletterChecked(position: Int, isChecked: Boolean) {
        (items[position] as CgvUiItem.NewsletterOptin)
            .checked = isChecked
        // The cast above throws if the row at this position is not a newsletter opt-in. The stored
        // flag is what bindNewsletterItem reads back on a rebind.
        newsletterCheckboxListener.onItemChecked(items[position].getUuid(), isChecked)
    }

    private fun cgvChecked(position: Int, isChecked: Boolean) {
        (items[position] as CgvUiItem.Cgv)
            .checked = isChecked
        // The Cgv item keeps its checked flag for bindCgvItem, and the listener gets the uuid
        // rather than the position.
        cgvCheckboxListener.onItemChecked(items[position].getUuid(), isChecked)
    }

    private fun bindCgvItem(
        cgvItem: CgvUiItem.Cgv,
        holder: CgvViewHolder
    ) {
        val sellerTitle = buildLinkSpans(cgvItem.sellers, hotGrayColor) { link ->
            linkClickedListener.onLinkClicked(link)
        }.joinTo(SpannableStringBuilder().append(asterisk).append(cgvItem.text).append(" "), ", ")

        holder.label.setText(sellerTitle, TextView.BufferType.SPANNABLE)
        // Without a movement method a TextView does not pass taps to its ClickableSpans, so the
        // seller links would not react.
        holder.label.movementMethod = UrlLinkMovementMethod.getInstance()
        holder.checkbox.setChecked(cgvItem.checked)
    }

    private fun bindNewsletterItem(
        item: CgvUiItem.NewsletterOptin,
        holder: NewsletterViewHolder
    ) {
        // The opt-in text is HTML and is turned into styled text before it is handed to the label.
        val content = AndroidUtils.fromHtml(item.htmlContent)

        holder.label.setContent(content)
        holder.label.movementMethod = UrlLinkMovementMethod.getInstance()
        holder.checkbox.setChecked(item.checked)
    }

    private fun bindSubheaderItem(
        item: CgvUiItem.SubHeader,
        holder: SubheaderViewHolder
    ) {
        holder.subheaderText.text = item.text
    }

    private fun buildLinkSpans(
        sellers: List<CgvUiItem.Cgv.Seller>,
        hotGrayColor: Int,
        onLinkClick: (link: String) -> Unit
    ): List<SpannableString> {
        // Builds one span string per seller, in list order. Each name is bold and gray, and a tap
        // on it passes that seller's conditions link to onLinkClick.
        return sellers.map { seller ->
            val sellerName = seller.name
            val link = seller.linkToConditions

            val spannable = SpannableString(sellerName)
            val bolderSpan: CharacterStyle = StyleSpan(Typeface.BOLD)
            val colorSpan: CharacterStyle = ForegroundColorSpan(hotGrayColor)
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onLinkClick(link)
                }
            }

            // All three spans cover the whole name, so a tap anywhere on it counts.
            spannable.setSpan(clickableSpan, 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(bolderSpan, 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(colorSpan, 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            spannable
        }
    }
    // endregion private methods

    // region Diff callback
    class CgvDiffCallback(
        private val oldItems: List<CgvUiItem>,
        private val newItems: List<CgvUiItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // The uuid is the identity, so a row whose content changed is updated in place rather
            // than removed and reinserted.
            return oldItems[oldItemPosition].getUuid() == newItems[newItemPosition].getUuid()
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Relies on CgvUiItem equality; items with equal fields count as unchanged and are not
            // rebound.
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }
    // endregion
}
