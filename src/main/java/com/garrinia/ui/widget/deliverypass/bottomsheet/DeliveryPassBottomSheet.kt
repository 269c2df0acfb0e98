/*
 * Overlay that shows a hideable delivery pass sheet over a dimming zone, where the user picks a
 * pass from a spinner and submits it. Init inflates the layout, injects cartDataSource and binds
 * the sheet behavior to the scroll container, which starts hidden. setDeliveryPasses fills the
 * spinner, and its selection listener fills the title, price, description and image pager.
 * setSheetExpanded shows or hides the sheet and tracks a product view on expand.
 * setOnPassSubmittedAction makes the button run the caller's action on the selected pass and then
 * track the add to cart.
 */
package com.garrinia.ui.widget.deliverypass.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.garrinia.R
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.datasource.CartDataSource
import com.garrinia.datasource.CartFeatureComponent
import com.garrinia.manager.UserSettings
import com.garrinia.model.deliverypass.DeliveryPassProductFamily
import com.garrinia.ui.widget.StepPagerStrip
import com.garrinia.ui.widget.ViewPager
import com.garrinia.ui.widget.deliverypass.tracker.DeliveryPassTracker
import com.garrinia.utils.PriceFormatUtils
import javax.inject.Inject

class DeliveryPassBottomSheet @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    /**
     * These lazy lookups have no locking, so they must be read on the main thread, and only after
     * the inflate in init has added the views.
     */
    private val container: ScrollView by lazy(LazyThreadSafetyMode.NONE) { findViewById<ScrollView>(R.id.view_bottom_sheet_delivery_pass_container) }
    private val darkZone: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.view_bottom_sheet_delivery_pass_dark_zone) }
    private val picturePager: ViewPager by lazy(LazyThreadSafetyMode.NONE) { findViewById<ViewPager>(R.id.view_bottom_sheet_delivery_pass_picture_pager) }
    private val pagerStrip: StepPagerStrip by lazy(LazyThreadSafetyMode.NONE) { findViewById<StepPagerStrip>(R.id.view_bottom_sheet_delivery_pass_pager_strip) }
    private val title: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.view_bottom_sheet_delivery_pass_title) }
    private val spinner: Spinner by lazy(LazyThreadSafetyMode.NONE) { findViewById<Spinner>(R.id.view_bottom_sheet_delivery_pass_spinner) }
    private val price: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.view_bottom_sheet_delivery_pass_price) }
    private val description: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.view_bottom_sheet_delivery_pass_description) }
    private val cta: Button by lazy(LazyThreadSafetyMode.NONE) { findViewById<Button>(R.id.view_bottom_sheet_delivery_pass_cta) }
    private val tracker by lazy { DeliveryPassTracker(context) }

    /**
     * Assigned once in init; every sheet state read and change goes through this behavior.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<ScrollView>

    @Inject
    lateinit var cartDataSource: CartDataSource

    init {
        View.inflate(context, R.layout.view_bottom_sheet_delivery_pass, this)
        // Injection runs in init, so cartDataSource is set before any button click can read it.
        CartFeatureComponent.createBuilder()
                .withMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
                .build()
                .injectDeliveryPassBottomSheet(this)

        // BottomSheetBehavior.from throws unless the container's layout params in this
        // CoordinatorLayout carry a BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(container).also {
            it.setHideable(true)
            // Skipping the collapsed state means the sheet is only fully shown or hidden, which
            // matches the two states setSheetExpanded sets.
            it.setSkipCollapsed(true)
            it.setState(BottomSheetBehavior.STATE_HIDDEN)
            it.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(view: View, slideOffset: Float) {
                    // slideOffset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded), so
                    // alpha goes 0 to 0.5 to 1; for example -0.5 gives 0.25, and both branches
                    // give 0.5 at offset 0.
                    darkZone.alpha = (if (slideOffset < 0) (slideOffset + 1f) / 2 else 0.5f + slideOffset / 2).toFloat()
                }

                override fun onStateChanged(view: View, state: Int) {
                    // The dim zone shows in every state except hidden, so it only takes clicks
                    // while the sheet is on screen.
                    darkZone.isVisible = state != BottomSheetBehavior.STATE_HIDDEN
                }
            })
        }

        darkZone.setOnClickListener { onDarkZoneClicked(it) }
    }

    /**
     * Tapping outside the sheet hides it, because false maps to STATE_HIDDEN.
     */
    private fun onDarkZoneClicked(view: View) {
        setSheetExpanded(expanded = false)
    }

    /**
     * True in any non-hidden state, including dragging and settling.
     */
    val isSheetVisible: Boolean
        get() = bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN

    fun setSheetExpanded(expanded: Boolean) {
        bottomSheetBehavior.setState(if (expanded) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HIDDEN)

        // With no adapter or no selected item, the state still changes but no product view is
        // tracked.
        val selectedProduct = spinner.selectedItem as? DeliveryPassProductFamily ?: return
        if (expanded) {
            tracker.trackProductView(selectedProduct)
        }
    }

    fun setDeliveryPasses(deliveryPassProducts: List<DeliveryPassProductFamily>) {
        // Each call replaces both the adapter and the listener, and the listener reads from this
        // same list, so a spinner position indexes straight into it.
        spinner.adapter = DeliveryPassSpinnerAdapter(deliveryPassProducts)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val product = deliveryPassProducts[position] ?: return

                price.text = PriceFormatUtils.formatFloatPrice(product.price, context)
                title.text = product.title
                description.text = product.description

                // A null list counts as empty and blank URLs are dropped; when none remain, the
                // pager and strip are hidden, otherwise a fresh adapter is built for each
                // selection.
                val imageUrls = product.imageUrls?.filter { it.isNotEmpty() }?.toTypedArray() ?: emptyArray()
                if (imageUrls.isEmpty()) {
                    picturePager.isVisible = false
                    pagerStrip.isVisible = false
                } else {
                    val pagerAdapter = DeliveryPassImagePagerAdapter(imageUrls)
                    picturePager.adapter = pagerAdapter
                    pagerStrip.setViewPager(picturePager)

                    picturePager.isVisible = true
                    pagerStrip.isVisible = true
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Each call replaces the button's listener; passing null leaves a listener that does nothing
     * on click.
     */
    fun setOnPassSubmittedAction(action: ((DeliveryPassProductFamily) -> Unit)?) {
        cta.setOnClickListener {
            if (action != null) {
                val selectedPosition = spinner.selectedItemPosition
                val product = spinner.adapter.getItem(selectedPosition) as? DeliveryPassProductFamily
                if (product != null) {
                    // The product count is read before the action adds the pass, so the flag tells
                    // whether this pass opens the cart.
                    val isFirstCart = cartDataSource.nbProducts == 0
                    // The caller's action runs before tracking, and the operation id is read from
                    // UserSettings at click time.
                    action.invoke(product)
                    tracker.trackAddToCart(
                            product,
                            crossProductDisplay = isFirstCart,
                            operationId = UserSettings.getDeliveryPassOperationId()
                    )
                }
            }
        }
    }
}
