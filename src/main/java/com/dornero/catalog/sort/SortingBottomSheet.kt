/*
 * Shows the sort-order picker as a dialog: a fully expanded BottomSheetDialog on non-tablet
 * screens and the default dialog otherwise. onCreate builds the DI component and injects the
 * ViewModel factory. onCreateView inflates the binding, and onViewCreated observes the ViewModel's
 * state and attaches the adapter. Each state drives the progress bar, the list, an error
 * notification or a one-time navigation, and a tapped row is passed to viewModel.saveSorting.
 */
package com.dornero.catalog.sort

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dornero.catalog.sort.R
import com.dornero.catalog.sort.databinding.SortingBottomSheetBinding
import com.dornero.catalog.sort.di.SortingComponent
import com.dornero.catalog.sort.di.SortingComponentImpl
import com.dornero.catalog.sort.di.SortingDependencies
import com.dornero.catalog.sort.presentation.Sorting
import com.dornero.catalog.sort.presentation.SortingState
import com.dornero.catalog.sort.presentation.SortingViewModel
import com.dornero.flashsales.core.NavigationFlow
import com.dornero.flashsales.core.di.componentDependencies
import com.dornero.flashsales.core.navigateToFlow
import com.dornero.kawaui.atom.notification.NotificationType
import com.dornero.vpcore.route.requireParameterFromFragment
import com.garrinia.core.base.Event2
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.core.utils.kotlinx.android.content.res.isNotTablet
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import javax.inject.Inject

class SortingBottomSheet : AppCompatDialogFragment() {

    /**
     * Built on first access from shared component dependencies and a parameter read from the
     * fragment; that first access is the inject call in onCreate.
     */
    private val componentLazy: Lazy<SortingComponent> = lazy {
        SortingComponentImpl.factory().create(componentDependencies<SortingDependencies>(), requireParameterFromFragment())
    }

    private val component: SortingComponent by componentLazy

    @Inject
    lateinit var factory: ViewModelFactory<SortingViewModel>

    /**
     * Lazy so that it is created only after onCreate has injected factory; reading it earlier
     * would fail on the uninitialized lateinit property.
     */
    private val viewModelLazy: Lazy<SortingViewModel> = lazy {
        fragmentViewModel(SortingViewModel::class.java, factory)
    }

    private val viewModel: SortingViewModel by viewModelLazy

    /**
     * Set in onCreateView; while it is null, getBinding throws IllegalStateException.
     */
    private var binding: SortingBottomSheetBinding? = null

    private val adapter: SortingAdapter = SortingAdapter()

    private val observer: Observer<SortingState> =
        Observer {
            when (it) {
                SortingState.Loading -> {
                    setLoading(true)
                }
                is SortingState.Success -> {
                    showSortings(it.sortingList)
                }
                SortingState.Error -> {
                    setLoading(false)
                    showErrorMessage(R.string.checkout_errors_something_wrong_notification)
                }
                is SortingState.Redirection -> {
                    showDialogIfTrue(it.backEvent)
                }
            }
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (resources.isNotTablet) {
            BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme).apply {
                // Starting expanded shows the whole list at once instead of only the peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        } else {
            super.onCreateDialog(savedInstanceState)
        }
    }

    private fun getBinding(): SortingBottomSheetBinding {
        return checkNotNull(binding) { "Cannot resolve binding!" }
    }

    /**
     * If getContentIfNotHandled returns null, nothing happens; a true value navigates to the
     * Refreshing flow, and false does nothing.
     */
    private fun showDialogIfTrue(event: Event2<Boolean>) {
        event.getContentIfNotHandled()?.let {
            if (it) navigateToFlow(NavigationFlow.Refreshing)
        }
    }

    private fun showSortings(list: List<Sorting>) {
        setLoading(false)
        adapter.submitList(list)
        // The listener is reassigned on every Success; each tap saves the tapped row's sort order
        // through the ViewModel.
        adapter.setClickListener {
            viewModel.saveSorting(it)
        }
    }

    private fun showErrorMessage(messageRes: Int) {
        getBinding().sortingNotification.enqueueResource(
            messageRes,
            NotificationType.ERROR,
            false
        )
    }

    private fun setLoading(isLoading: Boolean) {
        getBinding().sortingProgressBar.apply {
            if (isLoading) show() else hide()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, before onCreateView and onViewCreated, so factory is set by the
        // time onViewCreated first reads viewModel.
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SortingBottomSheetBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties updates to the view's lifetime, so the observer
        // stops receiving states once the view and its binding are destroyed.
        viewModel.getState().observe(viewLifecycleOwner, observer)
        getBinding().sortingList.adapter = adapter
    }
}
