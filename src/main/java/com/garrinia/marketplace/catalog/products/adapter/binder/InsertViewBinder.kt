/*
 * Fills a promotional insert card. The texts come from a MarketingInsertUiModel built by
 * toInsertModel, and bind chooses a listener for the call-to-action button. An insert with a
 * complete link of its own sends that link to the presenter. Otherwise, when showAboutLink allows
 * it, the button opens an about dialog through the dialogs manager. With neither, the button is
 * hidden. Presenter calls go through a nullable reference that release clears.
 */
package com.garrinia.marketplace.catalog.products.adapter.binder

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.dornero.kawaui.utils.getThemePrimaryColor
import com.garrinia.core.utils.AndroidUtils
import com.garrinia.features.catalog.marketinginsert.MarketingInsertUiModel
import com.garrinia.marketplace.R
import com.garrinia.marketplace.catalog.CatalogContract
import com.garrinia.marketplace.catalog.products.adapter.PromotionViewHolder
import com.garrinia.marketplace.catalog.repository.PromotionalItemInfo
import com.garrinia.marketplace.purchase.notification.MktDialogsManager
import com.garrinia.utils.ResourceStrings

/**
 * Binds the Promotional Insert view to PromotionViewHolder
 */
class InsertViewBinder(private var presenter: CatalogContract.Presenter?,
                       private val dialogsManager: MktDialogsManager?,
                       private val iceFox: ResourceStrings) {

    /**
     * A null insert returns before any view is touched, so the holder keeps whatever it showed
     * before.
     */
    fun bind(viewHolder: PromotionViewHolder, marketingInsert: PromotionalItemInfo?, showAboutLink: Boolean) {
        if (marketingInsert == null) {
            return
        }

        val context = viewHolder.binding.root.context

        // Bind model
        val marketingInsertModel = toInsertModel(context, marketingInsert)
        with(viewHolder.binding) {
            titleInsertCatalog.text = marketingInsertModel.title
            contentInsertCatalog.text = marketingInsertModel.content
            ctaInsertCatalog.text = marketingInsertModel.ctaText

            // listener on CTA
            var onClickListener: View.OnClickListener? = null

            val promotionalLinkTitleText = marketingInsert.callToActionText
            val promotionalLinkUrl = marketingInsert.callToActionLink
            val promotionalLinkType = marketingInsert.callToActionLinkType
            // All three fields must be usable (text and URL not blank, type non-null) for the
            // insert's own link to win over the about link.
            if (!promotionalLinkTitleText.isNullOrBlank() && !promotionalLinkUrl.isNullOrBlank() && promotionalLinkType != null) {
                // insert with its own link
                onClickListener = View.OnClickListener { presenter?.onSortSelected(promotionalLinkUrl, promotionalLinkType) }
            } else if (showAboutLink && marketingInsert.aboutUrl != null) {
                // The position is read when the listener is built, so the click reports the
                // holder's position at this bind.
                onClickListener = createClickListener(marketingInsert.title, marketingInsert.aboutUrl, viewHolder.adapterPosition)
            }
            // When no listener applies, the button is hidden, so a listener left from an earlier
            // bind cannot be clicked.
            onClickListener?.let {
                ctaInsertCatalog.setOnClickListener(it)
                ctaInsertCatalog.visibility = View.VISIBLE
            } ?: run {
                ctaInsertCatalog.visibility = View.GONE
            }

        }
    }

    fun release() {
        presenter = null
    }

    /**
     * On click, the presenter gets the page position first, then the dialog shows the title and
     * URL with an OK label.
     */
    private fun createClickListener(title: String?, url: String, adapterPosition: Int): View.OnClickListener {
        return View.OnClickListener {
            presenter?.onPageSelected(adapterPosition)
            dialogsManager?.showDialog(title, url, iceFox.getStringByKeyId(R.string.mobile_global_controls_button_ok))
        }
    }

    /**
     * The CTA text falls back to a read-more string only when callToActionText is null; a blank
     * text is kept. A null title becomes an empty string. The colors come from the theme primary
     * color and two fixed color resources.
     */
    private fun toInsertModel(context: Context, marketingInsert: PromotionalItemInfo) = MarketingInsertUiModel(
        title = marketingInsert.title.orEmpty(),
        content = AndroidUtils.fromHtml(marketingInsert.content),
        ctaText = marketingInsert.callToActionText
            ?: iceFox.getStringByKeyId(R.string.mobile_marketplace_product_button_read_more),
        fromColor = context.getThemePrimaryColor(),
        toColor = ContextCompat.getColor(context, R.color.default_end_color_marketing_insert),
        backgroundColor = ContextCompat.getColor(context, R.color.default_background_marketing_insert)
    )
}
