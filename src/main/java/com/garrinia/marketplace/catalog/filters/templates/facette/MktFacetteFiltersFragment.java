/*
 * Screen for one facette filter that lists each group header followed by its values in a grid,
 * with actions to clear the selection or apply it. The filter travels through the arguments into
 * onCreate, and onViewCreated builds a FacetteFiltersAdapter that marks entries already held by
 * the shared SelectedFilters. A span lookup makes headers fill a whole row while values sit side
 * by side. Selection changes reported by the adapter enable the results button and show the
 * reinitialize action. Applying writes the entries back to SelectedFilters and then notifies the
 * host activity, whose callback is kept only between onAttach and onDetach.
 */
package com.garrinia.marketplace.catalog.filters.templates.facette;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.features.base.BaseFragment;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.catalog.filters.CatalogFiltersCallback;
import com.garrinia.marketplace.catalog.filters.model.CatalogFilter;
import com.garrinia.ui.common.utils.SpacingDecoration;

/**
 * <b>MktFacetteFiltersFragment</b>
 *
 * Fragment for facette filters.<br/>
 */
public class MktFacetteFiltersFragment extends BaseFragment implements FacetteFiltersAdapter.FacetteFilterSelectedCallback {

    public static final String TAG = MktFacetteFiltersFragment.class.getSimpleName();
    public static final String CLASS_NAME = MktFacetteFiltersFragment.class.getName();
    /**
     * The key is prefixed with the full class name, so it stays distinct from keys built the same
     * way by other classes.
     */
    public static final String ARG_FILTERS_KEY = CLASS_NAME + ":ARG_FILTERS";

    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public TextView titleView;
    public TextView reinitializeView;
    public Button resultsButton;

    public CatalogFilter filter;
    public FacetteFiltersAdapter adapter;
    public CatalogFiltersCallback callback;

    /**
     * Required empty public constructor
     */
    public MktFacetteFiltersFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     * @param filter The filter this fragment is to display
     * @return A new instance of fragment MktFacetteFiltersFragment.
     */
    public static MktFacetteFiltersFragment newInstance(CatalogFilter filter) {
        MktFacetteFiltersFragment fragment = new MktFacetteFiltersFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_FILTERS_KEY, filter);
        fragment.setArguments(args);
        return fragment;
    }

    // region LifeCycle
    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            callback = (CatalogFiltersCallback) context;
        } catch (ClassCastException e) {
            // The exception is rethrown with a message naming the context, so a host that lacks
            // the callback fails at attach time rather than on the first apply.
            throw new ClassCastException(context.toString() + " must implement CatalogFiltersCallback");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, filter stays null; newInstance is the path that sets them.
            filter = getArguments().getParcelable(ARG_FILTERS_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mkt_facette_filters, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // Entries are built from SelectedFilters here, so headers and values that were already
        // applied start selected.
        adapter = new FacetteFiltersAdapter(filter, this);
        recyclerView.setAdapter(adapter);
        // This must run after adapter is assigned, because the span lookup reads it on each layout
        // pass.
        configSpanCount();
        SpacingDecoration itemDecoration = new SpacingDecoration(getContext(), R.dimen.margin_xlarge);
        recyclerView.addItemDecoration(itemDecoration);

        // noneSelected checks every entry, headers included, so a preselected header alone also
        // enables results.
        if (!adapter.noneSelected()){
            setResultsEnabled(true);
            reinitializeView.setVisibility(View.VISIBLE);
        } else {
            setResultsEnabled(false);
        }

        setHasOptionsMenu(true);
        setupToolbar(toolbar);
        ((ToolbarBaseActivity) requireActivity()).restoreNavigationIcon();
        titleView.setText(filter.name);
    }
    // endregion

    public final void initViews(@NonNull View view) {
        recyclerView = view.findViewById(R.id.facette_filter_list);
        toolbar = view.findViewById(R.id.toolbar);
        titleView = view.findViewById(R.id.toolbar_title);
        reinitializeView = view.findViewById(R.id.toolbar_reinitialize);
        resultsButton = view.findViewById(R.id.facette_filter_results_btn);

        reinitializeView.setOnClickListener(this::onReinitializeClick);
        resultsButton.setOnClickListener(this::onResultsClick);
    }

    // Headers span the whole row, values take one column each
    private void configSpanCount() {
        // The layout must give the list a GridLayoutManager, or this cast throws.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A header (view type 0) takes 3 spans and a value takes 1. With a span count of
                // 3, the entries [header, value, value, value] put the header on its own row and
                // the three values together on the next.
                return (adapter.getItemViewType(position) == 0) ? 3 : 1;
        }});
    }


    /**
     * Apply the current selection of items in the adapter.
     */
    public void applyFilters() {
        adapter.applySelection();
        // SelectedFilters is updated before the host is notified, so the host sees the new
        // selection when onFiltersApplied runs.
        callback.onFiltersApplied();
    }

    /**
     * @param enable Sets the enable state of the results button with this param.
     */
    public final void setResultsEnabled(boolean enable) {
        resultsButton.setEnabled(enable);
    }

    // region Listeners
    private void onReinitializeClick(View view) {
        // The adapter resets every entry, redraws the list and calls onSelectionChanged(false),
        // which disables the results button and hides this view.
        adapter.clearSelection();
    }

    private void onResultsClick(View view) {
        applyFilters();
    }

    @Override
    public void onSelectionChanged(boolean isAtLeastOne) {
        // This gets true as soon as any entry is selected and false only once none is left, so the
        // button is enabled exactly while a selection exists.
        setResultsEnabled(isAtLeastOne);
        if (isAtLeastOne) {
            reinitializeView.setVisibility(View.VISIBLE);
        } else {
            reinitializeView.setVisibility(View.GONE);
        }
    }
    // endregion
}
