/*
 * Shows pickup points as Google map markers and in a sliding list, and forwards user actions to a
 * callback and a presenter. The constructor asks the map fragment for its map, which arrives later
 * in onMapReady. Map work therefore goes through runWhenMapReady, which runs at once when the map
 * exists or queues the work in pendingActions until onMapReady drains the queue in order.
 * showPickupPoints redraws the pins at z-index 1 and keeps a single selected marker at 2 across
 * redraws, then replaces the list adapter. Marker and info window taps go back to the presenter
 * and the callback. detach drops the callback, the presenter and any queued work.
 */
package com.garrinia.marketplace.purchase.pickuppoints;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.androidmapsextensions.GoogleMap;
import com.androidmapsextensions.Marker;
import com.androidmapsextensions.OnMapReadyCallback;
import com.androidmapsextensions.SupportMapFragment;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.dornero.kawaui.utils.ThemeKt;
import com.garrinia.business.cart.CartHelper;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.core.utils.kotlinx.android.content.ContextKt;
import com.garrinia.features.base.DetachableViewHolder;
import com.garrinia.locale.LocaleManager;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.purchase.pickuppoints.adapter.PickupPointAdapter;
import com.garrinia.marketplace.purchase.pickuppoints.adapter.PickupPointViewHolder;
import com.garrinia.ui.common.utils.DrawableDividerDecoration;
import com.garrinia.ws.model.PickupPoint;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

public class PickupPointsView extends DetachableViewHolder implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
    public RecyclerView pointsList;
    public SlidingUpPanelLayout slidingPanel;
    public MktPickupPointsContract.MktPickupPointsPresenter presenter;
    public GoogleMap map;
    public EditText searchInput;
    public FloatingActionButton gpsButton;
    public View progressBar;

    /**
     * Single highlighted marker: created on the first showSelectedMarker call and moved on later
     * calls; clearMap sets it back to null.
     */
    public Marker selectedMarker;

    public PickupPointsViewCallback callback;

    /**
     * -1 means not yet computed; see getBoundsPadding.
     */
    public int boundsPadding = -1;
    /**
     * Cached pin icon; it stays null if the theme drawable is missing, and loading is then retried
     * on the next use.
     */
    public BitmapDescriptor pinIcon = null;

    /**
     * Map work requested before onMapReady; it runs in insertion order once the map arrives and is
     * discarded by detach.
     */
    public final Queue<Runnable> pendingActions = new ArrayDeque<>();

    public PickupPointsView(View mainView, PickupPointsViewCallback callback, MktPickupPointsContract.MktPickupPointsPresenter presenter) {
        super(mainView);
        this.callback = callback;
        bindViews(mainView);
        this.presenter = presenter;

        pointsList.setHasFixedSize(true);
        pointsList.addItemDecoration(new DividerItemDecoration(getContext()));
        // Starts with an adapter built from null until showPickupPoints installs one with real
        // data.
        pointsList.setAdapter(new PickupPointAdapter(null));

        if (slidingPanel != null) {
            slidingPanel.addPanelSlideListener(new PanelShadowListener());
        }

        // The map fragment is found through the callback, which is why the callback is assigned
        // above first; the map itself is delivered later to onMapReady.
        SupportMapFragment supportMapFragment = (SupportMapFragment) this.callback.findFragmentById(R.id.pickuppoints_map_fragment);
        supportMapFragment.getExtendedMapAsync(this);
    }

    public final void bindViews(View mainView) {
        ImageButton backBtn = mainView.findViewById(R.id.place_autocomplete_back_button);
        pointsList = mainView.findViewById(R.id.pickuppoints_list);
        slidingPanel = mainView.findViewById(R.id.pickuppoints_sliding_layout);
        searchInput = mainView.findViewById(R.id.place_autocomplete_search_input);
        gpsButton = mainView.findViewById(R.id.pickuppoints_gps_btn);
        progressBar = mainView.findViewById(R.id.pickuppoint_progress_bar);

        // All three clicks are forwarded to the callback, not the presenter.
        backBtn.setOnClickListener(this::onBackClicked);
        gpsButton.setOnClickListener(this::onLocationClicked);
        searchInput.setOnClickListener(this::onSearchClicked);
    }

    private void onBackClicked(View v) {
        callback.onBackPressed();
    }

    private void onLocationClicked(View v) {
        callback.onLocationRequested();
    }

    private void onSearchClicked(View view) {
        callback.onSearchRequested(searchInput.getText().toString());
    }

    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;
        // Clustering is configured before the queued actions below add any markers.
        this.map.setClustering(new com.androidmapsextensions.ClusteringSettings().enabled(true).addMarkersDynamically(true));
        this.map.setMapType(1);
        this.map.getUiSettings().setZoomControlsEnabled(true);
        // Marker taps go to onMarkerClick; the inner classes below handle info window contents and
        // taps on the window.
        this.map.setOnMarkerClickListener(this);
        this.map.setInfoWindowAdapter(new MarkerInfoWindowAdapter());
        this.map.setOnInfoWindowClickListener(new InfoWindowClickListener());

        // Posted so it runs after layout, when the search input's bottom and the button's measured
        // width are known.
        gpsButton.post(this::updateMapPadding);

        // Drains work queued by runWhenMapReady in FIFO order; map is non-null from here on, so
        // new requests run at once.
        while (true) {
            Runnable action = pendingActions.poll();
            if (action == null) break;
            else action.run();
        }
    }


    /**
     * Tells the map where its controls lies
     */
    private void updateMapPadding() {
        if (gpsButton != null && searchInput != null) {
            // Top padding keeps map controls below the search input and right padding clears the
            // GPS button; a bottom of 120 px and a width of 56 px give padding 0, 120, 56, 0.
            int topPadding = searchInput.getBottom();
            int rightPadding = gpsButton.getMeasuredWidth();
            map.setPadding(0, topPadding, rightPadding, 0);
        }
    }

    /**
     * Resize the map zoom and position so all markers are shown on the map
     */
    private void fitMapToMarkers() {
        // Needs at least one marker, since LatLngBounds.Builder.build throws IllegalStateException
        // when no point was included.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker marker : map.getMarkers()) {
            builder.include(marker.getPosition());
        }
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), getBoundsPadding()));
    }

    /**
     * Remove pickup points markers and add new ones with new data
     */
    private void refreshMarkers(List<PickupPoint> pickupPoints) {
        // clearMap sets selectedMarker to null, so the reference is kept first and its position is
        // used to recreate the highlight over the new pins.
        Marker previousSelectedMarker = selectedMarker;
        clearMap();
        addMarkers(pickupPoints);
        if (previousSelectedMarker != null) {
            showSelectedPosition(previousSelectedMarker.getPosition());
        }
    }

    private void showSelectedMarker(com.google.android.gms.maps.model.LatLng latLng) {
        // An existing marker is reused by moving it; a new one gets z-index 2 so it is drawn above
        // pickup pins at 1.
        if (selectedMarker != null) {
            selectedMarker.setPosition(latLng);
        } else {
            selectedMarker = addMarker(latLng, BitmapDescriptorFactory.defaultMarker(210), 2);
        }
    }

    public void moveCamera(double latitude, double longitude, float zoom) {
        if (slidingPanel != null) {
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
        CameraUpdate locationCamera = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom);
        // Unlike work sent through runWhenMapReady, a move requested before the map exists is
        // dropped, not queued, while the panel is still collapsed.
        if (map != null) {
            map.animateCamera(locationCamera);
        }
    }

    public final void runWhenMapReady(Runnable action) {
        // Runs synchronously on the caller's thread when the map is set; otherwise the action
        // waits for onMapReady or is dropped by detach.
        if (map != null) {
            action.run();
        } else {
            pendingActions.add(action);
        }
    }

    // region View Methods
    public void fitMapWhenReady() {
        // Queued like other map work, so it frames whatever markers exist when it runs.
        runWhenMapReady(this::fitMapToMarkers);
    }

    public void setLocationButtonActive(boolean isActive) {
        // The active state takes its icon from a theme attribute; the inactive state uses a fixed
        // gray drawable.
        if (isActive) {
            gpsButton.setImageResource(ContextKt.resolveAttrResourceId(getContext(), R.attr.mkpPickupPointLocationButton));
        } else {
            gpsButton.setImageResource(R.drawable.ic_gps_fixed_gray_24dp);
        }
    }

    public void showPickupPoints(List<PickupPoint> pickupPoints) {
        // Markers wait for the map while the list updates at once; each call swaps in a new
        // adapter whose item listener is the callback.
        runWhenMapReady(() -> refreshMarkers(pickupPoints));
        PickupPointAdapter adapter = new PickupPointAdapter(pickupPoints);
        adapter.setListener(callback);
        pointsList.setAdapter(adapter);
    }

    public void showSelectedPosition(com.google.android.gms.maps.model.LatLng latLng) {
        runWhenMapReady(() -> showSelectedMarker(latLng));
    }

    public void setSearchText(String address) {
        searchInput.setText(address);
    }

    public void setPanelVisible(boolean visible) {
        // Visible shows the progress bar with zero elevation; otherwise the bar is hidden, and the
        // list and GPS button get the margin_medium_plus elevation.
        if (visible) {
            progressBar.setVisibility(View.VISIBLE);
            applyElevation(0);
        } else {
            applyElevation(getContext().getResources().getDimensionPixelSize(R.dimen.margin_medium_plus));
            progressBar.setVisibility(View.GONE);
        }
    }
    // endregion


    // region Utils

    public final BitmapDescriptor loadPinIcon(Context context, int styleAttr) {
        // Renders the themed drawable at its intrinsic size into an ARGB_8888 bitmap so it can be
        // passed to BitmapDescriptorFactory.fromBitmap; returns null when the attribute resolves
        // to no drawable.
        Drawable vectorDrawable = ThemeKt.resolveThemeDrawable(context, styleAttr);
        if (vectorDrawable != null) {
            vectorDrawable.setBounds(0, 0,
                    vectorDrawable.getIntrinsicWidth(),
                    vectorDrawable.getIntrinsicHeight());
            Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                    vectorDrawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            vectorDrawable.draw(canvas);
            return BitmapDescriptorFactory.fromBitmap(bitmap);
        }
        return null;
    }

    public final Marker addMarker(com.google.android.gms.maps.model.LatLng location, BitmapDescriptor icon, int zIndex) {
        com.androidmapsextensions.MarkerOptions options = new com.androidmapsextensions.MarkerOptions()
                .position(location)
                .icon(icon)
                .zIndex(zIndex);
        // Requires map to be set; within this class it is reached through runWhenMapReady.
        return map.addMarker(options);
    }

    public final void addMarkers(List<PickupPoint> pickupPoints) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Each point gets a pin at z-index 1 and widens the bounds, then the camera animates to
        // frame them all, so an empty list fails in build as in fitMapToMarkers.
        for (PickupPoint pickupPoint : pickupPoints) {
            addPickupPointMarker(pickupPoint, new com.google.android.gms.maps.model.LatLng(pickupPoint.latitude, pickupPoint.longitude));
            builder.include(new com.google.android.gms.maps.model.LatLng(pickupPoint.latitude, pickupPoint.longitude));
        }
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), getBoundsPadding()));
    }

    public final void addPickupPointMarker(PickupPoint point, com.google.android.gms.maps.model.LatLng position) {
        if (point != null && position != null) {
            Marker marker = addMarker(position, getPinIcon(), 1);
            // The point is stored on the marker so the info window adapter and the click listener
            // can read it back.
            marker.setData(point);
        }
    }

    public final void clearMap() {
        map.clear();
        // map.clear also removes the selected marker, so the old reference is dropped and
        // showSelectedMarker creates a new one.
        selectedMarker = null;
    }

    public final void applyElevation(float elevation) {
        pointsList.setElevation(elevation);
        gpsButton.setElevation(elevation);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // A marker tap only triggers the presenter's refresh; returning false keeps the map's
        // default handling, which centers on the marker and opens its info window.
        presenter.refresh();
        return false;
    }

    public final int getBoundsPadding() {
        if (boundsPadding == -1) {
            // Computed once as margin_medium times ten, so 8 px gives 80 px; the -1 sentinel marks
            // the value as unset.
            boundsPadding = getContext().getResources().getDimensionPixelSize(R.dimen.margin_medium) * 10;
        }
        return boundsPadding;
    }

    public final BitmapDescriptor getPinIcon() {
        if (pinIcon == null) {
            pinIcon = loadPinIcon(getContext(), R.attr.mkpPickupPointMapPinMarkerDrawable);
        }
        return pinIcon;
    }

    @Override
    public void detach() {
        callback = null;
        presenter = null;
        // Clearing the queue means a map that arrives after detach runs none of the earlier
        // requests.
        pendingActions.clear();
        super.detach();
    }

    // endregion

    public View getSearchInput() {
        return searchInput;
    }

    /**
     * Panel listener to handles shadow visibility
     */
    public class PanelShadowListener implements SlidingUpPanelLayout.PanelSlideListener {

        /**
         * Original shadow height, read on the first slide; -1 until then.
         */
        public int shadowHeight = -1;
        /**
         * Records whether the shadow is currently 0, so each crossing of the threshold calls
         * setShadowHeight only once.
         */
        public boolean shadowHidden = false;

        @Override
        public void onPanelSlide(View panel, float slideOffset) {
            if (slidingPanel == null) return;

            if (shadowHeight == -1) {
                shadowHeight = slidingPanel.getShadowHeight();
            }

            // At 0.9 expansion or more the shadow is removed, and it returns when the panel drops
            // below that; 0.95 hides it and a later 0.5 restores the saved height.
            if (slideOffset >= .9f) {
                if (!shadowHidden) {
                    shadowHidden = true;
                    slidingPanel.setShadowHeight(0);
                }
            } else if (shadowHidden) {
                shadowHidden = false;
                slidingPanel.setShadowHeight(shadowHeight);
            }
        }

        @Override
        public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        }
    }

    /**
     * Item divider used for the pickup point list
     */
    public class DividerItemDecoration extends DrawableDividerDecoration {

        public DividerItemDecoration(Context context) {
            super(context, R.drawable.divider);

            setHorizontalInset(ResourceUtils.getPixelSize(context, 16));
        }

        @Override
        public boolean isDividerAt(int position) {
            // don't draw before first view
            return position != 0;
        }
    }

    /**
     * Adapter for the custom info window
     */
    public class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

        @Override
        public View getInfoWindow(Marker marker) {
            // Returning null keeps the default window frame and asks getInfoContents for its body.
            return null;
        }

        @Override
        public View getInfoContents(Marker marker) {
            PickupPoint point = (PickupPoint) marker.getData();
            // Markers without data, such as the selected position marker, fall back to the default
            // contents.
            if (point == null) return null;

            View view = View.inflate(getContext(), R.layout.view_map_marker_info, null);

            MarkerInfoHolder holder = new MarkerInfoHolder(view);
            holder.bindPoint(point);

            return view;
        }
    }

    /**
     * Handles when info window is touched in order to select pickup point
     */
    public class InfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {
        @Override
        public void onInfoWindowClick(Marker marker) {
            // A tap selects the point only if the marker carries a PickupPoint and a callback is
            // attached; the window is hidden in every case.
            PickupPoint point = (PickupPoint) marker.getData();
            if (callback != null && point != null) {
                callback.onPickupPointSelected(point);
            }
            marker.hideInfoWindow();
        }
    }


    /**
     * ViewHolder for the info window
     */
    public static class MarkerInfoHolder {
        public ImageView iconView;
        public TextView nameLabel;
        public TextView distanceLabel;
        public TextView addressLabel;
        public TextView zipCodeLabel;

        public MarkerInfoHolder(View view) {
            iconView = view.findViewById(R.id.marker_info_icon_img);
            nameLabel = view.findViewById(R.id.marker_info_name_lbl);
            distanceLabel = view.findViewById(R.id.marker_info_distance_lbl);
            addressLabel = view.findViewById(R.id.marker_info_address_lbl);
            zipCodeLabel = view.findViewById(R.id.marker_info_zipAndCountry_lbl);
            // The select label is always shown; taps on the window go to InfoWindowClickListener.
            view.findViewById(R.id.marker_select_lbl).setVisibility(View.VISIBLE);
        }

        public void bindPoint(PickupPoint pickupPoint) {
            // The cast happens before the division, so fractions are kept: 1500 becomes 1.5 before
            // formatDistance.
            float distanceToDisplay = (float) pickupPoint.distance / 1000;

            iconView.setImageResource(CartHelper.getPickupPointIcon(pickupPoint.type));
            nameLabel.setText(pickupPoint.companyName);
            distanceLabel.setText(LocaleManager.getManager().formatDistance(distanceToDisplay));
            addressLabel.setText(pickupPoint.getAddress());

            // Builds "zip city"; with only a zip the text keeps a trailing space, with only a city
            // it is the city alone, and with neither it is empty.
            StringBuilder sb = new StringBuilder("");
            if (!TextUtils.isEmpty(pickupPoint.zipCode)) {
                sb.append(pickupPoint.zipCode);
                sb.append(" ");
            }
            if (!TextUtils.isEmpty(pickupPoint.city)) {
                sb.append(pickupPoint.city);
            }

            zipCodeLabel.setText(sb.toString());
        }
    }

    /**
     * Extends the list item listener so the same object can be set on PickupPointAdapter in
     * showPickupPoints.
     */
    public interface PickupPointsViewCallback extends PickupPointViewHolder.PickupPointViewListener {

        void onLocationRequested();

        void onSearchRequested(String query);

        void onBackPressed();

        void onPickupPointSelected(PickupPoint point);

        /**
         * Used in the constructor to find the map fragment.
         */
        Fragment findFragmentById(int id);
    }
}
