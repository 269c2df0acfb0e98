/*
 * First screen of the sales flow. It observes SalesViewModel state: it shows a progress bar while
 * loading and an error notification on failure, and on success it decides where to navigate. If
 * the sale carries an intermediate warning, a warning page appears first. Accepting continues to
 * the destination and rejecting goes to the Refreshing flow; without a warning, navigation happens
 * at once. The destination depends on the sale's flow type, and for default or empty flow types on
 * its template string. Dependencies are injected in onAttach from a component built from the route
 * parameter.
 */
package com.dornero.flashsales.start

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import com.dornero.flashsales.core.NavigationFlow
import com.dornero.flashsales.core.navigateToFlow
import com.dornero.flashsales.core.di.componentDependencies
import com.dornero.flashsales.start.R
import com.dornero.flashsales.start.databinding.FragmentSalesBinding
import com.dornero.flashsales.start.di.SalesComponent
import com.dornero.flashsales.start.di.SalesComponentImpl
import com.dornero.flashsales.start.di.SalesDependencies
import com.dornero.flashsales.start.domain.entity.SalesType
import com.dornero.flashsales.start.presentation.SalesState
import com.dornero.flashsales.start.presentation.SalesViewModel
import com.dornero.kawaui.atom.notification.NotificationType
import com.dornero.router.features.flashsales.CatalogFragmentParameter
import com.dornero.router.features.flashsales.CatalogSource
import com.dornero.router.features.flashsales.IntermediateWarning
import com.dornero.router.features.flashsales.ProductDetailsContainerFragmentParameter
import com.dornero.router.features.flashsales.SaleParameter
import com.dornero.router.features.flashsales.SalesFlowType
import com.dornero.router.features.flashsales.SalesParameter
import com.dornero.vpcore.imageloader.load
import com.dornero.vpcore.route.requireParameterFromFragment
import com.garrinia.core.base.viewbinding.ViewBindingFragment
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.core.utils.kotlinx.android.content.res.isTabletLandscape
import com.garrinia.core.utils.kotlinx.android.view.gone
import com.garrinia.core.utils.kotlinx.android.view.show
import javax.inject.Inject

class SalesFragment :
    ViewBindingFragment<FragmentSalesBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSalesBinding
        get() = FragmentSalesBinding::inflate

    /**
     * Set by salesComponent.inject in onAttach; the view model must not be created before that, or
     * reading this lateinit throws.
     */
    @Inject
    internal lateinit var factory: ViewModelFactory<SalesViewModel>

    /**
     * The route parameter is read only when the component is first requested, which happens in
     * onAttach.
     */
    private val salesComponentLazy = lazy {
        val route: SalesParameter by lazy { requireParameterFromFragment() }
        SalesComponentImpl.factory().create(
            componentDependencies<SalesDependencies>(),
            route
        )
    }

    private val salesComponent: SalesComponent by salesComponentLazy

    /**
     * fragmentViewModel runs only when viewModel is first read in onViewCreated, after factory has
     * been injected.
     */
    private val viewModelLazy = lazy { fragmentViewModel(SalesViewModel::class.java, factory) }
    private val viewModel by viewModelLazy

    /**
     * Builds a Catalog flow for the given sale and catalog source; the second argument is always
     * true here.
     */
    private fun createFlowNavigation(
        sales: SaleParameter,
        source: CatalogSource
    ) = NavigationFlow.Catalog(
        CatalogFragmentParameter(
            template = source,
            saleParameter = sales
        ),
        true
    )

    /**
     * Opens product details for a single product: the id is both the selected product and the
     * whole product list, and the back stack is cleared.
     */
    private fun createWebPage(
        sales: SaleParameter,
        defaultProductId: String
    ) =
        NavigationFlow.Product(
            ProductDetailsContainerFragmentParameter(
                selectedProductId = defaultProductId,
                productsIds = listOf(defaultProductId),
                saleParameter = sales,
                clearBackStack = true
            )
        )

    private fun handleSalesData(sales: SaleParameter) {
        // Progress is hidden before either branch, so it does not keep spinning under the warning
        // page or during navigation.
        showProgress(false)

        val warning = sales.intermediateWarning

        if (warning != null) {
            bindWarning(warning)

            // The click listeners capture this same SalesParameter, so accepting navigates with
            // the sale that produced the warning.
            binding.acceptActionButton.setOnClickListener {
                onAcceptWarningClick(sales, it)
            }
            binding.rejectActionButton.setOnClickListener {
                onRejectWarningClick(it)
            }
        } else {
            // Going to navigate otherwise we have to wait for the user before loading the products
            binding.intermediatePageContent.gone()
            navigateToDestination(sales)
        }
    }

    private fun onAcceptWarningClick(
        sales: SaleParameter,
        view: View
    ) {
        navigateToDestination(sales)
    }

    private fun onRejectWarningClick(view: View) {
        navigateToFlow(NavigationFlow.Refreshing)
    }

    /**
     * This is a getter, so each read builds a new Observer; it is read once, in onViewCreated.
     */
    private val stateObserver: Observer<SalesState>
        get() = Observer { state ->
            when (state) {
                is SalesState.Success -> handleSalesData(state.sales)
                SalesState.Loading -> showProgress(true)
                SalesState.Error -> {
                    showProgress(false)
                    showError(R.string.checkout_errors_something_wrong_notification)
                }
            }
        }

    private fun navigateToDestination(sales: SaleParameter) {
        // For example, a ProductFlow with productId "42" opens product details for that id alone.
        // SpecialEventFlow and CatalogFlow both open the catalog, one with the event filters and
        // the other with the catalog id.
        when (val type = sales.flowType) {
            is SalesFlowType.ProductFlow -> navigateToFlow(createWebPage(sales, type.productId))
            is SalesFlowType.SpecialEventFlow -> navigateToFlow(createFlowNavigation(sales, CatalogSource.SpecialEventSource(type.filters)))
            is SalesFlowType.CatalogFlow -> navigateToFlow(createFlowNavigation(sales, CatalogSource.ClassicSource(type.catalogId)))
            // Only these two flow types fall back to picking a destination from the template
            // string.
            SalesFlowType.DefaultFlow,
            SalesFlowType.EmptyFlow -> navigateByTemplate(sales)
        }
    }

    private fun navigateByTemplate(sales: SaleParameter) {
        // For example, CLASSIC opens MasterDetails on a tablet in landscape and SalesClassic
        // otherwise. ONE_DAY and TERMINATOR always open SalesClassic, and FILTERED opens the
        // catalog with a SpecialEventSource built with no arguments. Any other template throws
        // IllegalArgumentException inside the state observer.
        when (sales.template) {
            SalesType.CLASSIC.value -> {
                if (resources.isTabletLandscape) {
                    navigateToFlow(NavigationFlow.MasterDetails(sales))
                } else {
                    navigateToFlow(NavigationFlow.SalesClassic(sales))
                }
            }

            SalesType.ONE_DAY.value -> navigateToFlow(NavigationFlow.SalesClassic(sales))

            SalesType.FILTERED.value -> navigateToFlow(createFlowNavigation(sales, CatalogSource.SpecialEventSource()))

            SalesType.TERMINATOR.value -> navigateToFlow(NavigationFlow.SalesClassic(sales))

            else -> throw IllegalArgumentException("Wrong template parameter: ${sales.template}")
        }
    }

    private fun bindWarning(warning: IntermediateWarning) {
        // The warning container is made visible here, which undoes the gone() call made on the
        // branch without a warning.
        binding.intermediatePageContent.show()
        binding.pageBackground.load(
            warning.backgroundImage
        )

        binding.contentDescription.text = warning.description
        binding.acceptActionButton.text = warning.accept.label
        binding.acceptActionLabel.text = warning.accept.description

        binding.rejectActionButton.text = warning.reject.label
        binding.rejectRejectLabel.text = warning.reject.description
    }

    private fun showError(@StringRes messageRes: Int) {
        binding.salesNotification.enqueueResource(messageRes, NotificationType.ERROR)
    }

    private fun showProgress(show: Boolean) {
        if (show) {
            binding.salesProgressBar.show()
        } else {
            binding.salesProgressBar.gone()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must finish before onViewCreated reads viewModel, because the view model is
        // built from the injected factory.
        salesComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties updates to the view's lifetime, so the binding is
        // touched only while the views exist.
        viewModel.state.observe(viewLifecycleOwner, stateObserver)
    }
}
