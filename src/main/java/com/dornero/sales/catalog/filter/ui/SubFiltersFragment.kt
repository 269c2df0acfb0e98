/*
 * Lists the sub-filters of one filter, identified by the id in the fragment's arguments, and lets
 * the user save or reset the selection. The lazily built component takes that id, and onCreate
 * injects the view model factory from it. onViewCreated observes SubFiltersViewModel's events and
 * wires the toolbar and both buttons. Each Success event builds a new adapter over the received
 * items, and the save button reads the selected ids from whichever adapter is current. A
 * Redirection event pops back to the previous screen only when it carries true.
 */
package com.dornero.sales.catalog.filter.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.dornero.flashsales.core.di.dependenciesFor
import com.dornero.sales.catalog.filter.databinding.SubFilterFragmentBinding
import com.dornero.sales.catalog.filter.di.subfilter.SubFiltersDependencies
import com.dornero.sales.catalog.filter.presentation.SubFilterEvent
import com.dornero.sales.catalog.filter.presentation.SubFiltersViewModel
import com.dornero.sales.catalog.filter.ui.expandable.entity.FilterItem
import com.dornero.kawaui.atom.notification.NotificationType
import com.dornero.sales.catalog.filter.R
import com.garrinia.core.base.viewbinding.ViewBindingFragment
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import javax.inject.Inject

internal class SubFiltersFragment : ViewBindingFragment<SubFilterFragmentBinding>() {

    @Inject
    lateinit var factory: ViewModelFactory<com.dornero.sales.catalog.filter.presentation.SubFiltersViewModel>

    /**
     * Built when onCreate calls inject. The id arrives under catalog_filter_id, the key
     * FiltersFragment puts in its navigation bundle, and a missing id throws NullPointerException.
     */
    private val component: com.dornero.sales.catalog.filter.di.subfilter.SubFiltersComponent by lazy {
        val filterId = arguments?.getString("catalog_filter_id")
            ?: throw NullPointerException("Filter id was not provided!")
        com.dornero.sales.catalog.filter.di.subfilter.SubFiltersComponentImpl.factory().create(
            dependenciesFor()[SubFiltersDependencies::class.java] as SubFiltersDependencies,
            filterId,
        )
    }

    private val viewModel: SubFiltersViewModel by lazy {
        fragmentViewModel(SubFiltersViewModel::class.java, factory)
    }

    /**
     * Null until the first Success event, so a save click before then does nothing.
     */
    private var adapter: SubFilterAdapter? = null

    private val observer = Observer { it: SubFilterEvent -> handleState(it) }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> SubFilterFragmentBinding
        get() = SubFilterFragmentBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observation is tied to the view's lifecycle, so events after the view is destroyed never
        // touch binding.
        viewModel.getState().observe(viewLifecycleOwner, observer)
        binding.apply {
            // Leaves by popping the navigation stack, which does not save the current selection.
            toolbarSubFilter.setNavigationOnClickListener { findNavController().popBackStack() }
            subFilterActionButtons.apply {
                onActionTwoButtonClickedListener = {
                    adapter?.let {
                        // Only hands the ids to the view model; leaving the screen happens later,
                        // through a Redirection event.
                        viewModel.saveSubFilters(it.getSelectedIds())
                    }
                }
                onActionOneButtonClickedListener = {
                    viewModel.resetSubFilters()
                }
            }
        }
    }

    private fun handleState(state: SubFilterEvent) {
        when (state) {
            SubFilterEvent.SubFilterLoading -> setLoading(true)
            is SubFilterEvent.Success -> showSubFilters(state.subFilters)
            SubFilterEvent.SubFilterError -> {
                setLoading(false)
                showError(R.string.checkout_errors_something_wrong_notification)
            }
            is SubFilterEvent.Redirection -> handleRedirection(state)
        }
    }

    private fun showSubFilters(list: List<FilterItem>) {
        setLoading(false)
        // Each Success replaces the adapter instead of updating it, and the new adapter becomes
        // the one the save button reads.
        adapter = SubFilterAdapter(list).apply {
            binding.subFiltersList.setAdapter(this)
        }
    }

    private fun showError(stringRes: Int) {
        binding.subFilterNotification.enqueueResource(stringRes, NotificationType.ERROR)
    }

    /**
     * Toggles only the progress bar; the current list stays on screen.
     */
    private fun setLoading(loading: Boolean) =
        if (loading) binding.progressBar.show() else binding.progressBar.hide()

    private fun handleRedirection(event: SubFilterEvent.Redirection) {
        // Only true pops the stack; false, or null, leaves the screen as it is.
        val shouldGoBack = event.backEvent.getContentIfNotHandled()
        if (shouldGoBack == true) {
            findNavController().popBackStack()
        }
    }
}
