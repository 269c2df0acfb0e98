/*
 * Hosts a ViewPager2 of product detail pages driven by a shared view model. Injection runs in
 * onAttach through a lazily built component, which first reads the navigator parameter from the
 * fragment's arguments. Once the view exists, the products stream rebuilds the pager and sets the
 * sale logo, and the position stream moves the pager. Drag starts, page selections and child
 * navigation requests go back to the view model.
 */
package com.dornero.flashsales.productdetails.ui.pager

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.dornero.flashsales.core.CartObserver
import com.dornero.flashsales.core.NavigationFlow
import com.dornero.flashsales.core.navigateToFlow
import com.dornero.flashsales.core.di.ComponentDependencies
import com.dornero.flashsales.core.di.HasComponentDependencies
import com.dornero.flashsales.core.di.dependenciesFor
import com.dornero.flashsales.core.entity.ProductsContainer
import com.dornero.flashsales.productdetails.R
import com.dornero.flashsales.productdetails.databinding.ProductsContainerBinding
import com.dornero.flashsales.productdetails.di.container.ProductsContainerComponent
import com.dornero.flashsales.productdetails.di.container.ProductsContainerComponentImpl
import com.dornero.flashsales.productdetails.di.container.ProductsContainerDependencies
import com.dornero.flashsales.productdetails.presentation.ProductDetailsViewModel2
import com.dornero.router.features.flashsales.ProductDetailsContainerFragmentParameter
import com.dornero.vpcore.imageloader.loadIntoViewWithListener
import com.dornero.vpcore.route.requireParameterFromFragment
import com.garrinia.core.base.viewbinding.ViewBindingFragment
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.core.utils.kotlinx.android.view.applyInsetsTo
import javax.inject.Inject

class ProductsContainerFragment : ViewBindingFragment<ProductsContainerBinding>(), HasComponentDependencies {

    /**
     * Filled during injection in onAttach and handed out through getDependencies; being lateinit,
     * reading it before then throws.
     */
    @Inject
    lateinit var componentDependencies: Map<@JvmSuppressWildcards Class<out ComponentDependencies>, @JvmSuppressWildcards ComponentDependencies>

    override fun getDependencies() = componentDependencies

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ProductDetailsViewModel2>

    @Inject
    lateinit var cartObserver: CartObserver

    /**
     * Built on first access in onAttach; it forces navigator, so the arguments must carry that
     * parameter, and the cast throws if no ProductsContainerDependencies entry is present.
     */
    private val containerComponent: ProductsContainerComponent by lazy {
        ProductsContainerComponentImpl.factory()
            .create(dependenciesFor()[ProductsContainerDependencies::class.java] as ProductsContainerDependencies, navigator)
    }

    private val navigator: ProductDetailsContainerFragmentParameter by lazy {
        requireParameterFromFragment()
    }

    /**
     * Lazy so viewModelFactory is injected before first use, which happens in onViewCreated or a
     * navigation result.
     */
    private val viewModel: ProductDetailsViewModel2 by lazy {
        fragmentViewModel(ProductDetailsViewModel2::class.java, viewModelFactory)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ProductsContainerBinding
        get() = ProductsContainerBinding::inflate

    /**
     * Each emission installs a new adapter, so every page is rebuilt: the pair's first value
     * supplies the logo and each page's container, the second gives one page per id.
     */
    private val productsObserver = Observer<Pair<ProductsContainer, List<String>>> { products ->
        binding.saleLogo.loadIntoViewWithListener(products.first.saleLogoUrl)

        binding.productsPager.apply {
            adapter = ProductDetailsPagerAdapter(this@ProductsContainerFragment, products.first, products.second)
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // Only the dragging state marks a swipe; settling and idle are ignored.
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                viewModel.markSwipeStarted()
            }
        }

        // Also fires when positionLiveData moves the pager to a different page, so the view model
        // sees its own position echoed back.
        override fun onPageSelected(position: Int) {
            viewModel.selectProduct(position)
            super.onPageSelected(position)
        }
    }

    private fun registerNavListener() {
        // Results set under navRequestKey on the child fragment manager arrive here while this
        // fragment is active; a missing navDirection is ignored, otherwise it goes to the view
        // model with the pager's current item.
        childFragmentManager.setFragmentResultListener("navRequestKey", this) { _, result ->
            result.getParcelable<ProductNavigation>("navDirection")?.let {
                viewModel.navigateTo(it, binding.productsPager.currentItem)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Done after super.onAttach and before onCreate, where cartObserver is first used.
        containerComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(cartObserver.lifecycleObserver())

        registerNavListener()
    }

    override fun onDestroy() {
        childFragmentManager.clearFragmentResultListener("navRequestKey")
        childFragmentManager.clearFragmentResultListener("productsIdsKey")
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Remove swiping callbacks
        binding.productsPager.unregisterOnPageChangeCallback(pageChangeCallback)
        // Detaching the adapter lets the pager drop its references before the view goes;
        // productsObserver sets a new one when a recreated view observes again.
        binding.productsPager.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Register swiping callbacks
        binding.productsPager.registerOnPageChangeCallback(pageChangeCallback)

        binding.toolbarProduct.apply {
            applyInsetsTo()
            // The navigation icon leaves the pager by switching to the Refreshing flow.
            setNavigationOnClickListener { navigateToFlow(NavigationFlow.Refreshing) }

            val cartMenu = menu.findItem(R.id.cart)
            cartObserver.bindMenuItem(requireActivity(), cartMenu)
        }

        // Bound to viewLifecycleOwner, so updates stop at onDestroyView and the latest value is
        // redelivered to a recreated view.
        viewModel.productsLiveData.observe(viewLifecycleOwner, productsObserver)
        viewModel.positionLiveData.observe(viewLifecycleOwner) { binding.productsPager.setCurrentItem(it, false) }
    }
}
