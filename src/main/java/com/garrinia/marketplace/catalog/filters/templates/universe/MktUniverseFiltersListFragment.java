/*
 * Screen for a universe-type filter, which shows a two-level list. It reads a CatalogFilter from
 * its arguments and hands all view work to a MktUniverseFiltersListView. It relays that view
 * object's "filters applied" event to the hosting activity, which must implement
 * CatalogFiltersCallback. The view object is made in onViewCreated and loses its link back to the
 * fragment in onDestroyView, while the activity link is dropped in onDetach.
 */
package com.garrinia.marketplace.catalog.filters.templates.universe;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrinia.features.base.BaseFragment;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.catalog.filters.CatalogFiltersCallback;
import com.garrinia.marketplace.catalog.filters.filterslist.MktCatalogFiltersListFragment;
import com.garrinia.marketplace.catalog.filters.model.CatalogFilter;

public class MktUniverseFiltersListFragment extends BaseFragment implements MktUniverseFiltersListView.ActivityResultCallback {

    //region Static fields

    public static final String TAG = MktUniverseFiltersListFragment.class.getSimpleName();
    public static final String CLASS_NAME = MktCatalogFiltersListFragment.class.getName();
    public static final String ARG_FILTERS_KEY = CLASS_NAME + ":ARG_FILTERS";

    //endregion

    //region Fields

    public CatalogFilter filter;
    public CatalogFiltersCallback callback;
    public MktUniverseFiltersListView listView;

    //endregion

    //region Lifecycle

    public static MktUniverseFiltersListFragment newInstance(CatalogFilter filters) {
        Bundle args = new Bundle();
        // Stored as a Parcelable so onCreate can read the filter back after recreation.
        args.putParcelable(ARG_FILTERS_KEY, filters);

        MktUniverseFiltersListFragment fragment = new MktUniverseFiltersListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement CatalogFiltersCallback fails at attach time with a
            // descriptive message.
            callback = (CatalogFiltersCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement CatalogFiltersCallback");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            filter = getArguments().getParcelable(ARG_FILTERS_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mkt_universe_filters_list, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view object's reference back to this fragment when the view hierarchy goes
        // away.
        listView.detach();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The constructor binds views first, so setFilter and getToolbar find them ready; the
        // toolbar is set up only after the view object exists.
        listView = new MktUniverseFiltersListView(view, this);
        listView.setFilter(filter);
        setHasOptionsMenu(true);
        setupToolbar(listView.getToolbar());
        ((ToolbarBaseActivity) getBaseActivity()).restoreNavigationIcon();
        listView.setTitle(filter.name);
    }

    //endregion

    //region Listener

    @Override
    public void onFiltersApplied() {
        // Forwards the view object's result straight to the activity.
        callback.onFiltersApplied();
    }

    //endregion
}
