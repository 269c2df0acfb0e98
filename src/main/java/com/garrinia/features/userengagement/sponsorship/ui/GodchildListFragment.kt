/*
 * Shows the list of sponsored members with pull-to-refresh, backed by GodchildListViewModel.
 * onCreate injects the factory from a Dagger component built on the member component, gets the
 * view model and starts a load if no state is held yet. onViewCreated observes the state for the
 * view's lifetime. A success fills the RecyclerView and flips to the list or empty child, an error
 * flips to the empty child, and other states change nothing. A refresh calls the same load.
 */
package com.garrinia.features.userengagement.sponsorship.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.features.userengagement.sponsorship.R
import com.garrinia.features.userengagement.sponsorship.databinding.FragmentGodchildListBinding
import com.garrinia.features.userengagement.sponsorship.presentation.GodchildListState
import com.garrinia.features.userengagement.sponsorship.presentation.GodchildListViewModel
import com.garrinia.features.userengagement.sponsorship.ui.di.DaggerGodchildListComponent
import com.garrinia.features.userengagement.sponsorship.ui.di.GodchildListComponent
import javax.inject.Inject

class GodchildListFragment : Fragment() {
    private lateinit var viewModel: GodchildListViewModel
    /**
     * The component is built lazily, once per fragment instance, on its first use by the inject
     * call in onCreate.
     */
    private val component: GodchildListComponent by lazy(GodchildComponentProvider)
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<GodchildListViewModel>
    private var viewBinding: FragmentGodchildListBinding? = null
    /**
     * Reading the binding outside the span from onCreateView to onDestroyView throws instead of
     * touching a stale view.
     */
    private val viewBindingOrThrow get() = viewBinding ?: throw IllegalStateException()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so that viewModelFactory is set before fragmentViewModel needs it
        // two lines down.
        component.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = fragmentViewModel(GodchildListViewModel::class.java, viewModelFactory)
        // Loads only while the view model holds no state yet; after recreation the view model
        // keeps its state, so loading again would repeat the request.
        if (viewModel.getGodchildListState().value == null) {
            viewModel.loadGodchildList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentGodchildListBinding.inflate(inflater, container, false).apply {
            godchildList.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.pink))
            godchildList.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        }
        return viewBindingOrThrow.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the old view hierarchy be collected while the fragment itself
        // lives on, for example on the back stack.
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using viewLifecycleOwner ties the observer to this view, so a recreated view gets a
        // fresh observer and none stays on a destroyed view.
        viewModel.getGodchildListState().observe(viewLifecycleOwner, createStateObserver())
    }

    private fun createStateObserver() =
        Observer<GodchildListState> { state -> onStateChanged(state) }

    private fun onStateChanged(state: GodchildListState) {
        when (state) {
            is GodchildListState.Success -> {
                showGodchildren(state)
            }
            is GodchildListState.Error -> {
                showEmptyState()
            }
            else -> Unit
        }
    }

    private fun showGodchildren(state: GodchildListState.Success) {
        // The spinner is stopped on both success and error, so a pull-to-refresh ends with either
        // result.
        viewBindingOrThrow.godchildList.swipeRefreshLayout.isRefreshing = false
        viewBindingOrThrow.godchildList.godchildRecyclerView.run {
            // Every success sets a new layout manager and adapter, which replaces the whole list
            // rather than updating it.
            layoutManager = LinearLayoutManager(context)
            adapter = GodchildAdapter(context, state.godchildList)
        }
        showContent(state.godchildList.isEmpty())
    }

    private fun showEmptyState() {
        viewBindingOrThrow.godchildList.swipeRefreshLayout.isRefreshing = false
        showContent((true))
    }

    private fun showContent(show: Boolean) {
        // The value true, passed for an empty list or an error, selects child 0. The value false,
        // passed for a list with one or more items, selects child 1.
        viewBindingOrThrow.viewFlipper.displayedChild = if (show) 0 else 1
    }

    private fun onRefresh() {
        viewModel.loadGodchildList()
    }

    private object GodchildComponentProvider : Function0<GodchildListComponent> {
        override fun invoke(): GodchildListComponent {
            val memberComponent = MemberComponentHolder.getOrCreateMemberComponent()
            return DaggerGodchildListComponent.builder()
                .setMemberComponent(memberComponent)
                .build()
        }
    }
}
