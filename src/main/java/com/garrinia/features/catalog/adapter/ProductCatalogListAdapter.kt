package com.garrinia.features.catalog.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.R
import com.garrinia.business.operations.OperationPreferences
import com.garrinia.core.utils.CollectionUtils
import com.garrinia.databinding.CatalogInsertItemBinding
import com.garrinia.features.base.ItemViewHolder
import com.garrinia.features.catalog.CatalogViewType
import com.garrinia.features.catalog.adapter.element.AlertElement
import com.garrinia.features.catalog.adapter.element.CatalogElement
import com.garrinia.features.catalog.adapter.element.FiltersElement
import com.garrinia.features.catalog.adapter.element.FooterElement
import com.garrinia.features.catalog.adapter.element.InsertCatalogElement
import com.garrinia.features.catalog.adapter.element.OosHeaderElement
import com.garrinia.features.catalog.adapter.element.OosMoreElement
import com.garrinia.features.catalog.adapter.element.ProductElement
import com.garrinia.features.catalog.adapter.element.UrgencyElement
import com.garrinia.features.catalog.adapter.holder.BrandAlertViewHolder
import com.garrinia.features.catalog.adapter.holder.MarketingInsertViewHolder
import com.garrinia.features.catalog.marketinginsert.MarketingInsertModel
import com.garrinia.features.catalog.marketinginsert.MarketingInsertRepository
import com.garrinia.features.catalog.marketinginsert.MarketingInsertUiModel
import com.garrinia.features.catalog.utils.CatalogUtils
import com.garrinia.features.product.brandalert.BrandAlertView
import com.garrinia.locale.LocaleManager
import com.garrinia.locale.Locales
import com.garrinia.utils.PriceDisplayHelper
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import com.garrinia.ws.model.Operation
import com.garrinia.ws.model.ProductFamily
import com.garrinia.ws.model.catalog.filters.CatalogFilterItem
import kotlin.math.max
import kotlin.math.min

/**
 * Catalog adapter.
 * Handle creation of holders and data binding according on view type.
 *
 * @param localeManager  object used to retrieve the current locale.
 * @param productFamilies Product families to display in catalog.
 * @param operation Operation we want to manage in catalog.
 * @param marketingInsertRetriever  Provides the marketing insert model and its ui model.
 * @param marketingInsertPositionRetriever Object calculating index of marketing insert into the adapter list.
 */
class ProductCatalogListAdapter(
    private val localeManager: LocaleManager,
    private var productFamilies: List<ProductFamily>,
    private val operation: Operation,
    marketingInsertRetriever: MarketingInsertRepository,
    private val marketingInsertPositionRetriever: InsertPositionCalculator,
    private val viewMode: Int,
    private val marketingInsertSpanProvider: ProductSpanProvider,
    private val columnCount: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adds insert clicks to the catalog callbacks. The same listener is handed to product holders
     * and marketing insert holders.
     */
    interface ProductCatalogAdapterListener : ProductCatalogListener {
        fun onMarketingInsertClicked(value: String?, position: Int)
    }

    private var listener: ProductCatalogAdapterListener? = null
    private var brandAlertListener: BrandAlertView.BrandAlertListener? = null
    /**
     * Always holds the output of buildElements. Every setter below replaces it, and none of them
     * notifies the adapter.
     */
    private var elements: List<CatalogElement> = ArrayList()
    /**
     * Defaults to mode 2 (two columns). The init block builds the first list with this value.
     */
    private var displayMode: Int = 2
    private val showSoldOutProducts = true
    private var filters: List<CatalogFilterItem>? = null
    /**
     * Set to true only by the "see more" click. Nothing in this class sets it back, so once
     * expanded, every later rebuild keeps the whole out-of-stock section.
     */
    private var outOfStockExpanded = false
    private var marketingInsertModel: MarketingInsertModel? = null
    private var marketingInsertData: MarketingInsertUiModel? = null

    init {
        // Ids come from each element's itemId, so every element type needs an id that is unique
        // within the list.
        setHasStableIds(true)
        marketingInsertModel = marketingInsertRetriever.insertModel
        marketingInsertData = marketingInsertRetriever.uiModel
        // Insert models must be read before this call, because buildElements only places the
        // insert when marketingInsertData is non-null.
        elements = buildElements(displayMode)
    }

    fun setBrandAlertListener(listener: BrandAlertView.BrandAlertListener) {
        brandAlertListener = listener
    }

    fun setListener(listener: ProductCatalogAdapterListener) {
        this.listener = listener
    }

    fun setFilters(filters: List<CatalogFilterItem>?) {
        this.filters = filters
        elements = buildElements(displayMode)
    }

    fun setDisplayMode(mode: Int) {
        displayMode = mode
        elements = buildElements(displayMode)
    }

    fun setProductFamilies(productFamilies: List<ProductFamily>) {
        this.productFamilies = productFamilies
        elements = buildElements(displayMode)
    }

    override fun getItemCount() = elements.size

    override fun getItemId(position: Int) = elements[position].itemId

    override fun getItemViewType(position: Int): Int {
        // Positions outside the list return INVALID_TYPE instead of throwing.
        return if (CollectionUtils.listHasIndex(elements, position)) {
            elements[position].viewType
        } else {
            RecyclerView.INVALID_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int ) {
        // Footer and out-of-stock header holders have no branch here because they take no data.
        when (getItemViewType(position)) {
            CatalogViewType.VIEW_TYPE_PRODUCT.viewType,
            CatalogViewType.VIEW_TYPE_PRODUCT_UNAVAILABLE.viewType -> {
                val element = elements[position] as ProductElement
                val productHolder = holder as CatalogProductViewHolder
                productHolder.bind(
                    operation,
                    element.productFamily,
                    displayMode,
                    filters
                )
                productHolder.catalogListener = listener
            }
             CatalogViewType.VIEW_TYPE_FILTERS.viewType -> {
                (holder as FilterHeaderViewHolder).bind(filters, productFamilies.size)
            }
             CatalogViewType.VIEW_TYPE_OOS_MORE.viewType -> {
                (holder as SeeMoreViewHolder).bind(productFamilies, getColumnCount(displayMode))
            }
            CatalogViewType.VIEW_TYPE_ALERT.viewType -> {
                (holder as BrandAlertViewHolder).bind(operation, brandAlertListener)
            }
            CatalogViewType.VIEW_TYPE_URGENCY.viewType -> {
                val element = elements[position] as UrgencyElement
                (holder as UrgencyViewHolder).bindStockLevel(element.stockDisplayVariation)
            }
            CatalogViewType.VIEW_TYPE_MARKETING_INSERT.viewType -> {
                val element = elements[position] as InsertCatalogElement
                (holder as MarketingInsertViewHolder).bind(
                    element.marketingInsert,
                    marketingInsertModel,
                    listener
                )
            }
        }
    }

    /**
     * Product and unavailable product types both fall through to the else branch and get the same
     * holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        CatalogViewType.VIEW_TYPE_FILTERS.viewType -> FilterHeaderViewHolder(
            inflateLayout(R.layout.view_product_catalog_filter, parent)
        )
        CatalogViewType.VIEW_TYPE_FOOTER.viewType -> ItemViewHolder(inflateLayout(R.layout.view_product_catalog_footer, parent))
        CatalogViewType.VIEW_TYPE_OOS_HEADER.viewType -> OosHeaderViewHolder(inflateLayout(R.layout.item_catalog_notavailable_section, parent))
        CatalogViewType.VIEW_TYPE_URGENCY.viewType -> UrgencyViewHolder(inflateLayout(R.layout.item_catalog_urgency, parent))
        CatalogViewType.VIEW_TYPE_OOS_MORE.viewType -> createSeeMoreHolder(parent)
        CatalogViewType.VIEW_TYPE_ALERT.viewType -> BrandAlertViewHolder(inflateLayout(R.layout.item_catalog_brand_alert, parent))
        CatalogViewType.VIEW_TYPE_MARKETING_INSERT.viewType -> createMarketingInsertHolder(parent)
        else -> createProductHolder(parent)
    }

    /**
     * Builds list of element that will be displayed in the catalog.
     * It can be a product, an out of stock header, a filter section, an insert...
     *
     * @param displayMode Catalog display mode.
     * @return List of transformed elements.
     */
    fun buildElements(
        displayMode: Int
    ): List<CatalogElement> {
        // Order is urgency/filters, then families with the insert, then the German footer, then
        // the brand alert. The insert index is counted within the family list only, not the header
        // rows.
        val elements: MutableList<CatalogElement> = ArrayList()
        addHeaderElements(elements)
        val additionalElements = createFamilyElements()
        if (marketingInsertData != null) {
            insertMarketingInsert(displayMode, additionalElements)
        }
        elements.addAll(additionalElements)
        addAlertElements(elements)
        return elements
    }

    /**
     * Creates elements for all product families.
     * @return Returns a list of elements for adapter consumption.
     */
    private fun createFamilyElements(): MutableList<CatalogElement> {
        val elements: MutableList<CatalogElement> = ArrayList()
        var index = 0
        for (productFamily in productFamilies) {
            // Families in this section are those with stockStatus 0 (while showSoldOutProducts is
            // true) or stockStatus 2 when queue stock is inactive. The same test is repeated in
            // countVisibleFamilies and must stay in sync.
            val isAvailable = productFamily.stockStatus == 0
            val isAvailableInQueueStock =
                productFamily.stockStatus == 2
            // handling oos section
            if (isAvailable && showSoldOutProducts || isAvailableInQueueStock && !operation.isQueueStockActive) {
                // The header goes in just before the first matching family.
                if (index == 0) {
                    elements.add(OosHeaderElement())
                }
                // Uses the column count of the current displayMode field. In mode 3 (3 columns),
                // collapsed: the fourth matching family adds the "more" element and the loop
                // stops. Every later family, matching or not, is left out.
                if (++index > getColumnCount(displayMode) && !outOfStockExpanded) {
                    elements.add(OosMoreElement())
                    break
                }
            }
            elements.add(ProductElement(productFamily))
        }
        return elements
    }

    /**
     * Adds the footer element (German locale only) and the brand alert element.
     *
     * @param elements List of handled elements.
     */
    private fun addAlertElements(elements: MutableList<CatalogElement>) {
        // The footer is added only for the German locale, and before the alert, so the alert stays
        // last.
        if (localeManager.getCurrentLocale() == Locales.GERMANY) {
            elements.add(FooterElement())
        }
        if (operation.isBrandAlert) {
            elements.add(AlertElement())
        }
    }

    /**
     * Inserts the marketing insert element into the given elements, at its clamped position
     * adjusted to the span count of the display mode.
     *
     * @param displayMode Catalog display mode.
     * @param additionalElements Product families with (Or not) marketing insert.
     */
    private fun insertMarketingInsert(
        displayMode: Int,
        additionalElements: MutableList<CatalogElement>
    ) {
        // get original position
        val originalPosition = marketingInsertModel!!.position
        // clamp to avoid out of range index
        val position = clampInsertPosition(originalPosition, additionalElements)
        // Both insert models are assumed non-null here. buildElements only calls this when
        // marketingInsertData is set.
        val element: CatalogElement = InsertCatalogElement(marketingInsertData!!)
        val spanCount = marketingInsertSpanProvider.getSpanCount(displayMode)
        val adjustedPosition =
            marketingInsertPositionRetriever.adjustIndexForColumns(
                displayMode,
                spanCount,
                position
            )
        // The adjusted index must not exceed additionalElements.size, or add() throws.
        additionalElements.add(adjustedPosition, element)
    }

    /**
     * Add filter / urgency elements to displayed elements.
     *
     * @param elements Catalog list
     */
    private fun addHeaderElements(elements: MutableList<CatalogElement>) {
        // Urgency is shown only for codes other than null, "FULL" and "EMPTY", and comes before
        // the filters row.
        val stockCode = CatalogUtils.getStockCode(operation, productFamilies)
        if (hasStockDisplay(stockCode)) {
            elements.add(UrgencyElement(stockCode!!))
        }
        if (hasFilters()) {
            elements.add(FiltersElement())
        }
    }

    /**
     * Avoid out of range marketing insert index value.
     * The position is kept between the first item and the end of the elements
     * that precede the out of stock section.
     * @param originalPosition Marketing insert position.
     * @param additionalElements List of product families.
     * @return Corrected marketing insert position
     */
    private fun clampInsertPosition(originalPosition: Int, additionalElements: List<CatalogElement>): Int {
        // The upper bound subtracts the shown matching families, the "more" element when collapsed,
        // and the header. Example: expanded, 10 elements and 3 matching families give a bound of
        // 10 - 4 = 6. A negative bound or position ends at 0.
        return max(
            min(originalPosition, additionalElements.size - countVisibleFamilies()),
            0
        )
    }

    /**
     * Calculates the number of column in catalog.
     *
     * @param mode Catalog mode.
     * @return Number of column.
     */
    fun getColumnCount(mode: Int): Int {
        // Modes 1 and 2 share two columns. Any unknown mode gets 4.
        return when (mode) {
            1, 2 -> 2
            3 -> 3
            else -> 4
        }
    }

    /**
     * Count the families belonging to the out of stock section.
     * @return Number of those families shown (with the "more" element when collapsed), plus one
     * for the section header when there are any.
     */
    private fun countVisibleFamilies(): Int {
        var families = 0
        for (family in productFamilies) {
            val isInStock = family.stockStatus == 0
            val isAvailableInQueueStock =
                family.stockStatus == 2
            // Counts every matching family; the collapsed limit is applied after the loop.
            if (isInStock && showSoldOutProducts ||
                isAvailableInQueueStock && !operation.isQueueStockActive
            ) {
                families++
            }
        }
        // A collapsed section shows one row of families followed by the "more" element.
        if (!outOfStockExpanded && families > getColumnCount(displayMode)) {
            families = getColumnCount(displayMode) + 1
        }
        // The header counts only when at least one family matched, matching the single
        // OosHeaderElement.
        if (families != 0) {
            // don't forget out of stock option
            families++
        }
        return families
    }

    /**
     * Check if there are filters.
     * @return boolean whether filters exist.
     */
    private fun hasFilters(): Boolean {
        return filters != null
    }

    /**
     * Inflate a layout from an inflater.
     */
    private fun inflateLayout(layoutId: Int, parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(layoutId, parent, false)
    }

    /**
     * Create a see more section in the adapter when there are out of stock products.
     */
    private fun createSeeMoreHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SeeMoreViewHolder(inflateLayout(R.layout.item_catalog_seemore, parent)).apply {
            seeMoreButton.setOnClickListener {
                // Expansion is kept on the adapter, so the rebuilt list contains the full section.
                // The whole list is refreshed because item positions shift.
                outOfStockExpanded = true
                elements = buildElements(displayMode)
                notifyDataSetChanged()
                onSeeMoreClicked(parent)
            }
        }
    }

    /**
     * Create marketing insert view holder.
     */
    private fun createMarketingInsertHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = CatalogInsertItemBinding.inflateAndAttach(LayoutInflater.from(parent.context), parent, false)
        return MarketingInsertViewHolder(binding).apply {
            // Visibility is fixed when the holder is created, from the displayMode at that moment.
            // The insert is hidden in one-column mode when viewMode is 8.
            if (displayMode == 1 && isSpecialViewMode) {
                itemView.visibility = View.GONE
            } else {
                itemView.visibility = View.VISIBLE
            }
        }
    }

    private fun hasStockDisplay(stockCode: String?): Boolean {
        return stockCode != null && stockCode != "FULL" && stockCode != "EMPTY"
    }

    /**
     * Create a product holder according to the catalog display mode.
     */
    private fun createProductHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view: View
        // The layout follows displayMode when the holder is created. Mode 4 gets the mosaic layout
        // unless viewMode is 8, and any other mode gets the miniature layout.
        view = when {
            displayMode == 1 -> inflateLayout(
                R.layout.view_product_catalog_one_column,
                parent
            )
            displayMode == 4 && !isSpecialViewMode -> inflateLayout(
                R.layout.view_product_catalog_mosaic,
                parent
            )
            else -> inflateLayout(R.layout.view_product_catalog_miniature, parent)
        }
        val context = parent.context
        val operationPreferences = OperationPreferences(context)
        return CatalogProductViewHolder(
            view,
            PriceDisplayHelper(operationPreferences, columnCount)
        )
    }

    /**
     * viewMode 8 switches off the mosaic layout and hides the insert in mode 1.
     */
    private val isSpecialViewMode: Boolean
        get() = viewMode == 8

    private fun onSeeMoreClicked(parent: ViewGroup) = MixpanelEvent2.EventBuilder.clickEvent("See More Sold Out Product").track(parent.context);
}
