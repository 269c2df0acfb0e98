/*
 * Builds the flat row list for a universe's pre-home screen and keeps it in step with a
 * RecyclerView as the user expands groups and highlights child rows. The constructor fills
 * `elements` once. After that, click handlers change flags on the elements, insert or remove child
 * rows in place and send matching fine-grained notify calls, so list edits and notifications must
 * stay paired. `selectedItemId` is shared state: it marks which child row is highlighted and
 * decides which rows come back highlighted when a group is re-expanded. The list and that id can
 * be handed to a `PreHomeViewModel` and read back to survive recreation.
 */
package com.garrinia.features.operation.prehome.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.R
import com.garrinia.core.featureflags.FeatureFlagger
import com.garrinia.core.utils.kotlinx.android.support.widget.setOnItemClickListener
import com.garrinia.features.operation.newsletter.NewsletterView
import com.garrinia.features.operation.newsletter.NewsletterViewHolder
import com.garrinia.features.operation.prehome.PreHomeViewModel
import com.garrinia.features.operation.prehome.adapter.element.ChildElement
import com.garrinia.features.operation.prehome.adapter.element.DeliveryPassEligibleElement
import com.garrinia.features.operation.prehome.adapter.element.ExpandableElement
import com.garrinia.features.operation.prehome.adapter.element.FooterElement
import com.garrinia.features.operation.prehome.adapter.element.NewsletterElement
import com.garrinia.features.operation.prehome.adapter.element.ParentElement
import com.garrinia.features.operation.prehome.adapter.element.PreHomeElement
import com.garrinia.features.operation.prehome.adapter.element.PreHomeViewType
import com.garrinia.features.operation.prehome.adapter.element.ViewAllSaleElement
import com.garrinia.features.operation.prehome.adapter.element.ViewAllUniverseElement
import com.garrinia.features.orders.DeliveryPassFeatureFlag
import com.garrinia.manager.UserSettings
import com.garrinia.ui.widget.deliverypass.DeliveryPassIneligibleView
import com.garrinia.ui.widget.deliverypass.DeliveryPassTwixView
import com.garrinia.ws.model.Operation
import com.garrinia.ws.model.OperationDetail
import com.garrinia.ws.model.Universe

@Suppress("TooManyFunctions")
class PreHomeAdapter(private val universe: Universe, private val operation: Operation, var clickListener: OnItemClickListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks to the host screen; the adapter calls them only through the nullable
     * `clickListener`, so a null listener silently drops every event.
     */
    interface OnItemClickListener : NewsletterView.NewsletterListener {
        fun onDeliveryPassUnavailable()

        fun onDeliveryPassNotEligibleClicked()

        fun onUniverseGroupClicked(universe: ParentElement)

        fun onUniverseChildClicked(universe: ChildElement)

        fun onViewAllUniverseClicked(universe: ViewAllUniverseElement)

        fun onViewAllSaleSelected(universe: ViewAllSaleElement)
    }

    private val elements: MutableList<PreHomeElement> = mutableListOf()
    private val operationDetail = operation.operationDetail
    /**
     * Read once, on first access from `rebuildElements` in `init`; later changes to the
     * operation's flag do not add or remove the newsletter row.
     */
    private val newsletterSubscriptionLazy = lazy { operationDetail.isNewsletterSubscription }
    private val isNewsletterSubscribed: Boolean get() = newsletterSubscriptionLazy.value

    // Item id of the highlighted child row, -1 when none is highlighted
    private var selectedItemId = -1L

    /**
     * Stable ids come from each element's `itemId`, and `selectedItemId` is compared against those
     * same ids.
     */
    init {
        setHasStableIds(true)
        rebuildElements()
    }

    /**
     * Row order is: optional delivery-pass banner, one collapsed group per sub-universe, optional
     * view-all-sale row, optional newsletter row, optional footer. Child rows are not added here;
     * `insertSubUniverses` adds them later.
     */
    private fun rebuildElements() {
        elements.clear()
        addDeliveryPassElement()
        universe.subUniverses.forEach { parent ->
            val parentElement = ParentElement(parent, false, false)
            elements.add(parentElement)
        }
        if (universe.isViewAll) {
            elements.add(ViewAllSaleElement(universe))
        }
        if (isNewsletterSubscribed) {
            elements.add(NewsletterElement())
        }
        // A null or empty alert message gives no footer row.
        universe.alertMsg?.let {
            if (it.isNotEmpty()) {
                elements.add(FooterElement(it, operationDetail.flatPriceTTC))
            }
        }
    }

    /**
     * The banner is added only when the operation is eligible and a delivery-pass operation id is
     * stored (not -1). When those checks pass but the pass is inactive or the feature flag is off,
     * the listener is told instead. This runs from `init`, so the constructor's listener receives
     * that call.
     */
    private fun addDeliveryPassElement() {
        if (UserSettings.isCurrentOperationEligible() && UserSettings.getDeliveryPassOperationId() != -1) {
            val featureFlag = FeatureFlagger.createProxy(DeliveryPassFeatureFlag::class.java)
            if (UserSettings.isDeliveryPassActive() && UserSettings.isCurrentOperationEligible() && featureFlag.isDeliveryPassEnabled) {
                elements.add(DeliveryPassEligibleElement())
            } else {
                clickListener?.onDeliveryPassUnavailable()
            }
        }
    }

    /**
     * The enum ordinal is the view type, and `onCreateViewHolder` maps the same ordinals back to
     * holders, so both sides must keep using ordinals.
     */
    override fun getItemViewType(position: Int): Int {
        return elements[position].itemViewType.ordinal
    }

    override fun getItemId(position: Int): Long {
        return elements[position].itemId
    }

    override fun getItemCount(): Int {
        return elements.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Delivery-pass holders have no branch here; their views are fully set up when created.
        when (holder) {
            is SeeAllViewHolder -> bindViewAllSale(holder, position)
            is UniverseGroupViewHolder -> bindUniverseGroup(holder, position)
            is ChildUniverseViewHolder -> bindChild(holder, position)
            is ViewAllViewHolder -> bindViewAllUniverse(holder, position)
            is NewsletterViewHolder -> holder.bind(clickListener, operation)
            is FooterViewHolder -> holder.bind(elements[position] as FooterElement)
        }
    }

    private fun bindChild(holder: ChildUniverseViewHolder, position: Int) {
        val adapterItem = elements[position] as ChildElement
        holder.bind(adapterItem)
        // The extension hands the lambda the clicked position, which `selectChild` uses for its
        // notify call.
        holder.setOnItemClickListener {
            selectChild(adapterItem, it)
            clickListener?.onUniverseChildClicked(adapterItem)
        }
    }

    private fun bindUniverseGroup(holder: UniverseGroupViewHolder, position: Int) {
        val adapterItem = elements[position] as ParentElement
        holder.bind(adapterItem)
        holder.setOnItemClickListener {
            toggleGroup(adapterItem, it)
            // A group without sub-universes is a leaf, so a click on it is reported directly; a
            // group with sub-universes only expands or collapses.
            if (!adapterItem.hasSubUniverses()) {
                clickListener?.onUniverseGroupClicked(adapterItem)
            }
        }
    }

    private fun bindViewAllSale(holder: SeeAllViewHolder, position: Int) {
        val adapterItem = elements[position] as ViewAllSaleElement
        holder.seeAllView.setOnClickListener { onViewAllSaleClick(adapterItem, it) }
    }

    private fun bindViewAllUniverse(holder: ViewAllViewHolder, position: Int) {
        val adapterItem = elements[position] as ViewAllUniverseElement
        holder.bind(adapterItem)
        holder.setOnItemClickListener { clickListener?.onViewAllUniverseClicked(adapterItem) }
    }

    /**
     * Clearing the highlight and calling `collapseOtherGroups` with no argument resets every group
     * and removes all child rows before the host is told.
     */
    private fun onViewAllSaleClick(adapterItem: ViewAllSaleElement, @Suppress("UNUSED_PARAMETER") it: View) {
        selectedItemId = -1
        collapseOtherGroups()

        clickListener?.onViewAllSaleSelected(adapterItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PreHomeViewType.PARENT.ordinal -> UniverseGroupViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_universe_group, parent, false))
            PreHomeViewType.CHILD.ordinal -> ChildUniverseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_universe_child, parent, false))
            PreHomeViewType.VIEW_ALL_UNIVERSE.ordinal -> ViewAllViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_universe_child, parent, false))
            PreHomeViewType.VIEW_ALL_SALE.ordinal -> SeeAllViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_all_universe, parent, false))
            PreHomeViewType.NEWSLETTER.ordinal -> NewsletterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_newsletter, parent, false))
            PreHomeViewType.FOOTER.ordinal -> FooterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_operation_footer_item, parent, false))
            PreHomeViewType.DELIVERY_PASS_ELIGIBLE.ordinal -> SpacerViewHolder(createDeliveryPassTwixView(parent.context))
            // The ineligible view forwards its own clicks straight to the listener, with no
            // element involved.
            PreHomeViewType.DELIVERY_PASS_NOT_ELIGIBLE.ordinal -> PlaceholderViewHolder(createDeliveryPassIneligibleView(parent.context) { onDeliveryPassNotEligibleClick(it) })
            else -> throw IllegalStateException("Unknown ViewType found")
        }
    }

    private fun createDeliveryPassIneligibleView(context: Context, onClickListener: (View) -> Unit): DeliveryPassIneligibleView {
        return DeliveryPassIneligibleView(context).apply { setOnClickListener(onClickListener) }
    }

    private fun createDeliveryPassTwixView(context: Context): DeliveryPassTwixView {
        return DeliveryPassTwixView(context).also {
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setShippingCostText()
        }
    }

    private fun onDeliveryPassNotEligibleClick(it: View) {
        clickListener?.onDeliveryPassNotEligibleClicked()
    }

    /**
     * Replaces the rows with the saved list and restores the highlighted id from the field
     * `saveToViewModel` writes; no notify call is made here.
     */
    fun restoreFromViewModel(viewModel: PreHomeViewModel) {
        elements.clear()
        elements.addAll(viewModel.preHomeElements)
        selectedItemId = viewModel.operationId
    }

    fun saveToViewModel(viewModel: PreHomeViewModel) {
        // Stores the adapter's own list object, not a copy.
        viewModel.preHomeElements = elements
        viewModel.operationId = selectedItemId
    }

    /**
     * Selects the first group row. If it has sub-universes, it is expanded and its first child is
     * highlighted and reported as clicked. Otherwise the group itself is reported.
     */
    fun selectFirstGroup() {
        val firstGroup = elements.firstOrNull { it is ParentElement } as? ParentElement
        firstGroup?.let { group ->
            group.isSelected = true
            if (group.hasSubUniverses()) {
                group.isExpanded = true
                insertSubUniverses(group)
                // The first child in the whole list is the one just inserted, since no other child
                // rows exist after `rebuildElements`.
                val firstChild = elements.firstOrNull { it is ChildElement } as? ChildElement
                firstChild?.let { child ->
                    selectedItemId = child.itemId
                    child.isExpanded = true
                    clickListener?.onUniverseChildClicked(child)
                }
            } else {
                clickListener?.onUniverseGroupClicked(group)
            }
        }

        // A full refresh follows the per-row notifications made during insertion.
        notifyDataSetChanged()
    }

    // Resets every group except the given one and removes all inserted child rows
    private fun collapseOtherGroups(selectedGroup: ParentElement? = null) {
        elements.forEachIndexed { index, element ->
            if (element is ParentElement && element != selectedGroup && (element.isSelected || element.isExpanded)) {
                element.isSelected = false
                element.isExpanded = false
                notifyItemChanged(index)
            }
        }
        val iterator = elements.listIterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            if (element is ExpandableElement) {
                // The index is looked up at removal time, after earlier removals have shifted the
                // list, so each `notifyItemRemoved` matches the adapter's current state. For
                // example, children at 4 and 5 are both reported at index 4.
                val index = elements.indexOf(element)
                iterator.remove()
                notifyItemRemoved(index)
            }
        }
    }

    /**
     * Child rows of every group, including this one, are removed by `collapseOtherGroups` and then
     * reinserted if the group is now expanded. The removal must come first so `insertSubUniverses`
     * finds the group's current index.
     */
    private fun toggleGroup(adapterItem: ParentElement, position: Int) {
        val parentHasSubUniverses = adapterItem.hasSubUniverses()
        if (parentHasSubUniverses) {
            // For example, a collapsed group with sub-universes becomes expanded, and a second
            // click collapses it again.
            adapterItem.isExpanded = !adapterItem.isExpanded && parentHasSubUniverses
        }
        adapterItem.isSelected = !adapterItem.isSelected
        if (!parentHasSubUniverses) {
            // Selecting a leaf group clears any child highlight.
            selectedItemId = -1
        }
        notifyItemChanged(position)
        collapseOtherGroups(adapterItem)
        if (parentHasSubUniverses && adapterItem.isExpanded) {
            insertSubUniverses(adapterItem)
        }
    }

    /**
     * Only one expandable row stays expanded: the clicked one is set, and every other expanded one
     * is cleared and rebound.
     */
    private fun selectChild(adapterItem: ExpandableElement, position: Int) {
        selectedItemId = adapterItem.itemId
        adapterItem.isExpanded = true

        notifyItemChanged(position)

        elements.forEachIndexed { index, element ->
            if (element is ExpandableElement && element != adapterItem && element.isExpanded) {
                element.isExpanded = false
                notifyItemChanged(index)
            }
        }
    }

    // Inserts the child rows of a group right below it
    private fun insertSubUniverses(adapterItem: ParentElement) {
        // For example, a group at index 3 with two sub-universes and view-all enabled gets
        // children at 4 and 5 and the view-all row at 6.
        var index = elements.indexOf(adapterItem)
        val parentUniverse = adapterItem.universe
        parentUniverse.subUniverses?.forEach { subUniverse ->
            ChildElement(parentUniverse, subUniverse, operationDetail.mediaTemplates).let {
                // Restores the highlight on re-expansion when this child's id is the one stored in
                // `selectedItemId`.
                it.isExpanded = selectedItemId == it.itemId
                elements.add(++index, it)
                notifyItemInserted(index)
            }
        }
        if (parentUniverse.isViewAll) {
            ViewAllUniverseElement(parentUniverse, operationDetail.mediaTemplates).let {
                it.isExpanded = selectedItemId == it.itemId
                elements.add(++index, it)
                notifyItemInserted(index)
            }
        }
    }
}
