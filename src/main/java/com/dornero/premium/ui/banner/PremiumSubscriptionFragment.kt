/*
 * Shows the subscription banner for users who can buy premium. It builds the shared widget frame,
 * puts the subscription content inside it, and binds a "more information" action that routes to
 * the landing screen and a subscribe action handled by the view model. The base class reads the
 * source context from the arguments that newInstance stores. Lifecycle order matters: injection in
 * onAttach, then the view model in onCreate, then binding and observing in onViewCreated. Each
 * state the view model emits is copied into the fragment's own LiveData returned by getViewState.
 */
package com.dornero.premium.ui.banner

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.dornero.premium.databinding.PremiumWidgetBinding
import com.dornero.premium.databinding.SubscriptionContentBinding
import com.dornero.premium.di.LoyaltyComponents
import com.dornero.premium.presentation.PremiumBannerViewModel
import com.dornero.premium.ui.LoyaltyAddSource
import com.garrinia.core.base.viewmodel.ViewModelFactory
import javax.inject.Inject

/**
 * Implement different banner state from a Live Data.
 * + a more info call to action to show the whole premium landing feature.
 */
internal class PremiumSubscriptionFragment : PremiumBannerFragment<PremiumBannerViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PremiumBannerViewModel>
    private lateinit var widgetBinding: PremiumWidgetBinding
    private lateinit var contentBinding: SubscriptionContentBinding

    private val viewState = MutableLiveData<BannerState>()

    /**
     * Throws IllegalArgumentException if the arguments hold no value under LOYALTY_WIDGET_CONTEXT,
     * so the fragment must be created through newInstance.
     */
    override fun provideLoyaltySubscriptionContext(): LoyaltyAddSource =
        requireNotNull(arguments?.getSerializable(LOYALTY_WIDGET_CONTEXT)) as LoyaltyAddSource

    private fun observeViewModel() {
        // Bound to the view lifecycle, so observation ends when the view is destroyed and restarts
        // with the next onViewCreated.
        viewModel.getViewState().observe(viewLifecycleOwner) { state: BannerState -> viewState.value = state }
    }

    private fun bindViews() {
        // Both bindings are inflated with attachToParent false, so the content is added to the
        // widget's frame by hand here.
        widgetBinding.contentFrame.addView(contentBinding.root)

        contentBinding.moreInformation.setOnClickListener {
            bannerRouter.route(requireParentFragment(), loyaltySubscriptionContext)
        }
        contentBinding.becamePremium.setOnClickListener { viewModel.subscribe(loyaltySubscriptionContext) }
    }

    override fun getViewState(): LiveData<BannerState> = viewState

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory and bannerRouter are set
        // before onCreate and the click handlers read them.
        LoyaltyComponents.createLoyaltyBannerComponent().injectSubscription(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[PremiumBannerViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        widgetBinding = PremiumWidgetBinding.inflate(inflater, container, false)
        contentBinding = SubscriptionContentBinding.inflate(inflater, container, false)
        return widgetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        observeViewModel()
    }

    companion object {
        fun newInstance(loyaltySubscriptionContext: LoyaltyAddSource): PremiumSubscriptionFragment =
            PremiumSubscriptionFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(LOYALTY_WIDGET_CONTEXT, loyaltySubscriptionContext)
                }
            }
    }
}
