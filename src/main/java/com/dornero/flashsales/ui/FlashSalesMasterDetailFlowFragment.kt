/*
 * Hosts a flash sales master-detail screen: a sales home fragment in the master pane and a catalog
 * fragment in the detail pane, both held by the child fragment manager. The component injects
 * cartObserver in onAttach, and onCreate then registers the result listeners and adds the master
 * pane, but only on first creation. A "catalog_parameter_key" result replaces the detail pane with
 * a catalog that carries that bundle. A "product_added_to_cart" result from the parent manager
 * updates the add-to-cart banner. If the fragment is recreated on a screen that is not a landscape
 * tablet, it leaves for the classic sales flow.
 */
package com.dornero.flashsales.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import com.dornero.catalog.ui.CatalogFragment
import com.dornero.flashsales.core.CartObserver
import com.dornero.flashsales.core.NavigationFlow
import com.dornero.flashsales.core.navigateToFlow
import com.dornero.flashsales.core.di.componentDependencies
import com.dornero.flashsales.home.ui.SalesHomeFragment
import com.dornero.flashsales.ui.databinding.FragmentSalesMasterDetailFlowBinding
import com.dornero.flashsales.ui.di.DaggerMasterDetailFlowComponent
import com.dornero.flashsales.ui.di.MasterDetailFlowComponent
import com.dornero.flashsales.ui.di.MasterDetailFlowDependencies
import com.dornero.orderpipe.abstraction.dto.CartStatus
import com.dornero.router.features.flashsales.SaleParameter
import com.dornero.vpcore.route.requireParameterFromFragment
import com.dornero.vpcore.route.toBundle
import com.garrinia.core.base.viewbinding.ViewBindingFragment
import com.garrinia.core.utils.kotlinx.android.content.res.isTabletLandscape
import com.garrinia.core.utils.kotlinx.android.view.applyInsetsTo
import javax.inject.Inject

class FlashSalesMasterDetailFlowFragment :
    ViewBindingFragment<FragmentSalesMasterDetailFlowBinding>() {

    /**
     * Set by masterDetailFlowComponent.inject in onAttach; as a lateinit, reading it before then
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var cartObserver: CartObserver

    /**
     * Read lazily from this fragment's arguments; passed both to the master fragment and to the
     * classic flow.
     */
    private val flashSalesRouter by lazy {
        requireParameterFromFragment<SaleParameter>()
    }

    /**
     * Built on first access, which happens in onAttach.
     */
    private val masterDetailFlowComponent: MasterDetailFlowComponent by lazy {
        DaggerMasterDetailFlowComponent.factory()
            .create(componentDependencies<MasterDetailFlowDependencies>())
    }

    /**
     * Prefers a master fragment the child manager already holds and otherwise creates one with the
     * sale parameter as arguments; only read on first creation in onCreate.
     */
    private val salesHomeFragment: SalesHomeFragment by lazy {
        childFragmentManager.findFragmentById(R.id.nav_master_fragment) as? SalesHomeFragment
            ?: SalesHomeFragment().apply { arguments = flashSalesRouter.toBundle() }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSalesMasterDetailFlowBinding =
        FragmentSalesMasterDetailFlowBinding::inflate

    //region Setup
    private fun navigateToTabletIfNeeded(savedInstanceState: Bundle?) {
        // On recreation, leave the master-detail flow when the screen is not a landscape tablet
        if (savedInstanceState != null && !resources.isTabletLandscape) {
            navigateToFlow(NavigationFlow.SalesClassic(flashSalesRouter))
        }
    }

    /**
     * Replaces the detail pane only when it doesn't already hold a CatalogFragment; when it does,
     * the incoming bundle is not applied to the existing catalog.
     */
    private fun showCatalog(bundle: Bundle?) {
        if (childFragmentManager.findFragmentById(R.id.nav_detail_fragment) !is CatalogFragment) {
            childFragmentManager.commit {
                replace(R.id.nav_detail_fragment, CatalogFragment().apply { arguments = bundle })
            }
        } else {
            // Drops any result still stored under this key instead of rebuilding the catalog.
            childFragmentManager.clearFragmentResult("catalog_parameter_key")
        }
    }
    //endregion

    //region Cart interaction
    private fun registerResultListeners() {
        // Passing this as lifecycle owner means results are delivered only while the fragment is
        // at least started, and the listener is removed on destroy.
        childFragmentManager.setFragmentResultListener(
            "catalog_parameter_key", this
        ) { requestKey, result -> handleCatalogResult(requestKey, result) }

        // Listens on the parent manager, so this result is set at the level this fragment lives
        // in, not by its children.
        parentFragmentManager.setFragmentResultListener(
            "product_added_to_cart", this
        ) { requestKey, result -> handleAddToCartResult(requestKey, result) }
    }

    private fun handleCatalogResult(requestKey: String, result: Bundle) {
        showCatalog(result)
    }

    /**
     * If the bundle holds no active cart under "active_cart_result_key", the banner keeps its
     * current state.
     */
    private fun handleAddToCartResult(requestKey: String, result: Bundle) {
        result.getParcelable<CartStatus.ActiveCart>("active_cart_result_key")
            ?.let { binding.addToCartBanner.showCartState(it) }
    }
    //endregion

    //region Toolbar
    private fun onNavigationClick(v: View) {
        this.navigateToFlow(NavigationFlow.Refreshing)
    }
    //endregion

    //region Fragment lifecycle
    override fun onAttach(context: Context) {
        // Injects before super.onAttach so cartObserver is ready before onCreate adds its
        // lifecycle observer.
        masterDetailFlowComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerResultListeners()
        // Ties the cart observer to the fragment lifecycle, not the view lifecycle.
        lifecycle.addObserver(cartObserver.lifecycleObserver())

        // The master fragment is only added on first creation; otherwise it is restored
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                replace(R.id.nav_master_fragment, salesHomeFragment)
            }
        }
    }

    /**
     * Clears stored results under both keys so a later instance doesn't receive them.
     */
    override fun onDestroy() {
        childFragmentManager.clearFragmentResult("catalog_parameter_key")
        parentFragmentManager.clearFragmentResult("product_added_to_cart")
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigateToTabletIfNeeded(savedInstanceState)

        val toolbar = binding.toolbarMasterDetail
        toolbar.applyInsetsTo()

        toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        val cartItem = toolbar.menu.findItem(R.id.cart)
        // Binds the toolbar's cart menu item to the cart observer, using the host activity.
        cartObserver.bindMenuItem(requireActivity(), cartItem)

        binding.addToCartBanner.onClickNavigation = {
            navigateToFlow(navigationFlow = NavigationFlow.Failure)
        }
    }
    //endregion

}
