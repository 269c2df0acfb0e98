/*
 * Hosts the promotion list and promo-code field for either the cart or the checkout stage.
 * onCreate reads the launch extras first, because the stage chooses the injection component that
 * supplies the view model factory. It then inflates the layout, gets the view model, wires the
 * views and starts observing state, and only then posts the initial promotions. Every state
 * carries a promotion list, which is shown through the adapter. Toggles from the adapter and the
 * promo-code button send user actions back to the view model.
 */
package com.dornero.promotions.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornero.orderpipe.abstraction.dto.Promotion
import com.dornero.promotions.abstraction.PromotionScope
import com.dornero.promotions.databinding.ActivityPromotionBinding
import com.dornero.promotions.di.PromotionComponentFactory
import com.dornero.promotions.presentation.PromotionViewModel
import com.dornero.promotions.ui.model.PromotionActivityExtra
import com.dornero.promotions.ui.view.PromotionAdapter
import com.dornero.promotions.ui.view.PromotionState
import com.dornero.router.features.orderpipe.promotionsview.PromotionCheckoutStage
import com.dornero.vpcore.activity.CoreActivity
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.KeyboardUtils
import com.garrinia.core.utils.kotlinx.android.app.setAutoOrientation
import com.garrinia.core.utils.kotlinx.android.view.gone
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import javax.inject.Inject

/**
 * Activity that hosts the promotion view.
 */
class PromotionActivity : CoreActivity() {

    /**
     * Filled by the inject call in configurePromotionModule, which must run before this is read
     * when the view model is created.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PromotionViewModel>

    private lateinit var binding: ActivityPromotionBinding

    private lateinit var viewModel: PromotionViewModel

    /**
     * Lazy so that the bound reference to viewModel::togglePromotion is taken only on first
     * access, after viewModel is assigned; an earlier access would fail on the uninitialized
     * lateinit property.
     */
    private val promotionAdapter: Lazy<PromotionAdapter> = lazy {
        PromotionAdapter(viewModel::togglePromotion)
    }

    private val adapter: PromotionAdapter
        get() = promotionAdapter.value

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras are read before anything else because the checkout stage in them decides
        // which component performs injection.
        val (promotions, promoCodeEnabled, configurationType) = readIntentParams()

        configurePromotionModule(configurationType)

        super.onCreate(savedInstanceState)

        setAutoOrientation()

        binding = ActivityPromotionBinding.inflate(LayoutInflater.from(this))

        setContentView(binding.root)

        viewModel = ViewModelProvider(this, viewModelFactory).get(PromotionViewModel::class.java)

        setupViews(promoCodeEnabled)

        observeViewModel()

        // Posted after the observer is registered, so the resulting state reaches
        // onViewStateChanged.
        viewModel.postInitialPromotions(promotions)
    }

    private fun readIntentParams(): PromotionActivityExtra {
        val extras = intent.extras
        // A missing array gives an empty list; any element that is not a Promotion fails the cast.
        val promotionList = extras?.getParcelableArray(PROMOTION_LIST)?.map {
            it as Promotion
        } ?: emptyList()
        val promoCodeEnabled = extras?.getBoolean(PROMO_CODE_ENABLED) ?: false
        // The configuration extra is a precondition: without it the value is null and the cast to
        // the non-null stage type throws.
        val promotionConfigurationType = extras?.getSerializable(PROMOTION_CONFIGURATION) as PromotionCheckoutStage


        // CART maps to PromotionScope.CART and CHECKOUT to PromotionScope.CHECKOUT; the when is
        // exhaustive over the stage enum.
        val coreScope = when(promotionConfigurationType) {
            PromotionCheckoutStage.CART -> PromotionScope.CART
            PromotionCheckoutStage.CHECKOUT -> PromotionScope.CHECKOUT
        }

        return PromotionActivityExtra(
            promotion = promotionList,
            hasPromoCode = promoCodeEnabled,
            promotionConfigurationType = coreScope
        )
    }

    private fun configurePromotionModule(promotionConfigurationType: PromotionScope) {
        PromotionComponentFactory
            .createComponent(promotionConfigurationType)
            .inject(this)
    }

    private fun observeViewModel() {
        viewModel.state.observe(this, createViewStateObserver())
    }

    private fun setupViews(promoCodeEnabled: Boolean) {
        if (promoCodeEnabled) binding.promoCodeView.container.show() else binding.promoCodeView.container.hide()
        binding.promotionToolbar.backButton.setOnClickListener(this::onBackClicked)
        binding.returnToCheckout.setOnClickListener(this::onCloseClicked)
        binding.promoCodeView.applyPromoCode.setOnClickListener(this::onApplyPromoCode)
        // Focus on the promo-code field shows the opacity overlay, and losing focus hides it
        // again.
        binding.promoCodeView.promoCodeField.getEditText().onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus -> onPromoCodeFocusChange(view, hasFocus) }
        setupOpacityClick()
        val recyclerView = binding.promotionView.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }

    private fun createViewStateObserver(): Observer<PromotionState> {
        return Observer(this::onViewStateChanged)
    }

    /**
     * An empty list hides the container and leaves the adapter's previous items unchanged. The
     * progress bar is hidden in both cases.
     */
    private fun showList(list: List<Promotion>) {
        if (list.isEmpty()) {
            binding.promotionView.container.gone()
        } else {
            adapter.setPromotions(list)
            binding.promotionView.container.show()
        }
        setProgressVisible(false)
    }

    private fun setProgressVisible(visible: Boolean) {
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Used for the error states, which render the list they carry just as the success states do.
     */
    private fun showPromotions(list: List<Promotion>) {
        showList(list)
        setProgressVisible(false)
    }

    /**
     * The text is read before the field is cleared. Clearing focus then triggers the focus
     * listener, which hides the overlay.
     */
    private fun onApplyPromoCode(view: View) {
        KeyboardUtils.hideKeyboard(this)
        viewModel.applyPromoCode(binding.promoCodeView.promoCodeField.getText())
        binding.promoCodeView.promoCodeField.setText("")
        binding.promoCodeView.promoCodeField.getEditText().clearFocus()
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * Tapping the overlay moves focus from the field to the root container, so the focus listener
     * hides the overlay.
     */
    private fun onClearClicked(view: View) {
        KeyboardUtils.hideKeyboard(this)
        binding.promoCodeView.promoCodeField.getEditText().clearFocus()
        binding.container.requestFocus()
    }

    private fun onPromoCodeFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.promotionView.opacity.show()
        } else {
            binding.promotionView.opacity.hide()
        }
    }

    private fun setupOpacityClick() {
        binding.promotionView.opacity.setOnClickListener(this::onClearClicked)
    }

    /**
     * Idle only shows the progress bar. Every other state replaces the progress bar with the
     * promotion list it carries, whether it reports success or an error.
     */
    private fun onViewStateChanged(state: PromotionState) {
        when (state) {
            is PromotionState.Idle -> setProgressVisible(true)
            is PromotionState.ApplyPromoCodeSuccess -> showList(state.promotions)
            is PromotionState.SetPromotionSuccess -> showList(state.promotions)
            is PromotionState.ErrorApplyPromoCode -> showPromotions(state.promotions)
            is PromotionState.ErrorSetPromotion -> showPromotions(state.promotions)
            is PromotionState.Error -> showPromotions(state.promotions)
        }
    }


    /**
     * Intent extra keys read in readIntentParams; whoever starts this activity must put its values
     * under these exact names.
     */
    companion object {
        private const val PROMO_CODE_ENABLED: String = "promoCodeEnabled"

        private const val PROMOTION_LIST: String = "promotionList"

        private const val PROMOTION_CONFIGURATION: String = "promotionConfiguration"
    }
}
