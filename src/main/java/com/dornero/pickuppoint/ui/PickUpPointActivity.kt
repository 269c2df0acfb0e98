/*
 * Hosts the pickup point screen. It injects its dependencies, inflates the layout, and on first
 * creation prefills and runs an address search; it then reacts to the view model's LiveData.
 * mapState drives the progress bar, while mapErrorState either shows a point-unavailable dialog or
 * clears the search. Searches chosen by the user come back through onAddressSelected. The sliding
 * panel exists only in layouts that provide it, and it passes its height to the fragment that
 * implements SlidingUpPanelChild. On large screens the window width is scaled by a resource ratio.
 */
package com.dornero.pickuppoint.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.dornero.kawaui.atom.dialog.KawaUiAlertDialog
import com.dornero.orderpipe.toolbar.NoSolidToolbarContract
import com.dornero.orderpipe.toolbar.NoSolidToolbarDelegate
import com.dornero.pickuppoint.R
import com.dornero.pickuppoint.databinding.ActivityPickUpPointBinding
import com.dornero.pickuppoint.databinding.SearchViewBinding
import com.dornero.pickuppoint.presentation.PickUpPointViewModel2
import com.dornero.pickuppoint.ui.di.PickUpPointComponentImpl
import com.dornero.pickuppoint.ui.di.PickUpPointComponent
import com.dornero.pickuppoint.ui.search.SearchAddressDelegate
import com.dornero.pickuppoint.ui.search.SearchAddressListener
import com.dornero.pickuppoint.ui.search.SearchAddressViewDelegate
import com.dornero.router.features.pickuppoint.PickUpPointActivityParameter
import com.dornero.vpcore.activity.CoreActivity
import com.dornero.vpcore.route.getParameterFromActivity
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.ResourceUtils
import com.garrinia.core.utils.kotlinx.android.app.setAutoOrientation
import com.garrinia.core.utils.kotlinx.android.view.gone
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.ui.widget.SlidingUpPanelLayout
import kotlin.math.roundToInt

class PickUpPointActivity :
    CoreActivity(),
    PickupPointComponentOwner,
    PickUpPointActivityContract,
    NoSolidToolbarContract,
    SearchAddressListener {

    /**
     * Assigned by the component's inject call in injectDependencies, so it is ready before
     * onCreate reads it.
     */
    lateinit var noSolidToolbarDelegate: NoSolidToolbarDelegate
    lateinit var viewModelFactory: ViewModelFactory<PickUpPointViewModel2>
    override var pickUpPointComponent: PickUpPointComponent? = null
    private lateinit var viewModel: PickUpPointViewModel2
    private lateinit var searchAddressDelegate: SearchAddressDelegate

    private lateinit var binding: ActivityPickUpPointBinding
    private var searchAddressBinding: SearchViewBinding? = null

    /**
     * Read from the launch parameters on first use; the !! throws if the activity started without
     * them, which would break both prefillSearchAddress and onAddressSelected.
     */
    private val pickUpPointRouter by lazy {
        getParameterFromActivity<PickUpPointActivityParameter>()!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the component and injected fields exist before
        // fragments are recreated there.
        injectDependencies()
        super.onCreate(savedInstanceState)
        setAutoOrientation()
        binding = ActivityPickUpPointBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // The included search view gets its own binding, which is released in onDestroy.
        searchAddressBinding = SearchViewBinding.bind(binding.searchView.root)

        // The view model must exist before prefillSearchAddress, because that method searches
        // through it.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PickUpPointViewModel2::class.java)

        // Runs only on first creation; after recreation the view model kept by ViewModelProvider
        // still holds its state, so the search is not sent again.
        if (savedInstanceState == null) {
            prefillSearchAddress()
        }

        binding.pupToolbar.setupViews()

        // Order matters: initSearchAddressDelegate needs searchAddressBinding from above, and
        // observeViewModel comes last so searchAddressDelegate is set before any handler uses it.
        applyTabletLayout()
        initSearchAddressDelegate()
        setupPanel()
        setupSlidingPanel()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, requireSearchBinding throws.
        searchAddressBinding = null
    }

    override fun getToolbarDelegate(): NoSolidToolbarDelegate = noSolidToolbarDelegate

    private fun injectDependencies() {
        // The component is built from the shared member component and this activity's lifecycle,
        // injects this activity, and is then stored for PickupPointComponentOwner.
        pickUpPointComponent = PickUpPointComponentImpl
            .builder()
            .memberComponent(MemberComponentHolder.getOrCreateMemberComponent())
            .lifecycle(this.lifecycle)
            .build()
            .apply { inject(this@PickUpPointActivity) }
    }

    private fun prefillSearchAddress() {
        // The pup_search_structure format combines the router's address and zip code; the same
        // string is shown in the input and sent as the search.
        val searchString: String = getString(
            R.string.pup_search_structure,
            pickUpPointRouter.address,
            pickUpPointRouter.zipCode
        )
        binding.searchView.searchInputText.setText(searchString)
        viewModel.searchAddress(
            pickUpPointRouter.countryCode,
            searchString,
            pickUpPointRouter.carriedIds
        )
    }

    private fun observeViewModel() {
        with(viewModel) {
            // mapState goes to the loading handler and mapErrorState to the navigation handler,
            // with both tied to this activity's lifecycle.
            mapState.observe(this@PickUpPointActivity) { state ->
                handleLoadingState(state)
            }
            mapErrorState.observe(this@PickUpPointActivity) { state ->
                handleNavigationState(state)
            }
        }
    }

    /**
     * The progress bar is always hidden first. Details then shows the unavailable-point dialog,
     * and Directions clears the search and dismisses the search delegate.
     */
    private fun handleNavigationState(state: PickUpPointNavigationState.Selection) {
        hideBottomPanel()
        when (state) {
            is PickUpPointNavigationState.Selection.Details -> {
                showListPanel()
            }

            is PickUpPointNavigationState.Selection.Directions -> {
                searchAddressDelegate.onSearchCleared()
                searchAddressDelegate.onDismiss()
            }
        }
    }

    /**
     * Only Dismiss shows the progress bar; every other state hides it.
     */
    private fun handleLoadingState(state: PickUpPointNavigationState) {
        when (state) {
            PickUpPointNavigationState.Dismiss -> showMapPanel()
            else -> hideBottomPanel()
        }
    }

    /**
     * Takes the first attached fragment that implements SlidingUpPanelChild and throws
     * IllegalStateException if there is none, so a panel callback before the list fragment is
     * attached crashes.
     */
    private fun findListFragment(): SlidingUpPanelChild {
        return supportFragmentManager.fragments
            .find { it is SlidingUpPanelChild }
            as? SlidingUpPanelChild
            ?: throw IllegalStateException("No pickup point list fragment found")
    }

    /**
     * showMapPanel and hideBottomPanel only toggle the progress bar, setting it to shown or gone.
     */
    override fun showMapPanel() {
        binding.progressBar.show()
    }

    override fun hideBottomPanel() {
        binding.progressBar.gone()
    }

    override fun showListPanel() {
        // The dialog's single positive button routes to onErrorDialogDismissed.
        KawaUiAlertDialog(this)
            .setTitleRes(R.string.checkout_errors_pickup_point_not_available_modal_title)
            .setMessageRes(R.string.checkout_errors_pickup_point_not_available_modal_text)
            .setPositiveButtonRes(R.string.checkout_common_close) { dialog, which ->
                onErrorDialogDismissed(dialog, which)
            }
            .show()
    }

    private fun onErrorDialogDismissed(dialog: DialogInterface, which: Int) {
    }

    /**
     * Any state other than HIDDEN shows the list container: ANCHORED gives VISIBLE, HIDDEN gives
     * GONE. The container visibility is always set, but the panel state is applied only when
     * slidingLayout exists.
     */
    override fun addPanelListener(panelState: SlidingUpPanelLayout.PanelState) {
        val visibility =
            if (panelState != SlidingUpPanelLayout.PanelState.HIDDEN) View.VISIBLE else View.GONE
        binding.pupListFragmentContainer.visibility = visibility
        binding.slidingLayout?.setPanelState(panelState)
    }

    private fun applyTabletLayout() {
        if (ResourceUtils.isLargeScreen(this)) {
            // The width is the screen width times the resource ratio, rounded; for example, 1600
            // px at 0.6 gives 960 px.
            val layoutParams = window.attributes
            val widthRatio = ResourcesCompat.getFloat(
                resources,
                R.dimen.activity_width_proportion_for_tablet
            )
            val width = resources.displayMetrics.widthPixels
            layoutParams.width = (width * widthRatio).roundToInt()
            window.attributes = layoutParams
        }
        // Compact mode is switched off only when is_tablet_layout is false; otherwise the toolbar
        // keeps its default.
        if (!resources.getBoolean(R.bool.is_tablet_layout)) {
            binding.pupToolbar.setCompactMode(false)
        }
    }

    // region Sliding Panel Up
    private fun setupPanel() {
        // The anchor view becomes the drag handle, the panel starts HIDDEN, and the expanded point
        // comes from a resource; all of this is skipped when the layout has no sliding panel.
        binding.slidingLayout?.run {
            setDragView(binding.anchorView)
            setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN)
            setExpandedPoint(ResourcesCompat.getFloat(resources, R.dimen.sliding_up_panel_expanded_point_percentage))
        }
    }

    private fun setupSlidingPanel() {
        // The listener looks up the panel child on every event, so a missing list fragment throws
        // at that moment, not at setup.
        binding.slidingLayout?.also { slidingUpPanel ->
            slidingUpPanel.setListener(
                object : SlidingUpPanelLayout.Listener {
                    override fun onPanelExpanded() {
                        // Expanded, anchored and collapsed all pass the full layout height, not the
                        // real slide offset: the list ends where the screen does (collapsed, in the
                        // panel's strip, where it scrolls).
                        getPanelChild().onPanelOffset(slidingUpPanel.height)
                    }

                    override fun onPanelCollapsed() {
                        getPanelChild().onPanelOffset(slidingUpPanel.height)
                    }

                    override fun onPanelAnchored() {
                        getPanelChild().onPanelOffset(slidingUpPanel.height)
                    }
                }
            )
        }
    }

    private fun getPanelChild() = findListFragment()
    // endregion

    private fun initSearchAddressDelegate() {
        // The delegate drives the search view and reports back to this activity as its
        // SearchAddressListener.
        searchAddressDelegate = SearchAddressViewDelegate(requireSearchBinding(), this)
    }

    /**
     * Throws IllegalStateException if called before the binding is set in onCreate or after
     * onDestroy clears it.
     */
    private fun requireSearchBinding() = checkNotNull(searchAddressBinding) { "_searchAddressBinding is null" }

    /**
     * The search is tracked before it is sent.
     */
    override fun onAddressSelected(search: String) {
        viewModel.onConfirmClicked()
        // The user's text is combined with the router's country code and carried ids, as in the
        // prefilled search.
        viewModel.searchAddress(
            pickUpPointRouter.countryCode,
            search,
            pickUpPointRouter.carriedIds
        )
    }

    /**
     * Routes to the activity's normal back handling.
     */
    fun onNavigateBack() {
        onBackPressed()
    }
}
