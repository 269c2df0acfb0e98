/*
 * Fills one catalog list cell with a product family from a sales operation: its name, brand,
 * prices, thumbnail or image pager, filter chips, discount badge, media icons and buy buttons.
 * bind is the entry point. It stores the operation and family in lateinit fields, which the other
 * binders and the click handlers read later, so they must not run before bind. Views are looked up
 * lazily and many are nullable, so one holder can serve layouts that lack some of them. The stock
 * state picks one of four show methods, and each one sets button visibility, badge type, price
 * colors and the gray overlay together.
 */
package com.garrinia.features.catalog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.dornero.kawaui.atom.badge.BadgeType
import com.dornero.kawaui.atom.badge.KawaUiBadge
import com.dornero.kawaui.atom.button.KawaUiButton
import com.dornero.kawaui.utils.getThemePrimaryColor
import com.dornero.kawaui.utils.resolveThemeAttrData
import com.garrinia.R
import com.garrinia.app.ApplicationComponentHolder
import com.garrinia.core.utils.ResourceUtils
import com.garrinia.core.utils.kotlinx.android.view.hasVisibleChildren
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.datasource.ProductIdTracker
import com.garrinia.features.catalog.utils.CatalogUtils
import com.garrinia.features.catalog.utils.ImageLayoutHelper
import com.garrinia.features.catalog.utils.MediaTemplateResolver
import com.garrinia.locale.Locales
import com.garrinia.ui.widget.StepPagerStrip
import com.garrinia.ui.widget.VPImageView
import com.garrinia.ui.widget.ViewPager
import com.garrinia.utils.PriceDisplayHelper
import com.garrinia.utils.PriceFormatUtils
import com.garrinia.utils.ResourceStrings
import com.garrinia.utils.TextSpanUtils
import com.garrinia.utils.media.loadImage
import com.garrinia.ws.model.Operation
import com.garrinia.ws.model.ProductFamily
import com.garrinia.ws.model.catalog.filters.CatalogFilterItem
import java.util.Locale

/**
 * boomDisplayRules decides whether the retail price and discount badge are visible, and what an
 * empty price shows.
 */
class CatalogProductViewHolder(
    itemView: View,
    private val boomDisplayRules: PriceDisplayHelper
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Only one of the thumbnail image and the pager is used: bindThumbnail prefers the image view
     * when the layout has one.
     */
    private val thumbnailViewPager: ViewPager? by lazy {
        itemView.findViewById(R.id.product_catalog_thumbnail_viewpager)
    }
    private val stepPagerStrip: StepPagerStrip? by lazy {
        itemView.findViewById(R.id.product_catalog_steppager)
    }
    private val thumbnailImage: VPImageView? by lazy {
        itemView.findViewById(R.id.product_catalog_thumbnail_img)
    }
    private val brandLabel: TextView? by lazy {
        itemView.findViewById(R.id.product_catalog_brand_lbl)
    }
    private val designationLabel: TextView? by lazy {
        itemView.findViewById(R.id.product_catalog_designation_lbl)
    }
    /**
     * Unlike the nullable views, the price labels, filter list and gray layer are used without
     * null checks, so every layout used with this holder must contain them.
     */
    private val priceLabel: TextView by lazy {
        itemView.findViewById(R.id.product_catalog_price_lbl)
    }
    private val retailPriceLabel: TextView by lazy {
        itemView.findViewById(R.id.product_catalog_retailprice_lbl)
    }
    private val discountBadge: KawaUiBadge? by lazy {
        itemView.findViewById(R.id.catalog_discount_rate_value)
    }
    private val thumbnailFilterList: LinearLayout by lazy {
        itemView.findViewById(R.id.product_catalog_thumbnail_filter_list)
    }
    private val quickBuyButton: KawaUiButton? by lazy {
        itemView.findViewById(R.id.product_catalog_quickbuying_btn)
    }
    private val outOfStockButton: Button? by lazy {
        itemView.findViewById(R.id.product_catalog_outOfStock_btn)
    }
    private val addToQueueButton: Button? by lazy {
        itemView.findViewById(R.id.product_catalog_addToQueue_btn)
    }
    /**
     * This is not lazy, so building the holder looks up the button at once. It keeps the layout's
     * original text so that showOutOfStock can restore it after showQueueRegistered has replaced
     * it.
     */
    private val outOfStockDefaultText: CharSequence? = outOfStockButton?.text
    private val grayLayer: View by lazy {
        itemView.findViewById(R.id.catalog_product_gray_layer)
    }
    /**
     * Entries can be null; hasMediaIcons skips icon layout unless all five are present.
     */
    private val iconViews: Array<ImageView?> by lazy {
        arrayOf<ImageView?>(
            itemView.findViewById(R.id.icon_1),
            itemView.findViewById(R.id.icon_2),
            itemView.findViewById(R.id.icon_3),
            itemView.findViewById(R.id.icon_4),
            itemView.findViewById(R.id.icon_5)
        )
    }
    private val guidelines: Array<Guideline> by lazy {
        arrayOf(
            itemView.findViewById(R.id.guideline1),
            itemView.findViewById(R.id.guideline2),
            itemView.findViewById(R.id.guideline3)
        )
    }
    private val outOfStockPriceColor: Int by lazy {
        itemView.context.resolveThemeAttrData(R.attr.outOfStockPriceColor)
    }
    private val inStockRetailPriceColor: Int by lazy {
        itemView.context.resolveThemeAttrData(R.attr.inStockRetailPriceColor)
    }
    private val outOfStockRetailPriceColor: Int by lazy {
        itemView.context.resolveThemeAttrData(R.attr.outOfStockRetailPriceColor)
    }
    /**
     * The chip count after which filter chips show "..." instead of a label.
     */
    private val maxThumbnailFilters: Int by lazy {
        itemView.context.resources.getInteger(R.integer.thumbnail_filter_max_display)
    }
    /**
     * Read once per holder. When the current locale is Locales.GERMANY, the price gets a "*"
     * marker and the retail price gets "**".
     */
    private val defaultLocaleCheck: Boolean by lazy {
        ApplicationComponentHolder.getComponent().locale.getCurrentLocale() == Locales.GERMANY
    }
    var catalogListener: ProductCatalogListener? = null

    private lateinit var mOperation: Operation
    private lateinit var mProductFamily: ProductFamily

    /**
     * URL choice: start from mainPictureUrl. If the family has pictures, use the first picture's
     * largeUrl when the main URL is empty or the screen is large. Otherwise use its mediumUrl when
     * columns is 4, and otherwise keep the main URL. Example: on a phone with the main URL set, 4
     * columns gives mediumUrl and 2 columns gives the main URL. Without an image view, a pager
     * with a step strip is built instead; if neither exists, nothing happens.
     */
    fun bindThumbnail(productFamily: ProductFamily, operation: Operation, columns: Int) {
        if (thumbnailImage != null) {
            var url = productFamily.mainPictureUrl
            // This reads the family stored by bind, so bind must have run before this method.
            val applyMediaUrlOnProductCatalog = CatalogUtils.isMediaCatalogEnabled(
                mProductFamily.operationId
            )
            if (!productFamily.pictures.isNullOrEmpty()) {
                if (url.isNullOrEmpty() || ResourceUtils.isLargeScreen(itemView.context)) {
                    url = productFamily.pictures.first().largeUrl
                } else if (columns == 4) {
                    url = productFamily.pictures.first().mediumUrl
                }
            }

            val imageUrl = CatalogUtils.normalizeImageUrl(url)
            // The normalized URL is used only when the media catalog is enabled for the operation.
            thumbnailImage?.loadImage(
                if (applyMediaUrlOnProductCatalog) imageUrl else url
            )

        } else if (thumbnailViewPager != null && stepPagerStrip != null) {
            val pagerAdapter = ProductImagePagerAdapter(
                productFamily, operation.operationDetail.mediaTemplates, itemView.context
            )
            pagerAdapter.setClickListener {
                notifyItemClicked()
            }
            thumbnailViewPager?.adapter = pagerAdapter
            stepPagerStrip?.setViewPager(thumbnailViewPager)
        }
    }

    /**
     * Reports the family stored by the latest bind together with the holder's current adapter
     * position.
     */
    fun notifyItemClicked() {
        catalogListener?.onProductIndexChanged(
            mProductFamily, adapterPosition
        )
    }

    /**
     * The checks run in this order. If express buy is unavailable, all buttons are hidden. If
     * every product is already tracked by ProductIdTracker, the queue is shown as registered.
     * Status 2 with queue stock active offers joining the queue. Any status other than 0 or 2
     * offers quick buy. Everything else is out of stock; for example, status 2 with queue stock
     * inactive.
     */
    fun bindExpressBuyState(productFamily: ProductFamily) {
        val isQueueStock = mOperation.isQueueStockActive
        if (!productFamily.isExpressBuyAvailable) {
            hideActionButtons()
        } else if (ProductIdTracker.getInstance().containsAll(productFamily.products)) {
            showQueueRegistered()
        } else {
            val stockStatus = productFamily.stockStatus
            if (stockStatus == 2 && isQueueStock) {
                showQueueJoinAvailable()
            } else if (stockStatus != 0 && stockStatus != 2) {
                showQuickBuyAvailable()
            } else {
                showOutOfStock()
            }
        }
    }

    /**
     * An empty brand only clears the text. A non-empty brand is upper-cased with Locale.ROOT, so
     * locale-specific casing rules do not apply.
     */
    fun bindBrand(productFamily: ProductFamily) {
        if (brandLabel != null) {
            if (productFamily.brandName.isNullOrEmpty()) {
                brandLabel?.text = ""
            } else {
                brandLabel?.text = productFamily.brandName.uppercase(Locale.ROOT)
                brandLabel?.show()
            }
        }
    }

    /**
     * The percent comes from price and retail price and fills the discount_template string.
     * boomDisplayRules then sets the retail label and badge visibility from that rate.
     */
    private fun bindDiscount(productFamily: ProductFamily) {
        if (!mOperation.isEligibleDiscountPrice) return
        val discountRate = PriceFormatUtils.calculateDiscountPercentFloat(
            productFamily.price, productFamily.retailPrice
        )
        discountBadge?.let {
            it.text = String.format(it.context.getString(R.string.discount_template), discountRate)
        }
        boomDisplayRules.updatePriceVisibility(retailPriceLabel, discountBadge, discountRate)
    }

    /**
     * Template 10 hides the filter list entirely. Otherwise the chips are rebuilt on every bind,
     * because the holder is reused for other families.
     */
    private fun bindFilters(filters: List<CatalogFilterItem>?) {
        if (mOperation.operationTemplate == 10) {
            thumbnailFilterList.hide()
            return
        }

        // Empty thumbnailFilterList before adding filters
        thumbnailFilterList.removeAllViews()
        var limitReached = false
        // return@forEach only skips the current item, so the limitReached flag is what turns all
        // remaining iterations into no-ops. Only filters whose families include this family add a
        // chip.
        filters?.forEach { filter ->
            if (limitReached) return@forEach
            val isFiltered = filter.productFamilies?.any { it.id == mProductFamily.id } == true
            if (isFiltered) {
                // Once a chip shows "...", no further chips are added.
                limitReached = addFilterChip(filter.name, maxThumbnailFilters)
            }
        }
        // The list is shown only if at least one chip ended up visible.
        val hasThumbnailFilters = thumbnailFilterList.hasVisibleChildren()

        // Show or hide thumbnailFilterList based on availability of filters
        thumbnailFilterList.visibility = when {
            hasThumbnailFilters -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * A price that is zero or below falls back to formatEmptyPrice. A retail price that is zero or
     * below is left blank.
     */
    private fun bindPrices(productFamily: ProductFamily, context: Context) {
        priceLabel.text = if (productFamily.price > 0) {
            TextSpanUtils.formatPriceWithSuperscriptCents(productFamily.price.toDouble(),
                context, if (defaultLocaleCheck) "*" else null
            )
        } else {
            formatEmptyPrice(context)
        }
        retailPriceLabel.text = if (productFamily.retailPrice > 0) {
            TextSpanUtils.formatPriceWithSuperscriptCents(productFamily.retailPrice.toDouble(),
                context, if (defaultLocaleCheck) "**" else null
            )
        } else ""
    }

    fun bind(
        operation: Operation,
        productFamily: ProductFamily?,
        columns: Int,
        filters: List<CatalogFilterItem>?
    ) {
        // A null family returns before anything is set, so the cell keeps its previous content.
        if (productFamily == null) return
        // Both fields are assigned before any binder runs, because the binders and the click
        // handlers read them.
        this.mOperation = operation
        this.mProductFamily = productFamily

        bindDesignation(productFamily)
        bindPrices(productFamily, itemView.context)
        bindBrand(productFamily)
        bindThumbnail(productFamily, operation, columns)
        bindExpressBuyState(productFamily)
        bindFilters(filters)
        // This runs after bindExpressBuyState, so the badge already has its stock-dependent type
        // when the text and visibility are set.
        bindDiscount(productFamily)

        if (hasMediaIcons(productFamily, operation)) {
            val template = MediaTemplateResolver.findFirstTemplateList(
                operation.operationDetail.mediaTemplates,
                productFamily.icons
            )
            // The icons are positioned against whichever thumbnail view this layout has, using the
            // guidelines and the first matching media template.
            ImageLayoutHelper.layoutImages(iconViews,
                thumbnailImage ?: thumbnailViewPager,
                guidelines,
                template,
                productFamily.icons)
        }
        // The click handlers read mProductFamily when the click happens, so they always act on the
        // latest bound family.
        quickBuyButton?.setOnClickListener {
            catalogListener?.onProductSelected(mProductFamily)
        }
        addToQueueButton?.setOnClickListener {
            catalogListener?.onProductSelected(mProductFamily)
        }
        thumbnailImage?.setOnClickListener {
            notifyItemClicked()
        }
    }

    private fun bindDesignation(productFamily: ProductFamily) {
        // The label is set only when the first product has a non-empty designation; otherwise it
        // is left unchanged.
        val designation = productFamily.products?.firstOrNull()?.designation
        if (!designation.isNullOrEmpty()) {
            designationLabel?.text = productFamily.products.first().designation
        }
    }

    /**
     * Reuses the out-of-stock button to show the registered label, while keeping the in-stock
     * colors and no gray overlay.
     */
    private fun showQueueRegistered() {
        quickBuyButton?.hide()
        addToQueueButton?.hide()
        outOfStockButton?.show()
        discountBadge?.setBadgeType(BadgeType.DISCOUNT)
        priceLabel.setTextColor(itemView.context.getThemePrimaryColor())
        retailPriceLabel.setTextColor(inStockRetailPriceColor)
        outOfStockButton?.text = ResourceStrings.getStringById(
            R.string.mobile_sales_catalog_cta_queue_stock_registered, itemView.context)
        grayLayer.hide()
    }

    private fun showQuickBuyAvailable() {
        outOfStockButton?.hide()
        addToQueueButton?.hide()
        quickBuyButton?.show()
        discountBadge?.setBadgeType(BadgeType.DISCOUNT)
        priceLabel.setTextColor(itemView.context.getThemePrimaryColor())
        retailPriceLabel.setTextColor(inStockRetailPriceColor)
        grayLayer.hide()
    }

    private fun showOutOfStock() {
        quickBuyButton?.hide()
        addToQueueButton?.hide()
        outOfStockButton?.show()
        // Restores the layout's own text, which a recycled holder may have lost to the registered
        // label.
        outOfStockButton?.text = outOfStockDefaultText
        discountBadge?.setBadgeType(BadgeType.OUT_OF_STOCK_DISCOUNT)
        priceLabel.setTextColor(outOfStockPriceColor)
        retailPriceLabel.setTextColor(outOfStockRetailPriceColor)
        grayLayer.show()
    }

    private fun showQueueJoinAvailable() {
        quickBuyButton?.hide()
        outOfStockButton?.hide()
        addToQueueButton?.show()
        discountBadge?.setBadgeType(BadgeType.DISCOUNT)
        priceLabel.setTextColor(itemView.context.getThemePrimaryColor())
        retailPriceLabel.setTextColor(inStockRetailPriceColor)
        grayLayer.hide()
    }

    /**
     * Add a thumbnail filter chip. If the maximum number of chips is reached, the added chip shows '...' instead of the label.
     *
     * @param label    The text displayed on the chip.
     * @param maxChips The number of chips after which added chips show '...'.
     * @return if maximum number of chips reached or not.
     */
    private fun addFilterChip(label: String, maxChips: Int): Boolean {
        var limitReached = false
        // attachToRoot is false, so the chip gets layout params for the list but is only added by
        // the explicit addView below.
        val chip = LayoutInflater.from(itemView.context).inflate(
            R.layout.view_product_catalog_thumbnail_filter, thumbnailFilterList, false
        ) as TextView
        chip.text = label

        // childCount counts the chips already added in this bind, since the list was emptied
        // first. With maxChips 3, the chips at counts 0, 1 and 2 get labels, and the fourth
        // becomes "...".
        if (thumbnailFilterList.childCount >= maxChips) {
            limitReached = true
            chip.text = "..."
        }
        thumbnailFilterList.addView(chip)
        return limitReached
    }

    /**
     * When boomDisplayRules reports prices hidden, a formatted 0.0 is shown with the same locale
     * marker; otherwise the text is blank.
     */
    private fun formatEmptyPrice(context: Context): CharSequence =
        if (boomDisplayRules.isPriceHidden()) {
            TextSpanUtils.formatPriceWithSuperscriptCents(0.0,
                context, if (defaultLocaleCheck) "*" else null
            )
        } else ""

    /**
     * The result is true only when the family has icons, the operation has media templates and all
     * five icon views exist.
     */
    fun hasMediaIcons(productFamily: ProductFamily, operation: Operation) =
        (productFamily.icons?.size() ?: 0) > 0 &&
                operation.operationDetail?.mediaTemplates != null &&
                !iconViews.contains(null)

    /**
     * Only button visibility changes here. The badge type, price colors and gray layer keep
     * whatever a previous binding set.
     */
    fun hideActionButtons() {
        outOfStockButton?.hide()
        addToQueueButton?.hide()
        quickBuyButton?.hide()
    }
}
