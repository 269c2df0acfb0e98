/*
 * Shows pick-up points in a RecyclerView that sits above a sliding panel, and drives the host
 * activity's panels from the view model's list state. In onCreate, dependencies are injected and
 * the view model is created before super runs. In onViewCreated, the list is wired up, then list
 * state, selected point and navigation events are observed on the view's lifecycle. Row events
 * from the adapter go back to the view model together with the adapter's current list. The panel
 * callbacks resize the RecyclerView so that it ends where the panel begins.
 */
package com.dornero.pickuppoint.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dornero.pickuppoint.databinding.FragmentPickupPointListBinding
import com.dornero.pickuppoint.domain.abstraction.dto.PickUpPointData
import com.dornero.pickuppoint.presentation.PickUpPointViewModel
import com.dornero.pickuppoint.ui.adapter.PickUpPointAdapter
import com.dornero.pickuppoint.ui.adapter.PickUpPointViewHolder
import com.garrinia.core.base.viewbinding.ViewBindingFragment
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.ui.widget.SlidingUpPanelLayout
import javax.inject.Inject

internal class PickUpPointListFragment : ViewBindingFragment<FragmentPickupPointListBinding>(),
    PickUpPointViewHolder.EventsListener, SlidingUpPanelChild {

    /**
     * Set by injectDependencies and read by initViewModel, so it must be injected first; if the
     * component is null, reading it throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PickUpPointViewModel>

    private lateinit var viewModel: PickUpPointViewModel

    /**
     * Lazy so the manager is built on first use, once a context exists; each new view gets a fresh
     * instance.
     */
    private var layoutManagerLazy: Lazy<LinearLayoutManager> = lazy { LinearLayoutManager(context) }
    /**
     * Created once per fragment with this fragment as its events listener; unlike the layout
     * manager it is not rebuilt for a new view, so it keeps its list across view recreation.
     */
    private val adapterLazy: Lazy<PickUpPointAdapter> = lazy { PickUpPointAdapter(this) }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPickupPointListBinding
        get() = FragmentPickupPointListBinding::inflate

    /**
     * Throws ClassCastException if the host activity does not implement the contract; it is read
     * fresh on each use rather than cached.
     */
    private val activityContract: PickUpPointActivityContract
        get() = requireActivity() as PickUpPointActivityContract

    private val adapter: PickUpPointAdapter
        get() = adapterLazy.value

    private val layoutManager: LinearLayoutManager
        get() = layoutManagerLazy.value

    private fun injectDependencies() {
        // The cast throws if the activity is not a component owner; a null component silently
        // skips injection.
        val pickupPointComponent = (requireActivity() as PickupPointComponentOwner).pickUpPointComponent
        pickupPointComponent?.inject(this)
    }

    private fun initViewModel() {
        viewModel = fragmentViewModel(PickUpPointViewModel::class.java, factory = viewModelFactory)
    }

    /**
     * Undoes the fixed height set by onPanelOffset, so the list fills its parent again.
     */
    override fun onPanelCollapsed() {
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        binding.recyclerView.layoutParams = params
    }

    private fun observeFinish() {
        viewModel.navigationEvents.observe(viewLifecycleOwner, createFinishObserver())
    }

    private fun observePickUpPoints() {
        viewModel.selectedPickUpPoint.observe(viewLifecycleOwner) { showAndSelectPickUpPoint(it) }
    }

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner, createStateObserver())
    }

    private fun showAndSelectPickUpPoint(pickUpPoint: PickUpPointData) {
        // The panel is anchored before the list scrolls, so the chosen row is shown above it.
        activityContract.addPanelListener(SlidingUpPanelLayout.PanelState.ANCHORED)

        // Pick-up point numbers start at 1, adapter positions at 0
        val pickupPointIndexInAdapter = pickUpPoint.pickUpPointNumber - 1
        // Deferred through the view's message queue, so scrolling and choosing run after the
        // current observer callback returns.
        binding.recyclerView.post {
            layoutManager.scrollToPosition(pickupPointIndexInAdapter)
            // The list last given, which the adapter may not hold yet (its diff runs apart), so a
            // point's expanded hours stay expanded.
            viewModel.choosePickUpPoint(pickUpPoint, (viewModel.state.value as? PickUpPointListState.Success)?.pickupPoints ?: adapter.currentList)
        }
    }

    override fun onPanelOffset(rootOffset: Int) {
        // Let the list end where the panel currently starts
        val location = IntArray(2)
        binding.root.getLocationOnScreen(location)
        // Height runs from the root's top on screen to the panel's top, e.g. rootOffset 1500 and
        // root top 200 give a list 1300 px tall.
        val height = rootOffset - location[1]

        val params = FrameLayout.LayoutParams(binding.root.width, height)
        binding.recyclerView.layoutParams = params
    }

    /**
     * The event value is ignored: any navigation event ends the activity with RESULT_OK.
     */
    private fun createFinishObserver(): Observer<Unit> = Observer {
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    /**
     * Success shows the list and anchors the panel, or hides it when the list is empty; Loading
     * hides it and shows the map panel. Empty and Error both show the list panel and report the
     * failure, but only Empty hides the sliding panel.
     */
    private fun createStateObserver(): Observer<PickUpPointListState> = Observer { state ->
        when (state) {
            is PickUpPointListState.Success -> {
                activityContract.hideBottomPanel()
                adapter.submitList(state.pickupPoints)
                viewModel.onScreenViewed()

                activityContract.addPanelListener(
                    if (state.pickupPoints.isEmpty()) SlidingUpPanelLayout.PanelState.HIDDEN
                    else SlidingUpPanelLayout.PanelState.ANCHORED
                )
            }
            is PickUpPointListState.Loading -> {
                activityContract.addPanelListener(SlidingUpPanelLayout.PanelState.HIDDEN)
                activityContract.showMapPanel()
            }
            is PickUpPointListState.Empty -> {
                activityContract.addPanelListener(SlidingUpPanelLayout.PanelState.HIDDEN)
                activityContract.hideBottomPanel()
                activityContract.showListPanel()

                viewModel.onLoadFailed()
            }
            is PickUpPointListState.Error -> {
                activityContract.hideBottomPanel()
                activityContract.showListPanel()

                viewModel.onLoadFailed()
            }
        }
    }

    private fun setupRecyclerView() {
        // A fresh manager for each view, because a LayoutManager may be attached to only one
        // RecyclerView and the previous one belonged to the destroyed view.
        layoutManagerLazy = lazy { LinearLayoutManager(context) }
        // Change animations are turned off, so a row that changes in place is rebound without a
        // cross-fade; the cast assumes the default animator.
        with(binding.recyclerView) {
            layoutManager = this@PickUpPointListFragment.layoutManager
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            adapter = this@PickUpPointListFragment.adapter
        }
    }

    override fun onItemClick(pickupPoint: PickUpPointData) {
        // The view model receives the adapter's list as it is now, which may lag behind a list
        // submitted moments ago.
        viewModel.choosePickUpPoint(pickupPoint, adapter.currentList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before initViewModel, which needs the injected factory.
        injectDependencies()
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again for each new view.
        setupRecyclerView()
        observeState()
        observePickUpPoints()
        observeFinish()
    }

    override fun onSetPickupPointClick(pickupPoint: PickUpPointData) {
        // The selection is reported before checkout is started.
        viewModel.onPointSelected()
        viewModel.checkout(pickupPoint, adapter.currentList)
    }

    override fun onOpeningHoursClick(pickupPoint: PickUpPointData) {
        viewModel.selectPickUpPoint(pickupPoint, adapter.currentList)
    }
}
