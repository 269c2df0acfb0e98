/*
 * Shows the pickup points in a list and forwards the list's item events to the hosting activity.
 * The host is found by casting the attached context to PickupPointsListCallback; a host of another
 * type leaves the callback null and events are dropped. Each setPickupPoints call builds a fresh
 * adapter that reports selection and localize events back to this fragment.
 */
package com.garrinia.features.purchase.pickuppoint;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.garrinia.R;
import com.garrinia.features.base.BaseFragment;
import com.garrinia.ws.model.PickupPoint;

import java.util.ArrayList;

/**
 * A selected item is reported to the host as onPickupPointLocalized, and a localize request as
 * onPickupPointFocused.
 */
public class PickupPointsListFragment extends BaseFragment implements PurchasePickupPointView.OnPickupPointSelectedListener, PurchasePickupPointView.OnPickupPointLocalizeListener {

    public static final String screenName = PickupPointsListFragment.class.getSimpleName();

    public PickupPointAdapter pickupPointsAdapter;
    public ListView pickupPointsListView;

    public PickupPointsListCallback callback;

    /**
     * Listener notified when a pickup point of the list is focused or selected
     */
    public interface PickupPointsListCallback {

        void onPickupPointFocused(PickupPoint pickupPoint);

        void onPickupPointLocalized(PickupPoint pickupPoint);
    }

    public PickupPointsListFragment() {
    }

    @Override
    public String getScreenName() {
        return screenName;
    }

    /**
     * Needs the view created, since the list view is only found in onViewCreated, and an attached
     * activity. A new adapter is built each time, so any marked point must be set again.
     */
    public void setPickupPoints(ArrayList<PickupPoint> pickupPoints) {
        pickupPointsAdapter = new PickupPointAdapter(requireActivity(), pickupPoints, this);
        pickupPointsAdapter.setLocalizeListener(this);
        pickupPointsListView.setAdapter(pickupPointsAdapter);
    }

    /**
     * Does nothing before the first setPickupPoints call, because no adapter exists yet.
     */
    public void setSelectedPickupPoint(PickupPoint selectedPickupPoint) {
        if (pickupPointsAdapter != null) {
            pickupPointsAdapter.setSelectedPoint(selectedPickupPoint);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            callback = (PickupPointsListCallback) context;
        } catch (ClassCastException e) {
            // no callback
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pickuppoints_list, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Cleared on detach so later item events are dropped instead of reaching a detached host.
        callback = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pickupPointsListView = (ListView) view.findViewById(R.id.pickuppoints_list);
    }

    @Override
    public void onPickupPointSelected(PickupPoint item) {
        if (callback != null) {
            callback.onPickupPointLocalized(item);
        }
    }

    @Override
    public void onLocalize(PickupPoint item) {
        if (callback != null) {
            callback.onPickupPointFocused(item);
        }
    }
}
