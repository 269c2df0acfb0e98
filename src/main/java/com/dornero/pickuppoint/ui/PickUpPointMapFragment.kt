/*
 * Hosts a MapView, forwards the fragment lifecycle to it, and hands the map to the view model to
 * draw pick-up points, the search address and the selected marker. The map view is created in
 * onViewCreated and the map arrives asynchronously in onMapReady. There the fragment stores the
 * map, listens for marker clicks, asks the view model to load data, sets padding, and only then
 * observes address and state. The selected-point observer starts before the map exists and ignores
 * values until it does. In onDestroyView the map view is destroyed and both references are
 * cleared.
 */
package com.dornero.pickuppoint.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import com.dornero.pickuppoint.R
import com.dornero.pickuppoint.databinding.FragmentPickupPointMapBinding
import com.dornero.pickuppoint.domain.abstraction.dto.PickUpPointData
import com.dornero.pickuppoint.domain.abstraction.dto.SearchAddress
import com.dornero.pickuppoint.presentation.PickUpPointMapViewModel
import com.garrinia.core.base.viewbinding.ViewBindingFragment
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import javax.inject.Inject

internal class PickUpPointMapFragment : ViewBindingFragment<FragmentPickupPointMapBinding>(),
    OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PickUpPointMapViewModel>

    private lateinit var viewModel: PickUpPointMapViewModel

    /**
     * Null until onMapReady and again after onDestroyView; some calls pass it to the view model
     * even while null.
     */
    private var googleMap: GoogleMap? = null
    private var mapView: MapView? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPickupPointMapBinding
        get() = FragmentPickupPointMapBinding::inflate

    private val activityContract: PickUpPointActivityContract
        get() = requireActivity() as PickUpPointActivityContract

    private fun initMapView(savedInstanceState: Bundle?) {
        mapView = binding.map.apply {
            // MapView needs its own onCreate, with the saved state, before the map is requested;
            // onMapReady receives the result.
            onCreate(savedInstanceState)
            getMapAsync(this@PickUpPointMapFragment)
        }
    }

    private fun injectDependencies() {
        val pickupPointComponent = (requireActivity() as PickupPointComponentOwner).pickUpPointComponent
        pickupPointComponent?.inject(this)
    }

    private fun initViewModel() {
        viewModel = fragmentViewModel(PickUpPointMapViewModel::class.java, factory = viewModelFactory)
    }

    private fun observeSelectedAddress() {
        viewModel.searchAddress.observe(viewLifecycleOwner, createAddressObserver())
    }

    private fun observeMarkers() {
        viewModel.selectedPickUpPoint.observe(viewLifecycleOwner, createPickUpPointObserver())
    }

    private fun observeState() {
        viewModel.mapState.observe(viewLifecycleOwner, createStateObserver())
    }

    private fun showPickUpPoints(pickUpPoints: List<PickUpPointData>) {
        viewModel.showPickUpPointsOnMap(googleMap, pickUpPoints)
    }

    private fun createAddressObserver(): Observer<SearchAddress> = Observer { address ->
        viewModel.showSearchAddressOnMap(googleMap, address)
    }

    /**
     * A selection delivered while the map is null is dropped and not replayed once the map is
     * ready.
     */
    private fun createPickUpPointObserver(): Observer<PickUpPointData> = Observer { pickUpPoint ->
        googleMap?.let { map -> viewModel.selectPickUpPointMarker(map, pickUpPoint) }
    }

    private fun createStateObserver(): Observer<PickUpPointMapState> = Observer { state ->
        if (state is PickUpPointMapState.Success) {
            activityContract.hideBottomPanel()
            showPickUpPoints(state.pickupPoints)
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        viewModel.onMarkerClicked(googleMap, marker)
        // Returning true consumes the click, so the map's default marker handling (camera move,
        // info window) does not run.
        return true
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        run {
            googleMap.setOnMarkerClickListener(this)
            viewModel.loadMapData()

            // On tablets the left padding is the screen width times a resource proportion, e.g.
            // 1600 px × 0.4 gives 640 px, which shifts the map's centre to the right. Otherwise
            // the top is padded by the toolbar height.
            if (resources.getBoolean(R.bool.is_tablet_layout)) {
                val mapCenterFromLeftProportion = ResourcesCompat.getFloat(resources, R.dimen.map_center_from_left_proportion)
                val mapTranslationX = resources.displayMetrics.widthPixels * mapCenterFromLeftProportion
                googleMap.setPadding(mapTranslationX.toInt(), 0, 0, 0)
            } else {
                googleMap.setPadding(0, resources.getDimensionPixelSize(R.dimen.toolbar_height), 0, 0)
            }
        }

        // Registered only once the map exists, so these values reach a map; LiveData hands each
        // new observer its latest value at once.
        observeSelectedAddress()
        observeState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        injectDependencies()
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        mapView?.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Destroys the map with the view and drops both references, so a new view gets a fresh
        // MapView and map.
        mapView?.onDestroy()
        mapView = null
        googleMap = null
        super.onDestroyView()
    }

    override fun onLowMemory() {
        mapView?.onLowMemory()
        super.onLowMemory()
    }

    /**
     * MapView must receive pause, resume and low-memory calls from its host, which these overrides
     * forward.
     */
    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        mapView?.onResume()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The marker observer is registered before the map view is created, and its values are
        // ignored until onMapReady sets the map.
        observeMarkers()
        initMapView(savedInstanceState)
    }
}
