/*
 * Implements a toolbar view that inflates its own layout and drives a back or close button, card
 * elevations, a cart item count and a countdown timer. When the view is attached, it casts its
 * Context to NoSolidToolbarContract and wires the button to onBackPressed. It then subscribes with
 * observeForever to four LiveData values from the delegate that the contract supplies. When it is
 * detached, it removes those observers and clears contract and delegate, because observeForever
 * observers are never removed by a lifecycle. Elevation goes through a private LiveData: the show
 * and hide methods set it, and its observer switches both cards.
 */
package com.dornero.orderpipe.toolbar

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dornero.orderpipe.toolbar.R
import com.dornero.orderpipe.toolbar.databinding.ViewNotSolidToolbarBinding
import com.garrinia.core.utils.kotlinx.android.content.getColorFromAttr
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import timber.log.Timber

class NoSolidToolbar @JvmOverloads constructor(
    context: Context,
    private val attributes: AttributeSet? = null,
    private val defStyleAttr: Int = 0
) : ConstraintLayout(context, attributes, defStyleAttr) {

    /**
     * Attaching to root makes the inflated views children of this layout. This initializer sits
     * above the init block, which already uses the binding.
     */
    private val binding: ViewNotSolidToolbarBinding = ViewNotSolidToolbarBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * Starts as false, so the observer registered in init receives false at once, and both cards
     * begin with no elevation.
     */
    private val elevationVisible = MutableLiveData<Boolean>(false)


    var contract: NoSolidToolbarContract? = null

    var delegate: NoSolidToolbarDelegate? = null

    /**
     * Read by timerVisibilityObserver each time it fires, so a change here reaches the timer's
     * text size only at the next emission.
     */
    var compact = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If the host Context does not implement the contract, the cast failure is logged and
        // contract keeps its previous value. After a detach that value is null, so nothing is
        // bound.
        try {
            contract = context as NoSolidToolbarContract
        } catch (e: ClassCastException) {
            Timber.e(e)
        }
        contract?.let(::bindContract)
        // Restores the elevation observer that onDetachedFromWindow removed; LiveData accepts the
        // same observer being added again.
        observeElevationVisible()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Must run before delegate is set to null, because unobserveDelegate reaches the LiveData
        // through delegate.
        detachObservers()
        contract = null
        delegate = null
    }

    fun bindContract(contract: NoSolidToolbarContract) {
        binding.actionButton.setOnClickListener { contract.onBackPressed() }
        setToolbarDelegate(contract.getToolbarDelegate())
    }

    private fun setToolbarDelegate(delegate: NoSolidToolbarDelegate?) {
        // A null delegate leaves no observers and no timer click listener. Note the pairing:
        // getTimerVisible drives the timer's colour, getCartVisible drives the timer's visibility,
        // and getItemsVisible drives the visibility of the count.
        this.delegate = delegate?.also {
            it.getCartItemCount().observeForever(cartCountObserver)
            it.getTimerVisible().observeForever(timerHighlightedObserver)
            it.getCartVisible().observeForever(timerVisibilityObserver)
            it.getItemsVisible().observeForever(cartItemCountVisibilityObserver)
            binding.timerAction.setOnClickListener {
                delegate.openCart()
            }
        }
    }

    private val cartCountObserver = Observer<Int> { count ->
        binding.cartItemCount.text = count.toString()
    }

    fun setupViews() {
        applyButtonIconFromAttributes()
        binding.cartItemCount.apply {
            // getDimension already returns pixels, so the size is set in PX units to avoid scaling
            // it a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.font_size_eight))
        }
    }

    /**
     * Adds either a closeIcon or backIcon to the button according to the xml attributes
     */
    fun applyButtonIconFromAttributes() {
        // With no AttributeSet, every read falls back to its default.
        val styleAttributesResource = context.obtainStyledAttributes(
            attributes,
            R.styleable.NoSolidToolbar
        )

        // A missing attribute defaults to 1 and gives BACK_ICON. A value of 2 gives CLOSE_ICON.
        // Any other value, such as 3, matches nothing and leaves the layout's own image in place.
        val layoutIcon = ButtonIcon.values()
            .find { styleAttributesResource.getInt(
                R.styleable.NoSolidToolbar_buttonIconResource,
                ButtonIcon.BACK_ICON.iconResId) == it.iconResId
            }

        layoutIcon?.let {
            when(it) {
                ButtonIcon.BACK_ICON -> binding.actionButton.setImageResource(R.drawable.ic_back_arrow)
                ButtonIcon.CLOSE_ICON -> binding.actionButton.setImageResource(R.drawable.ic_cross)
            }
        }

        // Returns the TypedArray for reuse; it must not be read after this call.
        styleAttributesResource.recycle()
    }

    fun setCardElevationDefault() {
        binding.actionCard.cardElevation = resources.getDimension(R.dimen.default_elevation)
    }

    fun setCardElevationNone() {
        binding.actionCard.cardElevation = resources.getDimension(R.dimen.no_elevation)
    }

    fun setCountdownElevationDefault() {
        binding.toolbarCountdownCardView.cardElevation = resources.getDimension(R.dimen.default_elevation)
    }

    fun setCountdownElevationNone() {
        binding.toolbarCountdownCardView.cardElevation = resources.getDimension(R.dimen.no_elevation)
    }

    fun showElevationVisible() {
        elevationVisible.value = true
    }

    fun hideElevationVisible() {
        elevationVisible.value = false
    }

    private val elevationVisibleObserver by lazy {
        Observer<Boolean> { displayElevationVisible ->
            if (displayElevationVisible) {
                setCardElevationDefault()
                setCountdownElevationDefault()
            } else {
                setCardElevationNone()
                setCountdownElevationNone()
            }
        }
    }

    private val timerHighlightedObserver by lazy {
        Observer<Boolean> { timerHighlighted ->
            when {
                timerHighlighted -> applyTimerTextColorPrimary()
                else -> applyTimerTextColorGray()
            }
        }
    }

    private fun setTimerPadding(compact: Boolean) {
        // Only horizontal padding is set; vertical padding is forced to 0.
        val padding: Int = if (compact) {
            context.resources.getDimensionPixelSize(R.dimen.spacing_x_small)
        } else {
            context.resources.getDimensionPixelSize(R.dimen.spacing_default)
        }
        binding.cartTimer.setPadding(padding, 0, padding, 0)
    }

    private val timerVisibilityObserver by lazy {
        Observer<Boolean> { timerVisible ->
            with(binding.cartTimer) {
                // Text size and padding are applied again on every emission, using whatever
                // compact holds at that moment.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(if (compact) R.dimen.cart_timer_small else R.dimen.font_size_sixteen))
                setTimerPadding(compact)
                this.visibility = if (timerVisible) View.VISIBLE else View.GONE
            }
        }
    }

    private val cartItemCountVisibilityObserver by lazy {
        Observer<Boolean> { cartItemVisible ->
            with(binding.cartItemCount) {
                visibility = if (cartItemVisible) View.VISIBLE else View.GONE
            }
        }
    }

    init {
        setupViews()
        observeElevationVisible()
    }

    fun unobserveDelegate() {
        // Does nothing if delegate is already null, so it has to run before the delegate is
        // cleared.
        delegate?.run {
            getTimerVisible().removeObserver(timerHighlightedObserver)
            getCartItemCount().removeObserver(cartCountObserver)
            getCartVisible().removeObserver(timerVisibilityObserver)
            getItemsVisible().removeObserver(cartItemCountVisibilityObserver)
        }
    }

    fun detachObservers() {
        elevationVisible.removeObserver(elevationVisibleObserver)
        unobserveDelegate()
    }

    fun observeElevationVisible() {
        elevationVisible.observeForever(elevationVisibleObserver)
    }

    fun applyTimerTextColorPrimary() {
        val primaryColor = context.getColorFromAttr(R.attr.colorPrimary)
        binding.cartTimer.setTextColor(primaryColor)
    }

    fun applyTimerTextColorGray() {
        val grayColor = ContextCompat.getColor(context, R.color.gray_darker)
        binding.cartTimer.setTextColor(grayColor)
    }

    fun hideCountdown() {
        binding.toolbarCountdownCardView.hide()
    }

    /**
     * Applies padding immediately. It always shows the countdown card, which reverses
     * hideCountdown, and it shows iconGroup only in compact mode.
     */
    fun setCompactMode(isCompact: Boolean) {
        compact = isCompact
        setTimerPadding(isCompact)
        binding.toolbarCountdownCardView.show()
        binding.iconGroup.visibility = if (isCompact) View.VISIBLE else View.GONE
    }

    /**
     * iconResId holds the integer stored in the buttonIconResource attribute, not a drawable id;
     * the drawables are chosen in applyButtonIconFromAttributes.
     */
    enum class ButtonIcon(val iconResId: Int) {
        BACK_ICON(1),
        CLOSE_ICON(2)
    }
}
