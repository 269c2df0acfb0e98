/*
 * Shows a product's options in a dialog, lets the user pick an option and a quantity, and asks the
 * view model to add that choice to the cart. Dependencies are injected in onAttach from a
 * component built with the ProductInfo parameter. The view model then publishes two states: an
 * options state that picks a single- or multiple-option layout, and an add-to-cart state that
 * drives progress, errors and navigation. Every option display ends in showOptionSelection, which
 * rebinds the sticky button so it adds the most recently shown option. On success, the cart
 * handlers get callbacks that leave through the Refreshing flow.
 */
package com.dornero.productselection.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import com.dornero.cart.interaction.ui.CartErrorUiHandler
import com.dornero.cart.interaction.ui.CartUiCoordinator
import com.dornero.flashsales.core.CartObserver
import com.dornero.flashsales.core.NavigationFlow
import com.dornero.flashsales.core.di.componentDependencies
import com.dornero.flashsales.core.entity.Pricing
import com.dornero.flashsales.core.entity.ProductInfo
import com.dornero.flashsales.core.entity.discountLabel
import com.dornero.flashsales.core.entity.formatPrice
import com.dornero.flashsales.core.entity.formatRetailPrice
import com.dornero.flashsales.core.entity.hasDiscount
import com.dornero.flashsales.core.navigateToFlow
import com.dornero.kawaui.atom.notification.NotificationType
import com.dornero.productselection.R
import com.dornero.productselection.databinding.FragmentProductSelectionBinding
import com.dornero.productselection.di.DaggerProductOptionsComponent
import com.dornero.productselection.di.ProductOptionsComponent
import com.dornero.productselection.di.ProductOptionsDependencies
import com.dornero.productselection.presentation.AddToCartState
import com.dornero.productselection.presentation.OptionSelection
import com.dornero.productselection.presentation.OptionView
import com.dornero.productselection.presentation.OptionsState
import com.dornero.productselection.presentation.ProductOptionsViewModel
import com.garrinia.core.base.viewbinding.ViewBindingDialog
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.core.utils.kotlinx.android.view.applyInsetsTo
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.features.cart.AddToCartController
import com.garrinia.utils.ResourceStrings
import com.dornero.vpcore.imageloader.load
import com.dornero.vpcore.route.requireParameterFromFragment
import javax.inject.Inject
import kotlin.collections.firstOrNull

/**
 * Fragment for selecting product options and add to cart
 */
class ProductSelectionFragment : ViewBindingDialog<FragmentProductSelectionBinding>() {

    @Inject
    lateinit var factory: ViewModelFactory<ProductOptionsViewModel>

    @Inject
    lateinit var cartObserver: CartObserver

    @Inject
    lateinit var cartErrorUiHandler: CartErrorUiHandler

    @Inject
    lateinit var addToCartUiHandler: CartUiCoordinator

    @Inject
    lateinit var addLegacyProductToCartResultUiHandler: AddToCartController

    /**
     * This is read lazily from the fragment's parameters. Its first access happens in onAttach
     * through optionsComponent, so the parameter must already be present by then.
     */
    private val productInfo by lazy { requireParameterFromFragment<ProductInfo>() }

    /**
     * Built on first use in onAttach. It receives productInfo, so the injected objects are created
     * for this product.
     */
    private val optionsComponent by lazy {
        DaggerProductOptionsComponent.factory()
            .create(componentDependencies<ProductOptionsDependencies>(), productInfo)
    }

    /**
     * Lazy because factory is only set by inject in onAttach; the first access happens in
     * onViewCreated.
     */
    private val viewModel by lazy {
        fragmentViewModel(ProductOptionsViewModel::class.java, factory)
    }

    override val bindingInflater: (
        LayoutInflater, ViewGroup?, Boolean
    ) -> FragmentProductSelectionBinding
        get() = FragmentProductSelectionBinding::inflate

    /**
     * Inject dependencies through the component
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Must run before onCreate and onViewCreated, which read cartObserver and factory. Reading
        // a lateinit field before injection throws UninitializedPropertyAccessException.
        optionsComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cart observer is tied to the fragment's lifecycle rather than to the view lifecycle.
        lifecycle.addObserver(cartObserver.lifecycleObserver())
    }

    /**
     * Create the view model and initialize views
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarSelection.apply {
            applyInsetsTo(this)
            setNavigationOnClickListener(::onNavigationClick)

            val cartMenuItem = menu.findItem(R.id.cart)
            // The toolbar's cart menu item is handed to cartObserver together with the host
            // activity.
            cartObserver.bindMenuItem(requireActivity(), cartMenuItem)
        }

        with(viewModel) {
            // stateObserver and actionObserver are property initialisers, so they already exist at
            // construction even though they are declared below. Observing with viewLifecycleOwner
            // stops delivery once the view is destroyed.
            selection.observe(viewLifecycleOwner, stateObserver)
            cartResult.observe(viewLifecycleOwner, actionObserver)
        }

        // The static details come from productInfo, not from the view model. A selected option's
        // own pricing can later overwrite the price views.
        bindProductDetails()
    }

    private fun onNavigationClick(view: View) {
        // The toolbar navigation button and every successful add to cart leave through the same
        // Refreshing flow.
        navigateToFlow(NavigationFlow.Refreshing)
    }

    private fun bindProductDetails() {
        binding.productSelectionImage.load(productInfo.imageUrl)
        binding.productSelectionTitle.text = productInfo.title
        binding.saleLogo.load(productInfo.saleLogoUrl)
        bindPricing(productInfo.pricing)
    }

    private fun bindPricing(pricing: Pricing) {
        binding.productSelectionPrice.text = pricing.formatPrice()
        val formatRetailPrice = pricing.formatRetailPrice()
        // A null formatted retail price hides that field; otherwise the field is shown with that
        // text. The discount label is likewise shown only when hasDiscount is true.
        if (formatRetailPrice == null) {
            binding.productSelectionRetailPrice.hide()
        } else {
            binding.productSelectionRetailPrice.show()
            binding.productSelectionRetailPrice.text = formatRetailPrice
        }
        if (pricing.hasDiscount) {
            binding.productSelectionDiscount.show()
            binding.productSelectionDiscount.text = pricing.discountLabel
        } else {
            binding.productSelectionDiscount.hide()
        }
    }

    private val stateObserver = Observer<OptionsState> {
        when (it) {
            OptionsState.Loading -> showProgress(true)
            is OptionsState.Success -> showSelectionState(it.selection)
            // A failure only hides the spinner and shows a generic error notification; the option
            // views keep whatever they showed before.
            OptionsState.Failure -> {
                showProgress(false)
                showErrorMessage(R.string.checkout_errors_something_wrong_notification)
            }
        }
    }

    private fun showProgress(isVisible: Boolean) {
        if (isVisible) {
            binding.selectionProgressBar.show()
        } else {
            binding.selectionProgressBar.hide()
        }
    }

    private fun showSelectionState(selection: OptionSelection) {
        // Every success state hides the spinner before choosing the layout for one option or
        // several.
        showProgress(false)
        when (selection) {
            is OptionSelection.Single -> showSingleOption(selection.option)
            is OptionSelection.Multiple -> showMultipleOptions(selection.options)
        }
    }

    /**
     * Updates UI to display single option mode
     */
    private fun showSingleOption(option: OptionView) {
        binding.optionsList.hide()
        binding.singleOptionName.show()
        val model = ResourceStrings.getStringById(
            R.string.mobile_sales_product_text_product_modele_ipad,
            requireContext()
        )
        // The format string takes two arguments in order: the model label fetched above and the
        // option's name.
        val format = getString(R.string.product_selection_single_model_format)
        val message = format.format(model, option.name)
        binding.singleOptionName.text = message
        // The single option goes straight to the sticky button, since there is no list to choose
        // from.
        showOptionSelection(option)
    }

    /**
     * Show multiple options for selection
     */
    private fun showMultipleOptions(options: List<OptionView>) {
        val adapter = OptionsAdapter(options)
        // A tapped option rebinds the header pricing only if it has its own pricing; otherwise the
        // previous price stays on screen. The button is then rebound to the tapped option.
        adapter.onOptionClickListener = { option ->
            option.pricing?.let { bindPricing(it) }
            showOptionSelection(option)
        }
        binding.singleOptionName.hide()
        binding.optionsList.show()
        binding.optionsList.isNestedScrollingEnabled = false
        binding.optionsList.adapter = adapter

        // Before any tap, the button is bound to the adapter's initially selected option.
        showOptionSelection(adapter.selectedOption)
    }

    /**
     * Displays the sticky "Add to cart" button and defines the behaviour
     * @param option The selected option
     */
    private fun showOptionSelection(option: OptionView) {
        val quantityList = option.quantityList
        // The dropdown defaults to the first quantity. For quantityList [1, 2, 3] the items are
        // "1", "2", "3" with "1" preselected, while an empty list gives no items and the text "0".
        val quantity = quantityList.firstOrNull() ?: 0
        val quantityText = quantity.toString()

        binding.addToCartStickyButtonWithQuantity.apply {
            // An out-of-stock option hides the whole button, so no add to cart can be started for
            // it.
            visibility = if (option.isInStock) View.VISIBLE else View.GONE

            setDropdownItems(quantityList.map { it.toString() })
            dropDownText = quantityText

            // Each call replaces this listener, so a tap always adds the option last passed here.
            // The quantity is the dropdown's current text converted to Int.
            onActionOneButtonClickedListener = {
                val selectedQuantity = binding.addToCartStickyButtonWithQuantity
                    .selectedQuantity.toString().toInt()
                viewModel.addToCart(option, selectedQuantity)
            }
        }
    }

    private fun showErrorMessage(@StringRes stringRes: Int) {
        binding.selectionNotification.enqueueResource(stringRes, NotificationType.ERROR, false)
    }

    private val actionObserver = Observer<AddToCartState> {
        handlePresentationAction(it)
    }

    private fun handlePresentationAction(action: AddToCartState) {
        when (action) {
            // Idle shows the spinner; every other state hides it before handing off to a cart
            // handler.
            AddToCartState.Idle -> showProgress(true)
            is AddToCartState.ProductAdded -> {
                showProgress(false)
                addToCartUiHandler.handleCartState(
                    action.cartState,
                    binding.selectionNotification,
                    requireActivity()
                ) {
                    // Runs only when the coordinator invokes the callback. The value it passes is
                    // stored under "active_cart_result_key" in the "product_added_to_cart" result,
                    // and only then does the fragment navigate away.
                    setFragmentResult(
                        "product_added_to_cart",
                        bundleOf("active_cart_result_key" to it)
                    )
                    navigateToFlow(NavigationFlow.Refreshing)
                }
            }
            is AddToCartState.LegacyProductAdded -> {
                showProgress(false)
                // Legacy adds go through a separate controller that takes the uiHandlerInfo as is
                // and navigates when its callback runs.
                addLegacyProductToCartResultUiHandler.addProductToCart(
                    action.uiHandlerInfo,
                    requireActivity()
                ) { navigateToFlow(NavigationFlow.Refreshing) }
            }
            is AddToCartState.Error -> {
                showProgress(false)
                // New-cart errors appear in this dialog's notification view. Legacy errors, in the
                // next branch, are shown by the controller given only a context.
                cartErrorUiHandler.handleCartException(
                    action.cartException,
                    binding.selectionNotification,
                    requireContext()
                )
            }
            is AddToCartState.LegacyError -> {
                showProgress(false)
                addLegacyProductToCartResultUiHandler.showError(
                    action.throwable,
                    requireContext()
                )
            }
        }
    }
}
