/*
 * Screen for a single list-type filter. onAttach takes the hosting activity as the
 * CatalogFiltersCallback, onCreate reads the CatalogFilter from the arguments, and onViewCreated
 * binds views and builds a ListFilterAdapter over that filter. After that, the adapter's
 * onSelectionChanged keeps the results button enabled and the reinitialize action visible only
 * while some value is checked. Tapping results saves the selection to SelectedFilters and then
 * tells the activity that the filters were applied.
 */
package com.garrinia.marketplace.catalog.filters.templates.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.features.base.BaseFragment;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.catalog.filters.CatalogFiltersCallback;
import com.garrinia.marketplace.catalog.filters.model.CatalogFilter;

public class MktListFiltersFragment extends BaseFragment implements ListFilterAdapter.ListFilterSelectedCallback {

    //region Static fields

    public static final String TAG = MktListFiltersFragment.class.getSimpleName();
    public static final String CLASS_NAME = MktListFiltersFragment.class.getName();
    public static final String ARG_FILTERS_KEY = CLASS_NAME + ":ARG_FILTERS";

    //endregion

    //region Fields

    public ListFilterAdapter adapter;
    public CatalogFilter filter;
    public CatalogFiltersCallback callback;
    public RecyclerView filtersList;
    public Button resultsButton;
    public TextView titleView;
    public TextView reinitializeView;
    public Toolbar toolbar;

    //endregion

    //region Lifecycle

    public static MktListFiltersFragment newInstance(CatalogFilter filters) {
        MktListFiltersFragment fragment = new MktListFiltersFragment();

        Bundle args = new Bundle();
        args.putParcelable(ARG_FILTERS_KEY, filters);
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
        // Any host that does not implement CatalogFiltersCallback fails here with a message naming
        // that host.
        try {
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
        return inflater.inflate(R.layout.fragment_mkt_list_filters, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);
        // Built after bindViews, because setAdapter needs filtersList to be found first.
        adapter = new ListFilterAdapter(filter, this);
        filtersList.setAdapter(adapter);

        // Sets the starting state from what SelectedFilters already held. With none selected, the
        // results button is disabled and reinitialize keeps the visibility it has in the layout.
        if (!adapter.noneSelected()) {
            setResultsEnabled(true);
            reinitializeView.setVisibility(View.VISIBLE);
        } else {
            setResultsEnabled(false);
        }
        setHasOptionsMenu(true);
        setupToolbar(toolbar);
        ((ToolbarBaseActivity) getBaseActivity()).restoreNavigationIcon();
        titleView.setText(filter.name);
    }

    //endregion

    //region Click handling

    private void onReinitializeClick(View view) {
        // The adapter answers with onSelectionChanged(false), which disables results and hides
        // this action.
        adapter.clearSelection();
    }

    private void onResultsClick(View view) {
        applyFilters();
    }

    //endregion

    //region Initialisation

    public final void bindViews(View view) {
        filtersList = view.findViewById(R.id.list_filter_list);
        toolbar = view.findViewById(R.id.toolbar);
        titleView = view.findViewById(R.id.toolbar_title);
        reinitializeView = view.findViewById(R.id.toolbar_reinitialize);
        resultsButton = view.findViewById(R.id.list_filter_results_btn);
        reinitializeView.setOnClickListener(this::onReinitializeClick);
        resultsButton.setOnClickListener(this::onResultsClick);
    }

    public void applyFilters() {
        // The selection is written to SelectedFilters before the activity is notified.
        adapter.saveSelection();
        callback.onFiltersApplied();
    }

    public final void setResultsEnabled(boolean enabled) {
        resultsButton.setEnabled(enabled);
    }

    @Override
    public void onSelectionChanged(boolean hasItemsChecked) {
        // Results are enabled exactly when the adapter reports a check. Reinitialize is removed
        // with GONE rather than INVISIBLE, so it takes no toolbar space.
        setResultsEnabled(hasItemsChecked);

        if (hasItemsChecked) {
            reinitializeView.setVisibility(View.VISIBLE);
        } else {
            reinitializeView.setVisibility(View.GONE);
        }
    }

    //endregion
}
