/*
 * Shows a list of expandable filters and relays the user's choices to FiltersViewModel, whose
 * FilterEvent stream drives the screen. onCreate injects the view model factory from a lazily
 * built component that also receives the route parameter. onViewCreated starts observing and wires
 * the toolbar, the list adapter and the two action buttons. Loading, success and error events
 * toggle the progress bar, fill the adapter or queue an error notification. Redirection events
 * either open the sub-filter screen for the chosen filter id or hand off to the Refreshing flow.
 */
package com.dornero.sales.catalog.filter.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.dornero.flashsales.core.NavigationFlow
import com.dornero.flashsales.core.navigateToFlow
import com.dornero.flashsales.core.di.dependenciesFor
import com.dornero.flashsales.core.entity.FiltersParameter
import com.dornero.kawaui.atom.notification.NotificationType
import com.dornero.kawaui.atom.textview.KawaUiTextView
import com.dornero.sales.catalog.filter.R
import com.dornero.sales.catalog.filter.databinding.FilterFragmentBinding
import com.dornero.sales.catalog.filter.di.filter.FiltersComponent
import com.dornero.sales.catalog.filter.di.filter.FiltersComponentImpl
import com.dornero.sales.catalog.filter.di.filter.FiltersDependencies
import com.dornero.sales.catalog.filter.presentation.FilterAction
import com.dornero.sales.catalog.filter.presentation.FilterEvent
import com.dornero.sales.catalog.filter.presentation.FiltersViewModel
import com.dornero.sales.catalog.filter.ui.expandable.ExpandableFilterAdapter
import com.dornero.sales.catalog.filter.ui.expandable.entity.ExpandableFilter
import com.dornero.vpcore.route.requireParameterFromFragment
import com.garrinia.core.base.viewbinding.ViewBindingFragment
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.setFont
import com.garrinia.core.utils.kotlinx.android.view.show
import javax.inject.Inject

internal class FiltersFragment :
    ViewBindingFragment<FilterFragmentBinding>() {

    /**
     * Set in onCreate. viewModel must not be touched earlier, since its lazy initializer reads
     * this factory.
     */
    @Inject
    lateinit var factory: ViewModelFactory<FiltersViewModel>

    /**
     * First accessed by inject in onCreate; the FiltersParameter is read from this fragment's
     * arguments and bound into the component.
     */
    private val component: FiltersComponent by lazy {
        val parameter = requireParameterFromFragment<FiltersParameter>()
        FiltersComponentImpl.factory().create(
            dependenciesFor()[FiltersDependencies::class.java] as FiltersDependencies,
            parameter
        )
    }

    /**
     * Created on first use, which happens in onViewCreated, after the factory has been injected.
     */
    private val viewModel: FiltersViewModel by lazy {
        fragmentViewModel(FiltersViewModel::class.java, factory)
    }

    /**
     * Built together with the fragment, before injection. The callback reads viewModel only when a
     * show-more row fires, and by then onCreate has run.
     */
    private val adapter = ExpandableFilterAdapter { showMore, filters ->
        viewModel.showSubFilters(showMore.id, filters)
    }

    /**
     * Kept as one instance, so each view created for this fragment registers the same handler.
     */
    private val observer = Observer { it: FilterEvent -> handleState(it) }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FilterFragmentBinding
        get() = FilterFragmentBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so
        // handleState never reaches a binding that is gone.
        viewModel.getState().observe(viewLifecycleOwner, observer)

        binding.apply {
            // Closing from the toolbar leaves through the Refreshing flow, the same exit a Reset
            // action takes.
            toolbar.setNavigationOnClickListener { navigateToFlow(NavigationFlow.Refreshing) }
            filtersList.setAdapter(adapter)
            actionButtons.apply {
                findViewById<KawaUiTextView>(R.id.button_action_one).apply {
                    setFont(R.font.vpsansnext_medium)
                }
                // Action two sends the filters the adapter currently holds for validation, and
                // action one asks the view model to clear every filter.
                onActionTwoButtonClickedListener = {
                    viewModel.validate(adapter.getFilters())
                }
                onActionOneButtonClickedListener = {
                    viewModel.resetAllFilters()
                }
            }
        }
    }

    private fun handleState(state: FilterEvent) {
        when (state) {
            // Loading only shows the progress bar; Success and FilterError are what hide it again.
            FilterEvent.FilterLoading -> setLoading(true)
            is FilterEvent.Success -> showFilters(state.filters)
            FilterEvent.FilterError -> {
                setLoading(false)
                showError(R.string.checkout_errors_something_wrong_notification)
            }
            is FilterEvent.Redirection -> handleNavigation(state)
        }
    }

    private fun showFilters(list: List<ExpandableFilter>) {
        setLoading(false)
        adapter.setFilters(list)
    }

    private fun showError(stringRes: Int) {
        binding.notification.enqueueResource(stringRes, NotificationType.ERROR)
    }

    /**
     * Show and hide the progress bar only; the list and notification stay as they are.
     */
    private fun setLoading(loading: Boolean) =
        if (loading) binding.progressBar.show() else binding.progressBar.hide()

    private fun handleNavigation(event: FilterEvent.Redirection) {
        // A null result leaves the screen unchanged; otherwise the action chooses the destination.
        event.navEvent.getContentIfNotHandled()?.let {
            when (it) {
                is FilterAction.SubFilters ->
                    findNavController()
                        .navigate(
                            R.id.action_filter_to_sub_filter,
                            bundleOf("catalog_filter_id" to it.filterId),
                        )
                FilterAction.Reset ->
                    navigateToFlow(NavigationFlow.Refreshing)
            }
        }
    }
}
